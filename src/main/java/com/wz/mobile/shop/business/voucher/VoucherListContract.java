/*
 * Links a voucher list screen to its presenter: after query runs, the presenter reads the status
 * type, page index and page size from the view and hands back the loaded result.
 */
package com.wz.mobile.shop.business.voucher;

import com.wz.mobile.shop.bean.VoucherResultBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.enums.VoucherStatusType;

public class VoucherListContract {


    public interface Present extends BasePresenter {
        void query();
    }

    public interface Viewer extends BaseView<Present> {
        void showData(VoucherResultBean bean);

        VoucherStatusType getType();

        int getPageIndex();

        int getPageSize();
    }
}
