/*
 * Pairs a list of VoucherBean entries with four long counters for the whole result. The class does
 * not check that the counters match the list size or that the useable, expired and used totals add
 * up to total, so each value must be read as sent.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class VoucherResultBean extends BaseBean {

    private long total;
    private long useableTotal;
    private long expireTotal;
    private long usedTotal;
    private List<VoucherBean> dataList;


    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getUseableTotal() {
        return useableTotal;
    }

    public void setUseableTotal(long useableTotal) {
        this.useableTotal = useableTotal;
    }

    public long getExpireTotal() {
        return expireTotal;
    }

    public void setExpireTotal(long expireTotal) {
        this.expireTotal = expireTotal;
    }

    public long getUsedTotal() {
        return usedTotal;
    }

    public void setUsedTotal(long usedTotal) {
        this.usedTotal = usedTotal;
    }

    public List<VoucherBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<VoucherBean> dataList) {
        this.dataList = dataList;
    }

}
