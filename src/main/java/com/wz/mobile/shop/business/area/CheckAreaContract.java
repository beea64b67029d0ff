/*
 * Declares the contract for the area information query: the presenter runs one query, and the view
 * shows the reply, an error, or a dialog.
 */
package com.wz.mobile.shop.business.area;

import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.network.bean.MessageDataBean;

public class CheckAreaContract {

    public interface Present extends BasePresenter {
        void query();
    }

    public interface Viewer extends BaseView<Present> {
        void showData(MessageDataBean dataBean);
        void error(String msg);
        void showDialog();
    }
}
