/*
 * Request to create several consumption orders in one call. The tenant key, the buyer's trade-side
 * user id and the callback address are set once here for the whole batch instead of being repeated
 * for each order.
 */
package com.wz.ln.module.pay.data.request;

import com.wz.ln.module.pay.data.entity.ConsumeParam;

import java.util.List;

/**
 * Description: 创建多个订单
 */
public class CreateMultipleConsumeOrderRequest {

    private String appKey;  //租户key
    private String buyerUserId; //交易端用户的userId
    private String notifyUrl; //异步通知地址
    /**
     * Each entry is a ConsumeParam describing one order. The list is stored by reference and may
     * be null or empty when nothing has been set.
     */
    private List<ConsumeParam> orders;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getBuyerUserId() {
        return buyerUserId;
    }

    public void setBuyerUserId(String buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public List<ConsumeParam> getOrders() {
        return orders;
    }

    public void setOrders(List<ConsumeParam> orders) {
        this.orders = orders;
    }

    @Override
    public String toString() {
        return "CreateMultipleConsumeOrderRequest{" +
                "appKey='" + appKey + '\'' +
                ", buyerUserId='" + buyerUserId + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", orders=" + orders +
                '}';
    }
}
