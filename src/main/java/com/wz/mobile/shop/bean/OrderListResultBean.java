/*
 * Carries one page of order details and a total count, both read-only because no setters exist.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * One page of the order list.
 */
public class OrderListResultBean extends BaseBean {

    private int total;
    private List<OrderDetailBean> dataList;

    public int getTotal() {
        return total;
    }

    public List<OrderDetailBean> getDataList() {
        return dataList;
    }
}
