package com.wz.ln.module.account.data.request;

/**
 * 重置密码请求后的返回数据
 *
 */

public class RetrievePasswordResponse {
}
