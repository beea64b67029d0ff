/*
 * Fills RecommendActivity's code input, its label, tip and confirm button, and its title views
 * from source by id on construction, then clears those six fields again on unbind. Construction
 * must follow inflation of the layout holding these ids.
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

public class RecommendActivity_ViewBinding<T extends RecommendActivity> implements Unbinder {
  /**
   * Null after unbind, so a repeated unbind finds it null and throws IllegalStateException.
   */
  protected T target;

  @UiThread
  public RecommendActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing or belongs to a view of another
    // class, and puts the quoted field name in its message.
    target.mTxtRegisterCode = Utils.findRequiredViewAsType(source, R.id.txt_register_code, "field 'mTxtRegisterCode'", TextView.class);
    target.mEdtRegisterCode = Utils.findRequiredViewAsType(source, R.id.edt_register_code, "field 'mEdtRegisterCode'", EditText.class);
    target.mTxtRegisterTip = Utils.findRequiredViewAsType(source, R.id.txt_register_tip, "field 'mTxtRegisterTip'", TextView.class);
    target.mBtnRegisterNext = Utils.findRequiredViewAsType(source, R.id.btn_register_next, "field 'mBtnRegisterNext'", Button.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtRegisterCode = null;
    target.mEdtRegisterCode = null;
    target.mTxtRegisterTip = null;
    target.mBtnRegisterNext = null;
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;

    this.target = null;
  }
}
