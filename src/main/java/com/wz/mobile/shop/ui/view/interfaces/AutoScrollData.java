/*
 * Extracts a title and an info text from an item of any type T.
 */
package com.wz.mobile.shop.ui.view.interfaces;

public interface AutoScrollData<T> {

     String getTextInfo(T t);

     String getTextTitle(T t);

}
