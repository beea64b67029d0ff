/*
 * Routes signing by SignType; only RSA is handled, and any other type, MD5 included, gives null
 * from sign and false from verifySign.
 */
package com.wz.ln.http.sign;

import com.wz.ln.config.LnConstant;
import com.wz.ln.http.enums.SignType;
import com.wz.ln.http.interf.ISign;
import com.wz.ln.http.security.RSA;

public class Sign implements ISign {
	
	@Override
	public String sign(SignType singType, String key, String data) {
		if (singType == SignType.RSA) {
			// The key argument is not used here; the signature is made with
			// LnConstant.privateKeyBase64, while verifySign does use the caller's key.
			return RSA.signBase64(LnConstant.privateKeyBase64, data);
		}
		return null;
	}


	@Override
	public boolean verifySign(SignType singType, String key, String origin, String sign) {
		if (singType == SignType.RSA) {
			return RSA.verify(key, origin, sign);
		}
		return false;
	}

}
