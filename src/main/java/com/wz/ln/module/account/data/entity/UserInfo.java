/*
 * Holds the user id that the account screens send as request JSON.
 */
package com.wz.ln.module.account.data.entity;

/**
 * 账户页面的用户
 */
public class UserInfo {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
