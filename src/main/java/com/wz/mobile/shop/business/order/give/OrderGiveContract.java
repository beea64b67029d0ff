/*
 * Defines the view and presenter roles for the order give request: the view supplies
 * OrderGiveParamsBean items and receives the decoded OrderGiveBean payload.
 */
package com.wz.mobile.shop.business.order.give;

import com.wz.mobile.shop.bean.OrderGiveBean;
import com.wz.mobile.shop.bean.OrderGiveParamsBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class OrderGiveContract {

    public interface Viewer extends BaseView<Present> {
        List<OrderGiveParamsBean> getParams();

        void showData(OrderGiveBean result);
    }

    public interface Present extends BasePresenter {
        void query();
    }
}
