/*
 * Decrypts Base64 text with AES and returns the plaintext as a UTF-8 string.
 */
package com.valnerio.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptAES {

    /**
     * AES/ECB/PKCS5Padding 解密：key 为文本，不足 16 字节时补 0；data 为密文的 Base64；失败时返回 ""
     */
    public static String AES_Decrypt(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] raw = key.getBytes("UTF-8");
            // Only short keys are padded; a key of 16 bytes or more is used as given, so any
            // length other than 16, 24 or 32 fails in init and ends in the catch.
            if (raw.length < 16) {
                raw = java.util.Arrays.copyOf(raw, 16);
            }
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"));
            byte[] plain = cipher.doFinal(android.util.Base64.decode(data, android.util.Base64.DEFAULT));
            return new String(plain, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
