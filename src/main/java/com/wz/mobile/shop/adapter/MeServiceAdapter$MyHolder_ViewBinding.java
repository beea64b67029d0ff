/*
 * Binds the three views of a service row holder with ButterKnife: the constructor finds each one
 * by id in the row and throws, naming the field, if an id is missing or the view has another type.
 * unbind() nulls the three fields.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class MeServiceAdapter$MyHolder_ViewBinding<T extends MeServiceAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeServiceAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutMeServiceItem = Utils.findRequiredViewAsType(source, R.id.layout_me_service_item, "field 'mLayoutMeServiceItem'", ConstraintLayout.class);
    target.mImgMeServiceItemBody = Utils.findRequiredViewAsType(source, R.id.img_me_service_item_body, "field 'mImgMeServiceItemBody'", ImageView.class);
    target.mTxtMeServiceItemName = Utils.findRequiredViewAsType(source, R.id.txt_me_service_item_name, "field 'mTxtMeServiceItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLayoutMeServiceItem = null;
    target.mImgMeServiceItemBody = null;
    target.mTxtMeServiceItemName = null;

    // Clearing the target makes a repeated unbind() fail at the null check above.
    this.target = null;
  }
}
