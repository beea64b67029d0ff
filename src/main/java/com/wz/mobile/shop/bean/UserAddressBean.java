/*
 * Exposes the address fields inherited from OrderAddressResult through getters and setters, so
 * callers can read and edit one delivery address: the receiver's name, phone and street, the area
 * code and name, five region levels from province to village, each as a code and name pair, the
 * buyer, and two int flags for default and system addresses. It declares no fields of its own, and
 * every accessor reads or writes the parent's field directly.
 */
package com.wz.mobile.shop.bean;

/**
 * A delivery address of the user; the fields are those of OrderAddressResult, read and written through accessors.
 */
public class UserAddressBean extends OrderAddressResult {

    /**
     * The id is read-only here; AddressListActivity turns it into a string with + "" before
     * sending it.
     */
    public int getId() {
        return id;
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

    public String getReceiptorAddres() {
        return receiptorAddres;
    }

    public void setReceiptorAddres(String receiptorAddres) {
        this.receiptorAddres = receiptorAddres;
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

    /**
     * Each region level from province to village is a code and name pair set independently;
     * nothing here checks that a code matches its name or that a lower level lies within the one
     * above.
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    public String getTownName() {
        return townName;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public String getVillageCode() {
        return villageCode;
    }

    public void setVillageCode(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    /**
     * The postal code has a getter but no setter, unlike the other address parts.
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * The buyer code and name are set separately from the receiver fields, so the buyer and the
     * receiver can differ.
     */
    public String getBuyerCode() {
        return buyerCode;
    }

    public void setBuyerCode(String buyerCode) {
        this.buyerCode = buyerCode;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    /**
     * Plain int flag; AddressListActivity sets it to 1 on the chosen bean once the server accepts
     * that address as the default.
     */
    public int getIfDefaultAddress() {
        return ifDefaultAddress;
    }

    public void setIfDefaultAddress(int ifDefaultAddress) {
        this.ifDefaultAddress = ifDefaultAddress;
    }

    /**
     * Plain int like the default flag, and the setter stores any value with no range check.
     */
    public int getIfSystemAddress() {
        return ifSystemAddress;
    }

    public void setIfSystemAddress(int ifSystemAddress) {
        this.ifSystemAddress = ifSystemAddress;
    }
}
