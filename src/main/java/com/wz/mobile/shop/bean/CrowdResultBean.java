/*
 * Wraps a page of team-buy entries and a list of CrowdPriceBean values on top of BaseBean.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class CrowdResultBean extends BaseBean {
	/**
	 * total is set separately from dataList and can differ from its size. Both lists stay null
	 * until set.
	 */
	private int total;
	private List<CrowdInfoBean> dataList;
	private List<CrowdPriceBean> ladderList;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<CrowdInfoBean> getDataList() {
		return dataList;
	}

	public void setDataList(List<CrowdInfoBean> dataList) {
		this.dataList = dataList;
	}

	public List<CrowdPriceBean> getLadderList() {
		return ladderList;
	}

	public void setLadderList(List<CrowdPriceBean> ladderList) {
		this.ladderList = ladderList;
	}
}
