/*
 * An item bean that always passes item type 2 to ItemTypeBean and carries grid adverts in a
 * SparseArray keyed by int, which stays null until set.
 */
package com.wz.mobile.shop.bean;

import android.util.SparseArray;

public class MainCenterAdvertBean extends ItemTypeBean {
    private SparseArray<AdvertisementBean> gridAdvertList;

    public MainCenterAdvertBean() {
        super(2);
    }

    public SparseArray<AdvertisementBean> getGridAdvertList() {
        return gridAdvertList;
    }

    public void setGridAdvertList(SparseArray<AdvertisementBean> gridAdvertList) {
        this.gridAdvertList = gridAdvertList;
    }
}
