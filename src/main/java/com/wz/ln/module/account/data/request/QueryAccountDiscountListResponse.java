/*
 * Read-only holder for one voucher type's balance: its type, display name and amount. The discount
 * list query returns these, and the list is passed to LnVoucherListAdapter.
 */
package com.wz.ln.module.account.data.request;

import com.wz.ln.module.account.data.enums.DiscountTypeEnum;

/**
 * 账户中一类代金券的余额
 */
public class QueryAccountDiscountListResponse {

    private DiscountTypeEnum discountType;
    private String discountName;
    private Double amount;

    public DiscountTypeEnum getDiscountType() {
        return discountType;
    }

    public String getDiscountName() {
        return discountName;
    }

    public Double getAmount() {
        return amount;
    }
}
