/*
 * Reads one field from JSON text with Gson's tree parser, and maps JSON text to an object or a
 * list through a single Gson instance shared by all calls.
 */
package com.ralvaro.anganglicai.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 解析工具
 */
public class JsonUtil {

    private static Gson gson = new Gson();

    /**
     * 取 json 对象中某个字段的文本：对象/数组为其 json 文本，字符串/数字为其值；没有该字段时为 null
     */
    public static String getFieldValue(String json, String field) {
        if (json == null) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement value = root.getAsJsonObject().get(field);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            // A string value "a" returns a and a number 5 returns 5, while an object or array
            // returns its JSON text such as {"x":1}.
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            // Malformed text yields null, the same as a missing field, a JSON null or a root that
            // is not an object.
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static List parseJsonToList(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
