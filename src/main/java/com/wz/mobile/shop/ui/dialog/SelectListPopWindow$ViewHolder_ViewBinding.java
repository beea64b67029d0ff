/*
 * Binds the list pop-up's ViewHolder fields by id in the given root: the item RecyclerView and the
 * cancel Button. Each lookup throws if the id is absent or the view has another type. unbind()
 * nulls both fields and drops the target.
 */
package com.wz.mobile.shop.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class SelectListPopWindow$ViewHolder_ViewBinding<T extends SelectListPopWindow.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SelectListPopWindow$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerViewSelectList = Utils.findRequiredViewAsType(source, R.id.recyclerView_select_list, "field 'mRecyclerViewSelectList'", RecyclerView.class);
    target.mBtnSelectListCancel = Utils.findRequiredViewAsType(source, R.id.btn_select_list_cancel, "field 'mBtnSelectListCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerViewSelectList = null;
    target.mBtnSelectListCancel = null;

    this.target = null;
  }
}
