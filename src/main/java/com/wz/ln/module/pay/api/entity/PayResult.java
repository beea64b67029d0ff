/*
 * Parcelable payment outcome with a numeric code, a message and a JSON string, so it can travel in
 * intents and broadcasts. ProxyActivity and the result page both use it that way.
 */
package com.wz.ln.module.pay.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付结果：code 1成功 2失败 3取消 4已发起代付；json 为 ResultJson
 */
public class PayResult implements Parcelable {

    private int code;
    private String message;
    private String json;

    public PayResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (code, message, json) must match the read order in the Parcel
        // constructor, or the fields get swapped.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.json);
    }

    protected PayResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.json = in.readString();
    }

    /**
     * Android requires this creator for Parcelable types; it rebuilds instances from a parcel
     * through the protected constructor.
     */
    public static final Creator<PayResult> CREATOR = new Creator<PayResult>() {
        @Override
        public PayResult createFromParcel(Parcel source) {
            return new PayResult(source);
        }

        @Override
        public PayResult[] newArray(int size) {
            return new PayResult[size];
        }
    };
}
