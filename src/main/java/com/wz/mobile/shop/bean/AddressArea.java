/*
 * Holds one delivery address as a serializable value object. It carries a five-level region chain
 * of code and name pairs, from province down to community, then the receiver's area, street
 * address, postal code, name and phone, plus an ordering number and two integer flags. It has no
 * logic: each field has a plain getter and setter, and the public fields can also be read or
 * written directly without them.
 */
package com.wz.mobile.shop.bean;

import java.io.Serializable;

/**
 * 地址
 */
public class AddressArea implements Serializable {
    /**
     * Serializable is implemented without a declared serialVersionUID, so the runtime derives one
     * from the class shape. Adding, removing or retyping a field changes it, and instances
     * serialized before the change can then no longer be read.
     */
    public int id;
    /**
     * The region fields are private and capitalised. Each setter's parameter differs from its
     * field only in case, so the assignment resolves to the field without needing this.
     */
    private String ProvinceCode;
    private String ProvinceName;
    private String CityCode;
    private String CityName;
    private String CountyCode;
    private String CountyName;
    private String TownsCode;
    private String TownsName;
    private String CommunitysCode;
    private String CommunityName;
    /**
     * From here on the fields are public, so callers may set them without going through the
     * setters. No setter validates anything, so any value, including null, is stored as given.
     */
    public String receiptorAreaCode;
    public String receiptorAreaName;
    public String receiptorAddres;
    public String postalCode;
    public String receiptorName;
    public String receiptorPhone;
    /**
     * orderNum, ifDefaultAddress and ifSystemAddress are primitive ints, so an instance that was
     * never filled in reports 0 for each rather than null.
     */
    public int orderNum;
    public int ifDefaultAddress;
    public int ifSystemAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        ProvinceCode = provinceCode;
    }

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCountyCode() {
        return CountyCode;
    }

    public void setCountyCode(String countyCode) {
        CountyCode = countyCode;
    }

    public String getCountyName() {
        return CountyName;
    }

    public void setCountyName(String countyName) {
        CountyName = countyName;
    }

    public String getTownsCode() {
        return TownsCode;
    }

    public void setTownsCode(String townsCode) {
        TownsCode = townsCode;
    }

    public String getTownsName() {
        return TownsName;
    }

    public void setTownsName(String townsName) {
        TownsName = townsName;
    }

    /**
     * The accessors keep the CommunitysCode spelling while the name pair uses CommunityName. The
     * two halves of the community level are therefore reached through differently shaped names.
     */
    public String getCommunitysCode() {
        return CommunitysCode;
    }

    public void setCommunitysCode(String communitysCode) {
        CommunitysCode = communitysCode;
    }

    public String getCommunityName() {
        return CommunityName;
    }

    public void setCommunityName(String communityName) {
        CommunityName = communityName;
    }

    public String getReceiptorAreaName() {
        return receiptorAreaName;
    }

    public void setReceiptorAreaName(String receiptorAreaName) {
        this.receiptorAreaName = receiptorAreaName;
    }

    public String getReceiptorAreaCode() {
        return receiptorAreaCode;
    }

    public void setReceiptorAreaCode(String receiptorAreaCode) {
        this.receiptorAreaCode = receiptorAreaCode;
    }

    public String getReceiptorAddres() {
        return receiptorAddres;
    }

    public void setReceiptorAddres(String receiptorAddres) {
        this.receiptorAddres = receiptorAddres;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getReceiptorName() {
        return receiptorName;
    }

    public void setReceiptorName(String receiptorName) {
        this.receiptorName = receiptorName;
    }

    public String getReceiptorPhone() {
        return receiptorPhone;
    }

    public void setReceiptorPhone(String receiptorPhone) {
        this.receiptorPhone = receiptorPhone;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getIfDefaultAddress() {
        return ifDefaultAddress;
    }

    public void setIfDefaultAddress(int ifDefaultAddress) {
        this.ifDefaultAddress = ifDefaultAddress;
    }

    public int getIfSystemAddress() {
        return ifSystemAddress;
    }

    public void setIfSystemAddress(int ifSystemAddress) {
        this.ifSystemAddress = ifSystemAddress;
    }
}
