/*
 * Holds the account data returned by an account info query: ids, name, card code and two balances,
 * with getters, setters and a toString that lists every field. All fields are objects, so any the
 * response leaves out stay null.
 */
package com.wz.ln.module.account.data.request;

/**
 * 查询账户信息的返回数据
 */
public class QueryAccountInfoResponse {
    private String userId;
    private String username;
    private String lnCardCode;
    /**
     * LN卡余额 +绑定余额的总额 = 账户当前总余额（默认付款方）
     */
    private Double totalBalance;

    /**
     * 绑定余额：绑定店铺号
     */
    private Double totalVoucher;

    //---------------------------getter&setter------------------------

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLnCardCode() {
        return lnCardCode;
    }

    public void setLnCardCode(String lnCardCode) {
        this.lnCardCode = lnCardCode;
    }

    public Double getTotalBalance() {
        return totalBalance;
    }

    /**
     * Stores the value as given; nothing here checks that it equals the card balance plus
     * totalVoucher.
     */
    public void setTotalBalance(Double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public Double getTotalVoucher() {
        return totalVoucher;
    }

    public void setTotalVoucher(Double totalVoucher) {
        this.totalVoucher = totalVoucher;
    }

    @Override
    public String toString() {
        // Fields left unset print as null, including the two boxed balances.
        return "QueryAccountInfoResponse [userId=" + userId + ", username=" + username + ", lnCardCode=" + lnCardCode
                + ", totalBalance=" + totalBalance + ", totalVoucher=" + totalVoucher + "]";
    }


}
