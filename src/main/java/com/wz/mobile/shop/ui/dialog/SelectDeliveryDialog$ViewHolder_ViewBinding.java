/*
 * Binds the delivery dialog's ViewHolder fields to views in the given root by id: two title texts,
 * the type and pickup-point lists, and the cancel and confirm texts. Each lookup throws if the id
 * is missing or the view has another type. unbind() nulls all six fields and drops the target, so
 * the holder's views must not be used afterwards.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class SelectDeliveryDialog$ViewHolder_ViewBinding<T extends SelectDeliveryDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectDeliveryDialog$ViewHolder_ViewBinding(T target, View source) {
    // The target is stored before the lookups so that unbind() can later clear the same object.
    this.target = target;

    target.mTxtDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_title, "field 'mTxtDeliveryTitle'", TextView.class);
    target.mRecyclerviewDeliveryList = Utils.findRequiredViewAsType(source, R.id.recyclerview_delivery_list, "field 'mRecyclerviewDeliveryList'", RecyclerView.class);
    target.mTxtDeliveryCancle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_cancle, "field 'mTxtDeliveryCancle'", TextView.class);
    target.mTxtDeliverySure = Utils.findRequiredViewAsType(source, R.id.txt_delivery_sure, "field 'mTxtDeliverySure'", TextView.class);
    target.mTxtDeliveryUserTitle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_user_title, "field 'mTxtDeliveryUserTitle'", TextView.class);
    target.mRecyclerviewDeliveryUserList = Utils.findRequiredViewAsType(source, R.id.recyclerview_delivery_user_list, "field 'mRecyclerviewDeliveryUserList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error: the first call sets target to null, and the second throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtDeliveryTitle = null;
    target.mRecyclerviewDeliveryList = null;
    target.mTxtDeliveryCancle = null;
    target.mTxtDeliverySure = null;
    target.mTxtDeliveryUserTitle = null;
    target.mRecyclerviewDeliveryUserList = null;

    this.target = null;
  }
}
