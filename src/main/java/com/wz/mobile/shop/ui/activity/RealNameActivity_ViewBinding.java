/*
 * Fills RealNameActivity's title views, its two input fields and its two buttons from source by id
 * on construction, and sets them all back to null on unbind. The source view must already contain
 * every one of these ids.
 */
package com.wz.mobile.shop.ui.activity;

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

public class RealNameActivity_ViewBinding<T extends RealNameActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to reject a second call with
   * IllegalStateException.
   */
  protected T target;

  @UiThread
  public RealNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when an id is absent or
    // its view is not the requested class, for example a Button bound as EditText.
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mEdtRealNameValue = Utils.findRequiredViewAsType(source, R.id.edt_real_name_value, "field 'mEdtRealNameValue'", EditText.class);
    target.mEdtRealNameCodeValue = Utils.findRequiredViewAsType(source, R.id.edt_real_name_code_value, "field 'mEdtRealNameCodeValue'", EditText.class);
    target.mBtnRealNameCancel = Utils.findRequiredViewAsType(source, R.id.btn_real_name_cancel, "field 'mBtnRealNameCancel'", Button.class);
    target.mBtnRealNameSubmit = Utils.findRequiredViewAsType(source, R.id.btn_real_name_submit, "field 'mBtnRealNameSubmit'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mEdtRealNameValue = null;
    target.mEdtRealNameCodeValue = null;
    target.mBtnRealNameCancel = null;
    target.mBtnRealNameSubmit = null;

    this.target = null;
  }
}
