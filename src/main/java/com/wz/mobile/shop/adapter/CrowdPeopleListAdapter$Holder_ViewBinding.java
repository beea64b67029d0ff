/*
 * Binds the four view fields of a team member row holder (avatar, the originator marker view and
 * image, and the name) to views found by id, and clears them on unbind. mViewCrowdInviteMain is
 * looked up as a plain View, with no type cast. unbind drops the target, so calling it twice
 * throws.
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

public class CrowdPeopleListAdapter$Holder_ViewBinding<T extends CrowdPeopleListAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public CrowdPeopleListAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgCrowdInvitePic = Utils.findRequiredViewAsType(source, R.id.img_crowd_invite_pic, "field 'mImgCrowdInvitePic'", ImageView.class);
    // The lookup still fails with an error naming the field if the id is missing from the row.
    target.mViewCrowdInviteMain = Utils.findRequiredView(source, R.id.view_crowd_invite_main, "field 'mViewCrowdInviteMain'");
    target.mImgCrowdInviteMain = Utils.findRequiredViewAsType(source, R.id.img_crowd_invite_main, "field 'mImgCrowdInviteMain'", ImageView.class);
    target.mTxtCrowdInviteName = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_name, "field 'mTxtCrowdInviteName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgCrowdInvitePic = null;
    target.mViewCrowdInviteMain = null;
    target.mImgCrowdInviteMain = null;
    target.mTxtCrowdInviteName = null;

    this.target = null;
  }
}
