/*
 * Loads one page of payment orders for the current user and passes the decoded OtherPayResultBean
 * to the view. The account id comes from UserInfoHelper, while page index and size are read from
 * the view on each call, so the view changes pages by updating them before query(). Results follow
 * the same branches as the sibling presenters: network error string, server message, or the
 * payload.
 */
package com.wz.mobile.shop.business.pay;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OtherPayResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class OtherPayListPresenter implements OtherPayListContract.Present {

    private Context mContext;

    private OtherPayListContract.Viewer mViewer;

    public OtherPayListPresenter(Context context, OtherPayListContract.Viewer viewer) {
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
        String cardId;
        // With no stored user info the request still goes out, using an empty account id instead
        // of failing. Otherwise the user's getUserEightAccount() value is used, fetched by a
        // second getUserInfo call.
        if (UserInfoHelper.getInstance().getUserInfo(mContext) == null) {
            cardId = "";
        } else {
            cardId = UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        }
        // The trailing 0 is passed unchanged on every call; only page index and page size vary.
        TaskFactory.getInstance().getPaymentOrderList(mContext, cardId, mViewer.getPageIndex(),
                mViewer.getPageSize(), 0, new TaskListener<MessageDataBean<OtherPayResultBean>>() {
                    @Override
                    public void onStart() {


                    }

                    @Override
                    public void onFinish(MessageDataBean<OtherPayResultBean> result) {
                        if (mViewer != null) {
                            mViewer.end();
                            if (result == null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            } else if (result.getStatus() == MessageStatusType.ERROR) {
                                mViewer.hint(result.getMsg());
                            } else {
                                mViewer.showData(result.getResult());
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
