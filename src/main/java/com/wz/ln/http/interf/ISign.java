/*
 * Creates and checks signatures, with the algorithm picked by SignType and the key passed as a
 * string.
 */
package com.wz.ln.http.interf;

import com.wz.ln.http.enums.SignType;

public interface ISign {
	
	/**
	 * base64 格式
	 */
	public String sign(SignType singType, String key, String data);
	
	public boolean verifySign(SignType singType, String key, String origin, String sign);
}
