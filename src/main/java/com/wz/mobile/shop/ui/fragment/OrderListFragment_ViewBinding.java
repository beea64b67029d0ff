/*
 * Binds an OrderListFragment's list and its pull-to-refresh container to their views by resource
 * id, and clears both fields on unbind. A missing id or wrong view type makes construction throw.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;

public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerviewOrderListData = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_list_data, "field 'mRecyclerviewOrderListData'", RecyclerView.class);
    target.mLayoutOrderListRefresh = Utils.findRequiredViewAsType(source, R.id.layout_order_list_refresh, "field 'mLayoutOrderListRefresh'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerviewOrderListData = null;
    target.mLayoutOrderListRefresh = null;

    // Dropping target here arms the already-cleared check for any repeat call.
    this.target = null;
  }
}
