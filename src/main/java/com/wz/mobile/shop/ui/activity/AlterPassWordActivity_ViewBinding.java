/*
 * Connects AlterPassWordActivity's annotated view fields to views found under a root view,
 * following ButterKnife's Unbinder contract. The constructor looks up each id under source and
 * stores the typed view in the target's matching field. unbind sets those same fields to null and
 * then drops the stored target, so calling unbind a second time fails.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * T lets this binding be used for AlterPassWordActivity or any subclass of it, and the target is
 * kept until unbind clears it.
 */
public class AlterPassWordActivity_ViewBinding<T extends AlterPassWordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AlterPassWordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing from source or the view is not of the given class. Because of this, a layout
        // that is missing any of these ids fails at bind time.
        target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
        target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
        target.mRadioGroupAlterPasswordSwitchAlterModel = Utils.findRequiredViewAsType(source, R.id.radiogroup_alter_password_switch_alter_model, "field 'mRadioGroupAlterPasswordSwitchAlterModel'", RadioGroup.class);
        target.mRadioAlterPasswordByOldPassword = Utils.findRequiredViewAsType(source, R.id.radio_alter_password_by_old_password, "field 'mRadioAlterPasswordByOldPassword'", RadioButton.class);
        target.mRadioAlterPasswordByPhone = Utils.findRequiredViewAsType(source, R.id.radio_alter_password_by_phone, "field 'mRadioAlterPasswordByPhone'", RadioButton.class);
        target.mTxtAlterPasswordByOldPasswordOrPhoneCode = Utils.findRequiredViewAsType(source, R.id.txt_alter_pass_word_by_old_password_or_phone_code, "field 'mTxtAlterPasswordByOldPasswordOrPhoneCode'", TextView.class);
        target.mEdtAlterPasswordByOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_alter_password_by_old_password, "field 'mEdtAlterPasswordByOldPassword'", EditText.class);
        target.mEdtAlterPasswordByPhoneCode = Utils.findRequiredViewAsType(source, R.id.edt_alter_password_by_phone_code, "field 'mEdtAlterPasswordByPhoneCode'", EditText.class);
        target.mEdtAlterPasswordNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_alter_password_new_password, "field 'mEdtAlterPasswordNewPassword'", EditText.class);
        target.mEdtAlterPasswordConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_alter_password_confirm_new_password, "field 'mEdtAlterPasswordConfirmNewPassword'", EditText.class);
        target.mTxtAlterPasswordSendSms = Utils.findRequiredViewAsType(source, R.id.txt_alter_password_send_sms, "field 'mTxtAlterPasswordSendSms'", TextView.class);
        target.mTxtAlterPasswordCancle = Utils.findRequiredViewAsType(source, R.id.txt_alter_password_cancle, "field 'mTxtAlterPasswordCancle'", TextView.class);
        target.mTxtAlterPasswordSure = Utils.findRequiredViewAsType(source, R.id.txt_alter_password_sure, "field 'mTxtAlterPasswordSure'", TextView.class);
        // This view is stored in a plain View field, so it only needs to be found and no cast is
        // done.
        target.mViewAlterPasswordBottom = Utils.findRequiredView(source, R.id.view_alter_password_bottom, "field 'mViewAlterPasswordBottom'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImgTitleBack = null;
        target.mTxtTitleName = null;
        target.mRadioGroupAlterPasswordSwitchAlterModel = null;
        target.mRadioAlterPasswordByOldPassword = null;
        target.mRadioAlterPasswordByPhone = null;
        target.mTxtAlterPasswordByOldPasswordOrPhoneCode = null;
        target.mEdtAlterPasswordByOldPassword = null;
        target.mEdtAlterPasswordByPhoneCode = null;
        target.mEdtAlterPasswordNewPassword = null;
        target.mEdtAlterPasswordConfirmNewPassword = null;
        target.mTxtAlterPasswordSendSms = null;
        target.mTxtAlterPasswordCancle = null;
        target.mTxtAlterPasswordSure = null;
        target.mViewAlterPasswordBottom = null;

        // Clearing the reference is what makes the null check above catch a repeated call. It also
        // means this binding no longer holds on to the activity.
        this.target = null;
    }
}
