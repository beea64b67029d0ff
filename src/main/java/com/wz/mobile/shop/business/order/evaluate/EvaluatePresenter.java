/*
 * Submits an order evaluation built from the viewer's level, list and order id, stamped with the
 * current user's name and account. getData first writes the user fields onto each entry of the
 * list. It then copies everything into one ParamsEvaluateBean and runs the toEvaluate task. Its
 * listener calls end on the viewer and then either hint or showData, and unRegister nulls the
 * viewer so that late replies are ignored.
 */
package com.wz.mobile.shop.business.order.evaluate;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.EvaluateBean;
import com.wz.mobile.shop.bean.ParamsEvaluateBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class EvaluatePresenter implements EvaluateContract.Present {

    private EvaluateContract.Viewer mViewer;
    private Context mContext;

    public EvaluatePresenter(Context context, EvaluateContract.Viewer viewer) {
        mViewer = viewer;
        mContext = context;
    }

    @Override
    public void query() {
        // The whole submission is skipped once unRegister has run.
        if (mViewer != null) {
            mViewer.start();
            getData();
        }
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }

    private void getData() {
        // With no stored user info, both the name and the account fall back to empty strings, and
        // the request is still sent.
        String userName = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getPhoneUserName();
        String userCode = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
        // The beans returned by getEvaluateList are changed in place rather than copied.
        for (EvaluateBean bean : mViewer.getEvaluateList()) {
            bean.setEvaluatePerson(userName);
            bean.setEvaluatePersonCode(userCode);
        }
        // The person fields are set twice, once on each entry and once on the wrapper, together
        // with the level and the order id.
        ParamsEvaluateBean evaluateBean = new ParamsEvaluateBean();
        evaluateBean.setEvaluateLevel(mViewer.getLevel());
        evaluateBean.setEvaluateList(mViewer.getEvaluateList());
        evaluateBean.setEvaluatePerson(userName);
        evaluateBean.setEvaluatePersonCode(userCode);
        evaluateBean.setOrderId(mViewer.getOrderId());
        TaskFactory.getInstance().toEvaluate(mContext, evaluateBean, new TaskListener<MessageDataBean>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean result) {
                if (mViewer != null) {
                    mViewer.end();
                    // A null reply shows the generic network error, and an ERROR status shows the
                    // server text. Success hands the whole response bean to showData.
                    if (result == null) {
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                    } else if (result.getStatus() == MessageStatusType.ERROR) {
                        mViewer.hint(result.getMsg());
                    } else {
                        mViewer.showData(result);
                    }
                }
            }
        }).execute();

    }

}
