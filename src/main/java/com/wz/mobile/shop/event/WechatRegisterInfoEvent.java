/*
 * Carries four WeChat registration strings from EventSender.registerWechatToInfo; none has a
 * setter.
 */
package com.wz.mobile.shop.event;

public class WechatRegisterInfoEvent {
    private String number;

    private String phone;
    private String unionId;
    private String openId;

    /**
     * Arguments go in the order number, phone, unionId, openId; all are Strings, so a swapped call
     * still compiles.
     */
    public WechatRegisterInfoEvent(String number, String phone, String unionId, String openId) {
        this.number = number;
        this.phone = phone;
        this.unionId=unionId;
        this.openId=openId;
    }

    public String getPhone() {
        return phone;
    }

    public String getNumber() {
        return number;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
