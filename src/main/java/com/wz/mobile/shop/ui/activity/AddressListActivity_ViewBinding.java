/*
 * Looks up the four views of the address list layout in the given root and assigns them to the
 * activity's fields, failing during binding if any id is missing or has the wrong type. unbind
 * clears those fields and the target and works only once; a second call throws
 * IllegalStateException.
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

/**
 * Binds the address list screen's title bar, list and add button; every id is required.
 */
public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddressListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes its field name for the error message, so a missing view reports which
    // field could not be bound.
    target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
    target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
    target.mRecyclerviewAddressList = Utils.findRequiredViewAsType(source, R.id.recyclerview_address_list, "field 'mRecyclerviewAddressList'", RecyclerView.class);
    target.mTxtAddressListAdd = Utils.findRequiredViewAsType(source, R.id.txt_address_list_add, "field 'mTxtAddressListAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgTitleBack = null;
    target.mTxtTitleName = null;
    target.mRecyclerviewAddressList = null;
    target.mTxtAddressListAdd = null;

    // Setting target to null is what makes a second unbind fail at the check above.
    this.target = null;
  }
}
