/*
 * Submits a real-name check using the name and ID number read from the view. post first validates
 * both fields locally, and only when checkParams passes does it call start and send them, with the
 * stored user's getUserEightAccount value, through TaskFactory.authRealName. The response goes to
 * showData unfiltered, so status handling is left to the view; only a null response becomes a
 * network error.
 */
package com.wz.mobile.shop.business.user.auth;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.IdcardValidator;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class RealNamePresenter implements RealNameContract.Present{

    /**
     * Set to null by unRegister; onFinish then skips the response entirely.
     */
    private RealNameContract.Viewer mViewer;
    private Context mContext;

    public RealNamePresenter(Context context, RealNameContract.Viewer viewer) {
        mViewer = viewer;
        this.mContext = context;
    }

    @Override
    public void post() {
        // Nothing is sent and start is not called when validation fails; the view has already been
        // given a hint.
        if(checkParams()){
            if (mViewer != null) {
                mViewer.start();
            }
            authRealName();
        }
    }

    private void authRealName() {
        String eightAccount = UserInfoHelper.getInstance().getUserInfo(mContext) == null ? "" : UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();

        // The name and ID number are read from the view again here rather than reused from
        // validation.
        TaskFactory
                .getInstance()
                .authRealName(this.mContext, eightAccount, mViewer.getUserName(), mViewer.getUserIdNumber(), new TaskListener<MessageDataBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(MessageDataBean result) {
                        if (mViewer != null) {
                            mViewer.end();
                            // A null response means the request failed, so a general network hint
                            // and a separate tip are shown.
                            if (result == null) {
                                mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
                                mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                            } else {
                                mViewer.showData(result);
                            }
                        }
                    }
                })
                .execute();
    }

    @Override
    public void unRegister() {
        mViewer = null;
    }

    /**
     * Returns true only when the name is non-empty and the ID number is 15 or 18 characters long
     * and passes the matching IdcardValidator check; each failure shows one hint and stops the
     * remaining checks. For example, a 17-character number fails the length test, so the length
     * hint is shown and false is returned without any request being made.
     */
    private boolean checkParams() {
        boolean result = false;
        if (StringUtil.isEmpty(mViewer.getUserName())) {
            mViewer.hint("请输入姓名");
        } else if (StringUtil.isEmpty(mViewer.getUserIdNumber())) {
            mViewer.hint("请输入身份证号");
        } else if (mViewer.getUserIdNumber().length() != 15 && mViewer.getUserIdNumber().length() != 18) {
            if (mViewer != null) {
                mViewer.hint("身份证号长度不正确");
            }
        } else {
            IdcardValidator iv = new IdcardValidator();
            // Length is already known to be 15 or 18 here, so only the validator for that length
            // runs.
            if (mViewer.getUserIdNumber().length() == 15 && !iv.is15Idcard(mViewer.getUserIdNumber())) {
                if (mViewer != null) {
                    mViewer.hint("身份证号格式不正确");
                }
            } else if (mViewer.getUserIdNumber().length() == 18 && !iv.is18Idcard(mViewer.getUserIdNumber())) {
                if (mViewer != null) {
                    mViewer.hint("身份证号格式不正确");
                }
            } else {
                result = true;
            }
        }
        return result;
    }
}
