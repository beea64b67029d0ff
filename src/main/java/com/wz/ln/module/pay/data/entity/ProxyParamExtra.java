/*
 * Holds the extra fields of a payment made on someone's behalf: order numbers, amounts, a remark
 * and promoter identity. It is a Parcelable whose writeToParcel and Parcel constructor must list
 * the eight fields in the same order, mixing strings and primitive doubles.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代付的其他参数
 */
public class ProxyParamExtra implements Parcelable {

    private String otherPlatformOrderNum;//其他平台订单号
    private String tradeOrderNumber;//交易订单号
    /**
     * The three amounts are primitive doubles, so an unset amount reads as 0.0 rather than null,
     * and they are parcelled with writeDouble and readDouble instead of writeValue.
     */
    private double amount;//小计价格
    private String remark;//订单备注
    private double discountAmount;//优惠总金额
    /**
     * Stored as set; the class does not derive it from amount and discountAmount, so for amount
     * 100.0 and discount 20.0 the caller must set 80.0 here itself.
     */
    private double realPayAmount;//实付金额
    private String promoterUserId;//推广员帐号
    private String promoterUsername;//推广员昵称

    public String getOtherPlatformOrderNum() {
        return otherPlatformOrderNum;
    }

    public void setOtherPlatformOrderNum(String otherPlatformOrderNum) {
        this.otherPlatformOrderNum = otherPlatformOrderNum;
    }

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(double realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public String getPromoterUsername() {
        return promoterUsername;
    }

    public void setPromoterUsername(String promoterUsername) {
        this.promoterUsername = promoterUsername;
    }

    public String getPromoterUserId() {
        return promoterUserId;
    }

    public void setPromoterUserId(String promoterUserId) {
        this.promoterUserId = promoterUserId;
    }

    public ProxyParamExtra() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is string, string, double, string, double, double, string, string, and the
        // Parcel constructor reads the same sequence; a string read where a double was written
        // would misread the bytes, so both lists must change together.
        dest.writeString(this.otherPlatformOrderNum);
        dest.writeString(this.tradeOrderNumber);
        dest.writeDouble(this.amount);
        dest.writeString(this.remark);
        dest.writeDouble(this.discountAmount);
        dest.writeDouble(this.realPayAmount);
        // promoterUserId goes before promoterUsername here and on the read side, whatever the
        // order their getters are declared in.
        dest.writeString(this.promoterUserId);
        dest.writeString(this.promoterUsername);
    }

    protected ProxyParamExtra(Parcel in) {
        this.otherPlatformOrderNum = in.readString();
        this.tradeOrderNumber = in.readString();
        this.amount = in.readDouble();
        this.remark = in.readString();
        this.discountAmount = in.readDouble();
        this.realPayAmount = in.readDouble();
        this.promoterUserId = in.readString();
        this.promoterUsername = in.readString();
    }

    public static final Creator<ProxyParamExtra> CREATOR = new Creator<ProxyParamExtra>() {
        @Override
        public ProxyParamExtra createFromParcel(Parcel source) {
            return new ProxyParamExtra(source);
        }

        @Override
        public ProxyParamExtra[] newArray(int size) {
            return new ProxyParamExtra[size];
        }
    };
}
