/*
 * Holds the logged-in user as the server returns it: the account, area, address, identity, phone,
 * type, login status, head picture, activation and extension codes, social ids and a list of
 * auto-bound coupons. Setters exist only for the name, id number, head icon, picture fields and
 * extension account and code, so these are the values the client changes locally. asUserInfo
 * copies a subset of the fields into a UserInfo record for the shared local database.
 */
package com.wz.mobile.shop.bean;

import com.main.wzdatabase.UserInfo;
import com.wz.mobile.shop.enums.LoginStatusType;

import java.util.List;

/**
 * The logged-in user as the server returns it; kept whole as JSON under the cache key "user".
 */
public class UserBean extends BaseBean {

    private String userEightAccount;
    private String coverAreaCode;
    private String coverAreaName;
    private String detailAddress;
    private String belong;
    private int id;
    /**
     * Held as the LoginStatusType enum rather than as a raw string.
     */
    private LoginStatusType loginStatus;
    private String phoneUserName;
    private String userIdNumber;
    private String userPhone;
    private String userType;
    private String headIconUrl;
    private String pictureId;
    private String pictureName;
    private String picturePath;
    private String activationCode;
    private String extensionEightAccount;
    private String extensionCode;
    private String unionId;
    private String openId;
    private List<VoucherBean> autoBindCouponList;

    public String getUserEightAccount() {
        return userEightAccount;
    }

    public String getCoverAreaCode() {
        return coverAreaCode;
    }

    public String getCoverAreaName() {
        return coverAreaName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getBelong() {
        return belong;
    }

    public int getId() {
        return id;
    }

    public LoginStatusType getLoginStatus() {
        return loginStatus;
    }

    public String getPhoneUserName() {
        return phoneUserName;
    }

    public void setPhoneUserName(String phoneUserName) {
        this.phoneUserName = phoneUserName;
    }

    public String getUserIdNumber() {
        return userIdNumber;
    }

    public void setUserIdNumber(String userIdNumber) {
        this.userIdNumber = userIdNumber;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserType() {
        return userType;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    /**
     * The picture id, name and path can only be written here, because no getters exist, so they
     * are carried along inside the object rather than read from it.
     */
    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public String getExtensionEightAccount() {
        return extensionEightAccount;
    }

    public void setExtensionEightAccount(String extensionEightAccount) {
        this.extensionEightAccount = extensionEightAccount;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Returns the stored list reference itself, so changes made by a caller alter this bean's
     * list.
     */
    public List<VoucherBean> getAutoBindCouponList() {
        return autoBindCouponList;
    }

    /**
     * The record kept in the local user database that the provider shares.
     */
    public UserInfo asUserInfo() {
        // Builds a new record on each call, so changes made to the record never flow back into
        // this bean.
        UserInfo info = new UserInfo();
        // The int id becomes its decimal string; for example, 42 becomes "42".
        info.setId(String.valueOf(id));
        // The record's user id comes from the eight account, not from the numeric id above, so the
        // two ids in the record hold different values.
        info.setUserId(userEightAccount);
        info.setName(phoneUserName);
        info.setMobelTel(userPhone);
        // Only the area code is copied; the area name, belong, login status, picture, codes,
        // social ids and coupons are left out of the record.
        info.setAreadId(coverAreaCode);
        info.setAddress(detailAddress);
        info.setIdCard(userIdNumber);
        info.setUserType(userType);
        return info;
    }
}
