/*
 * Generic callback that delivers an int type code together with a payload of type T.
 */
package com.wz.mobile.shop.interfaces;

public interface OnCallBack<T> {
    void onCallBack(int type, T data);
}
