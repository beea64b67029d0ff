/*
 * Binds one price ladder page's size text, price text and step list onto its holder from the
 * page's root view, and clears the three fields on unbind. Lookups are required and typed, so a
 * page layout missing any of these ids, or using another view class, fails during binding. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * Binds one price ladder page: its size, price and the step list.
 */
public class CrowdInviteActivity$PriceViewHolder$CrowdPriceHolder_ViewBinding<T extends CrowdInviteActivity.PriceViewHolder.CrowdPriceHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdInviteActivity$PriceViewHolder$CrowdPriceHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtCrowdPriceSize = Utils.findRequiredViewAsType(source, R.id.txt_crowd_price_size, "field 'mTxtCrowdPriceSize'", TextView.class);
    target.mTxtCrowdPricePrice = Utils.findRequiredViewAsType(source, R.id.txt_crowd_price_price, "field 'mTxtCrowdPricePrice'", TextView.class);
    target.mRecyclerviewCrowdPriceList = Utils.findRequiredViewAsType(source, R.id.recyclerview_crowd_price_list, "field 'mRecyclerviewCrowdPriceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes unbind one-shot: a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtCrowdPriceSize = null;
    target.mTxtCrowdPricePrice = null;
    target.mRecyclerviewCrowdPriceList = null;

    this.target = null;
  }
}
