/*
 * Request to top up a user's fund account. It names the user, the fund account type and the
 * amount, and is filled only through setters.
 */
package com.wz.ln.module.pay.data.request;

public class CreateRechargeOrderRequest {
    private String rechargeUserId; //充值用户账户ID
    private String rechargeFundTypeCode; //充值用户资金账户类型Code
    /**
     * Boxed Double, so a missing amount stays null instead of 0.0 and must be checked before it is
     * unboxed.
     */
    private Double money; //充值金额

    public String getRechargeUserId() {
        return rechargeUserId;
    }

    public void setRechargeUserId(String rechargeUserId) {
        this.rechargeUserId = rechargeUserId;
    }

    public String getRechargeFundTypeCode() {
        return rechargeFundTypeCode;
    }

    public void setRechargeFundTypeCode(String rechargeFundTypeCode) {
        this.rechargeFundTypeCode = rechargeFundTypeCode;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "CreateRechargeOrderRequest{" +
                "rechargeUserId='" + rechargeUserId + '\'' +
                ", rechargeFundTypeCode='" + rechargeFundTypeCode + '\'' +
                ", money=" + money +
                '}';
    }
}
