/*
 * Binds the member list RecyclerView onto the holder from the given root and clears it on unbind.
 * The lookup is required, so a layout without that id fails during binding. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * Binds the member list inside layout_crowd_invite_people.
 */
public class CrowdInviteActivity$PeopleViewHolder_ViewBinding<T extends CrowdInviteActivity.PeopleViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdInviteActivity$PeopleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerviewCrowdInviteList = Utils.findRequiredViewAsType(source, R.id.recyclerview_crowd_invite_list, "field 'mRecyclerviewCrowdInviteList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field is set to null so the holder no longer holds a reference to the list view after
    // unbinding.
    target.mRecyclerviewCrowdInviteList = null;

    this.target = null;
  }
}
