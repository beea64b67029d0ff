/*
 * Holds a single keyword string, which can only be read through its getter.
 */
package com.wz.mobile.shop.bean;

/**
 * A hot-search word.
 */
public class LevelTwoItemBean extends BaseBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
