/*
 * Fills the address-row holder's fields by looking up each view by id in the row view, and clears
 * them on unbind so the holder drops its views.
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

public class UserAddressListAdapter$MyHolder_ViewBinding<T extends UserAddressListAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserAddressListAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The edit control is looked up as a TextView, matching the field's declared type in the
    // holder.
    target.imgAddressEditRecipts = Utils.findRequiredViewAsType(source, R.id.img_addressedit_recipts, "field 'imgAddressEditRecipts'", TextView.class);
    target.txtAddressNameRecipts = Utils.findRequiredViewAsType(source, R.id.txt_addressname_recipts, "field 'txtAddressNameRecipts'", TextView.class);
    // Each lookup fails with the quoted field name if the id is missing under source or the view
    // is not of the stated class.
    target.txtAddressPhoneRecipts = Utils.findRequiredViewAsType(source, R.id.txt_addressphonet_recipts, "field 'txtAddressPhoneRecipts'", TextView.class);
    target.txtAddressDetailRecipts = Utils.findRequiredViewAsType(source, R.id.txt_addressdetail_recipts, "field 'txtAddressDetailRecipts'", TextView.class);
    target.imgDefaultaddress = Utils.findRequiredViewAsType(source, R.id.img_defaultaddress, "field 'imgDefaultaddress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding works once; a second call throws because target was nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAddressEditRecipts = null;
    target.txtAddressNameRecipts = null;
    target.txtAddressPhoneRecipts = null;
    target.txtAddressDetailRecipts = null;
    target.imgDefaultaddress = null;

    this.target = null;
  }
}
