package com.wz.mobile.shop.event;

/**
 * The number of goods in the cart has changed.
 */
public class ShopUpdateCountEvent {
    private int count;

    public ShopUpdateCountEvent(int count) {
        this.count = count;
    }
}
