/*
 * Signs a text with SHA1withRSA: the key text is base64-decoded into a PKCS#8 RSA key, the content
 * is signed as its UTF-8 bytes and the signature is returned as base64 on one line. Any failure,
 * such as bad base64, a key that is not RSA or a null argument, is printed and gives null, so
 * callers must check the result before using it.
 */
package com.ralvaro.anganglicai.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 请求签名：SHA1withRSA，私钥为 PKCS#8 格式的 base64 文本
 */
public class Rsa {

    /** 本项目自行生成的 1024 位 RSA 私钥（PKCS#8，base64） */
    public static final String PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgECYfILVIB3gaUQOkHxAH5SvcMiBEvmwPAacPuw+MiUMXQ5U7080v074ImqQlt8SJnUVeAEJ4X8J1KZSgThE0SzrC8tuCK4i2MUqCba5+A+dQUV9AnNddhh4b7UlHBDb3A+R0UG1jAeqhTMXQGRQc2Ai6UzQ0CQIseW3nbGopmLaZgHHRFUWgAFJOJGtIV7LFOAZ83YSxYOB6FLFdnbtw/iDeSPukGc55gQPxaR2S0MuYm9sCNL/SrKZDrAUguXL14Inl5wWVsFsvxWCVtML2HexPwg+46tTDHkMHgYGN6qzsvoyeMecHpnzSEMUgsiAIjxerffaTP/pvEdv68N/SuQ30IwMAFLAO4gnJL/YUPNCEms96sO4+bA/2gxyyJv+vgx1qCPEpqsUtGY+J0Hr8mYk2L5OpmN3JtlSJPtJLjUqBn86xqEWnrjbGACqo0D5tzEQQZCZg37f9pSEjwUtnNP4Sp6tjPg7F3ZNdyb1Jo0damf22C3xEMoG3toyYMOPkLfN3QFyG+cY2aQ6mRsupgTfcRYPeGIrpFiouRkEDA6XqKt9y/pcXA5PIEJpnwgtbBOLAxALBqH15pf/A6PX0q6D49mBjL8qKzEKtp+/+vfkVgpycAEqcOEG5ApC+4zZidt4fWoXqyK9rnUefiYxsiUUkY7kc7RtQA2cJAdfGct0mfl/4iRzGuEhvvMtli+nMLQnA316CnLoMDNQE/KBRGHpLV9VxvDvVPzcb4s6AU74P0mXkcogN+eqoRAYkHfvnbuSRn/f8mPVpVuF63sQj241dJq4zFpDsftewP=";

    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP leaves out the line breaks that the default flag inserts every 76
            // characters, so the signature stays a single line.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
