/*
 * Holds one pickup point's warehouse code, id and name, plus a supermarket name. It has getters
 * only, so its fields stay null unless filled in from outside the class.
 */
package com.wz.mobile.shop.bean;

/**
 * A self-pickup point (warehouse or supermarket).
 */
public class DevlierySelfBean extends BaseBean {

    private String wareHouseCode;
    private String wareHouseId;
    private String wareHouseName;
    private String supermarketName;

    public String getWareHouseCode() {
        return wareHouseCode;
    }

    public String getWareHouseId() {
        return wareHouseId;
    }

    public String getWareHouseName() {
        return wareHouseName;
    }

    public String getSupermarketName() {
        return supermarketName;
    }
}
