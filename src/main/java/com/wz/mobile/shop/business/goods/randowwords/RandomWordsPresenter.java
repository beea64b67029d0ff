/*
 * Fetches the search keyword data for the stored user's area and hands it to the view.
 * querySearchKeyWord sends the request directly, without calling start or checking for a view, but
 * the reply still calls end. A null reply produces no view call beyond end. An ERROR status shows
 * the server message, and any other status passes the result to showSearchKeyWordBean. unRegister
 * clears the view, and each callback re-checks it, so late replies touch nothing.
 */
package com.wz.mobile.shop.business.goods.randowwords;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.SearchKeyWordHeardBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class RandomWordsPresenter implements RandomWordsContract.Present {


    private RandomWordsContract.Viewer mViewer;

    private Context mContext;

    public RandomWordsPresenter(Context context, RandomWordsContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext=context;
    }


    @Override
    public void querySearchKeyWord() {
        // Area code is empty when no user is stored; the request still goes out with it.
        String areaCode = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        TaskFactory.getInstance().getSearchKeyWord(mContext, areaCode,
                new TaskListener<MessageDataBean<SearchKeyWordHeardBean>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<SearchKeyWordHeardBean> result) {
                        // end is called even when the reply is null, so the view's loading state
                        // is closed on every path.
                        if (mViewer != null) {
                            mViewer.end();
                        }

                        if (result != null) {

                            if (null == result) {
                                if (mViewer != null) {
                                    mViewer.hint(mContext.getResources().getString(R.string.str_net_error));
                                }
                            } else {
                                // Only an ERROR status is treated as failure; every other status
                                // counts as success.
                                if (result.getStatus() == MessageStatusType.ERROR) {
                                    if (mViewer != null) {
                                        mViewer.hint(result.getMsg());
                                    }
                                } else {
                                    if (mViewer != null) {
                                        mViewer.showSearchKeyWordBean(result.getResult());
                                    }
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
