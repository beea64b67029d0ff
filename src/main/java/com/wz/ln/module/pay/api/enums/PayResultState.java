package com.wz.ln.module.pay.api.enums;

/**
 * Final outcome reported through PayResult.
 */
public enum  PayResultState {
    /**
     * 支付结果 成功 & 失败 & 取消
     */
    SUCCESS,FAIL,CANCEL
}
