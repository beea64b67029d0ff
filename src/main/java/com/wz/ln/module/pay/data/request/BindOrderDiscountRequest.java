/*
 * Request body that binds a list of Discount entries to a trade order; LnPayController's
 * bindOrderDiscount serializes it to JSON with Gson.
 */
package com.wz.ln.module.pay.data.request;

import com.wz.ln.module.pay.data.entity.Discount;

import java.util.List;

/**
 * 绑定订单使用的优惠
 */
public class BindOrderDiscountRequest {

    private String tradeOrderNumber;
    private List<Discount> discounts;

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }
}
