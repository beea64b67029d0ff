package com.wz.mobile.shop.business.pay;

import com.wz.mobile.shop.bean.OtherPayBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

/**
 * Defines the view and presenter roles for loading one payment order by string id, returning the
 * decoded OtherPayBean to the view.
 */
public class OtherPayContract {

    public interface Viewer extends BaseView<Present> {

        void showData(OtherPayBean result);
    }

    public interface Present extends BasePresenter {
        void query(String id);
    }
}
