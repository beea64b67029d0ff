/*
 * Holds two request values as strings, acMainId and the spend amount, with no checks; the amount's
 * format, such as 12.50, is whatever the caller writes.
 */
package com.wz.mobile.shop.bean;

/**
 * 获取赠送优惠券请求参数
 */

public class OrderGiveParamsBean extends BaseBean {

    /*acMainId	营销编号	字符串
    amount	消费金额	字符串
    */
    private String acMainId;

    private String amount;

    public String getAcMainId() {
        return acMainId;
    }

    public void setAcMainId(String acMainId) {
        this.acMainId = acMainId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
