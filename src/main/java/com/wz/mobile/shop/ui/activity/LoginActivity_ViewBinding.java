/*
 * Binds the login layout's eleven views to the matching LoginActivity fields through ButterKnife,
 * then releases them again. The constructor resolves each id in the source view with a class check
 * and writes the view into the activity. unbind nulls the same eleven fields and then its own
 * target, which makes any later unbind throw.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming the
    // field in the message. The classes given here must match the field types in LoginActivity,
    // such as Button for the submit, other and scan views.
    target.mTxtLoginRegister = Utils.findRequiredViewAsType(source, R.id.txt_login_register, "field 'mTxtLoginRegister'", TextView.class);
    target.mTxtLoginPhone = Utils.findRequiredViewAsType(source, R.id.txt_login_phone, "field 'mTxtLoginPhone'", TextView.class);
    target.mEdtLoginPhone = Utils.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'mEdtLoginPhone'", EditText.class);
    target.mTxtLoginPassword = Utils.findRequiredViewAsType(source, R.id.txt_login_password, "field 'mTxtLoginPassword'", TextView.class);
    target.mEdtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mEdtLoginPassword'", EditText.class);
    target.mTxtLoginSendSms = Utils.findRequiredViewAsType(source, R.id.txt_login_send_sms, "field 'mTxtLoginSendSms'", TextView.class);
    target.mTxtLoginSubmit = Utils.findRequiredViewAsType(source, R.id.txt_login_submit, "field 'mTxtLoginSubmit'", Button.class);
    target.mTxtLoginSwitch = Utils.findRequiredViewAsType(source, R.id.txt_login_switch, "field 'mTxtLoginSwitch'", TextView.class);
    target.mTxtLoginOther = Utils.findRequiredViewAsType(source, R.id.txt_login_other, "field 'mTxtLoginOther'", Button.class);
    target.mTxtLoginScan = Utils.findRequiredViewAsType(source, R.id.txt_login_scan, "field 'mTxtLoginScan'", Button.class);
    target.mTxtLoginMsg = Utils.findRequiredViewAsType(source, R.id.txt_login_msg, "field 'mTxtLoginMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the activity no longer references the view tree. Any field added
    // to the constructor needs a matching null here.
    target.mTxtLoginRegister = null;
    target.mTxtLoginPhone = null;
    target.mEdtLoginPhone = null;
    target.mTxtLoginPassword = null;
    target.mEdtLoginPassword = null;
    target.mTxtLoginSendSms = null;
    target.mTxtLoginSubmit = null;
    target.mTxtLoginSwitch = null;
    target.mTxtLoginOther = null;
    target.mTxtLoginScan = null;
    target.mTxtLoginMsg = null;

    this.target = null;
  }
}
