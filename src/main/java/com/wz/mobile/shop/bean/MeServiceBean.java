/*
 * One service entry with an int image value, a name and a flag. isNotEnable starts false and is
 * set through setNotEnable, whose name drops the field's is prefix.
 */
package com.wz.mobile.shop.bean;

public class MeServiceBean {
    private int imgUrl;
    private String serviceName;

    private boolean isNotEnable;

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public boolean isNotEnable() {
        return isNotEnable;
    }

    public void setNotEnable(boolean notEnable) {
        isNotEnable = notEnable;
    }
}
