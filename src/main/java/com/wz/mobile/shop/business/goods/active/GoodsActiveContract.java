/*
 * Declares the contract for loading a goods item's active list by goods id; the view shows the
 * list, and failures go through the base view's hint.
 */
package com.wz.mobile.shop.business.goods.active;

import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class GoodsActiveContract {
    public interface Present extends BasePresenter {
        void query(String goodsId);
    }
    public interface Viewer extends BaseView<Present> {
        void showData(List<GoodsActiveBean> dataBeans);
    }
}
