/*
 * Pairs a view that supplies the order parameters as one string and shows the creation result with
 * a presenter whose query submits them.
 */
package com.wz.mobile.shop.business.order.create;

import com.wz.mobile.shop.bean.OrderCreateResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class OrderCreateContract {
    public interface Viewer extends BaseView<Present> {
        String getParams();

        void showData(OrderCreateResultBean result);
    }

    public interface Present extends BasePresenter {

        void query();
    }
}
