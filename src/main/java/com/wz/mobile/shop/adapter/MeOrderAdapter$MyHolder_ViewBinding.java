/*
 * Binds the four views of an order row holder with ButterKnife: the constructor looks up each view
 * in the row by id and stores it in the holder's field, and unbind() clears them again. A second
 * unbind() call throws, because the target has already been cleared.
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

public class MeOrderAdapter$MyHolder_ViewBinding<T extends MeOrderAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MeOrderAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the row layout must contain all four ids.
    target.mLyoutMeOrderItem = Utils.findRequiredViewAsType(source, R.id.layout_me_order_item, "field 'mLyoutMeOrderItem'", ConstraintLayout.class);
    target.mImgMeOrderItemBody = Utils.findRequiredViewAsType(source, R.id.img_me_order_item_body, "field 'mImgMeOrderItemBody'", ImageView.class);
    target.mTxtMeOrderItemName = Utils.findRequiredViewAsType(source, R.id.txt_me_order_item_name, "field 'mTxtMeOrderItemName'", TextView.class);
    target.mTxtMeOrderItemNum = Utils.findRequiredViewAsType(source, R.id.txt_me_order_item_num, "field 'mTxtMeOrderItemNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLyoutMeOrderItem = null;
    target.mImgMeOrderItemBody = null;
    target.mTxtMeOrderItemName = null;
    target.mTxtMeOrderItemNum = null;

    this.target = null;
  }
}
