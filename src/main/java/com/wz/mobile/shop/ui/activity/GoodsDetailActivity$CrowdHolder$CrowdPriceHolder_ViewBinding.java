/*
 * Wires a CrowdPriceHolder to its inflated page. The constructor finds the price text, size text
 * and list views under source by id and stores them in the holder's fields, and unbind clears
 * those fields again.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class GoodsDetailActivity$CrowdHolder$CrowdPriceHolder_ViewBinding<T extends GoodsDetailActivity.CrowdHolder.CrowdPriceHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsDetailActivity$CrowdHolder$CrowdPriceHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, so the holder
    // never ends up with a null field.
    target.mTxtCrowdPricePrice = Utils.findRequiredViewAsType(source, R.id.txt_crowd_price_price, "field 'mTxtCrowdPricePrice'", TextView.class);
    target.mTxtCrowdPriceSize = Utils.findRequiredViewAsType(source, R.id.txt_crowd_price_size, "field 'mTxtCrowdPriceSize'", TextView.class);
    target.mRecyclerviewCrowdPriceList = Utils.findRequiredViewAsType(source, R.id.recyclerview_crowd_price_list, "field 'mRecyclerviewCrowdPriceList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind can run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtCrowdPricePrice = null;
    target.mTxtCrowdPriceSize = null;
    target.mRecyclerviewCrowdPriceList = null;

    this.target = null;
  }
}
