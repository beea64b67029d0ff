/*
 * Binds the five view fields of a group-buy row holder (icon, name, submit button, hint and date)
 * to views found by id in the row, and clears them on unbind. The constructor is marked for the UI
 * thread. Each field is taken from the source view and cast to its declared type. unbind nulls the
 * fields and drops the target, so a second unbind throws.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class CrowdPeopleAdapter$Holder_ViewBinding<T extends CrowdPeopleAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdPeopleAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in the row with the given type, or binding fails with an error naming the
    // quoted field.
    target.mImgCrowdIcon = Utils.findRequiredViewAsType(source, R.id.img_crowd_icon, "field 'mImgCrowdIcon'", ImageView.class);
    target.mTxtCrowdName = Utils.findRequiredViewAsType(source, R.id.txt_crowd_name, "field 'mTxtCrowdName'", TextView.class);
    target.mBtnCrowdSubmit = Utils.findRequiredViewAsType(source, R.id.btn_crowd_submit, "field 'mBtnCrowdSubmit'", Button.class);
    target.mTxtCrowdHint = Utils.findRequiredViewAsType(source, R.id.txt_crowd_hint, "field 'mTxtCrowdHint'", TextView.class);
    target.mTxtCrowdDate = Utils.findRequiredViewAsType(source, R.id.txt_crowd_date, "field 'mTxtCrowdDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgCrowdIcon = null;
    target.mTxtCrowdName = null;
    target.mBtnCrowdSubmit = null;
    target.mTxtCrowdHint = null;
    target.mTxtCrowdDate = null;

    this.target = null;
  }
}
