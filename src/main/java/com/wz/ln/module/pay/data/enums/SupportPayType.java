package com.wz.ln.module.pay.data.enums;

/**
 * Payment channels; the server lists the channels allowed for an order using these names.
 */
public enum SupportPayType {


    /**
     * 微信(扫码+APP)
     */
    WXPAY,

    /**
     * 支付宝(扫码+APP)
     */
    ALIPAY,

    /**
     * LN钱包
     */
    LN,

    /**
     * 易生
     */
    YSEPAY,

    /**
     * 盒子交易
     */
    SWIPE,

    /**
     * 联动优势(银联)
     */
    UMSPAY;


}
