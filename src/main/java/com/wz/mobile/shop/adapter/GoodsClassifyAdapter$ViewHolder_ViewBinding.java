/*
 * Binds the four view fields of the classify-list row holder by resource id in its constructor,
 * and unbind clears them again. The constructor has to run first; unbind then drops the fields and
 * the held target, so a second unbind call throws IllegalStateException.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class GoodsClassifyAdapter$ViewHolder_ViewBinding<T extends GoodsClassifyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsClassifyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from the row layout, and the error message
    // names the field.
    target.ctGoodsClassifiItem = Utils.findRequiredView(source, R.id.ctlayout_classify_item, "field 'ctGoodsClassifiItem'");
    target.txtGoodsClassify = Utils.findRequiredViewAsType(source, R.id.txt_goods_classify, "field 'txtGoodsClassify'", TextView.class);
    target.viewBottomDefaultLine = Utils.findRequiredView(source, R.id.view_bottom_default_line, "field 'viewBottomDefaultLine'");
    target.viewBottomCheckedLine = Utils.findRequiredView(source, R.id.view_bottom_line_checked, "field 'viewBottomCheckedLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ctGoodsClassifiItem = null;
    target.txtGoodsClassify = null;
    target.viewBottomDefaultLine = null;
    target.viewBottomCheckedLine = null;

    this.target = null;
  }
}
