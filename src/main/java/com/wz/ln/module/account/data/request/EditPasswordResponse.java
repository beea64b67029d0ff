package com.wz.ln.module.account.data.request;

/**
 * 修改密码请求后的返回数据
 *
 */

public class EditPasswordResponse {
}
