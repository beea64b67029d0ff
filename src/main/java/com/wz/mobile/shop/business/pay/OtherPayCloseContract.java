package com.wz.mobile.shop.business.pay;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

/**
 * Defines the view and presenter roles for closing a payment order by its numeric id, with the raw
 * response bean returned to the view.
 */
public class OtherPayCloseContract {

    public interface Viewer extends BaseView<Present> {
        void showData(MessageDataBean result);
    }

    public interface Present extends BasePresenter {
        void query(long id);
    }
}
