/*
 * Payment information for one trade order: amount, remark, card number, usable discounts, usable
 * account and the configured payment types. LnPayController passes it unchanged to the view after
 * the payInfo query, including the query that follows each successful order creation.
 */
package com.wz.ln.module.pay.data.request;

import com.wz.ln.module.pay.data.entity.OrderDiscount;
import com.wz.ln.module.pay.data.entity.PayCanUseAccount;
import com.wz.ln.module.pay.data.enums.SupportPayType;

import java.util.List;

/**
 * 交易订单的支付信息
 */
public class QueryOrderPayInfoResponse {

    private String tradeOrderNumber; //交易订单号
    private Double amount; //订单金额
    private String remark; //备注
    private String cardCode; //付款LN卡号
    /**
     * The discounts and the account have getters only, while the other fields can also be replaced
     * through setters.
     */
    private List<OrderDiscount> maxUseDiscounts; //可用优惠
    private PayCanUseAccount payCanUseAccount; //可以使用的支付账户
    private List<SupportPayType> paySupportTypes; //配置的支付方式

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

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public List<OrderDiscount> getMaxUseDiscounts() {
        return maxUseDiscounts;
    }

    public PayCanUseAccount getPayCanUseAccount() {
        return payCanUseAccount;
    }

    public List<SupportPayType> getPaySupportTypes() {
        return paySupportTypes;
    }

    public void setPaySupportTypes(List<SupportPayType> paySupportTypes) {
        this.paySupportTypes = paySupportTypes;
    }
}
