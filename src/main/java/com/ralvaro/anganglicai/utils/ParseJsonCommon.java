/*
 * Converts between JSON text and Java objects with Gson. parseJson first parses the text as an
 * org.json JSONObject, so only a JSON object is accepted, then binds its re-serialized form to
 * cls. Null or empty text and any exception both yield null, and a failure is logged.
 */
package com.ralvaro.anganglicai.utils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import java.util.Map;

import org.json.JSONObject;

 public class ParseJsonCommon {
	 private static Gson gson = new Gson();

	 /**
	  * http 输出结果转成指定的 java 所对应的类
	 * @param _jsonData
	 * @param cls
	 * @return
	 */
	public static final Object parseJson(String _jsonData, Class<?> cls) {
		 Object object = null;
		if (_jsonData == null || _jsonData.equals("")) {
			return object;
		}
		try {
			JSONObject jObject = new JSONObject(_jsonData);
			object = gson.fromJson(jObject.toString(), cls);
		} catch (Exception e) {
			PrintUtils.print("json数据转换为响应类数据时出现异常，无法实现转换!");
			e.printStackTrace();
		}
		return object;
	}



	 public static <T> String mapToJson(Map<String,T> map){
		 Gson gson = new Gson();
		 return gson.toJson(map);
	 }
	
 	public static String objToJson(Object src) {
 		return src == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(src);
 	 }
 	 	 
}
