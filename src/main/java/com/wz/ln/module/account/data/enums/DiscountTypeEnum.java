package com.wz.ln.module.account.data.enums;

/**
 * 使用券的类型
 */

public enum DiscountTypeEnum {
    /**
     * 平台券（含捐赠券）
     */
    DISCOUNT_VOUCHER_PLATFORM,
    /**
     * 店铺的绑定券
     */
    DISCOUNT_VOUCHER_SHOP;

}
