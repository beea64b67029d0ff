/*
 * Signature algorithms a caller can pass to ISign: RSA and MD5.
 */
package com.wz.ln.http.enums;

/**
 * 签名类型
 */
public enum SignType
{
    RSA, MD5
}
