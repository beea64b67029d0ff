/*
 * Request that looks up proxy-payment info for one order by its merchant-side trade order number.
 * toString quotes the number, and shows 'null' when it is unset.
 */
package com.wz.ln.module.pay.data.request;

public class QueryProxyOrderPayInfoRequest {
    private String tradeOrderNumber; //交易端订单号(商家端)

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    @Override
    public String toString() {
        return "QueryProxyOrderPayInfoRequest{" +
                "tradeOrderNumber='" + tradeOrderNumber + '\'' +
                '}';
    }
}
