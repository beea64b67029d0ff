/*
 * Holds the parameters of one consumption payment and carries them between Android components as a
 * Parcelable. Setters fill it field by field, and only setRemark changes its input, capping the
 * remark at 100 characters. writeToParcel and the Parcel constructor serialize all eight fields in
 * one fixed order, which the two must keep in step. The discount list is nested through
 * Discount.CREATOR, and MultConsumeParam nests lists of this class in turn.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 消费支付参数
 */
public class ConsumeParam implements Parcelable {
    /**
     * No-argument constructor for filling the object through setters; every field starts as null.
     */
    public ConsumeParam(){

    }
    private String orderNumber;//订单号
    private String sellerCardCode;//卖家账户代码
    private String sellerFundTypeCode;//卖家资金类型
    /**
     * Boxed so an unset amount stays null, which is why the parcel code uses writeValue and
     * readValue for it.
     */
    private Double money;//交易金额
    private String remark;//交易备注
    private String extendJson;//扩展信息
    private List<Discount> discounts;//优惠使用
    private String notifyUrl;//异步通知地址

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSellerCardCode() {
        return sellerCardCode;
    }

    public void setSellerCardCode(String sellerCardCode) {
        this.sellerCardCode = sellerCardCode;
    }

    public String getSellerFundTypeCode() {
        return sellerFundTypeCode;
    }

    public void setSellerFundTypeCode(String sellerFundTypeCode) {
        this.sellerFundTypeCode = sellerFundTypeCode;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Keeps at most 100 UTF-16 chars: a 150-char remark is stored as its first 100, one of 100 or
     * fewer is kept whole, and null is stored as null because the null check runs first.
     */
    public void setRemark(String remark) {
        //备注最多保留100个字符
        if(null!=remark && remark.length()>100){
            this.remark = remark.substring(0,100);
        }else {
            this.remark = remark;
        }
    }

    public String getExtendJson() {
        return extendJson;
    }

    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field; moving or adding a field on one side only shifts every later read onto the wrong
        // data.
        dest.writeString(this.orderNumber);
        dest.writeString(this.sellerCardCode);
        dest.writeString(this.sellerFundTypeCode);
        dest.writeValue(this.money);
        dest.writeString(this.remark);
        dest.writeString(this.extendJson);
        // Paired with createTypedArrayList(Discount.CREATOR) on the read side; a null list is
        // written as a marker and comes back null, while a non-null list comes back as a new
        // ArrayList.
        dest.writeTypedList(this.discounts);
        dest.writeString(this.notifyUrl);
    }

    protected ConsumeParam(Parcel in) {
        this.orderNumber = in.readString();
        this.sellerCardCode = in.readString();
        this.sellerFundTypeCode = in.readString();
        this.money = (Double) in.readValue(Double.class.getClassLoader());
        this.remark = in.readString();
        this.extendJson = in.readString();
        this.discounts = in.createTypedArrayList(Discount.CREATOR);
        this.notifyUrl = in.readString();
    }

    public static final Parcelable.Creator<ConsumeParam> CREATOR = new Parcelable.Creator<ConsumeParam>() {
        @Override
        public ConsumeParam createFromParcel(Parcel source) {
            return new ConsumeParam(source);
        }

        @Override
        public ConsumeParam[] newArray(int size) {
            return new ConsumeParam[size];
        }
    };

    @Override
    public String toString() {
        return "ConsumeParam{" +
                "orderNumber='" + orderNumber + '\'' +
                ", sellerCardCode='" + sellerCardCode + '\'' +
                ", sellerFundTypeCode='" + sellerFundTypeCode + '\'' +
                ", money=" + money +
                ", remark='" + remark + '\'' +
                ", extendJson='" + extendJson + '\'' +
                ", discounts=" + discounts +
                ", notifyUrl='" + notifyUrl + '\'' +
                '}';
    }
}
