package com.wz.mobile.shop.interfaces;

/**
 * 当OnFragmentInteractionListener还需要方法进行扩展的时候，可以通过继承OnFragmentCallBack进行扩展
 */
public interface OnFragmentCallBack {
}
