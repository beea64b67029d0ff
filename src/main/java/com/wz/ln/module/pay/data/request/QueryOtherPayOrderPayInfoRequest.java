/*
 * Request that looks up the other-user payment info for one order by trade order number. Its
 * toString uses square brackets and no quotes, unlike its neighbours.
 */
package com.wz.ln.module.pay.data.request;

public class QueryOtherPayOrderPayInfoRequest {
    private String tradeOrderNumber; //交易端订单号(商家端)

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    @Override
    public String toString() {
        return "QueryOtherPayOrderPayInfoRequest [tradeOrderNumber=" + tradeOrderNumber + "]";
    }
}
