/*
 * Deletes shop goods named by one id string and reports the outcome to the view. The request is
 * sent without calling start or checking for a view, and the reply always calls end first. A null
 * reply fires both hint and error with the generic network strings. An ERROR status sends only the
 * server message to error, and success passes the list to showDeleteResult. unRegister clears the
 * view, and each callback checks it, so a late reply is dropped.
 */
package com.wz.mobile.shop.business.goods.shop;

import android.content.Context;
import android.util.Log;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.ShopDeleteBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

import java.util.List;

public class ShopDeletePresenter implements ShopDeleteContract.Present {

    private ShopDeleteContract.Viewer mViewer;

    private Context mContext;

    public ShopDeletePresenter(Context context, ShopDeleteContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext = context;
    }


    @Override
    public void deleteShopGoods(String ids) {
        TaskFactory.getInstance().deleteShopGoods(mContext, ids,
                new TaskListener<MessageDataBean<List<ShopDeleteBean>>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<List<ShopDeleteBean>> result) {
                        Log.i("onFinish", "onFinish" + result);
                        if (mViewer != null) {
                            mViewer.end();
                        }

                        // On a null reply both view paths fire: hint gets the HTTP error string
                        // and error gets the separate tip string.
                        if (null == result) {
                            if (mViewer != null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            }
                            if (mViewer != null) {
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            }

                        } else {
                            // On ERROR only error is called, with the server's message and no
                            // hint, unlike the null case.
                            if (result.getStatus() == MessageStatusType.ERROR) {
                                if (mViewer != null) {
                                    mViewer.error(result.getMsg());
                                }
                            } else {

                                if (mViewer != null) {
                                    mViewer.showDeleteResult(result.getResult());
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
