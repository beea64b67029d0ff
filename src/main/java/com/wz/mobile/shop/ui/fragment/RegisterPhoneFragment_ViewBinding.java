/*
 * Assigns the six view fields of a RegisterPhoneFragment from a root view when constructed, and
 * clears them and its own target reference when unbound.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class RegisterPhoneFragment_ViewBinding<T extends RegisterPhoneFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws with the quoted field name if the id is missing from source or the view has
   * another type, so the layout must contain all six.
   */
  @UiThread
  public RegisterPhoneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edt_register_phone, "field 'mEdtRegisterPhone'", EditText.class);
    target.mEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
    target.mTxtRegisterSms = Utils.findRequiredViewAsType(source, R.id.txt_register_send_sms, "field 'mTxtRegisterSms'", TextView.class);
    target.mBtnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'mBtnRegisterNext'", Button.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, since the target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtRegisterPhone = null;
    target.mEdtRegisterCode = null;
    target.mTxtRegisterSms = null;
    target.mBtnRegisterNext = null;
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;

    // Dropping the reference lets the fragment be collected and marks this binding as used.
    this.target = null;
  }
}
