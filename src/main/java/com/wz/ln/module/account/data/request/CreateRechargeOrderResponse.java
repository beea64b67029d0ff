/*
 * Carries the order numbers returned after a recharge order is created: a business order number
 * and the trade order number it is grouped under. Both fields start null and change only through
 * the setters.
 */
package com.wz.ln.module.account.data.request;

public class CreateRechargeOrderResponse {

    /**
     * 业务订单号：多个业务订单汇总成一个交易订单
     */
    private String businessOrderNumber;
    /**
     * 交易订单号
     */
    private String tradeOrderNumber;

    //---------------------------getter&setter----------------------------------

    public String getBusinessOrderNumber() {
        return businessOrderNumber;
    }

    public void setBusinessOrderNumber(String businessOrderNumber) {
        this.businessOrderNumber = businessOrderNumber;
    }

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }
}
