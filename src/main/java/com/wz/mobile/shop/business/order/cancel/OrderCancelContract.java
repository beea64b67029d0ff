/*
 * Pairs a view that supplies one order id and displays the whole cancel response with a presenter
 * whose query starts the request.
 */
package com.wz.mobile.shop.business.order.cancel;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

public class OrderCancelContract {

    public interface Viewer extends BaseView<Present> {

        String getOrderId();

        void showData(MessageDataBean result);
    }

    public interface Present extends BasePresenter {

        void query();
    }
}
