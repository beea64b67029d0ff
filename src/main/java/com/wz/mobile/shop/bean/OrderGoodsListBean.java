/*
 * Holds one goods line in an order list: goods id and name, sale and deal price, quantity, unit,
 * picture path, marketing codes, exchange state, coupon data and two display codes. The class has
 * only plain accessors, with no logic or checks.
 */
package com.wz.mobile.shop.bean;

public class OrderGoodsListBean extends BaseBean {

   /* "shopGoodsId": 10000001,
            "shopGoodsName": "测试A品牌测试A品牌测试A品牌测试A品牌测",
            "salePrice": 5.8,
            "dealPrice": 5.8,
            "buyNum": 1,
            "calUnit": "斤",
            "mainPictureAddress": "/public/multi_shop_goods/00/00/00/10000001.jpg"*/


    private int shopGoodsId;

    private String shopGoodsName;

    private double salePrice;

    private double dealPrice;

    private int buyNum;

    private String calUnit;

    /**
     * Stores the path exactly as received (the example begins with a slash); nothing here joins it
     * to a host.
     */
    private String mainPictureAddress;

    private String activeTypeCode;

    private String acMainId;

    private String acSubId;

    private int ssmGoodsId;

    private String exchangeState;//退换货状态

    private String fixActiveTypeCode;//活动类型代码

    /**
     * 0.0 when the key is missing, which looks the same as a real zero amount.
     */
    private double couponActualAmount;//抵用券实际金额

    /**
     * Voucher type kept as raw text.
     */
    private String voucherType;//抵用券类型

    /**
     * The same two codes that OrderStateBean carries per state step, held here per goods line.
     */
    private String appBisState;//分享的图标标识

    private String appBisMsg; //苹果和安卓用于标识按钮编码

    /**
     * Returns an int, whereas OrderGoodsBean and OrderExchangeBean hold shopGoodsId as a String,
     * so moving a value between them needs Integer.parseInt or String.valueOf. The example's
     * 10000001 fits well inside the int range.
     */
    public int getShopGoodsId() {
        return shopGoodsId;
    }

    public void setShopGoodsId(int shopGoodsId) {
        this.shopGoodsId = shopGoodsId;
    }

    public String getShopGoodsName() {
        return shopGoodsName;
    }

    public void setShopGoodsName(String shopGoodsName) {
        this.shopGoodsName = shopGoodsName;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getCalUnit() {
        return calUnit;
    }

    public void setCalUnit(String calUnit) {
        this.calUnit = calUnit;
    }

    public String getMainPictureAddress() {
        return mainPictureAddress;
    }

    public void setMainPictureAddress(String mainPictureAddress) {
        this.mainPictureAddress = mainPictureAddress;
    }

    public String getActiveTypeCode() {
        return activeTypeCode;
    }

    public void setActiveTypeCode(String activeTypeCode) {
        this.activeTypeCode = activeTypeCode;
    }

    public String getAcMainId() {
        return acMainId;
    }

    public void setAcMainId(String acMainId) {
        this.acMainId = acMainId;
    }

    public String getAcSubId() {
        return acSubId;
    }

    public void setAcSubId(String acSubId) {
        this.acSubId = acSubId;
    }

    public int getSsmGoodsId() {
        return ssmGoodsId;
    }

    public void setSsmGoodsId(int ssmGoodsId) {
        this.ssmGoodsId = ssmGoodsId;
    }

    public String getExchangeState() {
        return exchangeState;
    }

    public void setExchangeState(String exchangeState) {
        this.exchangeState = exchangeState;
    }

    public String getFixActiveTypeCode() {
        return fixActiveTypeCode;
    }

    public void setFixActiveTypeCode(String fixActiveTypeCode) {
        this.fixActiveTypeCode = fixActiveTypeCode;
    }

    public double getCouponActualAmount() {
        return couponActualAmount;
    }

    public void setCouponActualAmount(double couponActualAmount) {
        this.couponActualAmount = couponActualAmount;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getAppBisState() {
        return appBisState;
    }

    public void setAppBisState(String appBisState) {
        this.appBisState = appBisState;
    }

    public String getAppBisMsg() {
        return appBisMsg;
    }

    public void setAppBisMsg(String appBisMsg) {
        this.appBisMsg = appBisMsg;
    }
}
