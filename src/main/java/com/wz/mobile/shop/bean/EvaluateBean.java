/*
 * Holds one evaluation of a product: the product's name, picture address and id, the rating level,
 * and the evaluator's name and code. Each field has a plain getter and setter with no validation.
 */
package com.wz.mobile.shop.bean;

/**
 * 我的晒单评论
 */
public class EvaluateBean extends BaseBean {
	// 商品名称
	private String goodsName;
	// 图片地址
	private String goodsPictureAddress;
	// 商品编码
	private String spGoodsId;
	// 评价等级
	private int evaluateLevel;
	// 评价人
	private String evaluatePerson;
	// 评价人编码
	private String evaluatePersonCode;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsPictureAddress() {
		return goodsPictureAddress;
	}

	public void setGoodsPictureAddress(String goodsPictureAddress) {
		this.goodsPictureAddress = goodsPictureAddress;
	}

	public String getSpGoodsId() {
		return spGoodsId;
	}

	public void setSpGoodsId(String spGoodsId) {
		this.spGoodsId = spGoodsId;
	}

	/**
	 * evaluateLevel is a primitive int that starts at 0 when never set, so a missing rating reads
	 * the same as a level of 0.
	 */
	public int getEvaluateLevel() {
		return evaluateLevel;
	}

	public void setEvaluateLevel(int evaluateLevel) {
		this.evaluateLevel = evaluateLevel;
	}

	public String getEvaluatePerson() {
		return evaluatePerson;
	}

	public void setEvaluatePerson(String evaluatePerson) {
		this.evaluatePerson = evaluatePerson;
	}

	public String getEvaluatePersonCode() {
		return evaluatePersonCode;
	}

	public void setEvaluatePersonCode(String evaluatePersonCode) {
		this.evaluatePersonCode = evaluatePersonCode;
	}
}
