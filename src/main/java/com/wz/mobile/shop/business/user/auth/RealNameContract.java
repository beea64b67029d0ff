/*
 * Pairs a real-name verification presenter with a view that supplies the name and ID number and
 * receives the raw response or an error.
 */
package com.wz.mobile.shop.business.user.auth;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

public class RealNameContract {

    public interface Present extends BasePresenter{
        void post();
    }

    public interface Viewer extends BaseView<Present> {

        String getUserName();

        String getUserIdNumber();
        void showData(MessageDataBean s);

        void error(String msg);
    }

}
