/*
 * Links the four view fields of RegisterNumberFragment to views in the inflated layout by id, and
 * clears them on unbind. The constructor must run before the fragment touches any of these fields.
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

public class RegisterNumberFragment_ViewBinding<T extends RegisterNumberFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing under source or its view has the wrong class.
   */
  @UiThread
  public RegisterNumberFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
    target.mBtnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'mBtnRegisterNext'", Button.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once, because it nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtRegisterCode = null;
    target.mBtnRegisterNext = null;
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;

    this.target = null;
  }
}
