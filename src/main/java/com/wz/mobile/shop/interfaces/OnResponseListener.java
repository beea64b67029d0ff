package com.wz.mobile.shop.interfaces;

/**
 * 返回消息处理事件
 */
public interface OnResponseListener {
    /**
     * 成功
     */
    void onSuccess();

    /**
     * 失败
     */
    void onFail(String msg);

    /**
     * 取消
     */
    void onCancel();
}
