/*
 * Attaches a GoodsActiveSimpleAdapter.Holder's name text and check image to views found in the row
 * layout, and later detaches them. The constructor keeps the holder and fills both fields; unbind
 * nulls them and drops the holder.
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

public class GoodsActiveSimpleAdapter$Holder_ViewBinding<T extends GoodsActiveSimpleAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsActiveSimpleAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // The fields are filled from the txt_delivery_name and img_delivery_check ids, so the inflated
    // item layout must contain both.
    target.mTxtActiveSimpleName = Utils.findRequiredViewAsType(source, R.id.txt_delivery_name, "field 'mTxtActiveSimpleName'", TextView.class);
    target.mImgActiveSimpleCheck = Utils.findRequiredViewAsType(source, R.id.img_delivery_check, "field 'mImgActiveSimpleCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtActiveSimpleName = null;
    target.mImgActiveSimpleCheck = null;

    this.target = null;
  }
}
