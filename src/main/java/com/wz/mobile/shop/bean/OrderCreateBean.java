/*
 * Holds the data for one shop's order while it is being created: buyer, totals, freight, coupon,
 * warehouse and group-buy values, plus lists of goods lines and delivery options. Each accessor
 * reads or writes one field with no checks, conversion or calculation, so whoever builds the
 * object must fill in totals such as totalPayAmount consistently. The constructor presets two
 * flags, and every other field starts at its Java default.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class OrderCreateBean extends BaseBean{
	private String id;//订单id
	private String shopId;// 店铺id
	private String shopName;
	private String buyerCode;// 买家code
	private String buyerName;// 买家名称
	/**
	 * An int, so a count that is never set reads as 0 rather than null, just like the double
	 * amounts below it.
	 */
	private int goodsSumNum;// 商品总数量
	private double googsSumWeight;// 商品总重量(预留字段)
	/**
	 * Nothing here derives one amount from another, so setting sumAmount to 100.0 and
	 * freightAmount to 8.0 leaves totalPayAmount at 0.0 until it is set separately.
	 */
	private double sumAmount;// 商品总金额
	private double freightAmount;// 配送运费
	/**
	 * Reads 0 when unset, so an id of 0 cannot be told apart from no plan being chosen.
	 */
	private int freightPlanId;// 配送运费计划ID
	private double totalPayAmount;// 总付款金额
	private String ifHide;//是否隐藏 0 显示 1 隐藏
	private String orderRequire;//订单需求
	private String cutCouponId;//减免券  ID
	private String clientType;//订单类型 1 在线确认
	private double platformVoucher;//平台红包
	private String distributionType;
	private String distributionTypeCode;
	private String warehouseId;//仓库id
	private String warehouseCode;//仓库编码
	private String warehouseName;//仓库名称
	private String teamBuyType; // 团购类型
	private int teamBuyUserCount; // 开团人数
	private double groupBuyPrice; // 团购价
	/**
	 * A boxed Long, so unlike the primitive group-buy fields above it this can be null, which
	 * separates "no team-buy id" from an id of 0; OrderDetailBean carries the same id as a String.
	 */
	private Long teamBuyId;
	/**
	 * The constructor gives this no default, so it stays null until setIfGroupBuy is called,
	 * unlike ifHide and clientType.
	 */
	private String ifGroupBuy;
	/**
	 * Presets ifHide and clientType so a fresh order carries those flags even if the caller never
	 * sets them; a later setter call overwrites them, null included.
	 */
	public OrderCreateBean(){
		ifHide="0";
		this.clientType="1";
	}
	
	/**
	 * These three lists start as null, not empty, so code that iterates the result of
	 * getOrderGoodsList or a delivery-list getter must handle null.
	 */
	private List<OrderCreateGoodsBean> orderGoodsList;
	private List<DevlieryTypeBean> devlieryTypeList;
	private List<DevlierySelfBean> devlierySelfList;
	
	public List<OrderCreateGoodsBean> getOrderGoodsList() {
		return orderGoodsList;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through this bean; the two delivery-list setters below do the same.
	 */
	public void setOrderGoodsList(List<OrderCreateGoodsBean> orderGoodsList) {
		this.orderGoodsList = orderGoodsList;
	}
	
	public List<DevlieryTypeBean> getDevlieryTypeList() {
		return devlieryTypeList;
	}
	public void setDevlieryTypeList(List<DevlieryTypeBean> devlieryTypeList) {
		this.devlieryTypeList = devlieryTypeList;
	}
	
	public List<DevlierySelfBean> getDevlierySelfList() {
		return devlierySelfList;
	}
	public void setDevlierySelfList(List<DevlierySelfBean> devlierySelfList) {
		this.devlierySelfList = devlierySelfList;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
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
	public String getBuyerCode() {
		return buyerCode;
	}
	public void setBuyerCode(String buyerCode) {
		this.buyerCode = buyerCode;
	}
	public String getBuyerName() {
		return buyerName;
	}
	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}
	public int getGoodsSumNum() {
		return goodsSumNum;
	}
	public void setGoodsSumNum(int goodsSumNum) {
		this.goodsSumNum = goodsSumNum;
	}
	public double getGoogsSumWeight() {
		return googsSumWeight;
	}
	public void setGoogsSumWeight(double googsSumWeight) {
		this.googsSumWeight = googsSumWeight;
	}
	public double getSumAmount() {
		return sumAmount;
	}
	public void setSumAmount(double sumAmount) {
		this.sumAmount = sumAmount;
	}
	public double getFreightAmount() {
		return freightAmount;
	}
	public void setFreightAmount(double freightAmount) {
		this.freightAmount = freightAmount;
	}
	public int getFreightPlanId() {
		return freightPlanId;
	}
	public void setFreightPlanId(int freightPlanId) {
		this.freightPlanId = freightPlanId;
	}
	public double getTotalPayAmount() {
		return totalPayAmount;
	}
	public void setTotalPayAmount(double totalPayAmount) {
		this.totalPayAmount = totalPayAmount;
	}
	public String getIfHide() {
		return ifHide;
	}
	public void setIfHide(String ifHide) {
		this.ifHide = ifHide;
	}
	public String getOrderRequire() {
		return orderRequire;
	}
	public void setOrderRequire(String orderRequire) {
		this.orderRequire = orderRequire;
	}
	public String getCutCouponId() {
		return cutCouponId;
	}
	public void setCutCouponId(String cutCouponId) {
		this.cutCouponId = cutCouponId;
	}
	public String getClientType() {
		return clientType;
	}
	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
	public double getPlatformVoucher() {
		return platformVoucher;
	}
	public void setPlatformVoucher(double platformVoucher) {
		this.platformVoucher = platformVoucher;
	}

	public String getDistributionType() {
		return distributionType;
	}

	public void setDistributionType(String distributionType) {
		this.distributionType = distributionType;
	}

	public String getDistributionTypeCode() {
		return distributionTypeCode;
	}

	public void setDistributionTypeCode(String distributionTypeCode) {
		this.distributionTypeCode = distributionTypeCode;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(String warehouseId) {
		this.warehouseId = warehouseId;
	}

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	public String getTeamBuyType() {
		return teamBuyType;
	}

	public void setTeamBuyType(String teamBuyType) {
		this.teamBuyType = teamBuyType;
	}

	public int getTeamBuyUserCount() {
		return teamBuyUserCount;
	}

	public void setTeamBuyUserCount(int teamBuyUserCount) {
		this.teamBuyUserCount = teamBuyUserCount;
	}

	public double getGroupBuyPrice() {
		return groupBuyPrice;
	}

	public void setGroupBuyPrice(double groupBuyPrice) {
		this.groupBuyPrice = groupBuyPrice;
	}

	/**
	 * @return the teamBuyId
	 */
	public Long getTeamBuyId() {
		return teamBuyId;
	}

	/**
	 * @param teamBuyId the teamBuyId to set
	 */
	public void setTeamBuyId(Long teamBuyId) {
		this.teamBuyId = teamBuyId;
	}

	/**
	 * @return the ifGroupBuy
	 */
	public String getIfGroupBuy() {
		return ifGroupBuy;
	}

	/**
	 * @param ifGroupBuy the ifGroupBuy to set
	 */
	public void setIfGroupBuy(String ifGroupBuy) {
		this.ifGroupBuy = ifGroupBuy;
	}
}
