/*
 * Declares the view and presenter pair for a paged goods list; the view supplies each query's page
 * index and size and receives the list bean.
 */
package com.wz.mobile.shop.business.score.goods;

import com.wz.mobile.shop.bean.GoodsListResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class ScoreGoodsContract {

    public interface Viewer extends BaseView<ScoreGoodsContract.Present> {

        void error(String error);

        int getPageIndex();

        int getPageSize();

        void showData(GoodsListResultBean resultBean);
    }

    public interface Present extends BasePresenter {
        void query();
    }
}
