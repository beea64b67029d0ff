/*
 * ButterKnife view binding for SettingActivity: the constructor looks up each of the twelve
 * @BindView ids inside source and stores the typed view in the matching protected field of target,
 * and unbind sets those fields back to null.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null means the bindings are already
   * gone.
   */
  protected T target;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not found in source or the view has a different
    // type, and the quoted field name is used in that error message.
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mTxtSettingHeader = Utils.findRequiredViewAsType(source, R.id.txt_setting_header, "field 'mTxtSettingHeader'", TextView.class);
    target.mImgRegisterIcon = Utils.findRequiredViewAsType(source, R.id.img_setting_header_icon, "field 'mImgRegisterIcon'", ImageView.class);
    target.mTxtSettingName = Utils.findRequiredViewAsType(source, R.id.txt_setting_name, "field 'mTxtSettingName'", TextView.class);
    target.mTxtSettingPassword = Utils.findRequiredViewAsType(source, R.id.txt_setting_password, "field 'mTxtSettingPassword'", TextView.class);
    target.mTxtSettingAddress = Utils.findRequiredViewAsType(source, R.id.txt_setting_address, "field 'mTxtSettingAddress'", TextView.class);
    target.mTxtSettingFeedback = Utils.findRequiredViewAsType(source, R.id.txt_setting_feedback, "field 'mTxtSettingFeedback'", TextView.class);
    target.mTxtSettingVersion = Utils.findRequiredViewAsType(source, R.id.txt_setting_version, "field 'mTxtSettingVersion'", TextView.class);
    target.mTxtSettingVersionName = Utils.findRequiredViewAsType(source, R.id.txt_setting_version_name, "field 'mTxtSettingVersionName'", TextView.class);
    target.mBtnSettingLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_setting_login_out, "field 'mBtnSettingLoginOut'", Button.class);
    target.mTxtSettingCode = Utils.findRequiredViewAsType(source, R.id.txt_setting_code, "field 'mTxtSettingCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because the first one set target to null at its end, after
    // clearing every view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mTxtSettingHeader = null;
    target.mImgRegisterIcon = null;
    target.mTxtSettingName = null;
    target.mTxtSettingPassword = null;
    target.mTxtSettingAddress = null;
    target.mTxtSettingFeedback = null;
    target.mTxtSettingVersion = null;
    target.mTxtSettingVersionName = null;
    target.mBtnSettingLoginOut = null;
    target.mTxtSettingCode = null;

    this.target = null;
  }
}
