/*
 * Bundles up to five payment parameter objects (recharge, consume, multi-consume, redirect and
 * proxy pay) into one Parcelable so they can be passed between Android components. Callers fill it
 * through the setters. writeToParcel flattens the five fields in a fixed order, and CREATOR
 * rebuilds an instance through the protected constructor, which reads them back in that same
 * order.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SortParam implements Parcelable {
    private RechargeParam recharge;
    private ConsumeParam consume;
    private MultConsumeParam multConsume;
    private RedirectPayParam redirect;
    private ProxyPayParam proxyPayParam;

    public RechargeParam getRecharge() {
        return recharge;
    }

    public void setRecharge(RechargeParam recharge) {
        this.recharge = recharge;
    }

    public ConsumeParam getConsume() {
        return consume;
    }

    public void setConsume(ConsumeParam consume) {
        this.consume = consume;
    }

    public MultConsumeParam getMultConsume() {
        return multConsume;
    }

    public void setMultConsume(MultConsumeParam multConsume) {
        this.multConsume = multConsume;
    }

    public RedirectPayParam getRedirect() {
        return redirect;
    }

    public void setRedirect(RedirectPayParam redirect) {
        this.redirect = redirect;
    }

    public ProxyPayParam getProxyPayParam() {
        return proxyPayParam;
    }

    public void setProxyPayParam(ProxyPayParam proxyPayParam) {
        this.proxyPayParam = proxyPayParam;
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the object declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data carries no field names, so this write order must match the read order in the
        // Parcel constructor exactly; swapping two lines would hand one type's bytes to another
        // type's reader. A null field is written as a null marker and read back as null.
        dest.writeParcelable(this.recharge, flags);
        dest.writeParcelable(this.consume, flags);
        dest.writeParcelable(this.multConsume, flags);
        dest.writeParcelable(this.redirect, flags);
        dest.writeParcelable(this.proxyPayParam, flags);
    }

    /**
     * No-argument constructor that leaves every field null until the setters fill it.
     */
    public SortParam() {
    }

    protected SortParam(Parcel in) {
        // Each read passes the expected type's class loader so the framework can find that nested
        // Parcelable's CREATOR and instantiate it.
        this.recharge = in.readParcelable(RechargeParam.class.getClassLoader());
        this.consume = in.readParcelable(ConsumeParam.class.getClassLoader());
        this.multConsume = in.readParcelable(MultConsumeParam.class.getClassLoader());
        this.redirect = in.readParcelable(RedirectPayParam.class.getClassLoader());
        this.proxyPayParam = in.readParcelable(ProxyPayParam.class.getClassLoader());
    }

    /**
     * Android needs this public static CREATOR to rebuild SortParam from a Parcel, and newArray
     * lets it create typed arrays of the class.
     */
    public static final Parcelable.Creator<SortParam> CREATOR = new Parcelable.Creator<SortParam>() {
        @Override
        public SortParam createFromParcel(Parcel source) {
            return new SortParam(source);
        }

        @Override
        public SortParam[] newArray(int size) {
            return new SortParam[size];
        }
    };

    @Override
    public String toString() {
        return "SortParam{" +
                "recharge=" + recharge +
                ", consume=" + consume +
                ", multConsume=" + multConsume +
                ", redirect=" + redirect +
                ", proxyPayParam=" + proxyPayParam +
                '}';
    }
}
