/*
 * One discount an order may use, with its display label, plus a checked flag that records whether
 * the user selected it on screen.
 */
package com.wz.ln.module.pay.data.entity;

import com.wz.ln.module.pay.api.enums.DiscountType;

/**
 * 订单可用的优惠，checked 为界面上的选中状态
 */
public class OrderDiscount {

    private String code;//优惠券编号
    private String labelName;//优惠名称
    private Double money;//优惠金额
    private DiscountType orderDiscountType;//优惠类型
    /**
     * The only field this class lets callers change; it holds screen selection state and does not
     * touch the discount data.
     */
    private boolean checked;

    public String getCode() {
        return code;
    }

    public String getLabelName() {
        return labelName;
    }

    public Double getMoney() {
        return money;
    }

    public DiscountType getOrderDiscountType() {
        return orderDiscountType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "OrderDiscount{" +
                "code='" + code + '\'' +
                ", labelName='" + labelName + '\'' +
                ", money=" + money +
                ", orderDiscountType=" + orderDiscountType +
                ", checked=" + checked +
                '}';
    }
}
