/*
 * Connects DeliveryActivity's eight view fields to views in its layout and later disconnects them.
 * The constructor looks up each id in source, checks the view's class and assigns it to the
 * matching protected field of target; Utils.findRequiredViewAsType throws when a view is absent or
 * of another class, naming the field in its message. unbind sets all those fields and the stored
 * target to null, so it can succeed once per binding; a second call throws IllegalStateException.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class DeliveryActivity_ViewBinding<T extends DeliveryActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public DeliveryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtDeliveryTitle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_title, "field 'mTxtDeliveryTitle'", TextView.class);
    target.mRecyclerviewDeliveryList = Utils.findRequiredViewAsType(source, R.id.recyclerview_delivery_list, "field 'mRecyclerviewDeliveryList'", RecyclerView.class);
    target.mTxtDeliveryCancle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_cancle, "field 'mTxtDeliveryCancle'", TextView.class);
    target.mTxtDeliverySure = Utils.findRequiredViewAsType(source, R.id.txt_delivery_sure, "field 'mTxtDeliverySure'", TextView.class);
    target.mTxtDeliveryUserTitle = Utils.findRequiredViewAsType(source, R.id.txt_delivery_user_title, "field 'mTxtDeliveryUserTitle'", TextView.class);
    target.mRecyclerviewDeliveryUserList = Utils.findRequiredViewAsType(source, R.id.recyclerview_delivery_user_list, "field 'mRecyclerviewDeliveryUserList'", RecyclerView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtDeliveryTitle = null;
    target.mRecyclerviewDeliveryList = null;
    target.mTxtDeliveryCancle = null;
    target.mTxtDeliverySure = null;
    target.mTxtDeliveryUserTitle = null;
    target.mRecyclerviewDeliveryUserList = null;
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;

    this.target = null;
  }
}
