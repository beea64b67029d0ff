/*
 * Adds a SortParam and a PayType to the pay parameters inherited from BasePayParam; both are plain
 * references that stay null until set, and nothing here checks them.
 */
package com.wz.mobile.shop.bean;

import com.wz.ln.module.pay.api.enums.PayType;
import com.wz.ln.module.pay.data.entity.SortParam;

public class MConsumeParam extends BasePayParam {

    private SortParam sortParam;
    private PayType payType;

    public SortParam getSortParam() {
        return sortParam;
    }

    public void setSortParam(SortParam sortParam) {
        this.sortParam = sortParam;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }
}
