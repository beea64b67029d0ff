/*
 * Gathers the values for a payment check request (total amount, app key, remark, a flag, order
 * ids, check URL, team-buy ids and a voucher amount), with plain accessors and no validation.
 */
package com.wz.mobile.shop.bean;

public class OrderPayCheckBean extends BaseBean {
   /* amount	订单总支付金额	string
    appkey	Appkey密钥	string
    appRemark	备注	string
    flagTag2	标志位	string
    orderIds	多个订单编号用逗号分隔	string
    payCheckUrl	支付校验地址	string*/
   private double amount;
    private String appkey;
    private String appRemark;
    private String flagTag2;
    /**
     * One string holding several order numbers, for example A,B for two orders; the bean neither
     * splits nor joins them, so the caller builds the string.
     */
    private String orderIds;
    private String payCheckUrl;

    private String teamBuyIds;//团购编号

    /**
     * 0.0 unless it is set, so a request built without setVoucher carries 0.0.
     */
    private double voucher;//购物券抵用金额

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    public String getPayCheckUrl() {
        return payCheckUrl;
    }

    public void setPayCheckUrl(String payCheckUrl) {
        this.payCheckUrl = payCheckUrl;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public double getVoucher() {
        return voucher;
    }

    public void setVoucher(double voucher) {
        this.voucher = voucher;
    }

    public String getAppRemark() {
        return appRemark;
    }

    public void setAppRemark(String appRemark) {
        this.appRemark = appRemark;
    }

    public String getFlagTag2() {
        return flagTag2;
    }

    public void setFlagTag2(String flagTag2) {
        this.flagTag2 = flagTag2;
    }

    public String getTeamBuyIds() {
        return teamBuyIds;
    }

    public void setTeamBuyIds(String teamBuyIds) {
        this.teamBuyIds = teamBuyIds;
    }
}
