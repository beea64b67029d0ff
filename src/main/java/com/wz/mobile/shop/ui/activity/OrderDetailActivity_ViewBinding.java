/*
 * Connects the order-detail activity's view fields to the views of its inflated layout. The
 * constructor stores the activity as target, then looks up each field's view by its resource id
 * under source and assigns it. unbind later sets every one of those same fields to null and clears
 * target. Both methods list the same fields, so a field added to one must be added to the other,
 * and unbind may run only once per binding.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * Typed on T rather than on the activity itself so a subclass of OrderDetailActivity can be bound
 * with the same code; it writes the fields directly, so they cannot be private.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already released.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout holding every listed id has been inflated into
   * source; the lookups run in field order and stop at the first failure, leaving the earlier
   * fields already assigned.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the stated class; a missing id
    // or a view of another class throws an exception whose message carries the quoted field
    // description, which names the broken field.
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_status, "field 'mTxtOrderDetailStatus'", TextView.class);
    target.mImgOrderDetailArrow = Utils.findRequiredViewAsType(source, R.id.img_order_detail_arrow, "field 'mImgOrderDetailArrow'", ImageView.class);
    target.mRecyclerviewOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_detail_status, "field 'mRecyclerviewOrderDetailStatus'", RecyclerView.class);
    target.mTxtOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_number, "field 'mTxtOrderDetailNumber'", TextView.class);
    target.mTxtOrderDetailDate = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_date, "field 'mTxtOrderDetailDate'", TextView.class);
    target.mTxtOrderDetailName = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_name, "field 'mTxtOrderDetailName'", TextView.class);
    target.mTxtOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_phone, "field 'mTxtOrderDetailPhone'", TextView.class);
    target.mTxtOrderDetailDefault = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_default, "field 'mTxtOrderDetailDefault'", TextView.class);
    target.mTxtOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_address, "field 'mTxtOrderDetailAddress'", TextView.class);
    target.mLayoutOrderDetailAddress = Utils.findRequiredViewAsType(source, R.id.layout_order_detail_address, "field 'mLayoutOrderDetailAddress'", ConstraintLayout.class);
    target.mRecyclerviewOrderDetailGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_detail_goods, "field 'mRecyclerviewOrderDetailGoods'", RecyclerView.class);
    target.mTxtOrderDetailPayType = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_pay_type, "field 'mTxtOrderDetailPayType'", TextView.class);
    target.mTxtOrderDetailWay = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_way, "field 'mTxtOrderDetailWay'", TextView.class);
    target.mTxtOrderDetailPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_price, "field 'mTxtOrderDetailPrice'", TextView.class);
    target.mTxtOrderDetailDiscounts = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_discounts, "field 'mTxtOrderDetailDiscounts'", TextView.class);
    target.mTxtOrderDetailFreight = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_freight, "field 'mTxtOrderDetailFreight'", TextView.class);
    target.mTxtOrderDetailVoucher = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_voucher, "field 'mTxtOrderDetailVoucher'", TextView.class);
    target.mTxtOrderDetailScore = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_score, "field 'mTxtOrderDetailScore'", TextView.class);
    target.mTxtOrderDetailCoupon = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_coupon, "field 'mTxtOrderDetailCoupon'", TextView.class);
    target.mTxtOrderDetailSum = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_sum, "field 'mTxtOrderDetailSum'", TextView.class);
    target.mTxtOrderDetailService = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_service, "field 'mTxtOrderDetailService'", TextView.class);
    target.mTxtOrderDetailSubmit = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_submit, "field 'mTxtOrderDetailSubmit'", TextView.class);
    // The blank view is bound as a plain View with no class check, so any widget type with this id
    // is accepted; the same holds for the return view at the end.
    target.mViewOrderDetailBlank = Utils.findRequiredView(source, R.id.view_order_detail_blank, "field 'mViewOrderDetailBlank'");
    target.mTxtOrderDetailReturnKey = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_return_key, "field 'mTxtOrderDetailReturnKey'", TextView.class);
    target.mTxtOrderDetailReturn = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_return, "field 'mTxtOrderDetailReturn'", TextView.class);
    target.mViewOrderDetailReturn = Utils.findRequiredView(source, R.id.view_order_detail_return, "field 'mViewOrderDetailReturn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitleName = null;
    target.mImgTitleBack = null;
    target.mTxtOrderDetailStatus = null;
    target.mImgOrderDetailArrow = null;
    target.mRecyclerviewOrderDetailStatus = null;
    target.mTxtOrderDetailNumber = null;
    target.mTxtOrderDetailDate = null;
    target.mTxtOrderDetailName = null;
    target.mTxtOrderDetailPhone = null;
    target.mTxtOrderDetailDefault = null;
    target.mTxtOrderDetailAddress = null;
    target.mLayoutOrderDetailAddress = null;
    target.mRecyclerviewOrderDetailGoods = null;
    target.mTxtOrderDetailPayType = null;
    target.mTxtOrderDetailWay = null;
    target.mTxtOrderDetailPrice = null;
    target.mTxtOrderDetailDiscounts = null;
    target.mTxtOrderDetailFreight = null;
    target.mTxtOrderDetailVoucher = null;
    target.mTxtOrderDetailScore = null;
    target.mTxtOrderDetailCoupon = null;
    target.mTxtOrderDetailSum = null;
    target.mTxtOrderDetailService = null;
    target.mTxtOrderDetailSubmit = null;
    target.mViewOrderDetailBlank = null;
    target.mTxtOrderDetailReturnKey = null;
    target.mTxtOrderDetailReturn = null;
    target.mViewOrderDetailReturn = null;

    // Clearing target last both releases the activity and arms the check above for any later call.
    this.target = null;
  }
}
