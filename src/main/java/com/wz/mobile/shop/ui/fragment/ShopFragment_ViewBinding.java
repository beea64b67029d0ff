/*
 * Connects the seven view fields of ShopFragment to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.wz.mobile.shop.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;

public class ShopFragment_ViewBinding<T extends ShopFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or is of another type; the
    // quoted field name is used in that error message.
    target.mTxtShopTitle = Utils.findRequiredViewAsType(source, R.id.txt_shop_title, "field 'mTxtShopTitle'", TextView.class);
    target.mImgShopCheckAll = Utils.findRequiredViewAsType(source, R.id.img_shop_check_all, "field 'mImgShopCheckAll'", ImageView.class);
    target.mTxtShopDelete = Utils.findRequiredViewAsType(source, R.id.txt_shop_delete, "field 'mTxtShopDelete'", TextView.class);
    target.mRecyclerViewShopBody = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop_body, "field 'mRecyclerViewShopBody'", RecyclerView.class);
    target.mPullToRreshViewShop = Utils.findRequiredViewAsType(source, R.id.layout_shop_refresh, "field 'mPullToRreshViewShop'", PullRefreshLayout.class);
    target.mTxtShopAmount = Utils.findRequiredViewAsType(source, R.id.txt_shop_amount, "field 'mTxtShopAmount'", TextView.class);
    target.mTxtShopBuy = Utils.findRequiredViewAsType(source, R.id.txt_shop_buy, "field 'mTxtShopBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind can only run once, because this.target is cleared at the end, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these to null stops the fragment from holding on to views of a layout that has been
    // destroyed.
    target.mTxtShopTitle = null;
    target.mImgShopCheckAll = null;
    target.mTxtShopDelete = null;
    target.mRecyclerViewShopBody = null;
    target.mPullToRreshViewShop = null;
    target.mTxtShopAmount = null;
    target.mTxtShopBuy = null;

    this.target = null;
  }
}
