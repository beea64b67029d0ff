/*
 * Declares the view and presenter pair for validating a payment order by instance id; the view
 * receives the whole reply bean.
 */
package com.wz.mobile.shop.business.pay.other;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

public class OtherPayValidateContract {
    public interface Viewer extends BaseView<Present> {

        void showData(MessageDataBean dataBean);
    }

    public interface Present extends BasePresenter {
        void query(long instanceId);
    }
}
