/*
 * Pairs the shop list screen with its presenter. The presenter queries the list, and the view
 * receives the ShopBean list or an error message.
 */
package com.wz.mobile.shop.business.goods.shop;

import com.wz.mobile.shop.bean.ShopBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class ShopListContract {

    public interface Viewer extends BaseView<Present> {

        void error(String msg);

        void showShopList(List<ShopBean> shopBeanList);

    }

    public interface Present extends BasePresenter {
        void queryShopList();
    }
}
