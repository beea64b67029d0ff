/*
 * Binds the order-list screen's five views onto an OrderListActivity and releases them again. The
 * constructor looks up each view by id in the given root view and assigns it to the matching
 * activity field. unbind nulls those fields and then its own target reference, so a binding can be
 * cleared only once.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public OrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call finds the id under source and casts the view to the given class; the quoted text
    // names the field in the error raised if the view is absent. The fields are protected, so this
    // same-package class can assign them.
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mLayoutTitleMain = Utils.findRequiredViewAsType(source, R.id.layout_title_main, "field 'mLayoutTitleMain'", ConstraintLayout.class);
    target.mRecyclerviewOrderListType = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_list_type, "field 'mRecyclerviewOrderListType'", RecyclerView.class);
    target.mLayoutOrderListFragment = Utils.findRequiredViewAsType(source, R.id.layout_order_list_fragment, "field 'mLayoutOrderListFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitleName = null;
    target.mImgTitleBack = null;
    target.mLayoutTitleMain = null;
    target.mRecyclerviewOrderListType = null;
    target.mLayoutOrderListFragment = null;

    // Dropping the reference lets the activity be collected even if this binder object outlives
    // it.
    this.target = null;
  }
}
