/*
 * Posted by EventSender.updateDefaultAddress with one UserAddressBean.
 */
package com.wz.mobile.shop.event;

import com.wz.mobile.shop.bean.UserAddressBean;

public class UpdateDefaultAddressEvent {

    private UserAddressBean mUserAddressBean;

    public UserAddressBean getmUserAddressBean() {
        return mUserAddressBean;
    }

    public void setmUserAddressBean(UserAddressBean UserAddressBean) {
        mUserAddressBean = UserAddressBean;
    }

    /**
     * Stores the bean reference directly without a null check; the parameter name matches its
     * class name, which compiles here.
     */
    public  UpdateDefaultAddressEvent( UserAddressBean UserAddressBean) {
        mUserAddressBean = UserAddressBean;
    }
}
