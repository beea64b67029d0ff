/*
 * One order-status entry: an int image value, a display name, a count and an OrderStatusType.
 */
package com.wz.mobile.shop.bean;

import com.wz.mobile.shop.enums.OrderStatusType;

public class MeOrderBean {
    /**
     * An int despite the Url in its name, so it holds a number rather than address text.
     */
    private int imgUrl;
    private String orderTypeName;
    private int orderNum;

    /**
     * The field is named type, but its accessors are getOrderType and setOrderType.
     */
    private OrderStatusType type;

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public OrderStatusType getOrderType() {
        return type;
    }

    public void setOrderType(OrderStatusType type) {
        this.type = type;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }
}
