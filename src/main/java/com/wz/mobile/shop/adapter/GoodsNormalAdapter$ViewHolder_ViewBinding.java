/*
 * Connects the nine view fields of the product row holder to the views in the row layout: the
 * picture, name, price unit, price, old price, tag flow layout and three corner tag images. The
 * constructor assigns all of them by resource id and type, and unbind sets them back to null and
 * drops the target. Because the target is cleared last, a second unbind finds it null and throws
 * IllegalStateException.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.main.wzpaymobile.R;

public class GoodsNormalAdapter$ViewHolder_ViewBinding<T extends GoodsNormalAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsNormalAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgGoodsNomalImg = Utils.findRequiredViewAsType(source, R.id.img_goods_nomal_img, "field 'mImgGoodsNomalImg'", ImageView.class);
    target.mTxtGoodsNomalName = Utils.findRequiredViewAsType(source, R.id.txt_goods_nomal_name, "field 'mTxtGoodsNomalName'", TextView.class);
    target.mTxtGroupNomalPriceUnit = Utils.findRequiredViewAsType(source, R.id.txt_group_nomal_price_unit, "field 'mTxtGroupNomalPriceUnit'", TextView.class);
    target.mTxtGroupNomalPrice = Utils.findRequiredViewAsType(source, R.id.txt_group_nomal_price, "field 'mTxtGroupNomalPrice'", TextView.class);
    target.mTxtGroupNomalPriceOld = Utils.findRequiredViewAsType(source, R.id.txt_group_nomal_price_old, "field 'mTxtGroupNomalPriceOld'", TextView.class);
    // FluidLayout comes from an outside library. The lookup checks that the view really is of that
    // type and otherwise throws with the field name in its message.
    target.mFlowlayoutGoodsNomalList = Utils.findRequiredViewAsType(source, R.id.flowlayout_goods_nomal_list, "field 'mFlowlayoutGoodsNomalList'", FluidLayout.class);
    target.mImgGroupNomalTagLeft = Utils.findRequiredViewAsType(source, R.id.img_goods_nomal_tag_left, "field 'mImgGroupNomalTagLeft'", ImageView.class);
    target.mImgGroupNomalTagRight = Utils.findRequiredViewAsType(source, R.id.img_goods_nomal_tag_right, "field 'mImgGroupNomalTagRight'", ImageView.class);
    target.mImgGroupNomalTagBottom = Utils.findRequiredViewAsType(source, R.id.img_goods_nomal_tag_bottom, "field 'mImgGroupNomalTagBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the row's views be collected even while the holder itself is still
    // referenced.
    target.mImgGoodsNomalImg = null;
    target.mTxtGoodsNomalName = null;
    target.mTxtGroupNomalPriceUnit = null;
    target.mTxtGroupNomalPrice = null;
    target.mTxtGroupNomalPriceOld = null;
    target.mFlowlayoutGoodsNomalList = null;
    target.mImgGroupNomalTagLeft = null;
    target.mImgGroupNomalTagRight = null;
    target.mImgGroupNomalTagBottom = null;

    this.target = null;
  }
}
