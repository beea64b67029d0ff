package com.wz.mobile.shop.bean;

/**
 * One node of the region tree, from province down to village; selected is the dialog's state.
 */
public class AddressBean extends BaseBean {

    private String code;
    private String name;
    private String allname;
    /**
     * Not part of the region data; the dialog sets it to mark the chosen node.
     */
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getAllname() {
        return allname;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
