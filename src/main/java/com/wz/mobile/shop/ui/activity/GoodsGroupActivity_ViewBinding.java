/*
 * Connects the views of the goods-group layout to fields of a GoodsGroupActivity through
 * ButterKnife, then clears them again. The constructor looks up each view id in the source view,
 * checks it against the declared widget class and stores it in the matching field of the target.
 * unbind later sets those same fields to null and drops its own reference to the target. The
 * constructor must run before the activity reads these fields, and unbind can succeed only once
 * per binding.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;

public class GoodsGroupActivity_ViewBinding<T extends GoodsGroupActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. The constructor sets it and unbind clears it, and unbind
   * uses that null to detect a second call.
   */
  protected T target;

  @UiThread
  public GoodsGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // class, and the quoted field name goes into that error message. A layout change without a
    // matching field therefore fails here, not later as a null.
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mLayoutGoodsGroupNomal = Utils.findRequiredViewAsType(source, R.id.layout_goods_group_nomal, "field 'mLayoutGoodsGroupNomal'", LinearLayout.class);
    target.mLayoutGoodsGroupSize = Utils.findRequiredViewAsType(source, R.id.layout_goods_group_size, "field 'mLayoutGoodsGroupSize'", LinearLayout.class);
    target.mLayoutGoodsGroupPrice = Utils.findRequiredViewAsType(source, R.id.layout_goods_group_price, "field 'mLayoutGoodsGroupPrice'", LinearLayout.class);
    target.mLayoutGoodsGroupNew = Utils.findRequiredViewAsType(source, R.id.layout_goods_group_new, "field 'mLayoutGoodsGroupNew'", LinearLayout.class);
    target.mRecyclerviewGoodsGroupList = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_group_list, "field 'mRecyclerviewGoodsGroupList'", RecyclerView.class);
    target.mLayoutGoodsGroupRefresh = Utils.findRequiredViewAsType(source, R.id.layout_goods_group_refresh, "field 'mLayoutGoodsGroupRefresh'", PullRefreshLayout.class);
    target.mImgGoodsGroupNewArrow = Utils.findRequiredViewAsType(source, R.id.img_goods_group_new_arrow, "field 'mImgGoodsGroupNewArrow'", ImageView.class);
    target.mImgGoodsGroupSizeArrow = Utils.findRequiredViewAsType(source, R.id.img_goods_group_size_arrow, "field 'mImgGoodsGroupSizeArrow'", ImageView.class);
    target.mImgGoodsGroupPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_goods_group_price_arrow, "field 'mImgGoodsGroupPriceArrow'", ImageView.class);
    target.mImgNoDataLogo = Utils.findRequiredViewAsType(source, R.id.img_no_data_logo, "field 'mImgNoDataLogo'", ImageView.class);
    target.mTxtNoDataBody = Utils.findRequiredViewAsType(source, R.id.txt_no_data_body, "field 'mTxtNoDataBody'", TextView.class);
    target.mLayoutGoodsGroupNull = Utils.findRequiredViewAsType(source, R.id.layout_goods_group_null, "field 'mLayoutGoodsGroupNull'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding the old view tree after unbinding. Every
    // field set in the constructor is cleared here, so a new binding needs a line in both places.
    target.mTxtTitleName = null;
    target.mImgTitleBack = null;
    target.mLayoutGoodsGroupNomal = null;
    target.mLayoutGoodsGroupSize = null;
    target.mLayoutGoodsGroupPrice = null;
    target.mLayoutGoodsGroupNew = null;
    target.mRecyclerviewGoodsGroupList = null;
    target.mLayoutGoodsGroupRefresh = null;
    target.mImgGoodsGroupNewArrow = null;
    target.mImgGoodsGroupSizeArrow = null;
    target.mImgGoodsGroupPriceArrow = null;
    target.mImgNoDataLogo = null;
    target.mTxtNoDataBody = null;
    target.mLayoutGoodsGroupNull = null;

    this.target = null;
  }
}
