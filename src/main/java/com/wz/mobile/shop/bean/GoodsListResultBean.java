/*
 * Carries a list of goods, a total count and a search key; the list and total are read-only, and
 * the key can only be written.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * One page of a goods list.
 */
public class GoodsListResultBean extends BaseBean {

    private List<GoodsInfoBean> goodsList;
    private int total;
    private String searchKey;

    public List<GoodsInfoBean> getGoodsList() {
        return goodsList;
    }

    public int getTotal() {
        return total;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
