/*
 * Fetches the shipping address list for the stored user's account and passes it to a view.
 * queryUserAddressList reads the getUserEightAccount value, builds a getUserAddressList task and
 * executes it. onFinish ends the view, then delivers either the list or null. Unlike the upload
 * and user presenters, it does not call start before sending the request.
 */
package com.wz.mobile.shop.business.user.address;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.List;

public class UserAddressPresenter implements UserAddressContract.Present {

    /**
     * Set to null by unRegister; the outer null check in onFinish skips the whole result once the
     * view is detached.
     */
    private UserAddressContract.Viewer mViewer;
    private Context mContext;
    public UserAddressPresenter(Context context, UserAddressContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    /**
     * 根据8账户查询用户收货地址列表
     */
    @Override
    public void queryUserAddressList() {
        // With no stored user info the request is sent with an empty account; getUserInfo is read
        // twice to get it.
        String eightAccount = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        TaskFactory
                .getInstance()
                .getUserAddressList(mContext, eightAccount, new TaskListener<MessageDataBean<List<UserAddressBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<List<UserAddressBean>> results) {
                        if (mViewer != null) {
                            mViewer.end();
                            // On a failed request the view is also given showUserAddress(null), so
                            // its list is updated as well as the error being reported.
                            if (results == null) {
                                if (mViewer != null) {
                                    mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                                }
                                if (mViewer != null) {
                                    mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                                }
                                if (mViewer != null) {
                                    mViewer.showUserAddress(null);
                                }
                            } else if (results.getStatus() == MessageStatusType.ERROR) {
                                if (mViewer != null) {
                                    mViewer.error(results.getMsg());
                                }
                                if (mViewer != null) {
                                    mViewer.showUserAddress(null);
                                }
                            } else {
                                if (mViewer != null) {
                                    mViewer.showUserAddress(results.getResult());
                                }
                            }
                        }
                    }
                })
                .execute();
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
