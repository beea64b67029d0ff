/*
 * Carries the inputs for creating a recharge order: the account to credit, the fund type code it
 * should receive, and the amount. It has plain getters and setters only, and no field is checked.
 */
package com.wz.ln.module.account.data.request;

public class CreateRechargeOrderRequest {
    /**
     * 充值账户:也即LN卡账户,一般情况就是个人卡
     */
    private String rechargeUserId;
    /**
     * 充值后得到的是什么资金类型的账户,优惠券默认付款方身份充值
     */
    private String rechargeFundTypeCode;
    /**
     * A boxed Double, so an amount that was never set stays null rather than 0.
     */
    private Double money;

    //---------------------------getter&setter-----------------------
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
}
