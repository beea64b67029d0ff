package com.wz.xxsdk.pay;

/**
 * Callback for pay results; resultCode is the remote result code or one of the local failure
 * codes.
 */
public interface IWzPayRspCallback {
    /**
     * 支付调用结果返回
     *
     * @param resultCode 返回码
     * @param resultMsg  返回消息
     * @param result     json形式的结果数据
     */
    public void onPayResponse(int resultCode, String resultMsg, String result);
}
