package com.wz.mobile.shop.business.goods.shop;

import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

/**
 * Pairs the add-to-cart view with its presenter.
 */
public class JoinShopContract {


    public interface Viewer extends BaseView<Present> {

        /**
         * Receives the whole reply instead of only its result, so the view can read status and
         * message itself.
         */
        void showData(MessageDataBean dataBean);


    }

    public interface Present extends BasePresenter {

        /**
         * add goods to the shopping cart
         *
         * @param activeBean the active info to be join in
         * @param buyNum     the  number of goods user willing to buy
         */
        void query(GoodsInfoBean goodsBean, GoodsActiveBean activeBean, int buyNum);
    }
}
