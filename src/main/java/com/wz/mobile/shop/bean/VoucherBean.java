/*
 * Represents one coupon, with ids, owner account, title, shop, goods scope, validity dates, type,
 * client setting, discount and threshold amounts, and a business state and message.
 * VoucherResultBean and the coupon lists in VoucherResultDataBean hold these beans, and the
 * selected flag records a selection on the bean itself. All members are plain fields with getters
 * and setters that store values as given.
 */
package com.wz.mobile.shop.bean;

public class VoucherBean extends BaseBean {

    /**
     * id and couponId are separate long values, and nothing here keeps them in step.
     */
    private long id;
    /**
     * Goods scope is held two ways, shopGoodsIdCombo as a string and shopGoodsId as a long;
     * neither setter updates the other.
     */
    private String shopGoodsIdCombo;
    private String userCouponCode;
    private String userEightAccount;
    private long couponId;
    private String title;
    private long shopId;
    private String goodsType;
    /**
     * Validity dates are kept as raw strings; the class does not parse them or check that the
     * start precedes the stop date.
     */
    private String effectStartDate;
    private String effectStopDate;
    private String couponType;
    /**
     * Stored as a plain int that this class never reads or checks.
     */
    private int effectClient;
    /**
     * Amounts are unchecked doubles, so a discount larger than limitAmount, or a negative value,
     * is stored as given.
     */
    private double discountAmount;
    private double limitAmount;
    private long shopGoodsId;
    private String appBisState;
    private String appBisMsg;
    /**
     * 是否选中
     */
    private boolean selected;


    /**
     * Defaults to false on a new bean, so nothing is selected until setSelected(true) is called.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getShopGoodsIdCombo() {
        return shopGoodsIdCombo;
    }

    public void setShopGoodsIdCombo(String shopGoodsIdCombo) {
        this.shopGoodsIdCombo = shopGoodsIdCombo;
    }

    public String getUserCouponCode() {
        return userCouponCode;
    }

    public void setUserCouponCode(String userCouponCode) {
        this.userCouponCode = userCouponCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserEightAccount() {
        return userEightAccount;
    }

    public void setUserEightAccount(String userEightAccount) {
        this.userEightAccount = userEightAccount;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getEffectStartDate() {
        return effectStartDate;
    }

    public void setEffectStartDate(String effectStartDate) {
        this.effectStartDate = effectStartDate;
    }

    public String getEffectStopDate() {
        return effectStopDate;
    }

    public void setEffectStopDate(String effectStopDate) {
        this.effectStopDate = effectStopDate;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public int getEffectClient() {
        return effectClient;
    }

    public void setEffectClient(int effectClient) {
        this.effectClient = effectClient;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getLimitAmount() {
        return limitAmount;
    }

    public void setLimitAmount(double limitAmount) {
        this.limitAmount = limitAmount;
    }

    public long getShopGoodsId() {
        return shopGoodsId;
    }

    public void setShopGoodsId(long shopGoodsId) {
        this.shopGoodsId = shopGoodsId;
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
