/*
 * Read-only pair of a fund type's display name and its available balance, with a toString that
 * lists both.
 */
package com.wz.ln.module.pay.data.entity;

/**
 * 支付可用的资金账户
 */
public class PayCanUseFund {

    private String fundTypeName;//资金类型名称
    private Double amount;//余额

    public String getFundTypeName() {
        return fundTypeName;
    }

    public Double getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return "PayCanUseFund{" +
                "fundTypeName='" + fundTypeName + '\'' +
                ", amount=" + amount +
                '}';
    }
}
