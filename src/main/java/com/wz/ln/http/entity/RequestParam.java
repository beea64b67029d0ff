/*
 * Pairs an API method name with its business content string, both public and set together by the
 * constructor.
 */
package com.wz.ln.http.entity;

public class RequestParam {

    public String apiMethod;

    /**
     * 业务参数，JSON字符串格式。不加密时为业务参数JSON，加密后为加密后的业务参数字符串
     */
    public String bizContent;

    public RequestParam(String apiMethod, String bizContent) {
        this.apiMethod = apiMethod;
        this.bizContent = bizContent;
    }
}
