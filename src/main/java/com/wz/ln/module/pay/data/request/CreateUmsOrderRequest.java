/*
 * Request body holding only the trade order number used to create a UMS order. toString quotes the
 * number and shows 'null' when it is unset.
 */
package com.wz.ln.module.pay.data.request;

public class CreateUmsOrderRequest {
    private String tradeOrderNumber; //订单号

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    @Override
    public String toString() {
        return "CreateUmsOrderRequest{" +
                "tradeOrderNumber='" + tradeOrderNumber + '\'' +
                '}';
    }
}
