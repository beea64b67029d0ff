/*
 * Loads one page of goods for the user's coverage area and passes it to the view. query calls the
 * view's start, then getData reads the area code from stored user info. It also reads the paging
 * values from the view at that moment and sends the request with a fixed true flag. The callback
 * calls end, then reports a null reply with a hint plus an error, an ERROR status with the server
 * message, or success with the unwrapped list.
 */
package com.wz.mobile.shop.business.score.goods;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsListResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

/**
 * 可兑换商品列表Presenter
 */
public class ScoreGoodsPresenter implements ScoreGoodsContract.Present {

    private ScoreGoodsContract.Viewer mViewer;
    private Context mContext;

    public ScoreGoodsPresenter(Context mContext, ScoreGoodsContract.Viewer viewer) {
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
        String areaCode = UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
        // Page index and size are read when the request is built, so the view must change them
        // before a query to fetch another page.
        TaskFactory.getInstance()
                .scoreGoods(mContext, areaCode, true, mViewer.getPageIndex(),
                        mViewer.getPageSize(), new TaskListener<MessageDataBean<GoodsListResultBean>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean<GoodsListResultBean> result) {
                        // A reply that arrives after unRegister is ignored.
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
