/*
 * Pairs a search screen with its presenter. The presenter fetches the search keyword header data,
 * and the view displays the returned bean.
 */
package com.wz.mobile.shop.business.goods.randowwords;

import com.wz.mobile.shop.bean.SearchKeyWordHeardBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;

public class RandomWordsContract {

    public interface Viewer extends BaseView<Present> {

        void showSearchKeyWordBean(SearchKeyWordHeardBean bean);
    }

    public interface Present extends BasePresenter {
        void querySearchKeyWord();
    }
}
