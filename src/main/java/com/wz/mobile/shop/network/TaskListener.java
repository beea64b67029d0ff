package com.wz.mobile.shop.network;

/**
 * 访问请求接口
 */
public interface TaskListener<T> {

    /**
     * 啟動訪問
     */
    void onStart();

    /**
     * @param result 返回信息
     *               結束訪問
     */
    void onFinish(T result);

}
