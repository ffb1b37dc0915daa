package com.ralvaro.anganglicai.utils;

import java.text.DecimalFormat;

//保留2位小数
public class Number2Utils {
	public  static String addNum(String num) {
		Double digit=Double. parseDouble (num);  
		DecimalFormat df=new DecimalFormat("#.00");  
		
		// "#.00" drops the leading zero, e.g. 0.456 formats as ".46", so results under 1 get "0"
		// prepended.
		if (Double. parseDouble (df.format(digit)) < 1){
			return "0"+df.format(digit) ;
		}else {
			return df.format(digit) ;
		}
	}
	
}
