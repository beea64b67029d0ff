/*
 * Pairs a view that supplies an area code and shop ids with a presenter whose query fetches the
 * shop delivery list and returns it as a list.
 */
package com.wz.mobile.shop.business.order.devliery;

import com.wz.mobile.shop.bean.OrderDeliveryBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

import java.util.List;

public class OrderDeliveryContract {
    public interface Viewer extends BaseView<Present> {
        String getAreaCode();

        String getShopIds();

        void showData(List<OrderDeliveryBean> result);
    }

    public interface Present extends BasePresenter {

        void query();
    }
}
