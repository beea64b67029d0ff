/*
 * Adds one private int id, defaulting to 0, to BaseBean.
 */
package com.wz.mobile.shop.bean;

public class ShopDeleteBean extends BaseBean {
    private int id;
}
