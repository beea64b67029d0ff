/*
 * Holds one list of AdvertisementBean entries in the A0222 field, exposed through a plain getter
 * and setter.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * 首页返回结果
 */
public class AdvertHomeResultBean extends BaseBean {
    private List<AdvertisementBean> A0222;

    public List<AdvertisementBean> getA0222() {
        return A0222;
    }

    public void setA0222(List<AdvertisementBean> a0222) {
        A0222 = a0222;
    }
}
