/*
 * Pairs a view that supplies the order ids as one string and shows a payment check result with a
 * presenter whose query starts the check.
 */
package com.wz.mobile.shop.business.order.check;

import com.wz.mobile.shop.bean.OrderPayCheckBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class OrderCheckContract {
    public interface Viewer extends BaseView<Present> {

        String getOrderIds();

        void showData(OrderPayCheckBean result);
    }

    public interface Present extends BasePresenter {

        void query();
    }
}
