/*
 * Carries either an OrderAddressResult or an AddressArea. Each constructor fills exactly one of
 * them, and the setters can fill the other afterwards.
 */
package com.wz.mobile.shop.event;

import com.wz.mobile.shop.bean.AddressArea;
import com.wz.mobile.shop.bean.OrderAddressResult;

public class AlterDefaultAddressSuccessEvent {

    OrderAddressResult orderAddressResult;

    public OrderAddressResult getOrderAddressResult() {
        return orderAddressResult;
    }

    public void setOrderAddressResult(OrderAddressResult orderAddressResult) {
        this.orderAddressResult = orderAddressResult;
    }

    AddressArea addressArea;

    public AddressArea getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(AddressArea addressArea) {
        this.addressArea = addressArea;
    }

    /**
     * Leaves addressArea null; a subscriber must check which field is set.
     */
    public AlterDefaultAddressSuccessEvent(OrderAddressResult addressResult) {
        orderAddressResult = addressResult;
    }

    /**
     * Leaves orderAddressResult null, the reverse of the other constructor.
     */
    public AlterDefaultAddressSuccessEvent(AddressArea addressArea){
        this.addressArea=addressArea;
    }
}
