/*
 * Carries the two identifiers of a payment-on-behalf request, its order number and the applying
 * user's id, as a Parcelable that writes and reads both strings in the same order.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代付参数实体类
 */
public class ProxyPayParam implements Parcelable {

    private String proxyOrderNum;//代付订单号
    private String applyUserId;//申请人id

    public String getProxyOrderNum() {
        return proxyOrderNum;
    }

    public void setProxyOrderNum(String proxyOrderNum) {
        this.proxyOrderNum = proxyOrderNum;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // proxyOrderNum is written first and applyUserId second, matching the Parcel constructor;
        // both are strings, so swapping only one side would exchange their values without any
        // error.
        dest.writeString(this.proxyOrderNum);
        dest.writeString(this.applyUserId);
    }

    public ProxyPayParam() {
    }

    protected ProxyPayParam(Parcel in) {
        this.proxyOrderNum = in.readString();
        this.applyUserId = in.readString();
    }

    public static final Parcelable.Creator<ProxyPayParam> CREATOR = new Parcelable.Creator<ProxyPayParam>() {
        @Override
        public ProxyPayParam createFromParcel(Parcel source) {
            return new ProxyPayParam(source);
        }

        @Override
        public ProxyPayParam[] newArray(int size) {
            return new ProxyPayParam[size];
        }
    };

    @Override
    public String toString() {
        return "ProxyPayParam{" +
                "proxyOrderNum='" + proxyOrderNum + '\'' +
                ", applyUserId='" + applyUserId + '\'' +
                '}';
    }
}
