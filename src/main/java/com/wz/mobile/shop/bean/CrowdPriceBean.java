package com.wz.mobile.shop.bean;

/**
 * One price step of a group buy; a maxNum of 100000 or more has no upper bound.
 */
public class CrowdPriceBean extends BaseBean {

    private int minNum;
    /**
     * Values of 100000 or more mean the step has no upper bound.
     */
    private int maxNum;
    private double price;
    /**
     * Set by the view to mark the chosen step.
     */
    private boolean select;

    public int getMinNum() {
        return minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public double getPrice() {
        return price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
