package com.wz.mobile.shop.business.pay;

import com.wz.mobile.shop.bean.OtherPayResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

/**
 * Defines the view and presenter roles for a paged payment order list: the view supplies the page
 * index and size and receives an OtherPayResultBean.
 */
public class OtherPayListContract {

    public interface Viewer extends BaseView<Present> {
        int getPageIndex();

        int getPageSize();

        void showData(OtherPayResultBean result);
    }

    public interface Present extends BasePresenter {
        void query();
    }
}
