/*
 * Binds the image and name views of the second-level category cell by resource id, and unbind
 * clears them along with the target. Each lookup throws if its id is missing or the view is not of
 * the stated type. Calling unbind twice throws because the target is already null.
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

public class GoodsClassifyCenterGoodsAdapter$ViewHolder_ViewBinding<T extends GoodsClassifyCenterGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsClassifyCenterGoodsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgCoodsClassifyItem = Utils.findRequiredViewAsType(source, R.id.img_goods_classify_center_item, "field 'imgCoodsClassifyItem'", ImageView.class);
    target.txtGoodsClassifyName = Utils.findRequiredViewAsType(source, R.id.txt_goods_classify_name_center_item, "field 'txtGoodsClassifyName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCoodsClassifyItem = null;
    target.txtGoodsClassifyName = null;

    this.target = null;
  }
}
