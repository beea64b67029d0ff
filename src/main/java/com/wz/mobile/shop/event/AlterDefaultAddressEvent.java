/*
 * Posted by EventSender.toMoreAddress with an address list.
 */
package com.wz.mobile.shop.event;

import com.wz.mobile.shop.bean.OrderAddressResult;

import java.util.List;

public class AlterDefaultAddressEvent {

    List<OrderAddressResult> mAddressResultsList;

    public  List<OrderAddressResult> getmAddressResultsList() {
        return mAddressResultsList;
    }

    public void setmAddressResultsList( List<OrderAddressResult>  mAddressResultsList) {
        this.mAddressResultsList = mAddressResultsList;
    }

    public AlterDefaultAddressEvent(List<OrderAddressResult> addressResults) {
        // Keeps the caller's list reference, not a copy, so later edits to that list show through
        // to subscribers.
        mAddressResultsList = addressResults;
    }
}
