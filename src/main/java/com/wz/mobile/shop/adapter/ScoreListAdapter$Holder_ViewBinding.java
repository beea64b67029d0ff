/*
 * Attaches the date, description and points TextViews of a points-record row to the holder and
 * detaches them on unbind. Lookups throw when an id is missing or the view is not a TextView.
 * unbind nulls the stored target, so calling it twice throws.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * The type parameter lets the same binding fill any subclass of the holder.
 */
public class ScoreListAdapter$Holder_ViewBinding<T extends ScoreListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtScoreListDate = Utils.findRequiredViewAsType(source, R.id.txt_score_list_date, "field 'mTxtScoreListDate'", TextView.class);
    target.mTxtScoreListMoney = Utils.findRequiredViewAsType(source, R.id.txt_score_list_money, "field 'mTxtScoreListMoney'", TextView.class);
    target.mTxtScoreListCode = Utils.findRequiredViewAsType(source, R.id.txt_score_list_code, "field 'mTxtScoreListCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtScoreListDate = null;
    target.mTxtScoreListMoney = null;
    target.mTxtScoreListCode = null;

    this.target = null;
  }
}
