/*
 * Describes a sub-category. Its childrens list holds more beans of the same type, so categories
 * can nest to any depth. Per the field comments, the picture address and the AdvertisementBean
 * appear only for category-advert entries.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * 商品分类信息
 */
public class GoodsClassifyTwoLevelBean extends BaseBean {
	/**
	 * 商品分类编码
	 */
	private String itemCode;
	/**
	 * 商品分类名称
	 */
	private String itemName;
	/**
	 * 图片，如果为分类广告类型才会有
	 */
	private String pictureAddress;
	// 商品分类id
	private int spId;
	/**
	 * 二级分类
	 */
	private List<GoodsClassifyTwoLevelBean> childrens;
	// 广告，show_type_code为分类广告时才有
	private AdvertisementBean mAdvertisementBean;

	/**
	 * The field is named mAdvertisementBean, but the accessors expose it as the advertisementBean
	 * property.
	 */
	public AdvertisementBean getAdvertisementBean() {
		return mAdvertisementBean;
	}

	public void setAdvertisementBean(AdvertisementBean advertisementBean) {
		this.mAdvertisementBean = advertisementBean;
	}

	/**
	 * spId is an int, whereas GoodsClassifyBean keeps its id as a String. Ids from the two levels
	 * need converting before they can be compared.
	 */
	public int getSpId() {
		return spId;
	}

	public void setSpId(int spId) {
		this.spId = spId;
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

	public List<GoodsClassifyTwoLevelBean> getChildrens() {
		return childrens;
	}

	public void setChildrens(List<GoodsClassifyTwoLevelBean> childrens) {
		this.childrens = childrens;
	}

	public String getPictureAddress() {
		return pictureAddress;
	}

	public void setPictureAddress(String pictureAddress) {
		this.pictureAddress = pictureAddress;
	}
}
