/*
 * Pairs the quantity-update screen with its presenter. The presenter sends a new buy count for one
 * item id, and the view gets a result string or an error.
 */
package com.wz.mobile.shop.business.goods.shop;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class ShopNumUpdateContract {


    public interface Viewer extends BaseView<Present> {


        void error(String msg);

        public void showNumUpdateResult(String result);
    }

    public interface Present extends BasePresenter {

        void queryUpdateShopNum(String id, int buyNum);
    }
}
