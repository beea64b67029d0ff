package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * One page of the requests to pay for others.
 */
public class OtherPayResultBean extends BaseBean {

    /**
     * rows holds one page, and total may count more than rows.size().
     */
    private List<OtherPayBean> rows;
    private int total;

    public List<OtherPayBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
