/*
 * Describes one goods line, such as a cart entry, with price, quantity, activity, coupon and
 * member-card discount fields, each exposed through a getter and setter pair. No method computes
 * anything: deal price, coupon amount, price reduction and preferential amount are stored as given
 * and never combined here, so any total is worked out by the caller. Two selection states live
 * side by side, the boolean isSelected and the string isCheck, and neither setter updates the
 * other.
 */
package com.wz.mobile.shop.bean;

public class ShopGoodsBean extends BaseBean {
    /**
     * 购物车商品ID
     */
    private int id;
    private String mianPictureAddress;//商品图片

    private String ssmGoodsId;//ssm商品id
    private String shopGoodsId;
    private String shopGoodsName;//商品名称
    private String goodsDetail;//商品描述
    /**
     * Money values use double, so sums of several prices can carry binary rounding error, for
     * example 0.1 plus 0.2 giving 0.30000000000000004.
     */
    private double salePrice;//商品单价

    private String calUnit;//单位
    private String activeTypeCode;//活动类型id
    private String activeTypeName;//商品标签
    /**
     * Neither setBuyNum nor setMinPurchaseNum checks the other, so a quantity below the minimum
     * purchase count is accepted as is.
     */
    private int buyNum;//购买数量
    /**
     * dealPrice is stored separately and is not derived here from salePrice, salePriceOff,
     * couponAmount or buyNum.
     */
    private double dealPrice;

    /**
     * Both activity ids start as null explicitly, which matches Java's default for String fields,
     * so callers should test for null before use.
     */
    private String acMainId = null;
    private String acSubId = null;
    private double couponAmount;
    private String fixActiveTypeCode;
    private int minPurchaseNum;

    /**
     * The fixed activity ids are kept apart from acMainId and acSubId, and nothing in the class
     * copies one pair into the other.
     */
    private String acFixMainId;
    private String acFixSubId;


    /**
     * The four preferential fields share names and types with those in VoucherResultDataBean's
     * ShopGoodsListBean, so values can be copied across field by field.
     */
    private long preferentialId;

    /**
     * 门店会员卡等级抵扣标记名称
     */
    private String preferentialRemark;

    /**
     * 门店会员卡等级抵扣金额
     */
    private double preferentialAmount;

    /**
     * 门店会员卡等级优惠类型
     */
    private String preferentialType;


    /**
     * 减价
     */
    private double salePriceOff;

    /**
     * The cart goods id is an int here, while the goods-line id in VoucherResultDataBean is a
     * long; a long above 2147483647 cast into this field would wrap.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSsmGoodsId() {
        return ssmGoodsId;
    }

    public void setSsmGoodsId(String ssmGoodsId) {
        this.ssmGoodsId = ssmGoodsId;
    }

    public String getShopGoodsId() {
        return shopGoodsId;
    }

    public void setShopGoodsId(String shopGoodsId) {
        this.shopGoodsId = shopGoodsId;
    }

    public String getMianPictureAddress() {
        return mianPictureAddress;
    }

    public void setMianPictureAddress(String mianPictureAddress) {
        this.mianPictureAddress = mianPictureAddress;
    }

    public String getShopGoodsName() {
        return shopGoodsName;
    }

    public void setShopGoodsName(String shopGoodsName) {
        this.shopGoodsName = shopGoodsName;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getCalUnit() {
        return calUnit;
    }

    public void setCalUnit(String calUnit) {
        this.calUnit = calUnit;
    }

    public String getActiveTypeCode() {
        return activeTypeCode;
    }

    public void setActiveTypeCode(String activeTypeCode) {
        this.activeTypeCode = activeTypeCode;
    }

    public String getActiveTypeName() {
        return activeTypeName;
    }

    public void setActiveTypeName(String activeTypeName) {
        this.activeTypeName = activeTypeName;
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

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getFixActiveTypeCode() {
        return fixActiveTypeCode;
    }

    public void setFixActiveTypeCode(String fixActiveTypeCode) {
        this.fixActiveTypeCode = fixActiveTypeCode;
    }

    public int getMinPurchaseNum() {
        return minPurchaseNum;
    }

    public void setMinPurchaseNum(int minPurchaseNum) {
        this.minPurchaseNum = minPurchaseNum;
    }

    public String getAcFixMainId() {
        return acFixMainId;
    }

    public void setAcFixMainId(String acFixMainId) {
        this.acFixMainId = acFixMainId;
    }

    public String getAcFixSubId() {
        return acFixSubId;
    }

    public void setAcFixSubId(String acFixSubId) {
        this.acFixSubId = acFixSubId;
    }

    /**
     * Boolean selection flag, false by default; its accessors use the property name selected
     * rather than the field name.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getPreferentialId() {
        return preferentialId;
    }

    public void setPreferentialId(long preferentialId) {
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

    public String getPreferentialType() {
        return preferentialType;
    }

    public void setPreferentialType(String preferentialType) {
        this.preferentialType = preferentialType;
    }

    public double getSalePriceOff() {
        return salePriceOff;
    }

    public void setSalePriceOff(double salePriceOff) {
        this.salePriceOff = salePriceOff;
    }


    /**
     * String selection flag that starts at "0" rather than null and is independent of isSelected.
     */
    private String isCheck = "0";

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }


    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }
}
