/*
 * Collects the values an order needs before it is sent: the payment method code and name, the
 * distribution and consignee addresses, the consignee area, phone and name, and the list of order
 * entries. Only setters exist, so the caller fills the object in and it is read only when
 * serialized, where each field name becomes a JSON key.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

/**
 * The order-creation parameters, sent as JSON: the field names are the keys.
 */
public class OrderPayParamsBean extends BaseBean {

    /**
     * Code and name are set separately, and nothing here checks that they belong together.
     */
    private String payMethodCode;
    private String payMethodName;
    /**
     * Kept apart from the consignee address, and each is sent under its own key.
     */
    private String distributionAddress;
    private String consigneeAddress;
    private String consigneeAreaName;
    private String consigneeAreaCode;
    private String consigneePhone;
    private String consigneeName;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list also
     * appear in the serialized request.
     */
    private List<OrderCreateBean> orderList;

    public void setPayMethodCode(String payMethodCode) {
        this.payMethodCode = payMethodCode;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public void setDistributionAddress(String distributionAddress) {
        this.distributionAddress = distributionAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public void setConsigneeAreaName(String consigneeAreaName) {
        this.consigneeAreaName = consigneeAreaName;
    }

    public void setConsigneeAreaCode(String consigneeAreaCode) {
        this.consigneeAreaCode = consigneeAreaCode;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public void setOrderList(List<OrderCreateBean> orderList) {
        this.orderList = orderList;
    }
}
