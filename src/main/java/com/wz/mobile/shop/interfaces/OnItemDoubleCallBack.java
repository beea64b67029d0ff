/*
 * Callback that reports a group, a position and an int type code.
 */
package com.wz.mobile.shop.interfaces;

public interface OnItemDoubleCallBack {
    void onCallBack(int group, int position, int type);
}
