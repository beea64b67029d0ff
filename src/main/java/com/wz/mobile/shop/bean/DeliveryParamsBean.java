/*
 * Carries the delivery options, as lists of DevlieryTypeBean and DevlierySelfBean entries,
 * together with one chosen setup: a distribution type name and code, and a warehouse id, code and
 * name. The chosen values are plain strings, and nothing checks that they match any entry in the
 * lists.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class DeliveryParamsBean extends BaseBean {

	/**
	 * The list fields keep an m prefix, but their accessors drop it. Bean introspection therefore
	 * sees properties named devlieryTypeBeans and devlierySelfBeans.
	 */
	private List<DevlieryTypeBean> mDevlieryTypeBeans;
	private List<DevlierySelfBean> mDevlierySelfBeans;

	private String distributionType;
	private String distributionTypeCode;
	/**
	 * warehouseId is a String, not a number, so it must be compared with equals rather than
	 * numerically.
	 */
	private String warehouseId;
	private String warehouseCode;
	private String warehouseName;

	public List<DevlieryTypeBean> getDevlieryTypeBeans() {
		return mDevlieryTypeBeans;
	}

	public void setDevlieryTypeBeans(List<DevlieryTypeBean> devlieryTypeBeans) {
		mDevlieryTypeBeans = devlieryTypeBeans;
	}

	public List<DevlierySelfBean> getDevlierySelfBeans() {
		return mDevlierySelfBeans;
	}

	public void setDevlierySelfBeans(List<DevlierySelfBean> devlierySelfBeans) {
		mDevlierySelfBeans = devlierySelfBeans;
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
}
