/*
 * Common view callbacks: progress start and end, a hint message, and presenter injection.
 */
package com.wz.mobile.shop.business;

public interface BaseView<T> {
    /**
     * 开始
     */
    void start();

    /**
     * 结束
     */
    void end();

    /**
     * 显示错误日志
     */
    void hint(String reason);

    void setPresenter(T presenter);
}
