/*
 * Read-only WeChat app payment parameters returned by the wxpayApp order call. LnPayController
 * passes the whole object to the view's openWxpayApp. The fields have getters only.
 */
package com.wz.ln.module.pay.data.request;

/**
 * 微信APP支付参数
 */
public class CreateWxpayAppOrderResponse {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
