/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using a key given as
 * base64 text; encrypt turns UTF-8 text into base64 ciphertext and decrypt undoes it.
 */
package com.wz.ln.http.security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AES {
		
	private static final String CHARSET = "UTF-8";
	private static final String algorithm = "AES/ECB/PKCS5Padding";

	/**
	 * AES加密算法
	 * @param key base64 key 
	 * @param content 待加密原内容
	 * @return 密文内容base64化
	 */
	public static String encrypt(String key, String content) {
		// Null or empty content comes back as is, and the key is not read.
		if (content == null || content.length() == 0) {
			return content;
		}
		
		try {
			SecretKeySpec skeySpec = new SecretKeySpec(Base64.decode(key), "AES");
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			byte[] encrypted = cipher.doFinal(content.getBytes(CHARSET));
			return Base64.encode(encrypted);
		} catch (Exception e) {
			// Any failure is printed and reported as null rather than thrown, for example a key
			// whose decoded length is not 16, 24 or 32 bytes.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * AES 解密算法
	 * @param key base64 key
	 * @param content base64加密后的密文内容
	 * @return 明文
	 */
	public static String decrypt(String key, String content) {
		if (content == null || content.length() == 0) {
			return content;
		}
		
		try {
			SecretKeySpec skeySpec = new SecretKeySpec(Base64.decode(key), "AES");
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// Reverses encrypt step by step: base64 to bytes, decrypt, then bytes to UTF-8 text.
			byte[] original = cipher.doFinal(Base64.decode(content));
			return new String(original, CHARSET);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
