/*
 * An item bean that always passes item type 0 to ItemTypeBean and bundles several advert
 * collections plus nested sell-info lists. The banner and pager adverts are ordered Lists. The two
 * grid collections are SparseArrays keyed by int, so their keys can skip numbers, and get returns
 * null for a missing key.
 */
package com.wz.mobile.shop.bean;

import android.util.SparseArray;

import java.util.List;

public class MainTopAdvertBean extends ItemTypeBean{

    private List<AdvertisementBean> bannerAdvertList;
    private List<AdvertisementBean> pagerAdvertList;

    private SparseArray<AdvertisementBean> gridAdvertList;
    private SparseArray<AdvertisementBean> gridHotAdvertList;

    /**
     * A list of lists of SellInfoBean; its getter and setter drop the m prefix and pass the outer
     * list reference through unchanged.
     */
    private List<List<SellInfoBean>> mSellInfoBeans;

    public MainTopAdvertBean() {
        super(0);
    }

    public List<AdvertisementBean> getBannerAdvertList() {
        return bannerAdvertList;
    }

    public void setBannerAdvertList(List<AdvertisementBean> bannerAdvertList) {
        this.bannerAdvertList = bannerAdvertList;
    }

    public SparseArray<AdvertisementBean> getGridHotAdvertList() {
        return gridHotAdvertList;
    }

    public void setGridHotAdvertList(SparseArray<AdvertisementBean> gridHotAdvertList) {
        this.gridHotAdvertList = gridHotAdvertList;
    }

    public List<AdvertisementBean> getPagerAdvertList() {
        return pagerAdvertList;
    }

    public void setPagerAdvertList(List<AdvertisementBean> pagerAdvertList) {
        this.pagerAdvertList = pagerAdvertList;
    }


    public SparseArray<AdvertisementBean> getGridAdvertList() {
        return gridAdvertList;
    }

    public void setGridAdvertList(SparseArray<AdvertisementBean> gridAdvertList) {
        this.gridAdvertList = gridAdvertList;
    }

    public List<List<SellInfoBean>> getSellInfoBeans() {
        return mSellInfoBeans;
    }

    public void setSellInfoBeans(List<List<SellInfoBean>> sellInfoBeans) {
        mSellInfoBeans = sellInfoBeans;
    }
}
