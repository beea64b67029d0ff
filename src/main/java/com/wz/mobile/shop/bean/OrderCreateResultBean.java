package com.wz.mobile.shop.bean;

/**
 * The ids of the orders just created, comma-joined.
 */
public class OrderCreateResultBean extends BaseBean {

    private String orderIds;

    /**
     * Returned unsplit; when a single order is created, the string holds one id and no comma.
     */
    public String getOrderIds() {
        return orderIds;
    }
}
