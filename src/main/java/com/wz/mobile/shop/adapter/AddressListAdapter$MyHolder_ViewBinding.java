/*
 * Binds the seven view fields of an address row holder to views found by id in the row, and clears
 * them again. The constructor looks up each view in the given source view and stores it on the
 * target. unbind nulls every field and then drops the target, so a second unbind call throws.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class AddressListAdapter$MyHolder_ViewBinding<T extends AddressListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the row or
    // the view has a different type.
    target.mLayoutAddressListItem = Utils.findRequiredViewAsType(source, R.id.layout_address_list_item, "field 'mLayoutAddressListItem'", ConstraintLayout.class);
    target.mImgAddressListItemChecked = Utils.findRequiredViewAsType(source, R.id.img_address_list_item_checked, "field 'mImgAddressListItemChecked'", ImageView.class);
    target.mTxtAddressListItemName = Utils.findRequiredViewAsType(source, R.id.txt_address_list_item_name, "field 'mTxtAddressListItemName'", TextView.class);
    target.mTxtAddressListItemPhone = Utils.findRequiredViewAsType(source, R.id.txt_address_list_item_phone, "field 'mTxtAddressListItemPhone'", TextView.class);
    target.mTxtAddressListItemDetail = Utils.findRequiredViewAsType(source, R.id.txt_address_list_item_detail, "field 'mTxtAddressListItemDetail'", TextView.class);
    target.mTxtAddressListItemEdit = Utils.findRequiredViewAsType(source, R.id.txt_address_list_item_edit, "field 'mTxtAddressListItemEdit'", TextView.class);
    target.mTxtAddressListItemDelete = Utils.findRequiredViewAsType(source, R.id.txt_address_list_item_delete, "field 'mTxtAddressListItemDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice is an error rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutAddressListItem = null;
    target.mImgAddressListItemChecked = null;
    target.mTxtAddressListItemName = null;
    target.mTxtAddressListItemPhone = null;
    target.mTxtAddressListItemDetail = null;
    target.mTxtAddressListItemEdit = null;
    target.mTxtAddressListItemDelete = null;

    // Dropping the target arms the null check above for any later call.
    this.target = null;
  }
}
