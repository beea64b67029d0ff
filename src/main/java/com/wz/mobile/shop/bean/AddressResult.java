/*
 * Wraps a list of AddressBean entries under a single result field and declares no superclass of
 * its own.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class AddressResult {
    private List<AddressBean> result;

    public List<AddressBean> getResult() {
        return result;
    }

    public void setResult(List<AddressBean> result) {
        this.result = result;
    }

}
