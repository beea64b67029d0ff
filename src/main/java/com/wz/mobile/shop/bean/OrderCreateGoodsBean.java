/*
 * Describes one goods line in an order being created, and OrderCreateBean holds these in its goods
 * list. A line carries its SKU and shop goods ids, name and picture references, original and deal
 * prices, quantity, and the activity, coupon and discount values attached to it. Each accessor
 * only reads or writes one field, so no price is derived from another and nothing checks buyNum
 * against minPurchaseNum.
 */
package com.wz.mobile.shop.bean;

public class OrderCreateGoodsBean extends  BaseBean{

	private String id;//商品id
	private String acName;
	private String ssmGoodsId;// 商品SKU_ID
	private String shopGoodsId;//商品ID
	private String shopGoodsName;// 商品名称
	/**
	 * salePrice and dealPrice are set independently, and salePriceOff, couponAmount and
	 * preferentialAmount are not subtracted from either here. A line with salePrice 20.0 and
	 * salePriceOff 5.0 still reports whatever dealPrice was set, or 0.0 by default.
	 */
	private double salePrice;//商品原价
	private double dealPrice;//商品当前价(优惠价)
	/**
	 * Defaults to 0, and nothing here compares it with minPurchaseNum, so callers must enforce
	 * that limit themselves.
	 */
	private int buyNum;//购买数量
	private String calUnit;//单位
	private String mainPictureId;//商品图片ID
	private String mainPicturePath;//商品图片路径
	private String mainPictureAddress;//商品图片地址
	private String specifications;//规格
	private String activeTypeCode;//商品活动类型编码(预留字段)
	private String activeTypeName;//商品活动类型名称(预留字段)
	private String goodsDsc;// 商品描述
	private String acMainId;// 活动主ID
	private String acSubId;// 活动子ID
	private double couponAmount;//减免券金额
	/**
	 * Boxed, so null can mean no preferential is attached; voucherId below is a primitive long and
	 * reads 0 when unset.
	 */
	private Long preferentialId;//优惠劵id
	private String preferentialRemark;//限购时长
	private double preferentialAmount;//优惠金额
	private String preferentialType;//优惠类型 0-满减
	private double salePriceOff;//降价金额
	private String voucherType;//0 是积分 1是券码
	/**
	 * A boxed Double, unlike couponAmount, so it can be null; getCouponActualAmount returns that
	 * null as it is, and assigning it to a double unboxes it and throws NullPointerException.
	 */
	private Double couponActualAmount;
	private long voucherId;//限时特卖活动
	/**
	 * Held as one String; nothing in this class splits it into separate ids.
	 */
	private String earnestCouponIds;
	/**
	 * Reads 0 when never set, the same as the other primitive numbers on this line.
	 */
	private int minPurchaseNum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAcName() {
		return acName;
	}

	public void setAcName(String acName) {
		this.acName = acName;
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

	public String getMainPictureId() {
		return mainPictureId;
	}

	public void setMainPictureId(String mainPictureId) {
		this.mainPictureId = mainPictureId;
	}

	public String getMainPicturePath() {
		return mainPicturePath;
	}

	public void setMainPicturePath(String mainPicturePath) {
		this.mainPicturePath = mainPicturePath;
	}

	public String getMainPictureAddress() {
		return mainPictureAddress;
	}

	public void setMainPictureAddress(String mainPictureAddress) {
		this.mainPictureAddress = mainPictureAddress;
	}

	public String getSpecifications() {
		return specifications;
	}

	public void setSpecifications(String specifications) {
		this.specifications = specifications;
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

	public String getGoodsDsc() {
		return goodsDsc;
	}

	public void setGoodsDsc(String goodsDsc) {
		this.goodsDsc = goodsDsc;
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

	public Long getPreferentialId() {
		return preferentialId;
	}

	public void setPreferentialId(Long preferentialId) {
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

	public String getVoucherType() {
		return voucherType;
	}

	public void setVoucherType(String voucherType) {
		this.voucherType = voucherType;
	}

	public Double getCouponActualAmount() {
		return couponActualAmount;
	}

	public void setCouponActualAmount(Double couponActualAmount) {
		this.couponActualAmount = couponActualAmount;
	}

	public long getVoucherId() {
		return voucherId;
	}

	public void setVoucherId(long voucherId) {
		this.voucherId = voucherId;
	}

	public String getEarnestCouponIds() {
		return earnestCouponIds;
	}

	public void setEarnestCouponIds(String earnestCouponIds) {
		this.earnestCouponIds = earnestCouponIds;
	}

	public int getMinPurchaseNum() {
		return minPurchaseNum;
	}

	public void setMinPurchaseNum(int minPurchaseNum) {
		this.minPurchaseNum = minPurchaseNum;
	}

}
