/*
 * Loads one page of vouchers for the signed-in user and passes the outcome to the list view. query
 * marks the view busy, then getData reads the filter and paging values from the view and starts a
 * network task. Its callback ends the busy state and shows either an error hint or the result.
 * Once unRegister clears the view, any later callback does nothing.
 */
package com.wz.mobile.shop.business.voucher;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.VoucherResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class VoucherListPresenter implements VoucherListContract.Present {
    private VoucherListContract.Viewer mViewer;
    private Context mContext;

    public VoucherListPresenter(Context context, VoucherListContract.Viewer viewer) {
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
        // With no stored user info, the account code falls back to an empty string and the request
        // is still sent.
        String userCode = (UserInfoHelper.getInstance().getUserInfo(mContext) == null ? ""
                : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount());
        TaskFactory.getInstance()
                .getVoucherList(mContext, userCode,
                        mViewer.getType(), mViewer.getPageIndex(), mViewer.getPageSize()
                        , new TaskListener<MessageDataBean<VoucherResultBean>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onFinish(MessageDataBean<VoucherResultBean> data) {
                                // unRegister may have detached the view while the request was
                                // running, so every use of it goes through this null check.
                                if (mViewer != null) {
                                    mViewer.end();
                                    if (data == null) {
                                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                                    } else {
                                        // Only an ERROR status counts as failure; any other status
                                        // sends the result to showData, whatever it holds.
                                        if(data.getStatus()== MessageStatusType.ERROR){
                                            mViewer.hint(data.getMsg());
                                        }else {
                                            mViewer.showData(data.getResult());
                                        }
                                    }
                                }
                            }
                        }).execute();
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
