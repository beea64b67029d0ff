/*
 * Pairs one ordered item's data (goods ids and name, sale and deal price, bought quantity, unit,
 * picture) with exchange values (type, count, amount, reason), plus the shop and order it belongs
 * to. The class only stores values and checks no link between them; for example, it does not keep
 * exchangeNum at or below buyNum.
 */
package com.wz.mobile.shop.bean;

public class OrderExchangeBean extends BaseBean {

    private int buyNum;

    private String calUnit;

    private double dealPrice;

    private String mianPictureAddress;

    private double salePrice;

    private String shopGoodsId;

    private String shopGoodsName;

    private  String orderGoodsId;

    private String orderId;

    private String exchangeType;

    /**
     * Exchange count, held apart from buyNum; 0 until it is set.
     */
    private int exchangeNum;

    /**
     * Money value held as a double like the prices, so adding several items can show binary
     * rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double exchangeAccount;

    private String exchangeReason;

    private String shopId;

    private String orderNo;//订单编号

    /**
     * Starts false. The accessors follow the JavaBeans boolean pattern, so bean tools see a
     * property named select, while Gson, which reads fields, uses the name isSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public double getExchangeAccount() {
        return exchangeAccount;
    }

    public void setExchangeAccount(double exchangeAccount) {
        this.exchangeAccount = exchangeAccount;
    }

    public String getExchangeReason() {
        return exchangeReason;
    }

    public void setExchangeReason(String exchangeReason) {
        this.exchangeReason = exchangeReason;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public String getShopGoodsId() {
        return shopGoodsId;
    }

    public void setShopGoodsId(String shopGoodsId) {
        this.shopGoodsId = shopGoodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public String getMianPictureAddress() {
        return mianPictureAddress;
    }

    public void setMianPictureAddress(String mianPictureAddress) {
        this.mianPictureAddress = mianPictureAddress;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
