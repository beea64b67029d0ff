/*
 * Wires the five views of an order-status row into the holder's fields and clears them again. The
 * constructor looks each view up by id under the row's root view and stores it in the target, and
 * unbind nulls the same fields. The fields are therefore usable only between these two calls, and
 * unbind may run once per binding.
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

public class OrderStatusAdapter$Holder_ViewBinding<T extends OrderStatusAdapter.Holder> implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public OrderStatusAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the inflated layout, so a renamed id fails
    // when the holder is built rather than later through a null field.
    target.mViewOrderStatusLineTop = Utils.findRequiredView(source, R.id.view_order_status_line_top, "field 'mViewOrderStatusLineTop'");
    target.mViewOrderStatusLineBottom = Utils.findRequiredView(source, R.id.view_order_status_line_bottom, "field 'mViewOrderStatusLineBottom'");
    target.mImgOrderStatusIcon = Utils.findRequiredViewAsType(source, R.id.img_order_status_icon, "field 'mImgOrderStatusIcon'", ImageView.class);
    target.mTxtOrderStatusDate = Utils.findRequiredViewAsType(source, R.id.txt_order_status_date, "field 'mTxtOrderStatusDate'", TextView.class);
    target.mTxtOrderStatusName = Utils.findRequiredViewAsType(source, R.id.txt_order_status_name, "field 'mTxtOrderStatusName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewOrderStatusLineTop = null;
    target.mViewOrderStatusLineBottom = null;
    target.mImgOrderStatusIcon = null;
    target.mTxtOrderStatusDate = null;
    target.mTxtOrderStatusName = null;

    this.target = null;
  }
}
