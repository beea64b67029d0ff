/*
 * Defines the view and presenter roles for the order exchange request: the view supplies a list of
 * OrderExchangeBean items and receives the raw response bean.
 */
package com.wz.mobile.shop.business.order.exchange;

import com.wz.mobile.shop.bean.OrderExchangeBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

import java.util.List;

public class OrderExchangeContract {

    public interface Viewer extends BaseView<Present> {
        List<OrderExchangeBean> getParams();

        void showData(MessageDataBean result);
    }

    public interface Present extends BasePresenter {
        void query();
    }
}
