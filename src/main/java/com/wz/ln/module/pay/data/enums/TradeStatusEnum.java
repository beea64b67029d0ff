/*
 * Lists the states a trade order can be in: unpaid, paid, closed, failed, or a password failure
 * that can be retried.
 */
package com.wz.ln.module.pay.data.enums;

public enum TradeStatusEnum {

    /**
     * 订单为未支付状态
     */
    TRADE_NOTPAY,

    /**
     * 订单支付成功状态
     */
    TRADE_SUCCESS,

    /**
     * 订单支付完成并关闭状态
     */
    TRADE_CLOSED,

    /**
     * 订单支付失败
     */
    TRADE_FAIL,

    /**
     * 密码错误，可重试状态
     */
    TRADE_PASSWORD_FAIL,
}
