/*
 * Signs and verifies UTF-8 text with SHA256withRSA, taking keys and signatures as unwrapped base64
 * through the sibling Base64 class. Signing needs a PKCS#8 private key and verifying needs an
 * X.509 public key.
 */
package com.wz.ln.http.security;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * SHA256withRSA 签名与验签，密钥与签名均为 base64
 */
public class RSA {

    private static final String CHARSET = "UTF-8";
    private static final String ALGORITHM = "SHA256withRSA";

    /**
     * Returns the base64 signature, or null when any step throws, for example on a malformed key,
     * so callers must check for null.
     */
    public static String signBase64(String privateKeyBase64, String data) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKeyBase64))));
            signature.update(data.getBytes(CHARSET));
            return Base64.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false for null text or signature and for any exception, so a bad key gives the same
     * answer as a wrong signature.
     */
    public static boolean verify(String publicKey, String origin, String sign) {
        if (origin == null || sign == null) {
            return false;
        }
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey))));
            signature.update(origin.getBytes(CHARSET));
            return signature.verify(Base64.decode(sign));
        } catch (Exception e) {
            return false;
        }
    }
}
