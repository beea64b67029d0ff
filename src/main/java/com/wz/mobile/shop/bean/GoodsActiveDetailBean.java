package com.wz.mobile.shop.bean;

/**
 * The rules text (HTML) of a promotion.
 */
public class GoodsActiveDetailBean extends BaseBean {

    /**
     * HTML markup, to be rendered as HTML rather than shown as plain text.
     */
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
