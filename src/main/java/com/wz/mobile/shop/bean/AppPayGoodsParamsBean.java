/*
 * Describes one goods line inside a payment request: goods id and name, deal price, activity type
 * with its two activity ids, and the quantity to buy.
 */
package com.wz.mobile.shop.bean;

public class AppPayGoodsParamsBean extends BaseBean {

	private String shopGoodsId;
	private String shopGoodsName;
	/**
	 * dealPrice is a boxed Double, so it stays null until set, while buyNum is a primitive int
	 * that defaults to 0. Code that multiplies the two must unbox the price and will throw
	 * NullPointerException when it is null.
	 */
	private Double dealPrice;
	private String activeTypeCode;
	private String acMainId;
	private String acSubId;
	private int buyNum;

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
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

	public Double getDealPrice() {
		return dealPrice;
	}

	public void setDealPrice(Double dealPrice) {
		this.dealPrice = dealPrice;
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

}
