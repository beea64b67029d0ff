/*
 * Holds the inputs for LnPayTask.pay; payParam carries the JSON that pay parses into PayParam.
 * Every field starts null or zero, and pay rejects the object when the user id, app info or
 * payParam is missing or the version code is below 1.
 */
package com.wz.ln.module.pay.api.entity;

public class LnPayParam {

    private String userId;

    private int versionCode;

    private String appInfo;

    private String payParam;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public String getPayParam() {
        return payParam;
    }

    public void setPayParam(String payParam) {
        this.payParam = payParam;
    }
}
