/*
 * Looks up ShareFragment's text and image views by id in source when constructed and stores them
 * in the fragment's fields. unbind sets both fields to null; calling it a second time throws,
 * because target is already null.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class ShareFragment_ViewBinding<T extends ShareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShareFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of the wrong type makes the constructor fail.
    target.mTxtSideNoData = Utils.findRequiredViewAsType(source, R.id.txt_side_no_data, "field 'mTxtSideNoData'", TextView.class);
    target.mImgSideNoData = Utils.findRequiredViewAsType(source, R.id.img_side_no_data, "field 'mImgSideNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtSideNoData = null;
    target.mImgSideNoData = null;

    this.target = null;
  }
}
