/*
 * Binds the views of VoucherGetActivity's layout onto its fields and clears them again. The
 * constructor looks up each view by id under the given root, casting where the field has a
 * narrower type, and stores the activity. unbind nulls those same five fields and then drops the
 * activity reference, so a second call throws IllegalStateException.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class VoucherGetActivity_ViewBinding<T extends VoucherGetActivity> implements Unbinder {
  /**
   * Null after unbind; the null check at the top of unbind relies on this.
   */
  protected T target;

  @UiThread
  public VoucherGetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mViewVoucherGetBg = Utils.findRequiredView(source, R.id.view_voucher_get_bg, "field 'mViewVoucherGetBg'");
    target.mRecyclerviewVoucherGetList = Utils.findRequiredViewAsType(source, R.id.recyclerview_voucher_get_list, "field 'mRecyclerviewVoucherGetList'", RecyclerView.class);
    target.mLayoutExchangeResult = Utils.findRequiredView(source, R.id.layout_exchange_result, "field 'mLayoutExchangeResult'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mViewVoucherGetBg = null;
    target.mRecyclerviewVoucherGetList = null;
    target.mLayoutExchangeResult = null;

    this.target = null;
  }
}
