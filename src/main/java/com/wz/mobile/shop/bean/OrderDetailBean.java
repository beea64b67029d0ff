/*
 * Holds an existing order as its detail view shows it: number, state, shop, amounts, payment order
 * number, points, group-buy progress, evaluation and business-day flags, plus its goods lines as
 * OrderGoodsBean entries. Each accessor reads or writes one field, with nothing derived between
 * them. The creation date is kept as a String, so any parsing or formatting of it happens outside
 * this class.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class OrderDetailBean extends BaseBean{
	private String id;//订单id
	private String orderNo;//订单编号
	private String orderStateCode;//订单状态
	private String orderStateName;
	private String shopId;//开铺id
	private String shopName;//商铺名称
	/**
	 * The four amounts are stored independently; nothing here checks that payAmount matches
	 * totalPayAmount or derives either one from the others.
	 */
	private double sumAmount;//订单总额
	private double freightAmount;//运费金额
	private double totalPayAmount;//总付款金额
	private double payAmount;//付款金额
	/**
	 * No constructor presets this here, unlike in OrderCreateBean, so it is null until set.
	 */
	private String ifHide;
	private String payOrderNo;//支付订单号
	private String orderCreateDate;
	/**
	 * Both point counts are ints that read 0 when unset.
	 */
	private int obtainScore;//可获得积分
	private int spendScore;//已使用积分
	private String ifGroupBuy;//是否是团购
	private String groupBuyState;//团购状态
	private String payForOrder;
	/**
	 * A String here, while OrderCreateBean holds teamBuyId as a Long, so moving a value between
	 * the two needs an explicit conversion and a check for null first.
	 */
	private String teamBuyId; // 团购活动Id
	private String teamBuyType; // 团购活动类型
	/**
	 * These three counts are longs that default to 0. Nothing relates them here, so
	 * teamBuyPeopleNum is not computed from teamBuyUserNum; it holds whatever value was last set.
	 */
	private long teamBuySoldNum; // 团购已售
	private long teamBuyUserNum; // 实际开团人数
	private long teamBuyPeopleNum; // 团购还差人数
	private double returnDifferenceAmount;// 返还差价
	private String ifEvaluate; // 是否评价，0已评价，1未评价
	private String appBisMsg; // 非工作日提示信息
	private String appBisState; // 是否工作日，0工作日，1非工作日
	/**
	 * Null until setOrderGoodsList is called, so callers that iterate it must handle null.
	 */
	private List<OrderGoodsBean> orderGoodsList;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getOrderStateCode() {
		return orderStateCode;
	}
	public void setOrderStateCode(String orderStateCode) {
		this.orderStateCode = orderStateCode;
	}
	public String getOrderStateName() {
		return orderStateName;
	}
	public void setOrderStateName(String orderStateName) {
		this.orderStateName = orderStateName;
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
	public double getTotalPayAmount() {
		return totalPayAmount;
	}
	public void setTotalPayAmount(double totalPayAmount) {
		this.totalPayAmount = totalPayAmount;
	}
	public double getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}
	public String getIfHide() {
		return ifHide;
	}
	public void setIfHide(String ifHide) {
		this.ifHide = ifHide;
	}
	public String getPayOrderNo() {
		return payOrderNo;
	}
	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}
	public String getOrderCreateDate() {
		return orderCreateDate;
	}
	public void setOrderCreateDate(String orderCreateDate) {
		this.orderCreateDate = orderCreateDate;
	}
	public String getIfGroupBuy() {
		return ifGroupBuy;
	}
	public void setIfGroupBuy(String ifGroupBuy) {
		this.ifGroupBuy = ifGroupBuy;
	}
	
	public String getGroupBuyState() {
		return groupBuyState;
	}
	public void setGroupBuyState(String groupBuyState) {
		this.groupBuyState = groupBuyState;
	}
	public String getPayForOrder() {
		return payForOrder;
	}
	public void setPayForOrder(String payForOrder) {
		this.payForOrder = payForOrder;
	}
	public int getObtainScore() {
		return obtainScore;
	}
	public void setObtainScore(int obtainScore) {
		this.obtainScore = obtainScore;
	}
	public int getSpendScore() {
		return spendScore;
	}
	public void setSpendScore(int spendScore) {
		this.spendScore = spendScore;
	}
	public String getTeamBuyId() {
		return teamBuyId;
	}
	public void setTeamBuyId(String teamBuyId) {
		this.teamBuyId = teamBuyId;
	}
	public String getTeamBuyType() {
		return teamBuyType;
	}
	public void setTeamBuyType(String teamBuyType) {
		this.teamBuyType = teamBuyType;
	}
	public long getTeamBuySoldNum() {
		return teamBuySoldNum;
	}
	public void setTeamBuySoldNum(long teamBuySoldNum) {
		this.teamBuySoldNum = teamBuySoldNum;
	}
	public long getTeamBuyUserNum() {
		return teamBuyUserNum;
	}
	public void setTeamBuyUserNum(long teamBuyUserNum) {
		this.teamBuyUserNum = teamBuyUserNum;
	}
	public long getTeamBuyPeopleNum() {
		return teamBuyPeopleNum;
	}
	public void setTeamBuyPeopleNum(long teamBuyPeopleNum) {
		this.teamBuyPeopleNum = teamBuyPeopleNum;
	}
	
	public double getReturnDifferenceAmount() {
		return returnDifferenceAmount;
	}
	public void setReturnDifferenceAmount(double returnDifferenceAmount) {
		this.returnDifferenceAmount = returnDifferenceAmount;
	}
	public String getIfEvaluate() {
		return ifEvaluate;
	}
	public void setIfEvaluate(String ifEvaluate) {
		this.ifEvaluate = ifEvaluate;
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
	

	public List<OrderGoodsBean> getOrderGoodsList() {
		return orderGoodsList;
	}
	/**
	 * Keeps the caller's list reference rather than a copy, so later edits to that list show
	 * through this bean.
	 */
	public void setOrderGoodsList(List<OrderGoodsBean> orderGoodsList) {
		this.orderGoodsList = orderGoodsList;
	}

}
