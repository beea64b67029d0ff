/*
 * Holds a user's score total together with a business state and message, all as plain fields with
 * matching getters and setters and no checks or conversions.
 */
package com.wz.mobile.shop.bean;

public class ScoreBean extends BaseBean {

    private String userEightAccount;
    /**
     * Stays 0 until set, so a fresh bean cannot be told apart from one carrying a real zero score.
     */
    private int totalScore;
    private String appBisState;
    private String appBisMsg;


    public String getUserEightAccount() {
        return userEightAccount;
    }

    public void setUserEightAccount(String userEightAccount) {
        this.userEightAccount = userEightAccount;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getAppBisState() {
        return appBisState;
    }

    public void setAppBisState(String appBisState) {
        this.appBisState = appBisState;
    }

    public String getAppBisMsg() {
        return appBisMsg;
    }

    public void setAppBisMsg(String appBisMsg) {
        this.appBisMsg = appBisMsg;
    }
}
