/*
 * Names the two voucher sources, platform and shop, as enum constants.
 */
package com.wz.ln.module.pay.api.enums;

public enum DiscountType {

    /**
     * 平台代金券 && 商户代金券
     */
    VOUCHER_PLAT,VOUCHER_SHOP
}
