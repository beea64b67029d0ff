/*
 * Holds an evaluation request: the order id, an overall level, the evaluating person's name and
 * code, and a list of EvaluateBean entries.
 */
package com.wz.mobile.shop.bean;

import java.util.List;

public class ParamsEvaluateBean extends BaseBean{
    // orderId	订单Id	字符串
    // evaluateLevel	评价等级	数值
    // evaluatePerson	评价人	字符串
    // evaluatePersonCode	评价人编码	字符串
    // evaluateList	评价商品列表	数组

    private String orderId;
    /**
     * Starts at 1, so a request built without setEvaluateLevel sends level 1 rather than 0.
     */
    private int evaluateLevel = 1;
    private String evaluatePerson;
    private String evaluatePersonCode;
    /**
     * Null until setEvaluateList is called; the setter keeps the caller's list object, so later
     * changes to that list show up here.
     */
    private List<EvaluateBean> evaluateList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getEvaluateLevel() {
        return evaluateLevel;
    }

    public void setEvaluateLevel(int evaluateLevel) {
        this.evaluateLevel = evaluateLevel;
    }

    public String getEvaluatePerson() {
        return evaluatePerson;
    }

    public void setEvaluatePerson(String evaluatePerson) {
        this.evaluatePerson = evaluatePerson;
    }

    public String getEvaluatePersonCode() {
        return evaluatePersonCode;
    }

    public void setEvaluatePersonCode(String evaluatePersonCode) {
        this.evaluatePersonCode = evaluatePersonCode;
    }

    public List<EvaluateBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateBean> evaluateList) {
        this.evaluateList = evaluateList;
    }
}
