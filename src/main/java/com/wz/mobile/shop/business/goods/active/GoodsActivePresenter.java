/*
 * Loads the active list for one goods id, sending the stored user's area code and account value
 * along, and shows it in the view. query starts the view's loading state and fires the request
 * only while a view is registered, so a call made after unRegister does nothing. The listener ends
 * the loading state and then either shows the list or raises a hint, using the server message for
 * an error status and a network error text for a null reply.
 */
package com.wz.mobile.shop.business.goods.active;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.List;

public class GoodsActivePresenter implements GoodsActiveContract.Present {


    private Context mContext;
    private GoodsActiveContract.Viewer mViewer;
    public GoodsActivePresenter(Context context, GoodsActiveContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void query(String goodsId) {
        if(mViewer != null){
            mViewer.start();
            getData(goodsId);
        }
    }

    private void getData(String goodsId) {

        String areaCode = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();

        // The value from getUserEightAccount is sent as an empty string when no user is stored,
        // the same way as the area code.
        String phone = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        TaskFactory.getInstance().getGoodsActiveList(mContext, areaCode, phone, goodsId, new TaskListener<MessageDataBean<List<GoodsActiveBean>>>() {


            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<List<GoodsActiveBean>> listMessageDataBean) {
                if(mViewer != null){
                    mViewer.end();
                    // Unlike the other presenters, failures here only raise a hint, because this
                    // view has no separate error callback.
                    if(listMessageDataBean == null){
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    }else{
                        if (listMessageDataBean.getStatus() == MessageStatusType.ERROR) {
                            mViewer.hint(listMessageDataBean.getMsg());
                        } else {
                            mViewer.showData(listMessageDataBean.getResult());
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
