/*
 * Fills ActiveCodeActivity's three view fields from the inflated source view and clears them in
 * unbind. Each lookup is required, so a missing id or a wrong view type fails at bind time. A
 * second unbind throws, because target is already null.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class ActiveCodeActivity_ViewBinding<T extends ActiveCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ActiveCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field text names the field in the error a failed lookup raises.
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mTxtActiveCodeBody = Utils.findRequiredViewAsType(source, R.id.txt_active_code_body, "field 'mTxtActiveCodeBody'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mTxtActiveCodeBody = null;

    // Dropping the reference frees the activity and lets the guard above detect a repeat call.
    this.target = null;
  }
}
