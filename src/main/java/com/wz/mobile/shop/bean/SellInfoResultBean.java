/*
 * Carries SellInfoBean entries as a list of lists, so each inner list forms one group of entries.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class SellInfoResultBean extends BaseBean {
    private List<List<SellInfoBean>> dataList;

    public List<List<SellInfoBean>> getDataList() {
        return dataList;
    }

    public void setDataList(List<List<SellInfoBean>> dataList) {
        this.dataList = dataList;
    }
}
