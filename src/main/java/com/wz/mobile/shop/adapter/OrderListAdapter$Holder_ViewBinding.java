/*
 * Attaches the twelve views of one order-list row to an OrderListAdapter.Holder and detaches them
 * again. The constructor finds each view under the row's root by its resource id and stores it in
 * the matching holder field. unbind clears those same fields and then the stored target. The
 * stored target is what marks the binding as live, so unbind may run only once per binding.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class OrderListAdapter$Holder_ViewBinding<T extends OrderListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the layout lacks the id or the view
    // has another type, so a layout change that drops or retypes a view fails when the row is
    // created instead of leaving a null field.
    target.mTxtOrderListDate = Utils.findRequiredViewAsType(source, R.id.txt_order_list_date, "field 'mTxtOrderListDate'", TextView.class);
    target.mImgOrderListReturn = Utils.findRequiredViewAsType(source, R.id.img_order_list_return, "field 'mImgOrderListReturn'", ImageView.class);
    target.mImgOrderListChange = Utils.findRequiredViewAsType(source, R.id.img_order_list_change, "field 'mImgOrderListChange'", ImageView.class);
    target.mTxtOrderListHint = Utils.findRequiredViewAsType(source, R.id.txt_order_list_hint, "field 'mTxtOrderListHint'", TextView.class);
    target.mRecyclerviewOrderListGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_list_goods, "field 'mRecyclerviewOrderListGoods'", RecyclerView.class);
    target.mTxtOrderListPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_list_price, "field 'mTxtOrderListPrice'", TextView.class);
    target.mTxtOrderListSize = Utils.findRequiredViewAsType(source, R.id.txt_order_list_size, "field 'mTxtOrderListSize'", TextView.class);
    target.mTxtOrderListRed = Utils.findRequiredViewAsType(source, R.id.txt_order_list_red, "field 'mTxtOrderListRed'", TextView.class);
    target.mTxtOrderListCancel = Utils.findRequiredViewAsType(source, R.id.txt_order_list_cancel, "field 'mTxtOrderListCancel'", TextView.class);
    target.mTxtOrderListChange = Utils.findRequiredViewAsType(source, R.id.txt_order_list_change, "field 'mTxtOrderListChange'", TextView.class);
    target.mTxtOrderListReturn = Utils.findRequiredViewAsType(source, R.id.txt_order_list_return, "field 'mTxtOrderListReturn'", TextView.class);
    // This is the only lookup without a type check, since the holder declares this field as a
    // plain View.
    target.mViewOrderListGoods = Utils.findRequiredView(source, R.id.view_order_list_goods, "field 'mViewOrderListGoods'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtOrderListDate = null;
    target.mImgOrderListReturn = null;
    target.mImgOrderListChange = null;
    target.mTxtOrderListHint = null;
    target.mRecyclerviewOrderListGoods = null;
    target.mTxtOrderListPrice = null;
    target.mTxtOrderListSize = null;
    target.mTxtOrderListRed = null;
    target.mTxtOrderListCancel = null;
    target.mTxtOrderListChange = null;
    target.mTxtOrderListReturn = null;
    target.mViewOrderListGoods = null;

    // The target is cleared last, and that is what makes the check above fire on a repeated call.
    this.target = null;
  }
}
