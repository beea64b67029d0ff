package com.wz.mobile.shop.bean;

/**
 * The gift-on-amount offer shown on order creation.
 */
public class OrderGiveBean extends BaseBean {

    /**
     * Both texts are read-only here because neither field has a setter.
     */
    private String info;
    private String rule;

    public String getInfo() {
        return info;
    }

    public String getRule() {
        return rule;
    }
}
