/*
 * An item bean carrying one GoodsGroupBean, with the item type chosen by the caller instead of
 * fixed in the constructor.
 */
package com.wz.mobile.shop.bean;

public class MainGroupBean extends ItemTypeBean {
    private GoodsGroupBean mGoodsGroupBean;

    public MainGroupBean(int itemType) {
        super(itemType);
    }

    public GoodsGroupBean getGoodsGroupBean() {
        return mGoodsGroupBean;
    }

    public void setGoodsGroupBean(GoodsGroupBean goodsGroupBean) {
        mGoodsGroupBean = goodsGroupBean;
    }
}
