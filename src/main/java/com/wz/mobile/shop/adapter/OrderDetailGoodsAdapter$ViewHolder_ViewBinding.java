/*
 * Fills the five view fields of an OrderDetailGoodsAdapter.ViewHolder from its inflated row and
 * clears them on unbind. Each lookup is required, so a missing id or a view of another type stops
 * the bind with an exception naming the field. ButterKnife.bind in the holder reaches this class
 * by its name.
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
public class OrderDetailGoodsAdapter$ViewHolder_ViewBinding<T extends OrderDetailGoodsAdapter.ViewHolder> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value here means the bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public OrderDetailGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgOrderDetailPic = Utils.findRequiredViewAsType(source, R.id.img_order_detail_pic, "field 'mImgOrderDetailPic'", ImageView.class);
    target.mTxtOrderDetailName = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_name, "field 'mTxtOrderDetailName'", TextView.class);
    target.mTxtOrderDetailSize = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_size, "field 'mTxtOrderDetailSize'", TextView.class);
    target.mTxtOrderDetailUnit = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_unit, "field 'mTxtOrderDetailUnit'", TextView.class);
    target.mTxtOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_price, "field 'mTxtOrderDetailPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgOrderDetailPic = null;
    target.mTxtOrderDetailName = null;
    target.mTxtOrderDetailSize = null;
    target.mTxtOrderDetailUnit = null;
    target.mTxtOrderDetailPrice = null;

    this.target = null;
  }
}
