/*
 * Connects the five MainFragment views (nav and service headers, search box, body list and
 * pull-to-refresh layout) from the inflated layout into the fragment's fields. unbind nulls them
 * again so the fragment holds none of these views afterwards.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks the view found under its id against the expected class and names the
    // field in the failure message; all five ids must be present in the layout.
    target.mLayoutMainNav = Utils.findRequiredViewAsType(source, R.id.layout_main_nav, "field 'mLayoutMainNav'", LinearLayout.class);
    target.mLayoutMainService = Utils.findRequiredViewAsType(source, R.id.layout_main_service, "field 'mLayoutMainService'", LinearLayout.class);
    target.mEditMainSearch = Utils.findRequiredViewAsType(source, R.id.edit_main_search, "field 'mEditMainSearch'", TextView.class);
    target.mRecyclerviewMainBody = Utils.findRequiredViewAsType(source, R.id.recyclerview_main_body, "field 'mRecyclerviewMainBody'", RecyclerView.class);
    target.mRecyclerRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_main_refresh, "field 'mRecyclerRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutMainNav = null;
    target.mLayoutMainService = null;
    target.mEditMainSearch = null;
    target.mRecyclerviewMainBody = null;
    target.mRecyclerRefreshLayout = null;

    this.target = null;
  }
}
