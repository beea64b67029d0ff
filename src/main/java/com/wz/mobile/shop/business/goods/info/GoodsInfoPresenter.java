/*
 * Loads one goods record for the detail screen. query opens the view's loading state; getData then
 * reads area code and account from the stored user and asks TaskFactory for the record. The
 * listener closes the loading state and sends the reply either to a hint or to showData. Every
 * view call is guarded because unRegister can clear mViewer while the request is in flight, so a
 * reply that arrives after the screen detaches is dropped.
 */
package com.wz.mobile.shop.business.goods.info;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class GoodsInfoPresenter implements GoodsInfoContract.Present {


    private GoodsInfoContract.Viewer mViewer;

    private Context mContext;

    public GoodsInfoPresenter(Context context,GoodsInfoContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext=context;
    }


    @Override
    public void query(String goodsId) {

        // With no view attached nothing is requested, so an unregistered presenter never starts a
        // load or a loading state.
        if (mViewer != null) {
            mViewer.start();
            getData(goodsId);
        }
    }

    private void getData(String goodsId) {
        // When no user is stored, both area code and account fall back to an empty string and the
        // request is still sent.
        String areaCode = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        String userId = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        TaskFactory.getInstance().getGoodsInfo(mContext, areaCode, userId, goodsId,
                new TaskListener<MessageDataBean<GoodsInfoBean>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<GoodsInfoBean> result) {
                        // end runs before any hint or data, so the loading state closes on every
                        // outcome, including a null reply.
                        if (mViewer != null) {
                            mViewer.end();
                        }
                        if (null == result) {
                            if (mViewer != null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            }
                        } else {
                            // An ERROR status shows the server's own message; any other status is
                            // treated as success and passes only the result field to the view.
                            if (result.getStatus() == MessageStatusType.ERROR) {
                                if (mViewer != null) {
                                    mViewer.hint(result.getMsg());
                                }
                            } else {

                                if (mViewer != null) {
                                    mViewer.showData(result.getResult());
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
