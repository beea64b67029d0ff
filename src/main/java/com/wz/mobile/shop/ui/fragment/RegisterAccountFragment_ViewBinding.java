/*
 * Binds RegisterAccountFragment's code input, next button, title text and back icon by resource
 * id, and nulls them on unbind. A missing id or mismatched view class makes the constructor throw.
 * unbind may run only once, since it clears target and a repeat call throws.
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

public class RegisterAccountFragment_ViewBinding<T extends RegisterAccountFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterAccountFragment_ViewBinding(T target, View source) {
    this.target = target;

    // These four fields must be bound before the fragment sets the title or attaches listeners,
    // because those steps use them directly.
    target.mEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
    target.mBtnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'mBtnRegisterNext'", Button.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdtRegisterCode = null;
    target.mBtnRegisterNext = null;
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;

    // With target null, any later unbind fails the check above.
    this.target = null;
  }
}
