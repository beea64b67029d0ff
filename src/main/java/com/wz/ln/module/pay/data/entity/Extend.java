/*
 * Wraps an optional ShopData as extension information and makes it Parcelable by nesting the
 * ShopData parcel inside its own.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扩展信息
 */
public class Extend implements Parcelable {

    //商品信息
    private ShopData shop;


    public ShopData getShop() {
        return shop;
    }

    public void setShop(ShopData shop) {
        this.shop = shop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the ShopData with its class name so the constructor can rebuild it through
        // readParcelable with ShopData's class loader; a null shop round-trips as null.
        dest.writeParcelable(this.shop, flags);
    }

    public Extend() {
    }

    protected Extend(Parcel in) {
        this.shop = in.readParcelable(ShopData.class.getClassLoader());
    }

    public static final Parcelable.Creator<Extend> CREATOR = new Parcelable.Creator<Extend>() {
        @Override
        public Extend createFromParcel(Parcel source) {
            return new Extend(source);
        }

        @Override
        public Extend[] newArray(int size) {
            return new Extend[size];
        }
    };

    @Override
    public String toString() {
        return "Extend{" +
                "shop=" + shop +
                '}';
    }
}
