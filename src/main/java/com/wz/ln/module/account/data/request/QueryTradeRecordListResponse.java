/*
 * One entry of a trade record list, passed between Android components as a Parcelable.
 * writeToParcel writes the seventeen fields in declaration order, and the Parcel constructor reads
 * them back in exactly that order. Adding, removing or reordering a field therefore means changing
 * both lists in step, or later fields are read with the wrong types. CREATOR is what Android uses
 * to rebuild an instance from a Parcel or to make an array of them. The last three strings are
 * stored and parceled as given; nothing here derives them from type, orderAmount or the state.
 */
package com.wz.ln.module.account.data.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易记录列表包含的条目项
 */

public class QueryTradeRecordListResponse implements Parcelable{

    private String tradeOrderNumber;
    private String paymentUserId;
    private String paymentUserName;
    private String receiverUserId;
    private String receiverUserName;
    /**
     * type and orderState are primitives, so an unset value is 0, not null, and they are parceled
     * with writeInt.
     */
    private int type;
    private int orderState;
    /**
     * The four amounts are boxed Doubles and may be null, which is why they are parceled with
     * writeValue rather than writeDouble.
     */
    private Double orderAmount;
    private Double tradeAmount;
    private Double tradeFee;
    private Double voucherAmount;
    /**
     * A primitive long that stays 0 if never set; this class does not fix its unit.
     */
    private long tradeTime;
    private String remark;
    private String orderStateName;

    private String typeName;
    private String orderAmountShow;
    private String inOutName;

    //---------------------------getter&setter--------------------------------


    public Double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getTradeOrderNumber() {
        return tradeOrderNumber;
    }

    public void setTradeOrderNumber(String tradeOrderNumber) {
        this.tradeOrderNumber = tradeOrderNumber;
    }

    public String getPaymentUserId() {
        return paymentUserId;
    }

    public void setPaymentUserId(String paymentUserId) {
        this.paymentUserId = paymentUserId;
    }

    public String getPaymentUserName() {
        return paymentUserName;
    }

    public void setPaymentUserName(String paymentUserName) {
        this.paymentUserName = paymentUserName;
    }

    public String getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(String receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getReceiverUserName() {
        return receiverUserName;
    }

    public void setReceiverUserName(String receiverUserName) {
        this.receiverUserName = receiverUserName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public Double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(Double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public Double getTradeFee() {
        return tradeFee;
    }

    public void setTradeFee(Double tradeFee) {
        this.tradeFee = tradeFee;
    }

    public Double getVoucherAmount() {
        return voucherAmount;
    }

    public void setVoucherAmount(Double voucherAmount) {
        this.voucherAmount = voucherAmount;
    }

    public long getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(long tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOrderAmountShow() {
        return orderAmountShow;
    }

    public void setOrderAmountShow(String orderAmountShow) {
        this.orderAmountShow = orderAmountShow;
    }

    public String getInOutName() {
        return inOutName;
    }

    public void setInOutName(String inOutName) {
        this.inOutName = inOutName;
    }

    @Override
    public String toString() {
        // Quotes each string field and prints nulls as null; ints, the long and the Doubles print
        // unquoted.
        return "QueryTradeRecordListResponse{" +
                "tradeOrderNumber='" + tradeOrderNumber + '\'' +
                ", paymentUserId='" + paymentUserId + '\'' +
                ", paymentUserName='" + paymentUserName + '\'' +
                ", receiverUserId='" + receiverUserId + '\'' +
                ", receiverUserName='" + receiverUserName + '\'' +
                ", type=" + type +
                ", orderState=" + orderState +
                ", orderAmount=" + orderAmount +
                ", tradeAmount=" + tradeAmount +
                ", tradeFee=" + tradeFee +
                ", voucherAmount=" + voucherAmount +
                ", tradeTime=" + tradeTime +
                ", remark='" + remark + '\'' +
                ", orderStateName='" + orderStateName + '\'' +
                ", typeName='" + typeName + '\'' +
                ", orderAmountShow='" + orderAmountShow + '\'' +
                ", inOutName='" + inOutName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in the Parcel constructor; flags are not used.
        dest.writeString(this.tradeOrderNumber);
        dest.writeString(this.paymentUserId);
        dest.writeString(this.paymentUserName);
        dest.writeString(this.receiverUserId);
        dest.writeString(this.receiverUserName);
        dest.writeInt(this.type);
        dest.writeInt(this.orderState);
        // writeValue tags the value with its type, so a null Double survives the trip and comes
        // back null from readValue.
        dest.writeValue(this.orderAmount);
        dest.writeValue(this.tradeAmount);
        dest.writeValue(this.tradeFee);
        dest.writeValue(this.voucherAmount);
        dest.writeLong(this.tradeTime);
        dest.writeString(this.remark);
        dest.writeString(this.orderStateName);
        dest.writeString(this.typeName);
        dest.writeString(this.orderAmountShow);
        dest.writeString(this.inOutName);
    }

    /**
     * Needed for plain construction and filling by setters, since declaring the Parcel constructor
     * removes the implicit no-argument one.
     */
    public QueryTradeRecordListResponse() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a string, int, tagged value or long read
     * out of place corrupts every field after it.
     */
    protected QueryTradeRecordListResponse(Parcel in) {
        this.tradeOrderNumber = in.readString();
        this.paymentUserId = in.readString();
        this.paymentUserName = in.readString();
        this.receiverUserId = in.readString();
        this.receiverUserName = in.readString();
        this.type = in.readInt();
        this.orderState = in.readInt();
        // The class loader lets readValue resolve the tagged Double, and the cast holds because
        // writeValue stored a Double or null.
        this.orderAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.tradeAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.tradeFee = (Double) in.readValue(Double.class.getClassLoader());
        this.voucherAmount = (Double) in.readValue(Double.class.getClassLoader());
        // Read between the tagged Doubles and remark, matching the position of writeLong on the
        // write side.
        this.tradeTime = in.readLong();
        this.remark = in.readString();
        this.orderStateName = in.readString();
        this.typeName = in.readString();
        this.orderAmountShow = in.readString();
        this.inOutName = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<QueryTradeRecordListResponse> CREATOR = new Creator<QueryTradeRecordListResponse>() {
        @Override
        public QueryTradeRecordListResponse createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the fields that
            // writeToParcel wrote.
            return new QueryTradeRecordListResponse(source);
        }

        @Override
        public QueryTradeRecordListResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size for Android to fill.
            return new QueryTradeRecordListResponse[size];
        }
    };
}
