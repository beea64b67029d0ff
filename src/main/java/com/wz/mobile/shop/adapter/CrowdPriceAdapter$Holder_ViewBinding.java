/*
 * Attaches a CrowdPriceAdapter.Holder's two text fields to views found in the item layout, and
 * later detaches them. The constructor keeps the holder and fills both fields; unbind clears the
 * same fields and drops the holder, so each binding can be undone only once.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class CrowdPriceAdapter$Holder_ViewBinding<T extends CrowdPriceAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdPriceAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtCrowdPriceSizePrice = Utils.findRequiredViewAsType(source, R.id.txt_crowd_price_size_price, "field 'mTxtCrowdPriceSizePrice'", TextView.class);
    target.mTxtCrowdPriceSizeSize = Utils.findRequiredViewAsType(source, R.id.txt_crowd_price_size_size, "field 'mTxtCrowdPriceSizeSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtCrowdPriceSizePrice = null;
    target.mTxtCrowdPriceSizeSize = null;

    this.target = null;
  }
}
