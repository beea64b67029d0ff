/*
 * Holds one delivery address: region codes and names from province down to village, receiver and
 * buyer details, and default, system and selection flags. The fields are public, so they can be
 * set without setters. region_name joins the five region names with "/".
 */
package com.wz.mobile.shop.bean;

public class OrderAddressResult extends BaseBean {
    /**
     * Reading this public field directly skips the rebuild in getRegion_name, so a direct read can
     * still return the placeholder text.
     */
    public String region_name; //新增地址显示

    public int id;
    public String provinceCode;
    public String provinceName;
    public String cityCode;
    public String cityName;
    public String countyCode;
    public String countyName;
    public String townCode;
    public String townName;
    public String villageCode;
    public String villageName;
    public String receiptorAreaName;
    public String receiptorAreaCode;
    public String receiptorAddres;
    public String postalCode;
    public String receiptorName;
    public String receiptorPhone;
    public String buyerCode;
    public String buyerName;
    public int orderNum;
    public int ifDefaultAddress;
    public int ifSystemAddress;
    public Boolean isHeader = false;
    public Boolean isNew = false; // 添加新收获地址

    /**
     * isSelect and isSelected are separate fields that both start unselected ("0" and false);
     * setIsSelect changes only isSelect, and nothing keeps the two in step.
     */
    public String isSelect; //"1"表示被选中
    public boolean isSelected;

    public OrderAddressResult() {
        // Runs before any field is set, so every part is null and this becomes
        // "null/null/null/null/null". getRegion_name() rebuilds it from the fields while it is still this value.
        region_name = provinceName +"/"+ cityName +"/"+countyName+"/"+townName+"/"+villageName;
        isSelect = "0";
        isSelected = false;
    }


    public OrderAddressResult(int id, String provinceCode, String provinceName, String cityCode, String cityName,
                              String countyCode, String countyName, String townCode, String townName,
                              String villageCode, String villageName, String receiptorAreaName, String receiptorAreaCode,
                              String receiptorAddres, String postalCode, String receiptorName, String receiptorPhone,
                              String buyerCode, String buyerName, int orderNum,
                              int ifDefaultAddress, int ifSystemAddress) {
        // Builds region_name from the parameters, so any null name becomes the text "null". With
        // names "A", "B", "C", null, null the result is "A/B/C/null/null", which does not match
        // the getter's check and is kept as is.
        region_name = provinceName + "/" + cityName
                + "/" + countyName + "/" + townName + "/" + villageName;
        isSelect = "0";
        isSelected = false;
        this.id = id;
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.cityCode = cityCode;
        this.cityName = cityName;
        this.countyCode = countyCode;
        this.countyName = countyName;
        this.townCode = townCode;
        this.townName = townName;
        this.villageCode = villageCode;
        this.villageName = villageName;
        this.receiptorAreaName = receiptorAreaName;
        this.receiptorAreaCode = receiptorAreaCode;
        this.receiptorAddres = receiptorAddres;
        this.postalCode = postalCode;
        this.receiptorName = receiptorName;
        this.receiptorPhone = receiptorPhone;
        this.buyerCode = buyerCode;
        this.buyerName = buyerName;
        this.orderNum = orderNum;
        this.ifDefaultAddress = ifDefaultAddress;
        this.ifSystemAddress = ifSystemAddress;
    }

    /**
     * Returns the region name; a name still holding the no-argument constructor's placeholder is rebuilt from the name fields.
     */
    public String getRegion_name() {
        // Rebuilds only on an exact match. For example, no-argument construction followed by
        // setting the five names to P, C, X, T and V gives "P/C/X/T/V" on the first call, and
        // later name changes are not picked up. If the names are still null, the rebuild yields
        // the same text again, and the check repeats on the next call.
        if ("null/null/null/null/null".equals(region_name)) {
            region_name = provinceName + "/" + cityName + "/" + countyName + "/" + townName + "/" + villageName;
        }
        return region_name;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
