/*
 * Carries the details of a payment made by another method: that method's order number, the payer's
 * id, name and phone, and the amount. It is a flat Parcelable of five strings, written by
 * writeToParcel and read back by the Parcel constructor in the same order. ResultJson nests it as
 * part of a payment result.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 其他方式支付的扩展信息
 */
public class OtherPayExtend implements Parcelable {

    private String otherPayOrderNumber;//其他支付方式订单号
    private String payUserId;//支付userId
    private String payUsername;//支付用户名
    /**
     * Kept as a String, not a number, so it travels through the parcel as text and any parsing is
     * left to whoever reads it.
     */
    private String payAmount;//支付金额
    private String phone;//支付手机号


    public String getOtherPayOrderNumber() {
        return otherPayOrderNumber;
    }

    public void setOtherPayOrderNumber(String otherPayOrderNumber) {
        this.otherPayOrderNumber = otherPayOrderNumber;
    }

    public String getPayUserId() {
        return payUserId;
    }

    public void setPayUserId(String payUserId) {
        this.payUserId = payUserId;
    }

    public String getPayUsername() {
        return payUsername;
    }

    public void setPayUsername(String payUsername) {
        this.payUsername = payUsername;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public OtherPayExtend() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five strings go in declaration order, and the Parcel constructor reads them in this
        // same order; since all are strings, a mismatch would not fail but would quietly swap
        // values between fields.
        dest.writeString(this.otherPayOrderNumber);
        dest.writeString(this.payUserId);
        dest.writeString(this.payUsername);
        dest.writeString(this.payAmount);
        dest.writeString(this.phone);
    }

    protected OtherPayExtend(Parcel in) {
        this.otherPayOrderNumber = in.readString();
        this.payUserId = in.readString();
        this.payUsername = in.readString();
        this.payAmount = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<OtherPayExtend> CREATOR = new Parcelable.Creator<OtherPayExtend>() {
        @Override
        public OtherPayExtend createFromParcel(Parcel source) {
            return new OtherPayExtend(source);
        }

        @Override
        public OtherPayExtend[] newArray(int size) {
            return new OtherPayExtend[size];
        }
    };

    @Override
    public String toString() {
        return "OtherPayExtend{" +
                "otherPayOrderNumber='" + otherPayOrderNumber + '\'' +
                ", payUserId='" + payUserId + '\'' +
                ", payUsername='" + payUsername + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
