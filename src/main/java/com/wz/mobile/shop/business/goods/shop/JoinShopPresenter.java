/*
 * Adds a goods item, with its chosen activity and quantity, to the shopping cart. query starts the
 * view's loading state and calls getData only while a view is attached. getData reads the stored
 * user's account and passes it, with the beans and count, to TaskFactory.joinInCart. The reply
 * closes the loading state and then shows one of three things: a network-error hint, the server
 * message on ERROR, or the whole MessageDataBean through showData. unRegister clears the view, and
 * every callback checks it, so replies arriving after detach are ignored.
 */
package com.wz.mobile.shop.business.goods.shop;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class JoinShopPresenter implements JoinShopContract.Present {

    private JoinShopContract.Viewer mViewer;

    private Context mContext;

    public JoinShopPresenter(Context context, JoinShopContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void query(GoodsInfoBean bean, GoodsActiveBean activeBean, int buyNum) {
        // No view means no request, so the cart is never changed after unRegister.
        if (mViewer != null) {
            mViewer.start();
            getData(bean, activeBean, buyNum);
        }
    }

    private void getData(GoodsInfoBean bean, GoodsActiveBean activeBean, int buyNum) {
        // buyer and userId are both read from the same account getter; each is empty when no user
        // is stored.
        String buyer = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        String userId = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        TaskFactory.getInstance().joinInCart(mContext, buyer, userId, bean, activeBean, buyNum,
                new TaskListener<MessageDataBean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinish(MessageDataBean result) {
                        if (mViewer != null) {
                            mViewer.end();
                        }
                        // A null reply gets the generic HTTP error string from resources instead
                        // of a server message.
                        if (null == result) {
                            if (mViewer != null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            }

                        } else {
                            if (result.getStatus() == MessageStatusType.ERROR) {
                                if (mViewer != null) {
                                    mViewer.hint(result.getMsg());
                                }
                            } else {

                                if (mViewer != null) {
                                    // The view receives the whole raw reply, not its result field,
                                    // so it must read the status and payload itself.
                                    mViewer.showData(result);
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
