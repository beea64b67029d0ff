/*
 * Pairs the goods-deletion screen with its presenter. The presenter deletes goods named by one id
 * string, and the view receives a list of deletion results or an error message.
 */
package com.wz.mobile.shop.business.goods.shop;

import com.wz.mobile.shop.bean.ShopDeleteBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class ShopDeleteContract {


    public interface Viewer extends BaseView<Present> {


        void error(String msg);

        public void showDeleteResult(List<ShopDeleteBean> list);
    }

    public interface Present extends BasePresenter {

        void deleteShopGoods(String ids);
    }
}
