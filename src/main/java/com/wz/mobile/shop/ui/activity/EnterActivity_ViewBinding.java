/*
 * Assigns EnterActivity's number label, skip label and background image from the layout by id;
 * Utils.findRequiredViewAsType throws when any is missing or of the wrong class. unbind nulls the
 * three fields and target, and a second call throws IllegalStateException.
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

public class EnterActivity_ViewBinding<T extends EnterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtEnterNumber = Utils.findRequiredViewAsType(source, R.id.txt_enter_number, "field 'mTxtEnterNumber'", TextView.class);
    target.mTxtEnterSkip = Utils.findRequiredViewAsType(source, R.id.txt_enter_skip, "field 'mTxtEnterSkip'", TextView.class);
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_enter_bg, "field 'mImgBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtEnterNumber = null;
    target.mTxtEnterSkip = null;
    target.mImgBg = null;

    this.target = null;
  }
}
