/*
 * Describes a top-level goods category: its code, name, label and id, several flags, a shop name,
 * a selection marker and a goodsClassify string. Its list of GoodsClassifyTwoLevelBean children
 * forms the next level of the category tree. The flags mix types: ifAddNew is an int and the
 * others are strings. Each flag must therefore be compared in its own type, 1 against "1" for
 * example.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * 商品分类信息
 */
public class GoodsClassifyBean extends BaseBean {
	/**
	 * 商品分类编码
	 */
	private String itemCode;
	/**
	 * 商品分类名称
	 */
	private String itemName;
	/**
	 * 商品分类flag
	 */
	private String classifyLabel;
	/**
	 * 商品分类id
	 */
	private String id;
	/**
	 * 新商品 0：否1：是
	 */
	private int ifAddNew;
	/**
	 * 是否热销，0：否1：是
	 */
	private String ifHot;
	/**
	 * 是否特价，0：否1：是
	 */
	private String cifSpecial;
	/**
	 * 搜索是否需要输入密码
	 */
	private String needPwd;
	/**
	 * 是否店内搜索，0：否，1：是
	 */
	private String searchInShop;
	private String shopName;
	/**
	 * isChecked and goodsClassify are public, so they can be changed directly as well as through
	 * their accessors, and both routes write the same field.
	 */
	public boolean isChecked;

	/**
	 * 二级分类
	 */
	private List<GoodsClassifyTwoLevelBean> childrens;
	public String goodsClassify;

	public String getGoodsClassify() {
		return goodsClassify;
	}

	public void setGoodsClassify(String goodsClassify) {
		this.goodsClassify = goodsClassify;
	}

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * The parameter shadows the field of the same name, which is why the assignment needs this.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIfHot() {
		return ifHot;
	}

	public void setIfHot(String ifHot) {
		this.ifHot = ifHot;
	}

	/**
	 * ifAddNew is an int that defaults to 0, which the field comment defines as not new. A bean
	 * whose value was never set therefore reads as not new.
	 */
	public int getIfAddNew() {
		return ifAddNew;
	}

	public void setIfAddNew(int ifAddNew) {
		this.ifAddNew = ifAddNew;
	}

	public String getCifSpecial() {
		return cifSpecial;
	}

	public void setCifSpecial(String cifSpecial) {
		this.cifSpecial = cifSpecial;
	}

	public String getNeedPwd() {
		return needPwd;
	}

	public void setNeedPwd(String needPwd) {
		this.needPwd = needPwd;
	}

	public String getSearchInShop() {
		return searchInShop;
	}

	public void setSearchInShop(String searchInShop) {
		this.searchInShop = searchInShop;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getClassifyLabel() {
		return classifyLabel;
	}

	public void setClassifyLabel(String classifyLabel) {
		this.classifyLabel = classifyLabel;
	}

	public List<GoodsClassifyTwoLevelBean> getChildrens() {
		return childrens;
	}

	public void setChildrens(List<GoodsClassifyTwoLevelBean> childrens) {
		this.childrens = childrens;
	}
}
