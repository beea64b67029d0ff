/*
 * Response to creating a consumption order. It pairs the caller's order number with the trade-side
 * order number, the same key that the app-order and pay-info request types in this package carry
 * as tradeOrderNumber.
 */
package com.wz.ln.module.pay.data.request;

public class CreateConsumeOrderResponse {

    private String orderNumber;
    private String tradeOrderNumber;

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
        return "CreateConsumeOrderResponse{" +
                "orderNumber='" + orderNumber + '\'' +
                ", tradeOrderNumber='" + tradeOrderNumber + '\'' +
                '}';
    }
}
