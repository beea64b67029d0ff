/*
 * Describes one account usable for payment: its card code, available balance and the fund types it
 * supports. It is a plain bean that does not implement Parcelable, unlike its sibling entities.
 */
package com.wz.ln.module.pay.data.entity;

import java.util.List;

/**
 * 支付可用账户
 */
public class PayCanUseAccount {

    private String cardCode;//卡号
    /**
     * Boxed, so null means no balance was set.
     */
    private Double canUseAmount;//账户可用余额
    private List<PayCanUseFund>payCanUseFunds;//支持的资金类型

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public Double getCanUseAmount() {
        return canUseAmount;
    }

    public void setCanUseAmount(Double canUseAmount) {
        this.canUseAmount = canUseAmount;
    }

    public List<PayCanUseFund> getPayCanUseFunds() {
        return payCanUseFunds;
    }

    public void setPayCanUseFunds(List<PayCanUseFund> payCanUseFunds) {
        this.payCanUseFunds = payCanUseFunds;
    }

    @Override
    public String toString() {
        return "PayCanUseAccount{" +
                "cardCode='" + cardCode + '\'' +
                ", canUseAmount=" + canUseAmount +
                ", payCanUseFunds=" + payCanUseFunds +
                '}';
    }
}
