/*
 * Callback that reports an item of type T by its group and position.
 */
package com.wz.mobile.shop.interfaces;

public interface OnItemCallBack<T> {
    void onCallBack(int group, int position, T item);
}
