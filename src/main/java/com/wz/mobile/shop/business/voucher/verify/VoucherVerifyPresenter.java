/*
 * Asks the server to calculate how vouchers apply, using the signed-in user's account and a JSON
 * string taken from the view. query marks the view busy, getData sends the request, and the
 * callback ends the busy state before routing the outcome. Failures go to the view's error method,
 * not to hint as in the other voucher presenters.
 */
package com.wz.mobile.shop.business.voucher.verify;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.VoucherResultDataBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class VoucherVerifyPresenter implements VoucherVerifyContract.Present {
    private VoucherVerifyContract.Viewer mViewer;
    private Context mContext;

    public VoucherVerifyPresenter(Context context, VoucherVerifyContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query() {
        if (mViewer != null) {
            mViewer.start();
            getData();
        }
    }

    private void getData() {
        String userCode = (UserInfoHelper.getInstance().getUserInfo(mContext) == null ? ""
                : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount());
        TaskFactory.getInstance()
                .calculateCoupon(mContext, userCode,mViewer.getAppJsonParam()
                        , new TaskListener<MessageDataBean<VoucherResultDataBean>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFinish(MessageDataBean<VoucherResultDataBean> data) {
                                if (mViewer != null) {
                                    mViewer.end();
                                    if (data == null) {
                                        mViewer.error(mContext.getResources().getString(R.string.str_http_error));
                                    } else {
                                        // Here only SUCCESS counts as success and every other
                                        // status sends the server message to error; the list
                                        // presenter does the opposite and treats only ERROR as
                                        // failure.
                                        if(data.getStatus()== MessageStatusType.SUCCESS){
                                            mViewer.showData(data.getResult());
                                        }else {
                                            mViewer.error(data.getMsg());
                                        }
                                    }
                                }
                            }
                        }).execute();
    }

    @Override
    public void unRegister() {
        // After this, a pending callback finds a null view and drops its result.
        mViewer = null;
    }
}
