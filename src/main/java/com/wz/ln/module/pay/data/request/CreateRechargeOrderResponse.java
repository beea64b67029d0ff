/*
 * Response to a recharge order request. It returns the order number together with the downstream
 * trade order number, and toString prints both in quotes.
 */
package com.wz.ln.module.pay.data.request;

public class CreateRechargeOrderResponse {
    private String orderNumber; //订单号
    private String tradeOrderNumber; //交易下游订单号

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    @Override
    public String toString() {
        return "CreateRechargeOrderResponse{" +
                "orderNumber='" + orderNumber + '\'' +
                ", tradeOrderNumber='" + tradeOrderNumber + '\'' +
                '}';
    }
}
