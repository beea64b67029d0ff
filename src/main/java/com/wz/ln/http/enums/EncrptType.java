/*
 * Lists the encryption types on offer; AES is the only one.
 */
package com.wz.ln.http.enums;

/**
 * 加密类型
 */
public enum EncrptType
{
    AES
}
