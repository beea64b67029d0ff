/*
 * Describes one goods line of an order as read from a response: identifiers, prices, quantity and
 * unit, marketing and coupon data, exchange state and score figures. Each getter and setter reads
 * or replaces only its own field with no checks. The bean therefore enforces no link between
 * values such as exchangeNum and buyNum, or dealPrice and salePrice. Missing keys leave numbers at
 * 0 and text at null.
 */
package com.wz.mobile.shop.bean;

public class OrderGoodsBean extends BaseBean {

    /*"id": 1,
     "orderGoodsId": "BG201709040000002001",
     "orderId": "OD201709040000001",
     "shopGoodsId": "SG2016113000000001",
     "shopGoodsName": "星巴克咖啡",
     "salePrice": "5.00",//原价
     "dealPrice": "-1.0",//实际销售价格
     "buyNum": 1,
     "calUnit": "杯",
     "specifications": "500g*3盒",
     "mainPictureAddress": ""*/

    private int id;// 订单商品ID
    private String orderGoodsId;//订单商品编号
    private String orderId;//订单编号
    private String shopGoodsId;//商品编号
    private String shopGoodsName;//商品名称
    /**
     * The example sends prices quoted, as "5.00"; Gson reads them into doubles, and 5.00 becomes
     * 5.0 without the trailing zero, so display code has to format two decimals itself.
     */
    private double salePrice;//原价
    /**
     * Kept as received, including the example's -1.0; nothing here falls back to salePrice when it
     * is negative.
     */
    private double dealPrice;//成交价
    private int buyNum;//购买数量
    private String calUnit;//计量单位
    private String specifications;//包装规格
    private String mainPictureAddress; // 图片地址
    /**
     * Marketing codes kept as raw text; the bean does not interpret them.
     */
    private String activeTypeCode;//营销编码
    private String acMainId;//营销主编号
    private String acSubId;//营销子编号
    /**
     * A numeric goods id that sits beside the String shopGoodsId; nothing here links the two.
     */
    private int ssmGoodsId;//商品ID
    private String exchangeState;//退换货状态
    /**
     * 0 when the response omits it, which looks the same as an explicit 0.
     */
    private int exchangeNum;//退换货数量
    private String fixActiveTypeCode;//活动类型代码
    private double couponAmountUsed;//优惠抵用金额

    /**
     * Text flag rather than a boolean; a null from a missing key must be handled before any string
     * comparison.
     */
    private String ifGive;//是否相同主键赠送

    private String preferentialId;//优惠Id
    private String preferentialRemark;//优惠说明
    /**
     * Held apart from couponAmountUsed; nothing here adds the two.
     */
    private double preferentialAmount;//优惠金额
    private String preferentialType;//优惠类型

    /**
     * These scores are longs, unlike the int spendScore in OrderDetailBean, so copying a value
     * into that field needs a narrowing cast.
     */
    private long obtainScore;//赠送积分
    private long spendScore;//可使用积分

    public String getPreferentialId() {
        return preferentialId;
    }

    public void setPreferentialId(String preferentialId) {
        this.preferentialId = preferentialId;
    }

    public String getPreferentialRemark() {
        return preferentialRemark;
    }

    public void setPreferentialRemark(String preferentialRemark) {
        this.preferentialRemark = preferentialRemark;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public String getFixActiveTypeCode() {
        return fixActiveTypeCode;
    }

    public void setFixActiveTypeCode(String fixActiveTypeCode) {
        this.fixActiveTypeCode = fixActiveTypeCode;
    }

    public double getCouponAmountUsed() {
        return couponAmountUsed;
    }

    public void setCouponAmountUsed(double couponAmountUsed) {
        this.couponAmountUsed = couponAmountUsed;
    }

    public int getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(int exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public String getExchangeState() {
        return exchangeState;
    }

    public void setExchangeState(String exchangeState) {
        this.exchangeState = exchangeState;
    }

    public int getSsmGoodsId() {
        return ssmGoodsId;
    }

    public void setSsmGoodsId(int ssmGoodsId) {
        this.ssmGoodsId = ssmGoodsId;
    }

    public String getIfGive() {
        return ifGive;
    }

    public void setIfGive(String ifGive) {
        this.ifGive = ifGive;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopGoodsId() {
        return shopGoodsId;
    }

    public void setShopGoodsId(String shopGoodsId) {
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

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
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

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public long getObtainScore() {
        return obtainScore;
    }

    public void setObtainScore(long obtainScore) {
        this.obtainScore = obtainScore;
    }

    public long getSpendScore() {
        return spendScore;
    }

    public void setSpendScore(long spendScore) {
        this.spendScore = spendScore;
    }
}
