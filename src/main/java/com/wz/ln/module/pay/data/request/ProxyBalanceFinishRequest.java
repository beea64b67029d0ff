/*
 * Request that finishes a proxy payment from balance, carrying the trade order number and the
 * payment password. Unlike its sibling types it overrides no toString, so printing it gives only
 * the default Object form.
 */
package com.wz.ln.module.pay.data.request;

/**
 * Description: 代付余额支付完成
 */
public class ProxyBalanceFinishRequest {
    private String tradeOrderNumber;
    private String password;

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
