/*
 * Binds the views of the purchase dialog's holder. The constructor looks up each view by its id in
 * the inflated layout and stores it in the matching holder field. Later, unbind sets all those
 * fields back to null. The binding keeps a reference to its holder only between those two calls,
 * and unbind may run only once.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * Typed on the holder so the constructor can write its package-visible view fields directly; the
 * type parameter also lets a subclass of the holder reuse this binding.
 */
public class GoodsBuyDialog$ViewHolder_ViewBinding<T extends GoodsBuyDialog.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; set in the constructor and cleared by unbind, which uses null to detect a
   * second call.
   */
  protected T target;

  @UiThread
  public GoodsBuyDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; if the id is
    // absent, the library throws an IllegalStateException naming the field from the quoted text,
    // so a layout missing any of these ids fails at bind time.
    target.mImgActiveBuyClose = Utils.findRequiredViewAsType(source, R.id.img_active_buy_close, "field 'mImgActiveBuyClose'", ImageView.class);
    target.mImgGoodsBuyImg = Utils.findRequiredViewAsType(source, R.id.img_goods_buy_img, "field 'mImgGoodsBuyImg'", ImageView.class);
    target.mTxtGoodsBuyPrice = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_price, "field 'mTxtGoodsBuyPrice'", TextView.class);
    target.mTxtGoodsBuyTag = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_tag, "field 'mTxtGoodsBuyTag'", TextView.class);
    target.mTxtGoodsBuyName = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_name, "field 'mTxtGoodsBuyName'", TextView.class);
    target.mTxtGoodsBuyScore = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_score, "field 'mTxtGoodsBuyScore'", TextView.class);
    target.mTxtGoodsBuySpec = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_spec, "field 'mTxtGoodsBuySpec'", TextView.class);
    target.mRecyclerViewGoodsBuySpec = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_buy_spec, "field 'mRecyclerViewGoodsBuySpec'", RecyclerView.class);
    target.mLayoutGoodsBuySpec = Utils.findRequiredViewAsType(source, R.id.layout_goods_buy_spec, "field 'mLayoutGoodsBuySpec'", ConstraintLayout.class);
    target.mTxtGoodsBuyActive = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_active, "field 'mTxtGoodsBuyActive'", TextView.class);
    target.mRecyclerViewGoodsBuyActive = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods_buy_active, "field 'mRecyclerViewGoodsBuyActive'", RecyclerView.class);
    target.mLayoutGoodsBuyActive = Utils.findRequiredViewAsType(source, R.id.layout_goods_buy_active, "field 'mLayoutGoodsBuyActive'", ConstraintLayout.class);
    target.mImgGoodsBuyMinus = Utils.findRequiredViewAsType(source, R.id.img_goods_buy_minus, "field 'mImgGoodsBuyMinus'", ImageView.class);
    target.mTxtGoodsBuyNum = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_num, "field 'mTxtGoodsBuyNum'", TextView.class);
    target.mImgGoodsBuyPlus = Utils.findRequiredViewAsType(source, R.id.img_goods_buy_plus, "field 'mImgGoodsBuyPlus'", ImageView.class);
    target.mLayoutGoodsBuyNum = Utils.findRequiredViewAsType(source, R.id.layout_goods_buy_num, "field 'mLayoutGoodsBuyNum'", LinearLayout.class);
    target.mTxtGoodsBuySize = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_size, "field 'mTxtGoodsBuySize'", TextView.class);
    target.mTxtGoodsBuySizeMin = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_size_min, "field 'mTxtGoodsBuySizeMin'", TextView.class);
    target.mTxtGoodsBuySubmit = Utils.findRequiredViewAsType(source, R.id.txt_goods_buy_submit, "field 'mTxtGoodsBuySubmit'", TextView.class);
    // The body is looked up without a cast because its field is typed as a plain View, so any
    // layout element with this id is accepted.
    target.mLayoutGoodsBuyBody = Utils.findRequiredView(source, R.id.layout_goods_buy_body, "field 'mLayoutGoodsBuyBody'");
  }

  /**
   * Per the CallSuper annotation, subclasses that override this must call it so the fields below
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the holder's references to the views; holder code that touches
    // one of these fields afterwards sees null.
    target.mImgActiveBuyClose = null;
    target.mImgGoodsBuyImg = null;
    target.mTxtGoodsBuyPrice = null;
    target.mTxtGoodsBuyTag = null;
    target.mTxtGoodsBuyName = null;
    target.mTxtGoodsBuyScore = null;
    target.mTxtGoodsBuySpec = null;
    target.mRecyclerViewGoodsBuySpec = null;
    target.mLayoutGoodsBuySpec = null;
    target.mTxtGoodsBuyActive = null;
    target.mRecyclerViewGoodsBuyActive = null;
    target.mLayoutGoodsBuyActive = null;
    target.mImgGoodsBuyMinus = null;
    target.mTxtGoodsBuyNum = null;
    target.mImgGoodsBuyPlus = null;
    target.mLayoutGoodsBuyNum = null;
    target.mTxtGoodsBuySize = null;
    target.mTxtGoodsBuySizeMin = null;
    target.mTxtGoodsBuySubmit = null;
    target.mLayoutGoodsBuyBody = null;

    // Releasing the holder marks the binding as cleared for the check above.
    this.target = null;
  }
}
