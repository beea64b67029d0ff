/*
 * Holds goods-related data that Extend nests: a buy-back flag and the promoter's id and name. Its
 * parcel code comes before the fields in the source, but the write and read sequence is flag, then
 * id, then name, and both sides must keep it.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品数据
 */
public class ShopData implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.containBuyBackGoods);
        dest.writeString(this.promoterUserId);
        dest.writeString(this.promoterUsername);
    }

    protected ShopData(Parcel in) {
        // The flag is a boxed Integer, so it is parcelled with writeValue and readValue, and a
        // null flag survives the round trip as null rather than becoming 0.
        this.containBuyBackGoods = (Integer) in.readValue(Integer.class.getClassLoader());
        this.promoterUserId = in.readString();
        this.promoterUsername = in.readString();
    }

    public static final Parcelable.Creator<ShopData> CREATOR = new Parcelable.Creator<ShopData>() {
        @Override
        public ShopData createFromParcel(Parcel source) {
            return new ShopData(source);
        }

        @Override
        public ShopData[] newArray(int size) {
            return new ShopData[size];
        }
    };

    /**
     * 是否包含回购商品
     */
    public Integer getContainBuyBackGoods() {
        return containBuyBackGoods;
    }

    public void setContainBuyBackGoods(Integer containBuyBackGoods) {
        this.containBuyBackGoods = containBuyBackGoods;
    }

    /**
     * 推广员账号
     */
    public String getPromoterUserId() {
        return promoterUserId;
    }

    public void setPromoterUserId(String promoterUserId) {
        this.promoterUserId = promoterUserId;
    }

    /**
     * 推广员名称
     */
    public String getPromoterUsername() {
        return promoterUsername;
    }

    public void setPromoterUsername(String promoterUsername) {
        this.promoterUsername = promoterUsername;
    }

    /**
     * Declared after the methods that use them; their order here does not affect the parcel
     * format, which writeToParcel and the Parcel constructor alone fix.
     */
    private Integer containBuyBackGoods;
    private String promoterUserId;
    private String promoterUsername;

    public ShopData() {
    }

    @Override
    public String toString() {
        return "ShopData{" +
                "containBuyBackGoods=" + containBuyBackGoods +
                ", promoterUserId='" + promoterUserId + '\'' +
                ", promoterUsername='" + promoterUsername + '\'' +
                '}';
    }
}
