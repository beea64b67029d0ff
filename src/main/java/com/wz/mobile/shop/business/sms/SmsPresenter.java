/*
 * Validates the phone number entered in the view and, if it is valid, requests an SMS code for it.
 * sendSms checks the number first and shows a format hint on failure, without sending any request.
 * Otherwise it calls the view's start, and toSendSms reads the phone and code type from the view
 * and starts the task. The callback calls end, then reports a null reply, a server ERROR, or
 * success through onSend.
 */
package com.wz.mobile.shop.business.sms;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.utils.UtilTools;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

/**
 * 发送短信验证码Presenter
 */
public class SmsPresenter implements SmsContract.Present {

    private SmsContract.Viewer mViewer;
    private Context mContext;

    public SmsPresenter(Context mContext, SmsContract.Viewer viewer) {
        this.mViewer = viewer;
        this.mContext = mContext;
    }

    @Override
    public void sendSms() {
        // checkPhoneNumber reads the view directly, so a view must still be registered when
        // sendSms is called.
        boolean isCheck = checkPhoneNumber();
        if (!isCheck) {
            if (mViewer != null) {
                mViewer.hint("手机号码格式不正确");
            }
        } else {
            if (mViewer != null) {
                mViewer.start();
            }

            toSendSms();
        }
    }

    private void toSendSms() {
        String phone = mViewer.getPhone();
        String type = mViewer.getCheckCodeType();

        TaskFactory.getInstance().sendSMS(mContext, phone, type, new TaskListener<MessageDataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean result) {
                // Each view call is guarded on its own, so a reply that arrives after unRegister
                // only skips the view updates.
                if (mViewer != null) {
                    mViewer.end();
                }

                if (result == null) {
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
                            mViewer.onSend();
                        }
                    }
                }
            }
        }).execute();
    }

    private boolean checkPhoneNumber() {
        // Input that StringUtil.isEmpty rejects fails here, before UtilTools.isMobileNum is asked.
        if (StringUtil.isEmpty(mViewer.getPhone())) {
            return false;
        } else {
            return UtilTools.isMobileNum(mViewer.getPhone());
        }
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }
}
