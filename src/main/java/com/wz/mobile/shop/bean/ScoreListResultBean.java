/*
 * Carries one page of score records and a total count, both read-only because no setters exist.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * One page of the score records.
 */
public class ScoreListResultBean extends BaseBean {

    private List<ScoreRecordBean> dataList;
    private int total;

    public List<ScoreRecordBean> getDataList() {
        return dataList;
    }

    public int getTotal() {
        return total;
    }
}
