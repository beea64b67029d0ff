/*
 * Response to creating a proxy order. It pairs the order number with the trade-side order number,
 * and toString quotes both values for logging.
 */
package com.wz.ln.module.pay.data.request;

public class CreateProxyOrderResponse {
    private String orderNumber; //订单号
    private String tradeOrderNumber; //交易端订单号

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
        return "CreateProxyOrderResponse{" +
                "orderNumber='" + orderNumber + '\'' +
                ", tradeOrderNumber='" + tradeOrderNumber + '\'' +
                '}';
    }
}
