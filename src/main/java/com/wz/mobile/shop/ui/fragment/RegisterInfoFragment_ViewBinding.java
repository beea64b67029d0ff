/*
 * Links the twelve view fields of RegisterInfoFragment to views in the inflated layout by resource
 * id, and clears them again. The constructor looks up each id under source and assigns the result
 * to the matching field on target. unbind sets each of those fields back to null and drops the
 * target, so it can run only once per binding.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class RegisterInfoFragment_ViewBinding<T extends RegisterInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. Utils.findRequiredViewAsType throws if an id is absent or the view
   * has the wrong class, so a layout without any of these ids fails here rather than later.
   */
  @UiThread
  public RegisterInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRadiogroupRegisterInfoVip = Utils.findRequiredViewAsType(source, R.id.radiogroup_register_info_vip, "field 'mRadiogroupRegisterInfoVip'", RadioGroup.class);
    target.mEdtRegisterLnCode = Utils.findRequiredViewAsType(source, R.id.edt_register_lncode, "field 'mEdtRegisterLnCode'", EditText.class);
    target.mTxtRegisterLncode = Utils.findRequiredViewAsType(source, R.id.txt_register_lncode, "field 'mTxtRegisterLncode'", TextView.class);
    // This field is declared as a plain View, so no type check is done.
    target.mViewRegisterLncode = Utils.findRequiredView(source, R.id.view_register_lncode, "field 'mViewRegisterLncode'");
    target.mEdtRegisterName = Utils.findRequiredViewAsType(source, R.id.edt_register_name, "field 'mEdtRegisterName'", EditText.class);
    target.mTxtRegisterAddressSelect = Utils.findRequiredViewAsType(source, R.id.txt_register_address_select, "field 'mTxtRegisterAddressSelect'", TextView.class);
    target.mEdtRegisterAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_register_address_detail, "field 'mEdtRegisterAddressDetail'", EditText.class);
    target.mBtnRegisterSubmit = Utils.findRequiredViewAsType(source, R.id.btn_register_submit, "field 'mBtnRegisterSubmit'", Button.class);
    target.mEdtRegisterPassword = Utils.findRequiredViewAsType(source, R.id.edt_register_password, "field 'mEdtRegisterPassword'", EditText.class);
    target.mEdtRegisterPasswordRe = Utils.findRequiredViewAsType(source, R.id.edt_register_password_re, "field 'mEdtRegisterPasswordRe'", EditText.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRadiogroupRegisterInfoVip = null;
    target.mEdtRegisterLnCode = null;
    target.mTxtRegisterLncode = null;
    target.mViewRegisterLncode = null;
    target.mEdtRegisterName = null;
    target.mTxtRegisterAddressSelect = null;
    target.mEdtRegisterAddressDetail = null;
    target.mBtnRegisterSubmit = null;
    target.mEdtRegisterPassword = null;
    target.mEdtRegisterPasswordRe = null;
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;

    // Dropping the reference lets the fragment be collected and marks this binding as used.
    this.target = null;
  }
}
