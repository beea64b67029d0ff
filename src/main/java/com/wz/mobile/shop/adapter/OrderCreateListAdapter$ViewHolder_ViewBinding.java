/*
 * Connects the ten views of an order-creation goods row to the fields of an
 * OrderCreateListAdapter.ViewHolder, and clears them again. The constructor looks up each view by
 * resource id in the inflated row and assigns it straight into the holder's package-visible
 * fields. unbind nulls those same fields and then drops the holder reference. ButterKnife.bind in
 * the holder's constructor reaches this class by its name, so the class name and the (target,
 * View) constructor shape must stay as they are.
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

/**
 * @decrpition 自动生成
 */
public class OrderCreateListAdapter$ViewHolder_ViewBinding<T extends OrderCreateListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. It stays non-null from construction until unbind, and unbind uses null
   * here to detect a repeat call.
   */
  protected T target;

  @UiThread
  public OrderCreateListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id, ButterKnife throws
    // IllegalStateException naming the field from the quoted text. The AsType variants below also
    // fail when the view is not of the given class.
    target.mLayoutOrderCreateGoods = Utils.findRequiredView(source, R.id.layout_order_create_goods, "field 'mLayoutOrderCreateGoods'");
    target.mImgOrderCreatePic = Utils.findRequiredViewAsType(source, R.id.img_order_create_pic, "field 'mImgOrderCreatePic'", ImageView.class);
    target.mTxtOrderCreateName = Utils.findRequiredViewAsType(source, R.id.txt_order_create_name, "field 'mTxtOrderCreateName'", TextView.class);
    target.mTxtOrderCreateUnit = Utils.findRequiredViewAsType(source, R.id.txt_order_create_unit, "field 'mTxtOrderCreateUnit'", TextView.class);
    target.mTxtOrderCreatePrice = Utils.findRequiredViewAsType(source, R.id.txt_order_create_price, "field 'mTxtOrderCreatePrice'", TextView.class);
    target.mTxtOrderCreateSize = Utils.findRequiredViewAsType(source, R.id.txt_order_create_size, "field 'mTxtOrderCreateSize'", TextView.class);
    target.mTxtOrderCreateSizeHint = Utils.findRequiredViewAsType(source, R.id.txt_order_create_size_hint, "field 'mTxtOrderCreateSizeHint'", TextView.class);
    target.mImgOrderCreateMinus = Utils.findRequiredViewAsType(source, R.id.img_order_create_minus, "field 'mImgOrderCreateMinus'", ImageView.class);
    target.mTxtOrderCreateNum = Utils.findRequiredViewAsType(source, R.id.txt_order_create_num, "field 'mTxtOrderCreateNum'", TextView.class);
    target.mImgOrderCreatePlus = Utils.findRequiredViewAsType(source, R.id.img_order_create_plus, "field 'mImgOrderCreatePlus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutOrderCreateGoods = null;
    target.mImgOrderCreatePic = null;
    target.mTxtOrderCreateName = null;
    target.mTxtOrderCreateUnit = null;
    target.mTxtOrderCreatePrice = null;
    target.mTxtOrderCreateSize = null;
    target.mTxtOrderCreateSizeHint = null;
    target.mImgOrderCreateMinus = null;
    target.mTxtOrderCreateNum = null;
    target.mImgOrderCreatePlus = null;

    // Cleared last, after the fields, so that the null check above catches any later call.
    this.target = null;
  }
}
