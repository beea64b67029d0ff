package com.wz.mobile.shop.bean;

/**
 * An entry of the home list; its view type picks the row layout (MainAdapter.VIEW_TYPE_*).
 */
public class ItemTypeBean {

    /**
     * Set only in the constructor and never changed afterwards, so an entry keeps its row layout.
     */
    private int viewType;

    public ItemTypeBean(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
