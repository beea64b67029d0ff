/*
 * Parcelable record of one discount applied to an order: the coupon code, the amount and the
 * discount type. Lists of these are sent in BindOrderDiscountRequest.
 */
package com.wz.ln.module.pay.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.wz.ln.module.pay.api.enums.DiscountType;

/**
 * 订单使用的优惠
 */
public class Discount implements Parcelable {

    private String code;//优惠券编号
    private Double money;//优惠金额
    private DiscountType orderDiscountType;//优惠类型

    public Discount() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public DiscountType getOrderDiscountType() {
        return orderDiscountType;
    }

    public void setOrderDiscountType(DiscountType orderDiscountType) {
        this.orderDiscountType = orderDiscountType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        // writeValue keeps a null amount distinct from zero, and the reader uses readValue with
        // the matching type.
        dest.writeValue(this.money);
        // The type travels as its enum ordinal, with -1 for null. Writer and reader must therefore
        // share the same DiscountType constant order: ordinal 2, for example, reads back as
        // values()[2].
        dest.writeInt(this.orderDiscountType == null ? -1 : this.orderDiscountType.ordinal());
    }

    protected Discount(Parcel in) {
        // Fields are read in exactly the order writeToParcel wrote them: code, money, type.
        this.code = in.readString();
        this.money = (Double) in.readValue(Double.class.getClassLoader());
        int type = in.readInt();
        this.orderDiscountType = type == -1 ? null : DiscountType.values()[type];
    }

    public static final Creator<Discount> CREATOR = new Creator<Discount>() {
        @Override
        public Discount createFromParcel(Parcel source) {
            return new Discount(source);
        }

        @Override
        public Discount[] newArray(int size) {
            return new Discount[size];
        }
    };

    @Override
    public String toString() {
        return "Discount{" +
                "code='" + code + '\'' +
                ", money=" + money +
                ", orderDiscountType=" + orderDiscountType +
                '}';
    }
}
