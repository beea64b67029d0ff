/*
 * Holds one list of AdvertisementBean entries in the A0225 field, exposed through a plain getter
 * and setter.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class AdvertShareResultBean extends BaseBean {
    private List<AdvertisementBean> A0225;

    public List<AdvertisementBean> getA0225() {
        return A0225;
    }

    public void setA0225(List<AdvertisementBean> a0225) {
        A0225 = a0225;
    }
}
