/*
 * Attaches a GoodsActiveAdapter.Holder's tag, name and detail texts and its arrow image to views
 * found in the item layout, and later detaches them. The constructor keeps the holder and fills
 * the four fields. unbind nulls the fields and drops the holder, so calling it a second time
 * throws.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class GoodsActiveAdapter$Holder_ViewBinding<T extends GoodsActiveAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsActiveAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, so a
    // layout change that drops one of these ids fails when the row is created.
    target.mTxtActiveTag = Utils.findRequiredViewAsType(source, R.id.txt_active_tag, "field 'mTxtActiveTag'", TextView.class);
    target.mTxtActiveName = Utils.findRequiredViewAsType(source, R.id.txt_active_name, "field 'mTxtActiveName'", TextView.class);
    target.mTxtActiveDetail = Utils.findRequiredViewAsType(source, R.id.txt_active_detail, "field 'mTxtActiveDetail'", TextView.class);
    target.mImgActiveArrow = Utils.findRequiredViewAsType(source, R.id.img_active_arrow, "field 'mImgActiveArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of the first unbind, so this check turns a repeated call into
    // an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtActiveTag = null;
    target.mTxtActiveName = null;
    target.mTxtActiveDetail = null;
    target.mImgActiveArrow = null;

    this.target = null;
  }
}
