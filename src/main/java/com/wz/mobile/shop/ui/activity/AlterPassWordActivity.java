/*
 * Lets the signed-in user change their password, either by typing the old password or by an SMS
 * code sent to the phone stored in UserInfoHelper. The radio group sets
 * mAlterPassWordByOldPassWord, and switchPasswordModel clears every input and shows the field for
 * that mode. The confirm button reads the same flag to choose which checks run and which presenter
 * gets the request. Each presenter reports back through its own Viewer, which shows and closes the
 * loading dialog and finishes the activity on success. The SMS Viewer runs a per-second countdown
 * on the send button that blocks resending until it reaches zero.
 */
package com.wz.mobile.shop.ui.activity;

import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.business.sms.SmsContract;
import com.wz.mobile.shop.business.sms.SmsPresenter;
import com.wz.mobile.shop.business.user.password.old.AlterPassWordByOldPassWordContract;
import com.wz.mobile.shop.business.user.password.old.AlterPassWordByOldPassWordPresenter;
import com.wz.mobile.shop.business.user.password.phone.AlterPassWordByPhoneContract;
import com.wz.mobile.shop.business.user.password.phone.AlterPassWordByPhonePresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The annotated view fields are assigned by AlterPassWordActivity_ViewBinding's constructor and
 * set back to null by its unbind, so they hold views only between those two calls.
 */
public class AlterPassWordActivity extends BaseActivity {
    /**
     * 修改密码presen
     */
    private AlterPassWordByOldPassWordPresenter mAlterPassWordByOldPassWordPresenter;
    /**
     * Handles the SMS-code mode. It is created in initData next to the old-password presenter,
     * called from the confirm button when the flag is false, and unregistered in onDestroy.
     */
    private AlterPassWordByPhonePresenter mAlterPassWordByPhonePresenter;
    /**
     * 返回按钮
     */
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    /**
     * 标题
     */
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    /**
     * 切换
     */
    @BindView(R.id.radiogroup_alter_password_switch_alter_model)
    protected RadioGroup mRadioGroupAlterPasswordSwitchAlterModel;
    /**
     * 旧密码修改
     */
    @BindView(R.id.radio_alter_password_by_old_password)
    protected RadioButton mRadioAlterPasswordByOldPassword;
    /**
     * 手机修改
     */
    @BindView(R.id.radio_alter_password_by_phone)
    protected RadioButton mRadioAlterPasswordByPhone;
    /**
     * 旧密码，或者验证码
     */
    @BindView(R.id.txt_alter_pass_word_by_old_password_or_phone_code)
    protected TextView mTxtAlterPasswordByOldPasswordOrPhoneCode;
    /**
     * 旧密码的edt
     */
    @BindView(R.id.edt_alter_password_by_old_password)
    protected EditText mEdtAlterPasswordByOldPassword;
    /**
     * 验证码的edt
     */
    @BindView(R.id.edt_alter_password_by_phone_code)
    protected EditText mEdtAlterPasswordByPhoneCode;
    /**
     * 新密码
     */
    @BindView(R.id.edt_alter_password_new_password)
    protected EditText mEdtAlterPasswordNewPassword;
    /**
     * 确认新密码
     */
    @BindView(R.id.edt_alter_password_confirm_new_password)
    protected EditText mEdtAlterPasswordConfirmNewPassword;
    /**
     * 发送短信
     */
    @BindView(R.id.txt_alter_password_send_sms)
    protected TextView mTxtAlterPasswordSendSms;
    /**
     * 取消
     */
    @BindView(R.id.txt_alter_password_cancle)
    protected TextView mTxtAlterPasswordCancle;
    /**
     * 确定
     */
    @BindView(R.id.txt_alter_password_sure)
    protected TextView mTxtAlterPasswordSure;
    /**
     * 底部空空的view
     */
    @BindView(R.id.view_alter_password_bottom)
    protected View mViewAlterPasswordBottom;

    @Override
    protected String getPageNameZh() {
        return "修改密码页面";
    }

    /**
     * 是不是使用旧密码进行修改
     */
    private boolean mAlterPassWordByOldPassWord = true;
    /**
     * 密码接口的回调
     */
    private AlterPassWordByOldPassWordContract.Viewer mAlterPassWordByOldPassWordViewer = new AlterPassWordByOldPassWordContract.Viewer() {
        // Left empty because the activity already keeps each presenter in its own field from
        // initData.
        @Override
        public void setPresenter(AlterPassWordByOldPassWordContract.Present presenter) {

        }

        // A failed request only shows a toast and leaves the screen open, so the user can correct
        // the input and press confirm again.
        @Override
        public void error(String hint) {
            ToastUtils.showShortToast(hint);
        }

        @Override
        public void hint(String hint) {

        }

        // Success is the only path here that closes the screen: a toast is shown, then finish.
        @Override
        public void showData() {
            ToastUtils.showShortToast("修改密码成功!");
            finish();
        }

        // start and end bracket each request: the loading dialog opens in start and closes in end.
        @Override
        public void start() {
            showLoading("请稍等...");
        }

        @Override
        public void end() {
            closeLoading();
        }
    };
    /**
     * Behaves the same as the old-password Viewer above, so both modes give the same loading,
     * error and success handling.
     */
    private AlterPassWordByPhoneContract.Viewer mAlterPassWordByPhoneViewer = new AlterPassWordByPhoneContract.Viewer() {
        @Override
        public void setPresenter(AlterPassWordByPhoneContract.Present presenter) {

        }

        @Override
        public void error(String hint) {
            ToastUtils.showShortToast(hint);
        }

        @Override
        public void hint(String hint) {

        }

        @Override
        public void showData() {
            ToastUtils.showShortToast("修改密码成功!");
            finish();
        }

        @Override
        public void start() {
            showLoading("请稍等...");
        }

        @Override
        public void end() {
            closeLoading();
        }
    };
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected void initData() {
        // Each presenter is given the Viewer that receives its results; both are created here and
        // released in onDestroy.
        mAlterPassWordByOldPassWordPresenter = new AlterPassWordByOldPassWordPresenter(self, mAlterPassWordByOldPassWordViewer);
        mAlterPassWordByPhonePresenter = new AlterPassWordByPhonePresenter(self, mAlterPassWordByPhoneViewer);
        //接发送验证码
        mSmsPresenter = new SmsPresenter(self, smsViewer);
        mTxtTitleName.setText("密码修改");
        //默认是旧密码修改
        mRadioAlterPasswordByOldPassword.setChecked(true);
        //设置不显示密码
        mEdtAlterPasswordByOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The old-password, new-password and confirm fields are masked; the SMS code field is left
        // as plain text.
        mEdtAlterPasswordNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEdtAlterPasswordConfirmNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        //切换密码修改类型
        switchPasswordModel();
        //检查用户手机
        checkUserPhoneIfNull();
        //返回按钮设为选中状态
        mImgTitleBack.setSelected(true);
    }

    @Override
    protected void setListener() {
        // Every click handler logs an action event through RecordHelper before doing its work, so
        // the event is recorded even when the click closes the screen.
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "回退", ActionType.ON_CLICK, null, "", "");
                finish();
            }
        });
        // The SMS presenter takes the phone and code type from smsViewer. If the send succeeds,
        // smsViewer.onSend starts the countdown that disables this button.
        mTxtAlterPasswordSendSms.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "发送验证码", ActionType.ON_CLICK, null, "", "");
                mSmsPresenter.sendSms();
            }
        });
        mRadioGroupAlterPasswordSwitchAlterModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Either case changes the mode flag before calling switchPasswordModel, because
                // that method reads the flag to decide which fields to show.
                switch (checkedId) {
                    case R.id.radio_alter_password_by_old_password:
                        mAlterPassWordByOldPassWord = true;
                        //切换密码修改
                        switchPasswordModel();
                        break;
                    case R.id.radio_alter_password_by_phone:
                        mAlterPassWordByOldPassWord = false;
                        //切换密码修改
                        switchPasswordModel();
                        break;
                }

                // The logged mode label is taken after the flag is updated. An id that matches
                // neither case leaves the flag alone, so the label shows the mode that was already
                // active.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "切换模式", ActionType.ON_CLICK, null, "", mAlterPassWordByOldPassWord ? "旧密码" : "验证码");
            }
        });

        mTxtAlterPasswordCancle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "取消", ActionType.ON_CLICK, null, "", "");
                finish();
            }
        });
        mTxtAlterPasswordSure.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "修改密码", ActionType.ON_CLICK, null, "", "");
                // When no user info is stored, the user id and phone fall back to empty strings,
                // and the request is sent with those values.
                String userId = UserInfoHelper.getInstance().getUserInfo(AlterPassWordActivity.this) == null ? "" : UserInfoHelper.getInstance().getUserInfo(AlterPassWordActivity.this).getUserEightAccount();
                String userPhone = UserInfoHelper.getInstance().getUserInfo(self) == null ? "" : UserInfoHelper.getInstance().getUserInfo(self).getUserPhone();
                // Both branches run the same new-password checks in the same order: empty, then
                // Chinese characters, then length, then match with the confirm field. The first
                // failure shows one toast and returns, so the presenter is only called when every
                // check passes.
                if (mAlterPassWordByOldPassWord) {
                    String oldPassword = mEdtAlterPasswordByOldPassword.getText().toString();
                    if (TextUtils.isEmpty(oldPassword)) {
                        ToastUtils.showShortToast("旧密码不能为空");
                        return;
                    }
                    String newPassWord = mEdtAlterPasswordNewPassword.getText().toString();
                    if (TextUtils.isEmpty(newPassWord)) {
                        ToastUtils.showShortToast("新密码不能为空");
                        return;
                    }
                    if (checkHasChiese(newPassWord, "新密码中不能含有中文")) {
                        return;
                    }
                    // The length check rejects only lengths below 6. For example, "abc12" (5
                    // characters) is refused and "abc123" (6 characters) passes.
                    if (newPassWord.length() < 6) {
                        ToastUtils.showShortToast("新密码长度需大于6位");
                        return;
                    }
                    String confirmPassword = mEdtAlterPasswordConfirmNewPassword.getText().toString();
                    // equals compares the exact text, so a difference in case or in a trailing
                    // space counts as a mismatch.
                    if (!newPassWord.equals(confirmPassword)) {
                        ToastUtils.showShortToast("新密码与确认新密码不一致");
                        return;
                    }
                    // The confirm value is passed along as well, even though it was just checked
                    // to be equal to the new password.
                    mAlterPassWordByOldPassWordPresenter.query(userId, oldPassword, newPassWord, confirmPassword);
                } else {
                    String phoneCode = mEdtAlterPasswordByPhoneCode.getText().toString();
                    if (TextUtils.isEmpty(phoneCode)) {
                        ToastUtils.showShortToast("验证码不能为空");
                        return;
                    }
                    String newPassWord = mEdtAlterPasswordNewPassword.getText().toString();
                    if (TextUtils.isEmpty(newPassWord)) {
                        ToastUtils.showShortToast("新密码不能为空");
                        return;
                    }
                    if (checkHasChiese(newPassWord, "新密码中不能含有中文")) {
                        return;
                    }
                    if (newPassWord.length() < 6) {
                        ToastUtils.showShortToast("新密码长度需大于6位");
                        return;
                    }
                    String confirmPassword = mEdtAlterPasswordConfirmNewPassword.getText().toString();
                    if (!newPassWord.equals(confirmPassword)) {
                        ToastUtils.showShortToast("新密码与确认新密码不一致");
                        return;
                    }
                    // The phone number comes from the stored user info, not from a field on
                    // screen, so this mode depends on the phone that checkUserPhoneIfNull looked
                    // at.
                    mAlterPassWordByPhonePresenter.query(userId, userPhone, phoneCode, newPassWord, confirmPassword);
                }
            }
        });
    }

    @Override
    protected void doMore() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both password presenters are released here, together with their Viewer callbacks.
        mAlterPassWordByOldPassWordPresenter.unRegister();
        mAlterPassWordByPhonePresenter.unRegister();
    }

    /**
     * 切换密码修改
     */
    private void switchPasswordModel() {
        // All four inputs are cleared on every switch, so nothing typed in the previous mode
        // carries over into the next submit.
        mEdtAlterPasswordByOldPassword.setText("");
        mEdtAlterPasswordByPhoneCode.setText("");
        mEdtAlterPasswordNewPassword.setText("");
        mEdtAlterPasswordConfirmNewPassword.setText("");
        // In old-password mode, the code field and the send button are GONE. In code mode, the
        // old-password field is INVISIBLE, so it still takes up its space in the layout.
        if (mAlterPassWordByOldPassWord) {
            //使用旧密码修改
            mTxtAlterPasswordByOldPasswordOrPhoneCode.setText("旧密码：");
            mEdtAlterPasswordByOldPassword.setVisibility(View.VISIBLE);
            mEdtAlterPasswordByPhoneCode.setVisibility(View.GONE);
            mTxtAlterPasswordSendSms.setVisibility(View.GONE);
        } else {
            //使用验证码修改
            mTxtAlterPasswordByOldPasswordOrPhoneCode.setText("验证码：");
            mEdtAlterPasswordByPhoneCode.setVisibility(View.VISIBLE);
            mTxtAlterPasswordSendSms.setVisibility(View.VISIBLE);
            mEdtAlterPasswordByOldPassword.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 发送验证码的接口
     */
    private SmsPresenter mSmsPresenter;

    /**
     * 验证码倒计时
     */
    private int nowCountdown = 0;

    /**
     * 更新验证码倒计时
     */
    private Runnable updateCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // For example, onSend sets the count to 80 and posts this runnable at once. The first
            // run shows 79, and each later run, one second apart, lowers it by one. On the run
            // that reaches 0, the button is enabled again and its label is reset.
            nowCountdown--;
            if (nowCountdown <= 0) {
                mTxtAlterPasswordSendSms.setEnabled(true);
                mTxtAlterPasswordSendSms.setText("发送验证码");
            } else {
                mTxtAlterPasswordSendSms.setText(String.format("重新发送（%s）", nowCountdown));
                // Removing any pending copy before posting again keeps a single callback queued.
                // Two queued copies would make the countdown drop by two each second.
                mTxtAlterPasswordSendSms.removeCallbacks(updateCountdownRunnable);
                mTxtAlterPasswordSendSms.postDelayed(updateCountdownRunnable, 1000);
            }

        }
    };

    /**
     * 发送验证码的view
     */
    private SmsContract.Viewer smsViewer = new SmsContract.Viewer() {
        @Override
        public void setPresenter(SmsContract.Present presenter) {

        }

        @Override
        public String getPhone() {
            return UserInfoHelper.getInstance().getUserInfo(AlterPassWordActivity.this) == null ? "" : UserInfoHelper.getInstance().getUserInfo(AlterPassWordActivity.this).getUserPhone();
        }

        @Override
        public String getCheckCodeType() {
            // A fixed type value that the SMS presenter reads through this Viewer when it sends
            // the code.
            return "2";
        }

        @Override
        public void error(String hint) {
            ToastUtils.showLongToast(hint);
        }

        @Override
        public void onSend() {
            // The count is set before the first post, because the runnable decrements before it
            // displays anything. Disabling the button blocks a second send while the count is
            // above zero.
            nowCountdown = 80;
            mTxtAlterPasswordSendSms.setEnabled(false);
            mTxtAlterPasswordSendSms.removeCallbacks(updateCountdownRunnable);
            mTxtAlterPasswordSendSms.post(updateCountdownRunnable);
            ToastUtils.showLongToast("已发送短信，请查收");
        }

        @Override
        public void hint(String hint) {
            ToastUtils.showLongToast(hint);

        }

        @Override
        public void start() {
            showLoading("请稍等...");
        }

        @Override
        public void end() {
            closeLoading();
        }
    };

    /**
     * 检查用户手机是否为空，如果为空则不能切换模式使用
     */
    private void checkUserPhoneIfNull() {
        // With no stored phone, the phone-mode radio stops taking clicks, and a click listener on
        // the group shows a toast instead. The user stays in old-password mode.
        String userPhone = UserInfoHelper.getInstance().getUserInfo(this) == null ? "" : UserInfoHelper.getInstance().getUserInfo(this).getUserPhone();
        if (TextUtils.isEmpty(userPhone)) {
            mRadioAlterPasswordByPhone.setClickable(false);
            mRadioGroupAlterPasswordSwitchAlterModel.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    ToastUtils.showShortToast("暂无绑定手机号码，请拨打400电话进行咨询");
                }
            });
        }
    }

    /**
     * 检查字符串有没有汉字，有则提示
     */
    private boolean checkHasChiese(String str, String toastStr) {
        boolean isHasChinese = false;
        String regEx = "[\u4e00-\u9fa5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        if (m.find()) {
            ToastUtils.showShortToast(toastStr);
            isHasChinese = true;
        }
        return isHasChinese;
    }
}
