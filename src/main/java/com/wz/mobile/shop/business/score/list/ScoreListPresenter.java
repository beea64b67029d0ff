/*
 * Loads one page of score records for the logged-in user. query calls the view's start, then
 * getData takes the eight-account value from stored user info. It reads the record kind, page
 * index and page size from the view at that moment and starts the task. The callback calls end,
 * then reports a null reply with both a hint and an error, an ERROR status with the server message
 * only, or success by passing the unwrapped result to showData.
 */
package com.wz.mobile.shop.business.score.list;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.ScoreListResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 积分记录Presenter
 */
public class ScoreListPresenter implements ScoreListContract.Present {

    private ScoreListContract.Viewer mViewer;
    private Context mContext;

    public ScoreListPresenter(Context mContext, ScoreListContract.Viewer viewer) {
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
        // The account passed to scoreRecords comes from getUserEightAccount, the same key the
        // score query uses; user info must be stored, since it is used unchecked.
        String phone = UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();

        TaskFactory.getInstance()
                .scoreRecords(mContext, phone, mViewer.isSell(), mViewer.getPageIndex(),
                        mViewer.getPageSize(), new TaskListener<MessageDataBean<ScoreListResultBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<ScoreListResultBean> result) {
                        // Skipped when unRegister has already cleared the view.
                        if (mViewer != null) {
                            mViewer.end();
                            if (result == null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            } else {
                                if (result.getStatus() == MessageStatusType.ERROR) {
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
