/*
 * Binds an order-creation holder's nested list, its delivery-way text and the clickable layout
 * around it with ButterKnife, looking each up by id in the row view; a missing id or wrong view
 * type throws with the field named. unbind() nulls all three and the target, so calling it twice
 * throws.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class OrderCreateAdapter$ViewHolder_ViewBinding<T extends OrderCreateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCreateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The nested RecyclerView has to be bound here before the holder's constructor gives it an
    // adapter and a layout manager.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_create_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtOrderCreateWay = Utils.findRequiredViewAsType(source, R.id.txt_order_create_way, "field 'mTxtOrderCreateWay'", TextView.class);
    target.mLayoutOrderCreateWay = Utils.findRequiredViewAsType(source, R.id.layout_order_create_way, "field 'mLayoutOrderCreateWay'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.mTxtOrderCreateWay = null;
    target.mLayoutOrderCreateWay = null;

    this.target = null;
  }
}
