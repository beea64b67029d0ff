/*
 * Carries a payment result: the order number plus optional OtherPayExtend details from another
 * payment method, nested as a Parcelable inside this one.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付结果信息
 */
public class ResultJson implements Parcelable {
    private String orderNumber;             //转账订单号
    /**
     * Null is allowed here and survives the parcel round trip as null.
     */
    private OtherPayExtend otherPayExtend;           //其他方式支付的扩展信息

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public OtherPayExtend getOtherPayExtend() {
        return otherPayExtend;
    }

    public void setOtherPayExtend(OtherPayExtend otherPayExtend) {
        this.otherPayExtend = otherPayExtend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNumber);
        // The nested object is written with its class name after the order number; the constructor
        // reads in the same order and resolves it with OtherPayExtend's class loader.
        dest.writeParcelable(this.otherPayExtend, flags);
    }

    public ResultJson() {
    }

    protected ResultJson(Parcel in) {
        this.orderNumber = in.readString();
        this.otherPayExtend = in.readParcelable(OtherPayExtend.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResultJson> CREATOR = new Parcelable.Creator<ResultJson>() {
        @Override
        public ResultJson createFromParcel(Parcel source) {
            return new ResultJson(source);
        }

        @Override
        public ResultJson[] newArray(int size) {
            return new ResultJson[size];
        }
    };

    @Override
    public String toString() {
        return "ResultJson{" +
                "orderNumber='" + orderNumber + '\'' +
                ", otherPayExtend=" + otherPayExtend +
                '}';
    }
}
