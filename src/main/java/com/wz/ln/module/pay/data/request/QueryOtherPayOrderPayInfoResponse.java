/*
 * Data holder for the pay-info answer about an order that one user pays on behalf of another. It
 * covers the merchant side, the user being paid for, the trade order number, the original amount
 * and any coupons applied, the accounts the payer may draw on, and the payment methods on offer.
 * Values go in through setters and come out through getters, and it has no logic beyond toString.
 */
package com.wz.ln.module.pay.data.request;

import com.wz.ln.module.pay.data.entity.OrderDiscount;
import com.wz.ln.module.pay.data.entity.PayCanUseAccount;
import com.wz.ln.module.pay.data.enums.SupportPayType;

import java.util.List;

/**
 * Description: 查询他人代支付信息
 */
public class QueryOtherPayOrderPayInfoResponse {
    /**
     * The three business fields identify the merchant who receives the money, and the three
     * otherPay fields below describe the user whose order someone else is paying.
     */
    private String businessUserId; //经营商家用户账户ID
    private String businessUsername; //经营商家名称
    private String businessCardCode; //业务卡Code，经营商家业务卡Code(卡片类型为业务卡的Code)
    private String otherPayUserId; //被代付用户账户ID
    private String otherPayUsername; //被代付用户名称(被代付付款账户名称)
    private String otherPayCardCode; //业务卡Code，经营商家业务卡Code(被代付付款账户业务卡Code)
    private String tradeOrderNumber;  // 交易端订单号(商家端)
    /**
     * The amounts are boxed Doubles, so a value that was never set stays null; callers doing
     * arithmetic must check for null before unboxing.
     */
    private Double amount; //订单消费原金额
    private String remark; //备注
    private Double useDiscountAmount; //使用优惠券金额
    /**
     * Coupon details as OrderDiscount entries; the list is null rather than empty when it was
     * never set.
     */
    private List<OrderDiscount> useDiscounts; //使用的优惠券列表
    private PayCanUseAccount payCanUseAccount; //可以使用的支付账户
    /**
     * Held as SupportPayType values, so only the six constants declared there can appear, in the
     * order the list was set.
     */
    private List<SupportPayType> paySupportTypes; //配置的支付方式

    public String getBusinessUserId() {
        return businessUserId;
    }

    public void setBusinessUserId(String businessUserId) {
        this.businessUserId = businessUserId;
    }

    public String getBusinessUsername() {
        return businessUsername;
    }

    public void setBusinessUsername(String businessUsername) {
        this.businessUsername = businessUsername;
    }

    public String getBusinessCardCode() {
        return businessCardCode;
    }

    public void setBusinessCardCode(String businessCardCode) {
        this.businessCardCode = businessCardCode;
    }

    public String getOtherPayUserId() {
        return otherPayUserId;
    }

    public void setOtherPayUserId(String otherPayUserId) {
        this.otherPayUserId = otherPayUserId;
    }

    public String getOtherPayUsername() {
        return otherPayUsername;
    }

    public void setOtherPayUsername(String otherPayUsername) {
        this.otherPayUsername = otherPayUsername;
    }

    public String getOtherPayCardCode() {
        return otherPayCardCode;
    }

    public void setOtherPayCardCode(String otherPayCardCode) {
        this.otherPayCardCode = otherPayCardCode;
    }

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Double getUseDiscountAmount() {
        return useDiscountAmount;
    }

    public void setUseDiscountAmount(Double useDiscountAmount) {
        this.useDiscountAmount = useDiscountAmount;
    }

    public List<OrderDiscount> getUseDiscounts() {
        return useDiscounts;
    }

    /**
     * Setters store the given list reference directly, so the caller and this object share one
     * list.
     */
    public void setUseDiscounts(List<OrderDiscount> useDiscounts) {
        this.useDiscounts = useDiscounts;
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

    @Override
    public String toString() {
        // Nested values print through their own toString, so the text shown for payCanUseAccount
        // and both lists depends on those classes.
        return "QueryOtherPayOrderPayInfoResponse{" +
                "businessUserId='" + businessUserId + '\'' +
                ", businessUsername='" + businessUsername + '\'' +
                ", businessCardCode='" + businessCardCode + '\'' +
                ", otherPayUserId='" + otherPayUserId + '\'' +
                ", otherPayUsername='" + otherPayUsername + '\'' +
                ", otherPayCardCode='" + otherPayCardCode + '\'' +
                ", tradeOrderNumber='" + tradeOrderNumber + '\'' +
                ", amount=" + amount +
                ", remark='" + remark + '\'' +
                ", useDiscountAmount=" + useDiscountAmount +
                ", useDiscounts=" + useDiscounts +
                ", payCanUseAccount=" + payCanUseAccount +
                ", paySupportTypes=" + paySupportTypes +
                '}';
    }
}
