package com.wz.mobile.shop.business.pay;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

/**
 * Defines the view and presenter roles for saving a payment order from a prepared parameter
 * string, with the raw response bean returned to the view.
 */
public class OtherPaySaveContract {

    public interface Viewer extends BaseView<Present> {
        void showData(MessageDataBean result);

        void error(String msg);
    }

    public interface Present extends BasePresenter {
        void query(String payParam);
    }
}
