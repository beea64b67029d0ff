/*
 * Looks up every view the goods-row holder needs by id inside the row view and stores it in the
 * holder's fields; unbind sets all those fields back to null and drops the holder reference, so
 * the holder no longer keeps the views.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class ShopChildAdapter$MyHolder_ViewBinding<T extends ShopChildAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopChildAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup checks both that the id is present under source and that the view has
    // the stated class; the quoted field name identifies the field in the resulting error.
    target.mImgShopChildCheck = Utils.findRequiredViewAsType(source, R.id.img_shop_child_check, "field 'mImgShopChildCheck'", ImageView.class);
    target.mImgShopChildMain = Utils.findRequiredViewAsType(source, R.id.img_shop_child_main, "field 'mImgShopChildMain'", ImageView.class);
    target.mTxtShopChildName = Utils.findRequiredViewAsType(source, R.id.txt_shop_child_name, "field 'mTxtShopChildName'", TextView.class);
    target.mTxtShopChildSpec = Utils.findRequiredViewAsType(source, R.id.txt_shop_child_spec, "field 'mTxtShopChildSpec'", TextView.class);
    target.mTxtShopChildNumMin = Utils.findRequiredViewAsType(source, R.id.txt_shop_child_min_num, "field 'mTxtShopChildNumMin'", TextView.class);
    target.mTxtShopChildPrice = Utils.findRequiredViewAsType(source, R.id.txt_shop_child_price, "field 'mTxtShopChildPrice'", TextView.class);
    target.mImgNumAdd = Utils.findRequiredViewAsType(source, R.id.img_num_add, "field 'mImgNumAdd'", ImageView.class);
    target.mImgNumReduce = Utils.findRequiredViewAsType(source, R.id.img_num_reduce, "field 'mImgNumReduce'", ImageView.class);
    target.mEdittextBody = Utils.findRequiredViewAsType(source, R.id.edittext_body, "field 'mEdittextBody'", EditText.class);
    target.mTxtShopChildActive = Utils.findRequiredViewAsType(source, R.id.txt_shop_child_active, "field 'mTxtShopChildActive'", TextView.class);
    // These three clickable areas are typed only as View, so no cast to a widget class is made.
    target.mViewMainBody = Utils.findRequiredView(source, R.id.view_main_body, "field 'mViewMainBody'");
    target.mViewNumReduce = Utils.findRequiredView(source, R.id.view_num_reduce, "field 'mViewNumReduce'");
    target.mViewNumAdd = Utils.findRequiredView(source, R.id.view_num_add, "field 'mViewNumAdd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a repeated call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here; a field added to one list needs adding
    // to the other.
    target.mImgShopChildCheck = null;
    target.mImgShopChildMain = null;
    target.mTxtShopChildName = null;
    target.mTxtShopChildSpec = null;
    target.mTxtShopChildNumMin = null;
    target.mTxtShopChildPrice = null;
    target.mImgNumAdd = null;
    target.mImgNumReduce = null;
    target.mEdittextBody = null;
    target.mTxtShopChildActive = null;
    target.mViewMainBody = null;
    target.mViewNumReduce = null;
    target.mViewNumAdd = null;

    // Dropping target makes the next unbind call fail at the check above.
    this.target = null;
  }
}
