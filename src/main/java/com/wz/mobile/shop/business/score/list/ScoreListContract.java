/*
 * Declares the view and presenter pair for paged score records; the view decides each request's
 * page, size and the record kind selected by isSell, and receives the list bean.
 */
package com.wz.mobile.shop.business.score.list;

import com.wz.mobile.shop.bean.ScoreListResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class ScoreListContract {

    public interface Viewer extends BaseView<ScoreListContract.Present> {

        void error(String error);

        int getPageIndex();

        int getPageSize();

        // true 是兑换记录， false 是获取记录
        boolean isSell();

        void showData(ScoreListResultBean resultBean);
    }

    public interface Present extends BasePresenter {
        void query();
    }
}
