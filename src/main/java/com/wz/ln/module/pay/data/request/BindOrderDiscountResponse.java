package com.wz.ln.module.pay.data.request;

/**
 * Description:订单绑定优惠券
 */
public class BindOrderDiscountResponse {
}
