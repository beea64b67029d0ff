/*
 * Wraps a single payment order number as a Parcelable input for passing between components; the
 * one string is written by writeToParcel and read back by the Parcel constructor.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 入参实体类
 */
public class RedirectPayParam implements Parcelable {
    private String tradeOrderNumber; //支付单号

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one field is parcelled, so any field added needs a matching write here and a read
        // at the same position in the constructor.
        dest.writeString(this.tradeOrderNumber);
    }

    public RedirectPayParam() {
    }

    protected RedirectPayParam(Parcel in) {
        this.tradeOrderNumber = in.readString();
    }

    public static final Parcelable.Creator<RedirectPayParam> CREATOR = new Parcelable.Creator<RedirectPayParam>() {
        @Override
        public RedirectPayParam createFromParcel(Parcel source) {
            return new RedirectPayParam(source);
        }

        @Override
        public RedirectPayParam[] newArray(int size) {
            return new RedirectPayParam[size];
        }
    };

    @Override
    public String toString() {
        return "RedirectPayParam{" +
                "tradeOrderNumber='" + tradeOrderNumber + '\'' +
                '}';
    }
}
