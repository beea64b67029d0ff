/*
 * Lets a user submit a name and an ID number for real-name verification. Clicking submit logs the
 * click through RecordHelper and calls the presenter's post, which talks back through mViewer. The
 * presenter reads the two fields via getUserName and getUserIdNumber, brackets the request with
 * start and end to show and close a loading dialog, and hands the reply to showData. On success,
 * the cached user record is updated with the entered values and the page closes.
 */
package com.wz.mobile.shop.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.business.user.auth.RealNameContract;
import com.wz.mobile.shop.business.user.auth.RealNamePresenter;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class RealNameActivity extends BaseActivity {
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.edt_real_name_value)
    protected EditText mEdtRealNameValue;
    @BindView(R.id.edt_real_name_code_value)
    protected EditText mEdtRealNameCodeValue;
    @BindView(R.id.btn_real_name_cancel)
    protected Button mBtnRealNameCancel;
    @BindView(R.id.btn_real_name_submit)
    protected Button mBtnRealNameSubmit;
    private RealNameContract.Viewer mViewer = new RealNameContract.Viewer() {
        @Override
        public String getUserName() {
            // Both getters return trimmed text, so leading or trailing spaces typed into the
            // fields never reach the presenter.
            return mEdtRealNameValue.getText().toString().trim();
        }

        @Override
        public String getUserIdNumber() {
            return mEdtRealNameCodeValue.getText().toString().trim();
        }

        @Override
        public void error(String msg) {
        }

        @Override
        public void showData(MessageDataBean bean) {
            // The server message is toasted for every status, before the status check runs.
            hint(bean.getMsg());
            if (bean.getStatus() == MessageStatusType.SUCCESS) {
                // On SUCCESS, the cached user is read, given the two values, serialized with Gson
                // and written back under the key "user", and only then is updateUserInfo called.
                // The getters re-read the fields at this moment, so the stored values are whatever
                // the fields hold when the reply arrives.
                UserBean userBean = UserInfoHelper.getInstance().getUserInfo(self);
                userBean.setUserIdNumber(getUserIdNumber());
                userBean.setPhoneUserName(getUserName());
                CacheHelper.getInstance().saveData(self, "user", new Gson().toJson(userBean));
                UserInfoHelper.getInstance().updateUserInfo(self);
                finish();
            }
        }

        @Override
        public void start() {
            showLoading("正在认证");
        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void setPresenter(RealNameContract.Present presenter) {
        }
    };
    private RealNamePresenter mRealNamePresenter;

    @Override
    protected String getPageNameZh() {
        return "实名认证页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListener() {
        // The presenter is built here, before the submit listener below is installed, so any click
        // that reaches post finds it set.
        mRealNamePresenter = new RealNamePresenter(self, mViewer);
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each button logs its own label as a click event before acting. Back and cancel
                // both just finish without sending anything.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "回退", ActionType.ON_CLICK, null, null, "");
                finish();
            }
        });
        mBtnRealNameSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "实名认证", ActionType.ON_CLICK, null, null, "");
                mRealNamePresenter.post();
            }
        });
        mBtnRealNameCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "取消", ActionType.ON_CLICK, null, null, "");
                finish();
            }
        });
        mTxtTitleName.setText("实名认证");
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void doMore() {
    }
}
