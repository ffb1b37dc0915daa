/*
 * Builds the parameter map sent with each service call. getMap fills in the common fields:
 * timestamp, service name, format, merchant and device data, and the channel if one is set. It
 * then replaces sign with an RSA signature over the service name, token and timestamp, and lets
 * the caller's HttpMap callback add its own fields. Last, it stores a query-string rendering of
 * the whole map under oriquery. The other helpers render a map as a query string or a URL, or
 * URL-encode its values in place.
 */
package com.ralvaro.anganglicai.utils;

import android.text.TextUtils;

import com.ralvaro.anganglicai.base.CCApp;

import java.net.URLEncoder;
import java.util.HashMap;

public class HttpMapUtils {

    public static HashMap<String, String> getMap(MapType _type, String service, HttpMap httpmap) {

        HashMap<String, String> map = new HashMap<>();

        String timeString = "" + System.currentTimeMillis();
        map.put("ticks", timeString);
        map.put("service", service); // 服务名
        map.put("sign", "RSA");
        map.put("charset", "UTF-8");
        map.put("res_format", "JSON");
        map.put("mer_id", CCApp.mer_id);
        map.put("device", CCApp.device);
        map.put("model", CCApp.model);
        map.put("version", "" + CCApp.version);

        // Channel fields are added only when a channel id is set.
        if (!TextUtils.isEmpty(CCApp.channelId)) {
            map.put("code", "Android");
            map.put("subcode", CCApp.channelId);
        }

        {
            String token = CCApp.token;
            // The signed text is service, token and ticks joined with no separator. The ticks
            // value put into the map above is the one signed here.
            String singstr = service + token + timeString;

            String signMsgStr = Rsa.sign(singstr, Rsa.PRIVATE_KEY);

            // This put replaces the "RSA" value set earlier under the same key.
            map.put("sign", signMsgStr); // 签名sign
        }
        // Neither map type changes the map in this switch.
        switch (_type) {
            case IDENTIFIER:
                break;
            case STANDARD:
            default:
        }
        httpmap.addRequest(map);
        // oriquery is computed after the caller's fields are added, so it covers them. It does not
        // include itself.
        map.put("oriquery", mapToOriQueryString(map));
        return map;
    }

    public static String mapToOriQueryString(HashMap<String, String> map) {
        String oriquery = "";
        // HashMap keeps no key order, so the parameter order in the string can vary. For example,
        // {a=1, b=2} can give "?a=1&b=2" or "?b=2&a=1".
        for (String key : map.keySet()) {
            oriquery += ("&" + key + "=" + map.get(key));
        }
        // Only the first "&" becomes "?". An empty map gives an empty string.
        if (oriquery.startsWith("&")) {
            oriquery = oriquery.replaceFirst("&", "?");
        }
        return oriquery;
    }

    public static HashMap<String, String> getUrlEncodingMap(HashMap<String, String> map) {
        try {
            for (String key : map.keySet()) {
                // Each value is replaced by its URL-encoded form in the same map, which is also
                // the map returned. The one-argument encode uses the platform default charset.
                map.put(key, URLEncoder.encode(map.get(key)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String printMap(HashMap<String, String> map) {
        // The string starts from the base URL plus the service name, so turning the first "&" into
        // "?" yields a full request URL for logging.
        String oriquery = CCApp.baseUrl + map.get("service");
        for (String key : map.keySet()) {
            oriquery += ("&" + key + "=" + map.get(key));
        }
        oriquery = oriquery.replaceFirst("&", "?");
        return oriquery;
    }

    public enum MapType {
        STANDARD, IDENTIFIER
    }

    public interface HttpMap {
        void addRequest(HashMap<String, String> map);
    }
}
