/*
 * Looks up the tutorial's scan image, title text and back button by id into
 * ScanTransitionActivity's fields, and sets them to null on unbind.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public final class ScanTransitionActivity_ViewBinding implements Unbinder {
  private ScanTransitionActivity target;

  @UiThread
  public ScanTransitionActivity_ViewBinding(ScanTransitionActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws at once, naming the field.
    target.mImgTransitionScan = Utils.findRequiredViewAsType(source, R.id.img_transition_scan, "field 'mImgTransitionScan'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScanTransitionActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgTransitionScan = null;
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;
  }
}
