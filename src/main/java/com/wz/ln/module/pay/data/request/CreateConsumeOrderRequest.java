/*
 * Plain data holder for a single consumption order request. It names the buyer, the seller card
 * and fund account to be paid, the amount, a remark, the callback address and any deductions. It
 * does no validation of its own, so any field may be null when it is passed on.
 */
package com.wz.ln.module.pay.data.request;

import com.wz.ln.module.pay.data.entity.Discount;

import java.util.List;

public class CreateConsumeOrderRequest {
    private String orderNumber; //订单号
    private String appKey; //appKey，租户Key
    private String buyerUserId; //用户账户ID，消费用户账户ID(支付端trade_account的userId)
    private String sellerCardCode; //业务卡Code，经营商家业务卡Code(卡片类型为业务卡的code)
    private String sellerFundTypeCode; //经营商家资金账户类型Code，经营商家资金账户类型(FundType)
    /**
     * Boxed Double, so an unset amount stays null rather than 0.0; unboxing it without a null
     * check throws NullPointerException.
     */
    private Double money; //消费金额
    private String remark; //订单备注
    private String notifyUrl; //下游异步回调通知
    private List<Discount> discounts; //抵扣信息

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getBuyerUserId() {
        return buyerUserId;
    }

    public void setBuyerUserId(String buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public String getSellerCardCode() {
        return sellerCardCode;
    }

    public void setSellerCardCode(String sellerCardCode) {
        this.sellerCardCode = sellerCardCode;
    }

    public String getSellerFundTypeCode() {
        return sellerFundTypeCode;
    }

    public void setSellerFundTypeCode(String sellerFundTypeCode) {
        this.sellerFundTypeCode = sellerFundTypeCode;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this request.
     */
    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    @Override
    public String toString() {
        // Discounts are rendered through List.toString, which calls each Discount's own toString.
        return "CreateConsumeOrderRequest{" +
                "orderNumber='" + orderNumber + '\'' +
                ", appKey='" + appKey + '\'' +
                ", buyerUserId='" + buyerUserId + '\'' +
                ", sellerCardCode='" + sellerCardCode + '\'' +
                ", sellerFundTypeCode='" + sellerFundTypeCode + '\'' +
                ", money=" + money +
                ", remark='" + remark + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", discounts=" + discounts +
                '}';
    }
}
