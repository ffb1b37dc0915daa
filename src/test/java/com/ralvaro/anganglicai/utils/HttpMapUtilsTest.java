/*
 * Checks that HttpMapUtils.getMap builds a request map holding the service name, the caller's
 * fields as a query string starting with "?", a ticks value and a signature. The public key is
 * rebuilt from Rsa.PRIVATE_KEY, and a SHA1withRSA signature over the service name followed by
 * ticks must verify. It must fail when ticks is one higher, which shows the signature covers
 * ticks.
 */
package com.ralvaro.anganglicai.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpMapUtilsTest {

    @Test
    public void requestsCarryTheCallersFieldsAndASignatureOfServiceTokenAndTicks() throws Exception {
        HashMap<String, String> map = HttpMapUtils.getMap(HttpMapUtils.MapType.STANDARD, "c1_login", new HttpMapUtils.HttpMap() {
            @Override
            public void addRequest(HashMap<String, String> map) {
                map.put("mobile", "13800000000");
            }
        });
        assertEquals("c1_login", map.get("service"));
        assertTrue(map.get("oriquery").startsWith("?") && map.get("oriquery").contains("mobile=13800000000"));

        RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(Rsa.PRIVATE_KEY, Base64.NO_WRAP)));
        // A CRT private key carries the modulus and public exponent, so the matching public key is
        // built from it.
        PublicKey pub = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent()));
        assertTrue(verify(pub, "c1_login" + map.get("ticks"), map.get("sign")));
        assertFalse(verify(pub, "c1_login" + (Long.parseLong(map.get("ticks")) + 1), map.get("sign")));
    }

    private static boolean verify(PublicKey pub, String content, String sign) throws Exception {
        Signature s = Signature.getInstance("SHA1withRSA");
        s.initVerify(pub);
        s.update(content.getBytes("UTF-8"));
        // The sign field is Base64 without line wraps.
        return s.verify(Base64.decode(sign, Base64.NO_WRAP));
    }
}
