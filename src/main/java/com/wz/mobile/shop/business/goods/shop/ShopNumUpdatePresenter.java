/*
 * Sends a new purchase quantity for one item and reports the server's answer. queryUpdateShopNum
 * converts the count to text and calls TaskFactory.updateShopGoodsNum without calling start. The
 * reply closes the loading state and then branches. A null reply fires both hint and error with
 * the network strings, an ERROR status sends the server message to error, and success passes the
 * result string to showNumUpdateResult. unRegister clears the view so late replies are dropped.
 */
package com.wz.mobile.shop.business.goods.shop;

import android.content.Context;
import android.util.Log;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class ShopNumUpdatePresenter implements ShopNumUpdateContract.Present {

    private ShopNumUpdateContract.Viewer mViewer;

    private Context mContext;

    public ShopNumUpdatePresenter(Context context, ShopNumUpdateContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext = context;
    }


    @Override
    public void queryUpdateShopNum(String id, int buyNum) {
        // The count is sent as a decimal string, for example buyNum 3 becomes "3". No range check
        // is made here, so 0 or a negative count passes through unchanged.
        TaskFactory.getInstance().updateShopGoodsNum(mContext, id, buyNum + "",
                new TaskListener<MessageDataBean<String>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<String> result) {
                        Log.i("onFinish", "onFinish" + result);
                        if (mViewer != null) {
                            mViewer.end();
                        }

                        // A null reply means no usable response, so both the hint and the error
                        // callbacks fire with the resource strings.
                        if (null == result) {
                            if (mViewer != null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                            }
                            if (mViewer != null) {
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            }

                        } else {
                            if (result.getStatus() == MessageStatusType.ERROR) {
                                if (mViewer != null) {
                                    mViewer.error(result.getMsg());
                                }
                            } else {

                                if (mViewer != null) {
                                    mViewer.showNumUpdateResult(result.getResult());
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
