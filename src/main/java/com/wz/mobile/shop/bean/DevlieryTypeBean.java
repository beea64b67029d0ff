/*
 * Pairs a delivery method's name with its code. The two strings are set independently, and nothing
 * here links one to the other.
 */
package com.wz.mobile.shop.bean;

public class DevlieryTypeBean extends BaseBean {
	// 配送方式名称
	private String devlieryTypeName;
	// 配送方式编码
	private String devlieryTypeCode;

	public String getDevlieryTypeName() {
		return devlieryTypeName;
	}

	public void setDevlieryTypeName(String devlieryTypeName) {
		this.devlieryTypeName = devlieryTypeName;
	}

	public String getDevlieryTypeCode() {
		return devlieryTypeCode;
	}

	public void setDevlieryTypeCode(String devlieryTypeCode) {
		this.devlieryTypeCode = devlieryTypeCode;
	}
}
