/*
 * Holds a recharge request, a fund type code and an amount, and passes it through a Parcel with
 * the code first and the amount second.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 充值参数
 */
public class RechargeParam implements Parcelable {
    private String rechargeFundTypeCode; //充值资金类型编码
    /**
     * Boxed so it can be null; writeValue tags the value's type in the parcel and readValue uses
     * that tag, returning an Object that the constructor casts back to Double.
     */
    private Double money;   //充值金额

    public String getRechargeFundTypeCode() {
        return rechargeFundTypeCode;
    }

    public void setRechargeFundTypeCode(String rechargeFundTypeCode) {
        this.rechargeFundTypeCode = rechargeFundTypeCode;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public RechargeParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rechargeFundTypeCode);
        // Must stay in step with the read in the Parcel constructor: a null amount round-trips as
        // null, and 50.0 comes back as 50.0.
        dest.writeValue(this.money);
    }

    protected RechargeParam(Parcel in) {
        this.rechargeFundTypeCode = in.readString();
        this.money = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<RechargeParam> CREATOR = new Creator<RechargeParam>() {
        @Override
        public RechargeParam createFromParcel(Parcel source) {
            return new RechargeParam(source);
        }

        @Override
        public RechargeParam[] newArray(int size) {
            return new RechargeParam[size];
        }
    };

    @Override
    public String toString() {
        return "RechargeParam{" +
                "rechargeFundTypeCode='" + rechargeFundTypeCode + '\'' +
                ", money=" + money +
                '}';
    }
}
