package com.wz.mobile.shop.bean;

/**
 * The custom content of a push message; type "3" is a request to pay for another user.
 */
public class PushMessageBean extends BaseBean {

    /**
     * Compared as text, so the value is "3", not the number 3.
     */
    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
