/*
 * Describes one activity attached to a product: the activity type code and name, a description,
 * main and sub activity ids, a purchase limit, a shared count, a price and two flags held as
 * strings. Each field has a getter and setter that store and return the value unchecked.
 */
package com.wz.mobile.shop.bean;

public class GoodsActiveBean extends BaseBean {
	/**
	 * 活动类型code
	 */
	private String activeTypeCode;
	/**
	 * 活动类型名称
	 */
	private String activeTypeName;
	/**
	 * 活动描述
	 */
	private String description;
	/**
	 * 活动主表ID
	 */
	private long acMainId;
	/**
	 * 活动子表ID
	 */
	private long acSubId;
	/**
	 * 限购数
	 */
	private long limitNum;
	/**
	 * 已共享数
	 */
	private long groupBuyedNum;
	/**
	 * 金额
	 */
	private double goodsPrice;
	/**
	 * 是否能够修改数量
	 */
	private String ifFix;
	/**
	 * 是否参与换购
	 */
	private String ifVoucher;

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * acMainId and acSubId are separate longs that start at 0, so an unset id reads as 0 rather
	 * than as absent.
	 */
	public long getAcMainId() {
		return acMainId;
	}

	public void setAcMainId(long acMainId) {
		this.acMainId = acMainId;
	}

	public long getAcSubId() {
		return acSubId;
	}

	public void setAcSubId(long acSubId) {
		this.acSubId = acSubId;
	}

	/**
	 * limitNum and groupBuyedNum are stored independently. Nothing here caps the shared count at
	 * the limit or works out how many remain.
	 */
	public long getLimitNum() {
		return limitNum;
	}

	public void setLimitNum(long limitNum) {
		this.limitNum = limitNum;
	}

	public long getGroupBuyedNum() {
		return groupBuyedNum;
	}

	public void setGroupBuyedNum(long groupBuyedNum) {
		this.groupBuyedNum = groupBuyedNum;
	}

	public double getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	/**
	 * ifFix and ifVoucher hold their flags as strings, so callers must compare text values instead
	 * of testing a boolean.
	 */
	public String getIfFix() {
		return ifFix;
	}

	public void setIfFix(String ifFix) {
		this.ifFix = ifFix;
	}

	public String getIfVoucher() {
		return ifVoucher;
	}

	public void setIfVoucher(String ifVoucher) {
		this.ifVoucher = ifVoucher;
	}
}
