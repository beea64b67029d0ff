/*
 * Carries the parsed payment request into LnPayActivity as a Parcelable intent extra: the app key,
 * the pay type, and a SortParam with details for that type. Gson fills it from JSON, and the
 * parcel constructor reads fields back in the same order writeToParcel writes them.
 */
package com.wz.ln.module.pay.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.wz.ln.module.pay.api.enums.PayType;
import com.wz.ln.module.pay.data.entity.SortParam;

public class PayParam implements Parcelable{

    /**
     * 应用编号
     */
    private String appKey;
    /**
     * 支付类型
     */
    private PayType payType;
    /**
     * 封装不同支付类型业务参数的实体
     */
    private SortParam sortParam;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public SortParam getSortParam() {
        return sortParam;
    }

    public void setSortParam(SortParam sortParam) {
        this.sortParam = sortParam;
    }

    /**
     * Gives Gson a no-argument constructor, so it can build the object before it sets the fields
     * from JSON.
     */
    public PayParam() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appKey);
        // The enum is stored as its ordinal, with -1 for null, so CONSUME is written as 2.
        // Reordering the PayType constants would change what an existing parcel decodes to.
        dest.writeInt(this.payType == null ? -1 : this.payType.ordinal());
        dest.writeParcelable(this.sortParam, flags);
    }

    /**
     * Reads must follow writeToParcel's order exactly: the string, then the int, then the
     * parcelable.
     */
    protected PayParam(Parcel in) {
        this.appKey = in.readString();
        int tmpPayType = in.readInt();
        this.payType = tmpPayType == -1 ? null : PayType.values()[tmpPayType];
        // SortParam's class loader is passed so its class can be found while unparcelling.
        this.sortParam = in.readParcelable(SortParam.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayParam> CREATOR = new Parcelable.Creator<PayParam>() {
        @Override
        public PayParam createFromParcel(Parcel source) {
            return new PayParam(source);
        }

        @Override
        public PayParam[] newArray(int size) {
            return new PayParam[size];
        }
    };

    @Override
    public String toString() {
        return "PayParam{" +
                "appKey='" + appKey + '\'' +
                ", payType=" + payType +
                ", sortParam=" + sortParam +
                '}';
    }
}
