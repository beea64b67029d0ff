/*
 * Groups the payment parameters for one shop: shop id and name, its AppPayGoodsParamsBean lines,
 * the total to pay, a platform voucher amount and group-buy data.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class AppPayParamsBean extends BaseBean {

	private String shopId;
	private String shopName;
	private List<AppPayGoodsParamsBean> shopGoodsList;
	/**
	 * totalPayAmount is set independently of shopGoodsList. Nothing here sums the lines, so the
	 * two can disagree unless the caller keeps them aligned.
	 */
	private Double totalPayAmount;

	/**
	 * 平台抵用劵
	 */
	private double platformVoucher;

	/**
	 * 是否拼团
	 */
	private String ifGroupBuy;
	/**
	 * teamBuyId is a boxed Long that stays null when not set, unlike the primitive
	 * platformVoucher, which reads 0.0.
	 */
	private Long teamBuyId;

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public List<AppPayGoodsParamsBean> getShopGoodsList() {
		return shopGoodsList;
	}

	public void setShopGoodsList(List<AppPayGoodsParamsBean> shopGoodsList) {
		this.shopGoodsList = shopGoodsList;
	}

	public Double getTotalPayAmount() {
		return totalPayAmount;
	}

	public void setTotalPayAmount(Double totalPayAmount) {
		this.totalPayAmount = totalPayAmount;
	}

	public double getPlatformVoucher() {
		return platformVoucher;
	}

	public void setPlatformVoucher(double platformVoucher) {
		this.platformVoucher = platformVoucher;
	}

	public String getIfGroupBuy() {
		return ifGroupBuy;
	}

	public void setIfGroupBuy(String ifGroupBuy) {
		this.ifGroupBuy = ifGroupBuy;
	}

	public Long getTeamBuyId() {
		return teamBuyId;
	}

	public void setTeamBuyId(Long teamBuyId) {
		this.teamBuyId = teamBuyId;
	}

}
