/*
 * Request body asking the user payUserId to pay tradeOrderNumber; ProxyActivity fills both fields
 * and sends it as Gson JSON.
 */
package com.wz.ln.module.pay.data.request;

/**
 * 创建代付订单：请 payUserId 代付 tradeOrderNumber
 */
public class CreateProxyOrderRequest {

    private String tradeOrderNumber;
    private String payUserId;

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }
}
