/*
 * Wraps one AddressArea for subscribers. The constructor and the setter both assign it without a
 * null check.
 */
package com.wz.mobile.shop.event;

import com.wz.mobile.shop.bean.AddressArea;

public class AlterAddressListEvent {

    /**
     * Package-private, so classes in this package can read it without the getter.
     */
    AddressArea addressArea;

    public AddressArea getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(AddressArea addressArea) {
        this.addressArea = addressArea;
    }

    public AlterAddressListEvent(AddressArea addressArea) {

        this.addressArea = addressArea;
    }
}
