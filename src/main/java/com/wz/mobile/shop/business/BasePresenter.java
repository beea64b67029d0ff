/*
 * Common presenter contract; each presenter here uses unRegister to clear its view reference.
 */
package com.wz.mobile.shop.business;

public interface BasePresenter {
    void unRegister();
}
