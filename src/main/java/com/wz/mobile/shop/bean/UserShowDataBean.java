/*
 * Holds six int counters, each 0 until set. The fields are public as well as having getters and
 * setters, so code can write them directly and skip the setters; no setter validates its input, so
 * a negative count is kept as given.
 */
package com.wz.mobile.shop.bean;

public class UserShowDataBean extends BaseBean {

    /**
     * 购物车数量
     */
    public int shippingCartCount;
    /**
     * 待付款订单数量
     */
    public int unPayOrderCount;
    /**
     * 待收货订单数量
     */
    public int unReceiveOrderCount;

    /**
     * These three counters have no field comments; like the others they are plain ints with
     * default 0 and no link between them, so none is derived from the rest.
     */
    public int payedOrderCount;
    public int waitTeamBuyCount;
    public int compeletedOrderCount;

    public int getShippingCartCount() {
        return shippingCartCount;
    }

    public void setShippingCartCount(int shippingCartCount) {
        this.shippingCartCount = shippingCartCount;
    }

    public int getUnPayOrderCount() {
        return unPayOrderCount;
    }

    public void setUnPayOrderCount(int unPayOrderCount) {
        this.unPayOrderCount = unPayOrderCount;
    }

    public int getUnReceiveOrderCount() {
        return unReceiveOrderCount;
    }

    public void setUnReceiveOrderCount(int unReceiveOrderCount) {
        this.unReceiveOrderCount = unReceiveOrderCount;
    }

    public int getPayedOrderCount() {
        return payedOrderCount;
    }

    public void setPayedOrderCount(int payedOrderCount) {
        this.payedOrderCount = payedOrderCount;
    }

    public int getWaitTeamBuyCount() {
        return waitTeamBuyCount;
    }

    public void setWaitTeamBuyCount(int waitTeamBuyCount) {
        this.waitTeamBuyCount = waitTeamBuyCount;
    }

    public int getCompeletedOrderCount() {
        return compeletedOrderCount;
    }

    public void setCompeletedOrderCount(int compeletedOrderCount) {
        this.compeletedOrderCount = compeletedOrderCount;
    }
}
