/*
 * Declares the view and presenter pair for keyword search; here the view extends BaseView without
 * a type argument and exposes paging plus a goods-list callback.
 */
package com.wz.mobile.shop.business.search;

import com.wz.mobile.shop.bean.GoodsListResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class SearchContract {

    public interface View extends BaseView {

        int getPageIndex();

        int getPageSize();

        void showData(GoodsListResultBean resultBean);

    }

    public interface Presenter extends BasePresenter {
        void search(String key);
    }
}
