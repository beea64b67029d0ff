/*
 * Connects ScoreListFragment's annotated view fields to the views of its inflated layout, and
 * later releases them. The constructor looks up each of the six IDs in source and assigns the
 * typed view to the matching field; unbind sets those fields and its own target back to null.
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

public class ScoreListFragment_ViewBinding<T extends ScoreListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the ID is absent from the layout or belongs to a
    // different view type, so a layout missing any of these views fails at binding time.
    target.mLayoutScoreTitle = Utils.findRequiredViewAsType(source, R.id.layout_score_title, "field 'mLayoutScoreTitle'", LinearLayout.class);
    target.mRecyclerviewScoreList = Utils.findRequiredViewAsType(source, R.id.recyclerview_score_list, "field 'mRecyclerviewScoreList'", RecyclerView.class);
    target.mTxtScoreDate = Utils.findRequiredViewAsType(source, R.id.txt_score_date, "field 'mTxtScoreDate'", TextView.class);
    target.mTxtScoreMoney = Utils.findRequiredViewAsType(source, R.id.txt_score_money, "field 'mTxtScoreMoney'", TextView.class);
    target.mTxtScoreCode = Utils.findRequiredViewAsType(source, R.id.txt_score_code, "field 'mTxtScoreCode'", TextView.class);
    target.mScrollList = Utils.findRequiredViewAsType(source, R.id.pulltorefreshview_score_refresh, "field 'mScrollList'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutScoreTitle = null;
    target.mRecyclerviewScoreList = null;
    target.mTxtScoreDate = null;
    target.mTxtScoreMoney = null;
    target.mTxtScoreCode = null;
    target.mScrollList = null;

    this.target = null;
  }
}
