/*
 * Holds a chosen area as plain mutable strings: a cover-area code and name, plus a code and name
 * for each level from province down to village. The setters store values as given, with no checks
 * and no link between fields. Whoever fills the bean must keep the cover area and the level fields
 * consistent. Fields that are never set stay null.
 */
package com.wz.mobile.shop.bean;

/**
 * The coverage area chosen on registration or on the account-area change.
 */
public class AreaBean extends BaseBean {

    /**
     * Cover-area pair, set independently of the per-level fields below.
     */
    private String coverAreaCode;
    private String coverAreaName;
    /**
     * Province level. Each level below follows the same pattern of a code and a name.
     */
    private String provinceCode;
    private String provinceName;
    /**
     * City level, stored as given, with no check that it lies in the province above.
     */
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;
    /**
     * Town and village are the two lowest levels, and nothing here requires them to be filled when
     * the levels above are.
     */
    private String townCode;
    private String townName;
    private String villageCode;
    private String villageName;

    public String getCoverAreaCode() {
        return coverAreaCode;
    }

    public void setCoverAreaCode(String coverAreaCode) {
        this.coverAreaCode = coverAreaCode;
    }

    public String getCoverAreaName() {
        return coverAreaName;
    }

    public void setCoverAreaName(String coverAreaName) {
        this.coverAreaName = coverAreaName;
    }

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
}
