/*
 * Describes one request from another buyer to pay their orders: the request id, the order ids and
 * order numbers as single strings, the buyer code and name, a payment order number and the amount,
 * all read-only.
 */
package com.wz.mobile.shop.bean;

/**
 * A request from another user to pay their orders.
 */
public class OtherPayBean extends BaseBean {

    private long id;
    private String orderIds;
    private String orderNos;
    private String buyerCode;
    private String buyerName;
    private String lnPayOrderNo;
    /**
     * Stored as a double, so amounts are subject to binary rounding.
     */
    private double payAmount;

    public long getId() {
        return id;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public String getOrderNos() {
        return orderNos;
    }

    public String getBuyerCode() {
        return buyerCode;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getLnPayOrderNo() {
        return lnPayOrderNo;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
