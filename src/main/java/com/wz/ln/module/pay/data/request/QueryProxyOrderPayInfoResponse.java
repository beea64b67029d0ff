/*
 * Data holder for the proxy-payment info of one downstream order. It carries the order id, the
 * user's name, a remark, the discount total, the amount to be paid on the user's behalf, the
 * coupons used, the usable accounts and the supported payment types. It is filled through setters
 * and has no logic beyond toString.
 */
package com.wz.ln.module.pay.data.request;

import com.wz.ln.module.pay.data.entity.OrderDiscount;
import com.wz.ln.module.pay.data.entity.PayCanUseAccount;
import com.wz.ln.module.pay.data.enums.SupportPayType;

import java.util.List;

public class QueryProxyOrderPayInfoResponse {
    private String payOtherOrderId; //下游订单ID
    private String username; //下游用户名称
    private String remark; //备注
    /**
     * These amounts are primitive doubles, unlike the boxed Doubles in the other pay-info
     * response, so a missing value reads as 0.0 and cannot be told apart from a real zero.
     */
    private double discountsAmount; //优惠金额
    private double payOtherAmount; //被代付的订单金额
    /**
     * Both lists are stored by reference and stay null when never set; paySupportTypes can hold
     * only SupportPayType constants.
     */
    private List<OrderDiscount> usedDiscounts; //下游优惠券
    private PayCanUseAccount payCanUseAccount; //可以使用的账户
    private List<SupportPayType> paySupportTypes; //可支持的支付类型

    public String getPayOtherOrderId() {
        return payOtherOrderId;
    }

    public void setPayOtherOrderId(String payOtherOrderId) {
        this.payOtherOrderId = payOtherOrderId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getDiscountsAmount() {
        return discountsAmount;
    }

    public void setDiscountsAmount(double discountsAmount) {
        this.discountsAmount = discountsAmount;
    }

    public List<OrderDiscount> getUsedDiscounts() {
        return usedDiscounts;
    }

    public void setUsedDiscounts(List<OrderDiscount> usedDiscounts) {
        this.usedDiscounts = usedDiscounts;
    }

    public PayCanUseAccount getPayCanUseAccount() {
        return payCanUseAccount;
    }

    public void setPayCanUseAccount(PayCanUseAccount payCanUseAccount) {
        this.payCanUseAccount = payCanUseAccount;
    }

    public List<SupportPayType> getPaySupportTypes() {
        return paySupportTypes;
    }

    public void setPaySupportTypes(List<SupportPayType> paySupportTypes) {
        this.paySupportTypes = paySupportTypes;
    }

    /**
     * The accessors for payOtherAmount come after the others but use the same field declared with
     * discountsAmount.
     */
    public double getPayOtherAmount() {
        return payOtherAmount;
    }

    public void setPayOtherAmount(double payOtherAmount) {
        this.payOtherAmount = payOtherAmount;
    }

    @Override
    public String toString() {
        // Unset primitive amounts print as 0.0 here, while unset strings and lists print as null.
        return "QueryProxyOrderPayInfoResponse{" +
                "payOtherOrderId='" + payOtherOrderId + '\'' +
                ", username='" + username + '\'' +
                ", remark='" + remark + '\'' +
                ", discountsAmount=" + discountsAmount +
                ", payOtherAmount=" + payOtherAmount +
                ", usedDiscounts=" + usedDiscounts +
                ", payCanUseAccount=" + payCanUseAccount +
                ", paySupportTypes=" + paySupportTypes +
                '}';
    }
}
