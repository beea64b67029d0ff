/*
 * Connects ScoreGoodsFragment's annotated view fields to the views in its inflated layout, and
 * releases them again. The constructor looks up each ID in source and assigns the typed view to
 * the matching field; unbind clears those fields and its own target reference.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;

public class ScoreGoodsFragment_ViewBinding<T extends ScoreGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the ID is missing from the
    // layout or the view has a different type.
    target.mTxtScoreValue = Utils.findRequiredViewAsType(source, R.id.txt_score_value, "field 'mTxtScoreValue'", TextView.class);
    target.mBtnScoreGet = Utils.findRequiredViewAsType(source, R.id.btn_score_get, "field 'mBtnScoreGet'", Button.class);
    target.mBtnScoreSell = Utils.findRequiredViewAsType(source, R.id.btn_score_sell, "field 'mBtnScoreSell'", Button.class);
    target.mRecyclerviewScoreGoodsList = Utils.findRequiredViewAsType(source, R.id.recyclerview_score_goods_list, "field 'mRecyclerviewScoreGoodsList'", RecyclerView.class);
    target.mScrollList = Utils.findRequiredViewAsType(source, R.id.pulltorefreshview_score_refresh, "field 'mScrollList'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind after the target was cleared is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtScoreValue = null;
    target.mBtnScoreGet = null;
    target.mBtnScoreSell = null;
    target.mRecyclerviewScoreGoodsList = null;
    target.mScrollList = null;

    this.target = null;
  }
}
