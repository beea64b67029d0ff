/*
 * Request body for finishing a balance payment, holding the trade order number and the password;
 * it offers setters only.
 */
package com.wz.ln.module.pay.data.request;

/**
 * 余额支付完成
 */
public class BalanceFinishOrderRequest {

    private String tradeOrderNumber;
    private String password;

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
