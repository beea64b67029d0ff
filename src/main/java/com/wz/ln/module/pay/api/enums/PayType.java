/*
 * Payment kinds a PayParam can carry; their ordinals are written into parcels.
 */
package com.wz.ln.module.pay.api.enums;

public enum  PayType {

    /**
     * 支付类型：充值,多笔消费
     */
    RECHARGE,MULT_CONSUME,

    /**
     * 支付类型：单笔消费,重定向支付,代理
     */
    CONSUME,REDIRECT,PROXY
}
