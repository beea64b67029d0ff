/*
 * Wraps Android's Base64 with NO_WRAP, so encoded text never contains line breaks and decoding
 * expects the same unwrapped form.
 */
package com.wz.ln.http.security;

/**
 * 不换行的 base64
 */
public class Base64 {

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
