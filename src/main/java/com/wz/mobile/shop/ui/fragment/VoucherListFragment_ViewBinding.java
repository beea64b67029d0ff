/*
 * Looks up the fragment's recycler view and pull-refresh layout by id in the given root view and
 * assigns them to its fields, failing with an error if either is missing or of the wrong type.
 * unbind clears both fields and the stored target.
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

public class VoucherListFragment_ViewBinding<T extends VoucherListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerviewVoucherList = Utils.findRequiredViewAsType(source, R.id.recyclerview_voucher_list, "field 'mRecyclerviewVoucherList'", RecyclerView.class);
    target.mScrollVoucherList = Utils.findRequiredViewAsType(source, R.id.scroll_voucher_list, "field 'mScrollVoucherList'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerviewVoucherList = null;
    target.mScrollVoucherList = null;

    this.target = null;
  }
}
