package com.ralvaro.anganglicai.utils;

import java.text.DecimalFormat;

//保留1位小数
public class Number1Utils {
	public  static String addNum(String num) {
		Double digit=Double. parseDouble (num);  
		DecimalFormat df=new DecimalFormat("#.0");  
		
		// "#.0" drops the leading zero, e.g. 0.46 formats as ".5" and -0.46 as "-.5", so results under
		// 1 either way get a "0" before the point.
		if (Math.abs(Double. parseDouble (df.format(digit))) < 1){
			return df.format(digit).replace(".", "0.") ;
		}else {
			return df.format(digit) ;
		} 
	}
	
}
