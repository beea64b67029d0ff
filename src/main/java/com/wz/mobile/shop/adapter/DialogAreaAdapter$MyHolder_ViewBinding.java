/*
 * Attaches a DialogAreaAdapter.MyHolder's inner ConstraintLayout and name TextView to views found
 * in the row layout, and later detaches them. The constructor keeps the holder and fills both
 * fields; unbind nulls them and drops the holder.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class DialogAreaAdapter$MyHolder_ViewBinding<T extends DialogAreaAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DialogAreaAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutAreaItem = Utils.findRequiredViewAsType(source, R.id.layout_area_item, "field 'mLayoutAreaItem'", ConstraintLayout.class);
    target.mTxtDialogAreaItemName = Utils.findRequiredViewAsType(source, R.id.txt_dialog_area_item_name, "field 'mTxtDialogAreaItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutAreaItem = null;
    target.mTxtDialogAreaItemName = null;

    this.target = null;
  }
}
