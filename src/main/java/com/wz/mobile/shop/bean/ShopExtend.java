/*
 * Stores two shop extension values, a promoter user id and an int flag, as plain fields; unlike
 * most beans in this package it does not extend BaseBean.
 */
package com.wz.mobile.shop.bean;

public class ShopExtend {

    /**
     * 推广者
     */
    private String promoterUserId;

    /**
     * 是否包含二手回购的商家
     */
    private int containBuyBackGoods;

    public String getPromoterUserId() {
        return promoterUserId;
    }

    public void setPromoterUserId(String promoterUserId) {
        this.promoterUserId = promoterUserId;
    }

    public int getContainBuyBackGoods() {
        return containBuyBackGoods;
    }

    public void setContainBuyBackGoods(int containBuyBackGoods) {
        this.containBuyBackGoods = containBuyBackGoods;
    }
}
