/*
 * Holds one list of AdvertisementBean entries in the advertList field, exposed through a plain
 * getter and setter.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class AdvertPagerResultBean extends BaseBean {
    private List<AdvertisementBean> advertList;

    public List<AdvertisementBean> getAdvertList() {
        return advertList;
    }

    public void setAdvertList(List<AdvertisementBean> advertList) {
        this.advertList = advertList;
    }
}
