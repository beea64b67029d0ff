/*
 * Declares the view and presenter pair for loading the user's score; failures reach error and
 * success reaches showData with the unwrapped bean.
 */
package com.wz.mobile.shop.business.score;

import com.wz.mobile.shop.bean.ScoreBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class ScoreContract {

    public interface Viewer extends BaseView<ScoreContract.Present> {

        void error(String error);

        void showData(ScoreBean scoreBean);
    }

    public interface Present extends BasePresenter {
        void query();
    }
}
