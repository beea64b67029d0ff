package com.wz.mobile.shop.bean;

/**
 * One score change: when, why and by how much.
 */
public class ScoreRecordBean extends BaseBean {

    /**
     * Kept as the text received; nothing here parses it into a date.
     */
    private String createDate;
    private String remark;
    private int score;

    public String getCreateDate() {
        return createDate;
    }

    public String getRemark() {
        return remark;
    }

    public int getScore() {
        return score;
    }
}
