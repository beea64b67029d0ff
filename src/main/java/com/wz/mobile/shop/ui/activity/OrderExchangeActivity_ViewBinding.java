/*
 * Connects the exchange activity's five bound view fields to views of its layout. The constructor
 * looks each id up under source, checks its class and assigns it to target; unbind nulls the same
 * fields and clears target. A missing id or a wrong widget class fails in the constructor.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class OrderExchangeActivity_ViewBinding<T extends OrderExchangeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderExchangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mRecyclerviewExchangeList = Utils.findRequiredViewAsType(source, R.id.recyclerview_exchange_list, "field 'mRecyclerviewExchangeList'", RecyclerView.class);
    target.mLayoutExchangeAll = Utils.findRequiredViewAsType(source, R.id.layout_exchange_all, "field 'mLayoutExchangeAll'", LinearLayout.class);
    target.mTxtExchangeSubmit = Utils.findRequiredViewAsType(source, R.id.txt_exchange_submit, "field 'mTxtExchangeSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already released, so a second unbind throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitleName = null;
    target.mImgTitleBack = null;
    target.mRecyclerviewExchangeList = null;
    target.mLayoutExchangeAll = null;
    target.mTxtExchangeSubmit = null;

    this.target = null;
  }
}
