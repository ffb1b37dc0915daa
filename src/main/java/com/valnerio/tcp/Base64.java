/*
 * Delegates to android.util.Base64.decode, passing the flags through unchanged.
 */
package com.valnerio.tcp;

/**
 * Base64 解码，跳过空格、回车换行等非编码字符
 */
public class Base64 {

    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }
}
