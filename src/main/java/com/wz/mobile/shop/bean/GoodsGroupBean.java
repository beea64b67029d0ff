/*
 * Groups a list of GoodsInfoBean products under an attribute type and a show type, each given as a
 * code and name pair. The codes and names are set independently. goodsList stays null until set,
 * so callers must check it before iterating.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * 商品条件组
 */
public class GoodsGroupBean extends BaseBean {
	/**
	 * 属性类别编码
	 */
	private String attributeTypeCode;
	/**
	 * 属性类别名称
	 */
	private String attributeTypeName;
	/**
	 * 显示类别编码
	 */
	private String showTypeCode;
	/**
	 * 显示类别名称
	 */
	private String showTypeName;
	/**
	 * 商品列表
	 */
	private List<GoodsInfoBean> goodsList;

	/**
	 * Returns the stored list itself, not a copy, so changes made through it affect this bean.
	 */
	public List<GoodsInfoBean> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsInfoBean> goodsList) {
		this.goodsList = goodsList;
	}

	public String getShowTypeName() {
		return showTypeName;
	}

	public void setShowTypeName(String showTypeName) {
		this.showTypeName = showTypeName;
	}

	public String getAttributeTypeCode() {
		return attributeTypeCode;
	}

	public void setAttributeTypeCode(String attributeTypeCode) {
		this.attributeTypeCode = attributeTypeCode;
	}

	public String getAttributeTypeName() {
		return attributeTypeName;
	}

	public void setAttributeTypeName(String attributeTypeName) {
		this.attributeTypeName = attributeTypeName;
	}

	public String getShowTypeCode() {
		return showTypeCode;
	}

	public void setShowTypeCode(String showTypeCode) {
		this.showTypeCode = showTypeCode;
	}
}
