/*
 * Request body holding only the trade order number used to create an app payment order. Its
 * toString wraps the number in quotes, and prints 'null' when it is unset.
 */
package com.wz.ln.module.pay.data.request;

public class CreateAliAppOrderRequest {
    private String tradeOrderNumber; //订单号

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    @Override
    public String toString() {
        return "CreateAliAppOrderRequest{" +
                "tradeOrderNumber='" + tradeOrderNumber + '\'' +
                '}';
    }
}
