/*
 * Base class for gateway callbacks. By default errors are only logged. Business sub-errors are
 * routed to onError as SERVER with the sub code as the code, and subErrorCode is dropped.
 */
package com.wz.ln.http;

import com.wz.ln.utils.LogUtil;

/**
 * 网关请求回调基类
 */
public abstract class BaseCallBack {

    /**
     * HttpManager picks SIGN when the reply signature fails verification, and PARSE also when the
     * decoded result is null.
     */
    public enum ErrorEnum {
        /** 网络不通或超时 */
        NETWORK,
        /** 网关返回错误码 */
        SERVER,
        /** 返回内容无法解析或解密 */
        PARSE,
        /** 返回签名验证失败 */
        SIGN
    }

    public void onError(ErrorEnum error, String code, String msg) {
        LogUtil.e("HttpManager", "[" + error + "]" + code + ":" + msg);
    }

    /**
     * 业务错误，默认按网关错误处理
     */
    public void onSubErrorDeal(String subCode, String msg, String subErrorCode) {
        onError(ErrorEnum.SERVER, subCode, msg);
    }
}
