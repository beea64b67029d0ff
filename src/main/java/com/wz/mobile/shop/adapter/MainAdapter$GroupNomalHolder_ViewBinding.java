/*
 * Binds the title, list and more views of a normal goods-group row to a
 * MainAdapter.GroupNomalHolder from the row view. unbind nulls them again and may run only once.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class MainAdapter$GroupNomalHolder_ViewBinding<T extends MainAdapter.GroupNomalHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainAdapter$GroupNomalHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTxtGroupNomalTitle = Utils.findRequiredViewAsType(source, R.id.txt_group_nomal_title, "field 'mTxtGroupNomalTitle'", TextView.class);
    target.mRecylcerviewGroupNomalList = Utils.findRequiredViewAsType(source, R.id.recylcerview_group_nomal_list, "field 'mRecylcerviewGroupNomalList'", RecyclerView.class);
    // The more view is used only for clicks, so it is fetched as a plain View with no class check.
    target.mTxtGroupNomalMore = Utils.findRequiredView(source, R.id.txt_group_nomal_more, "field 'mTxtGroupNomalMore'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mTxtGroupNomalTitle = null;
    target.mRecylcerviewGroupNomalList = null;
    target.mTxtGroupNomalMore = null;

    // Dropping the target last makes any later unbind call fail with the already-cleared error.
    this.target = null;
  }
}
