/*
 * Wires the search box and the two category lists of GoodsTypesFragment from the inflated layout
 * into its fields, and clears those fields again on unbind.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class GoodsTypesFragment_ViewBinding<T extends GoodsTypesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsTypesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks the view found under the id against the expected class; the quoted field
    // name goes into the failure message.
    target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.edit_main_search, "field 'mTxtSearch'", TextView.class);
    target.mRecycleViewGoodsClassify = Utils.findRequiredViewAsType(source, R.id.recycleview_goods_classify, "field 'mRecycleViewGoodsClassify'", RecyclerView.class);
    target.mRecycleViewClassifyCenter = Utils.findRequiredViewAsType(source, R.id.recycleview_classify_center, "field 'mRecycleViewClassifyCenter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtSearch = null;
    target.mRecycleViewGoodsClassify = null;
    target.mRecycleViewClassifyCenter = null;

    this.target = null;
  }
}
