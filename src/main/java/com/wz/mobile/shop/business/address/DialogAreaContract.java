/*
 * Contract for the area picker: the presenter loads child areas under a parent code, and the
 * viewer receives the list or an error reason.
 */
package com.wz.mobile.shop.business.address;

import com.wz.mobile.shop.bean.AddressBean;
import com.wz.mobile.shop.business.BasePresenter;
import com.wz.mobile.shop.business.BaseView;
import com.wz.mobile.shop.business.goods.shop.ShopNumUpdateContract;

import java.util.List;

/**
 * Description:区域管理器
 */
public class DialogAreaContract {
    /**
     * Its presenter type comes from ShopNumUpdateContract, not from this contract.
     */
    public static interface Viewer extends BaseView<ShopNumUpdateContract.Present> {
        public void showAddressList(List<AddressBean> addressBeans);
        public void error(String reason);
    }

    public static interface Presenter extends BasePresenter {
        public void queryAddressList(String parentCode);
    }
}
