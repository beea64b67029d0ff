/*
 * Fetches the logged-in user's score and passes it to the view. The request key is the
 * eight-account value read from stored user info. When a view is still registered, the callback
 * calls end first. A null reply then gives both a hint and an error, an ERROR status gives an
 * error only, and anything else passes the unwrapped result to showData.
 */
package com.wz.mobile.shop.business.score;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.ScoreBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 获取用户积分信息
 */
public class ScorePresenter implements ScoreContract.Present {

    private ScoreContract.Viewer mViewer;
    private Context mContext;

    public ScorePresenter(Context mContext, ScoreContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext = mContext;
    }

    @Override
    public void query() {
        if (mViewer != null) {
            mViewer.start();
            getData();
        }
    }

    private void getData() {
        // Precondition: user info must be stored for this context, because the result of
        // getUserInfo is used directly.
        String eightCode = UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();

        TaskFactory.getInstance().getUserScore(mContext, eightCode, new TaskListener<MessageDataBean<ScoreBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<ScoreBean> result) {
                if (mViewer != null) {
                    mViewer.end();

                    if (result == null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                        mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                    } else {
                        if (result.getStatus() == MessageStatusType.ERROR) {
                            // Unlike a null reply, a server-side error shows no hint, only the
                            // message through error.
                            mViewer.error(result.getMsg());
                        } else {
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
