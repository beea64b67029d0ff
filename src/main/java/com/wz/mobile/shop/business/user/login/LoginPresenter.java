/*
 * Validates the phone and code entered in the view, then logs in through TaskFactory either by SMS
 * code or by the standard login call, depending on the view's mode. Both paths handle the callback
 * the same way: they end the loading state, report failures, cache the user as JSON under the key
 * user when the login status is not ERROR, and pass the user to the view. unRegister detaches the
 * view so that late callbacks are ignored.
 */
package com.wz.mobile.shop.business.user.login;

import android.content.Context;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.utils.UtilTools;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.LoginStatusType;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class LoginPresenter implements LoginContract.Present {

    private LoginContract.Viewer mViewer;

    private Context mContext;

    public LoginPresenter(Context context, LoginContract.Viewer viewer){
        this.mViewer = viewer;
        this.mContext = context;
    }


    @Override
    public void login() {
        // Validation runs first; start is called and a request is sent only when it passes.
        if(checkParms()){
            if(mViewer!=null){
                mViewer.start();
                if(mViewer.isCodeLogin()){
                    toLoginByCode();
                }else{
                    toLogin();
                }
            }
        }
    }

    /**
     * This is called only from login after mViewer has been checked, so it reads the view without
     * a null check.
     */
    private void toLoginByCode(){
        String userName = mViewer.getPhone();
        String checkCode = mViewer.getSms();

        TaskFactory.getInstance().loginByCode(mContext, userName, checkCode, new TaskListener<MessageDataBean<UserBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<UserBean> result) {
                if(mViewer!=null){
                    mViewer.end();
                    // A null response shows a short network-error hint and also a longer tip
                    // through error.
                    if(result==null){
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error)) ;
                        mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                    }else if(result.getStatus()==MessageStatusType.ERROR){
                        mViewer.error(result.getMsg());
                    }else{
                        // The bean is shown to the view even when its login status is ERROR,
                        // leaving the view to react; only users whose status is not ERROR are
                        // cached.
                        if(result.getResult().getLoginStatus()!=LoginStatusType.ERROR){
                            //登录成功
                            //保存用户信息
                            CacheHelper.getInstance().saveData(mContext, "user", new Gson().toJson(result.getResult()));
                        }
                        mViewer.showData(result.getResult());
                    }
                }
            }
        }).execute();
    }


    /**
     * Same flow as toLoginByCode but through TaskFactory.login; the value from getSms is still
     * sent as the second credential.
     */
    private void toLogin(){
        String userName = mViewer.getPhone();
        String checkCode = mViewer.getSms();

        TaskFactory.getInstance().login(mContext, userName, checkCode, new TaskListener<MessageDataBean<UserBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(MessageDataBean<UserBean> result) {
                if(mViewer!=null){
                    mViewer.end();
                    if(result==null){
                        mViewer.hint(mContext.getResources().getString(R.string.str_http_error)) ;
                        mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
                    }else if(result.getStatus()==MessageStatusType.ERROR){
                        mViewer.error(result.getMsg());
                    }else{
                        if(result.getResult().getLoginStatus()!=LoginStatusType.ERROR){
                            //登录成功
                            //保存用户信息
                            CacheHelper.getInstance().saveData(mContext, "user", new Gson().toJson(result.getResult()));
                        }
                        mViewer.showData(result.getResult());
                    }
                }
            }
        }).execute();
    }


    /**
     * Checks run in order and stop at the first failure. An empty phone gives a hint that it
     * cannot be empty, and a bad format gives a hint that it is malformed. An empty code returns
     * false with no message.
     */
    private boolean checkParms(){
        boolean checkResult = false;
            if(StringUtil.isEmpty(mViewer.getPhone())){
                if(mViewer!=null){
                    mViewer.hint("手机号不能为空");
                }
            }else if(!checkPhoneNumber()){
                if(mViewer!=null){
                    mViewer.hint("手机号格式不正确");
                }
            }else if(StringUtil.isEmpty(mViewer.getSms())){
                checkResult = false;
            }else{
                checkResult = true;
            }
        return checkResult;
    }

    /**
     * 手机号验证
     *
     *
     * @return 是否为手机号码
     */
    private boolean checkPhoneNumber() {
        // Returns false for an empty phone before asking UtilTools.isMobileNum, so the format test
        // never receives an empty string.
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
