package com.ralvaro.anganglicai.utils;

import java.text.DecimalFormat;

//保留2位小数
public class Number2Utils {
	public  static String addNum(String num) {
		Double digit=Double. parseDouble (num);  
		DecimalFormat df=new DecimalFormat("#.00");  
		
		// "#.00" drops the leading zero, e.g. 0.456 formats as ".46" and -0.456 as "-.46", so results under
		// 1 either way get a "0" before the point.
		if (Math.abs(Double. parseDouble (df.format(digit))) < 1){
			return df.format(digit).replace(".", "0.") ;
		}else {
			return df.format(digit) ;
		}
	}
	
}
