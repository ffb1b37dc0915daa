package com.valnerio.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptAES {

    /**
     * AES/ECB/PKCS5Padding 解密：key 为 16/24/32 字节的文本，data 为密文的 Base64；失败时返回 ""
     */
    public static String AES_Decrypt(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            byte[] plain = cipher.doFinal(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
            return new String(plain, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
