/*
 * Groups one shop's cart goods under its shop id and name; all three are read-only because no
 * setters exist.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * The cart lines of one shop.
 */
public class ShopBean extends BaseBean {

    private List<ShopGoodsBean> goodsList;
    private String shopId;
    private String shopName;

    public List<ShopGoodsBean> getGoodsList() {
        return goodsList;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }
}
