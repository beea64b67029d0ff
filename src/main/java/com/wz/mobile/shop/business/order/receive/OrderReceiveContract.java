package com.wz.mobile.shop.business.order.receive;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

/**
 * Pairs the view and presenter for confirming receipt of an order.
 */
public class OrderReceiveContract {

    public interface Viewer extends BaseView<Present> {
        /**
         * The order id is read when the request is built, not when query is called.
         */
        String getOrderId();

        void showData(MessageDataBean result);
    }

    public interface Present extends BasePresenter {
        void query();
    }
}
