/*
 * Pairs a view that supplies a level, a list of evaluations and an order id with a presenter whose
 * query submits them and shows the whole response.
 */
package com.wz.mobile.shop.business.order.evaluate;

import com.wz.mobile.shop.bean.EvaluateBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

import java.util.List;

public class EvaluateContract {
    public interface Viewer extends BaseView<Present> {

        int getLevel();

        List<EvaluateBean> getEvaluateList();

        String getOrderId();

        void showData(MessageDataBean result);
    }

    public interface Present extends BasePresenter {

        void query();
    }
}
