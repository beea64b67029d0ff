/*
 * Pairs the goods-detail screen with its presenter. The presenter loads one record by goods id,
 * and the view shows the returned GoodsInfoBean.
 */
package com.wz.mobile.shop.business.goods.info;

import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class GoodsInfoContract {

    public interface Viewer extends BaseView<Present> {

        void showData(GoodsInfoBean dataBean);
    }

    public interface Present extends BasePresenter {

        void query(String goodsId);
    }
}
