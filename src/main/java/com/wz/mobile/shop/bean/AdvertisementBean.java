/*
 * Describes one advertisement: identity, timing counters, display order, a location code, an
 * effective date window, picture and resource addresses, title and type. Entries can nest, because
 * childList holds further AdvertisementBean instances. The object is therefore a tree whose depth
 * is bounded only by the data.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class AdvertisementBean extends BaseBean {
    /**
     * id is a long here, wider than the int ids used by the address and goods beans.
     */
    private long id;
    private int totalTime;
    private int dayTime;
    /**
     * orderIndex is only stored; nothing in this class sorts childList by it.
     */
    private int orderIndex;
    public String advertLocationCode;
    // 层级
    public String childAdvertLocationCode;
    /**
     * Child entries are the same type, so code that walks the tree must recurse. At every level it
     * must also handle a null list, which is what the field holds when it is never set.
     */
    public List<AdvertisementBean> childList;
    /**
     * The effective window is kept as two raw strings with no parsing or range check, so their
     * format is whatever the setter was given.
     */
    private String effectiveDateStart;
    private String effectiveDateEnd;
    /**
     * Two picture addresses are kept side by side, a general one and a mobile variant. Neither
     * falls back to the other when it is empty.
     */
    private String advertPictureAddress;
    private String advertMobilePictureAddress;
    private String resourceUrl;
    private String advertTitle;
    private String advertType;

    public int getDayTime() {
        return dayTime;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getEffectiveDateStart() {
        return effectiveDateStart;
    }

    public void setEffectiveDateStart(String effectiveDateStart) {
        this.effectiveDateStart = effectiveDateStart;
    }

    public String getEffectiveDateEnd() {
        return effectiveDateEnd;
    }

    public void setEffectiveDateEnd(String effectiveDateEnd) {
        this.effectiveDateEnd = effectiveDateEnd;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAdvertLocationCode() {
        return advertLocationCode;
    }

    public void setAdvertLocationCode(String advertLocationCode) {
        this.advertLocationCode = advertLocationCode;
    }

    public String getChildAdvertLocationCode() {
        return childAdvertLocationCode;
    }

    public void setChildAdvertLocationCode(String childAdvertLocationCode) {
        this.childAdvertLocationCode = childAdvertLocationCode;
    }

    public List<AdvertisementBean> getChildList() {
        return childList;
    }

    public void setChildList(List<AdvertisementBean> childList) {
        this.childList = childList;
    }

    public String getAdvertPictureAddress() {
        return advertPictureAddress;
    }

    public void setAdvertPictureAddress(String advertPictureAddress) {
        this.advertPictureAddress = advertPictureAddress;
    }

    public String getAdvertMobilePictureAddress() {
        return advertMobilePictureAddress;
    }

    public void setAdvertMobilePictureAddress(String advertMobilePictureAddress) {
        this.advertMobilePictureAddress = advertMobilePictureAddress;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public void setAdvertTitle(String advertTitle) {
        this.advertTitle = advertTitle;
    }

    public String getAdvertType() {
        return advertType;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

}
