/*
 * Groups one shop's id with lists of DevlieryTypeBean and DevlierySelfBean, the same two list
 * types that OrderCreateBean carries. Both lists stay null until set, and the setters keep the
 * caller's list reference.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class OrderDeliveryBean extends BaseBean{
	private String shopId;
	private List<DevlieryTypeBean> devlieryTypeList;
	private List<DevlierySelfBean> devlierySelfList;
	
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
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
}
