/*
 * Groups several ConsumeParam orders under one notify address and parcels them together: the
 * address first, then the order list as a typed list, which the Parcel constructor reads back in
 * the same order.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 多订单消费参数
 */
public class MultConsumeParam implements Parcelable {

    private String notifyUrl;//异步通知地址
    /**
     * Each ConsumeParam also carries its own notifyUrl field, separate from this one.
     */
    private List<ConsumeParam> orderList;//订单列表

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public List<ConsumeParam> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ConsumeParam> orderList) {
        this.orderList = orderList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notifyUrl);
        // Must stay after notifyUrl here and in the Parcel constructor; the read side rebuilds
        // each order through ConsumeParam.CREATOR into a new ArrayList, or null if the list
        // written was null.
        dest.writeTypedList(this.orderList);
    }

    public MultConsumeParam() {
    }

    protected MultConsumeParam(Parcel in) {
        this.notifyUrl = in.readString();
        this.orderList = in.createTypedArrayList(ConsumeParam.CREATOR);
    }

    public static final Parcelable.Creator<MultConsumeParam> CREATOR = new Parcelable.Creator<MultConsumeParam>() {
        @Override
        public MultConsumeParam createFromParcel(Parcel source) {
            return new MultConsumeParam(source);
        }

        @Override
        public MultConsumeParam[] newArray(int size) {
            return new MultConsumeParam[size];
        }
    };

    @Override
    public String toString() {
        return "MultConsumeParam{" +
                "notifyUrl='" + notifyUrl + '\'' +
                ", orderList=" + orderList +
                '}';
    }
}
