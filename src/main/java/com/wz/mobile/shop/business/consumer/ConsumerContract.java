/*
 * Declares the contract for the consumer list screen: the presenter queries the list or reads
 * cached data, and the view shows the result, an error or a refresh.
 */
package com.wz.mobile.shop.business.consumer;

import com.wz.mobile.shop.bean.SellInfoResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class ConsumerContract {

    public interface Present extends BasePresenter {
        void queryList();
        void getCacheData();
    }

    public interface Viewer extends BaseView<Present> {
        void showData(SellInfoResultBean dataList);
        void error(String msg);
        void refresh();
    }
}
