/*
 * Connects one order goods row view to its ViewHolder. The constructor looks up four child views
 * by id and stores them in the holder's fields, and unbind() sets those fields back to null and
 * drops the holder.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class OrderGoodsListAdapter$ViewHolder_ViewBinding<T extends OrderGoodsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderGoodsListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from the row or the view is not of the given class, and the
    // quoted field name goes into that error message.
    target.mImgOrderListImg = Utils.findRequiredViewAsType(source, R.id.img_order_list_img, "field 'mImgOrderListImg'", ImageView.class);
    target.mTxtOrderListName = Utils.findRequiredViewAsType(source, R.id.txt_order_list_name, "field 'mTxtOrderListName'", TextView.class);
    target.mTxtOrderListSize = Utils.findRequiredViewAsType(source, R.id.txt_order_list_size, "field 'mTxtOrderListSize'", TextView.class);
    target.mTxtOrderListUnit = Utils.findRequiredViewAsType(source, R.id.txt_order_list_unit, "field 'mTxtOrderListUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() on the same binding lands here, because the last step below clears the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgOrderListImg = null;
    target.mTxtOrderListName = null;
    target.mTxtOrderListSize = null;
    target.mTxtOrderListUnit = null;

    this.target = null;
  }
}
