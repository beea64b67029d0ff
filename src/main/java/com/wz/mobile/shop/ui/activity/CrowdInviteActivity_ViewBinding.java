/*
 * Fills the fields of a CrowdInviteActivity with the views of its layout, and nulls them all again
 * on unbind. The constructor reads each id from source in one pass and needs the layout to be
 * fully inflated first, since every lookup is required. unbind mirrors the constructor field for
 * field. It may run only once, because it clears its own target reference at the end.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * Generic over the activity type, so subclasses of CrowdInviteActivity can be bound with this same
 * class.
 */
public class CrowdInviteActivity_ViewBinding<T extends CrowdInviteActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CrowdInviteActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The background and the divider line are bound as plain View through findRequiredView, so
        // no cast is applied to them. All other fields go through findRequiredViewAsType and must
        // match the declared widget class.
        target.mViewCrowdInviteBg = Utils.findRequiredView(source, R.id.view_crowd_invite_bg, "field 'mViewCrowdInviteBg'");
        target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
        target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
        target.mImgCrowdInvitePic = Utils.findRequiredViewAsType(source, R.id.img_crowd_invite_pic, "field 'mImgCrowdInvitePic'", ImageView.class);
        target.mTxtCrowdInviteName = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_name, "field 'mTxtCrowdInviteName'", TextView.class);
        target.mTxtCrowdInvitePrice = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_price, "field 'mTxtCrowdInvitePrice'", TextView.class);
        target.mTxtCrowdInvitePriceHint = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_price_hint, "field 'mTxtCrowdInvitePriceHint'", TextView.class);
        target.mTxtCrowdInvitePriceEnd = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_price_end, "field 'mTxtCrowdInvitePriceEnd'", TextView.class);
        target.mViewCrowdInviteLine = Utils.findRequiredView(source, R.id.view_crowd_invite_line, "field 'mViewCrowdInviteLine'");
        target.mTxtCrowdInviteLastHint = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_last_hint, "field 'mTxtCrowdInviteLastHint'", TextView.class);
        target.mTxtCrowdInviteLastTime = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_last_time, "field 'mTxtCrowdInviteLastTime'", TextView.class);
        target.mLayoutCrowdInvitePeople = Utils.findRequiredViewAsType(source, R.id.layout_crowd_invite_people, "field 'mLayoutCrowdInvitePeople'", ConstraintLayout.class);
        target.mLayoutCrowdInvitePrice = Utils.findRequiredViewAsType(source, R.id.layout_crowd_invite_price, "field 'mLayoutCrowdInvitePrice'", ConstraintLayout.class);
        target.mLayoutCrowdInviteBody = Utils.findRequiredViewAsType(source, R.id.layout_crowd_invite_body, "field 'mLayoutCrowdInviteBody'", ConstraintLayout.class);
        target.mTxtCrowdInviteShare = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_share, "field 'mTxtCrowdInviteShare'", TextView.class);
        target.mTxtCrowdInviteNext = Utils.findRequiredViewAsType(source, R.id.txt_crowd_invite_next, "field 'mTxtCrowdInviteNext'", TextView.class);
        // The message area is the only FrameLayout; the three containers above are
        // ConstraintLayouts.
        target.mLayoutCrowdInviteMessage = Utils.findRequiredViewAsType(source, R.id.layout_crowd_invite_message, "field 'mLayoutCrowdInviteMessage'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against double unbinding: once target has been cleared, any further call throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled in the same order they were bound, one line per field assigned in the
        // constructor. A field added to the constructor needs a matching line here, or its view
        // stays referenced after unbind.
        target.mViewCrowdInviteBg = null;
        target.mImgTitleBack = null;
        target.mTxtTitleName = null;
        target.mImgCrowdInvitePic = null;
        target.mTxtCrowdInviteName = null;
        target.mTxtCrowdInvitePrice = null;
        target.mTxtCrowdInvitePriceHint = null;
        target.mTxtCrowdInvitePriceEnd = null;
        target.mViewCrowdInviteLine = null;
        target.mTxtCrowdInviteLastHint = null;
        target.mTxtCrowdInviteLastTime = null;
        target.mLayoutCrowdInvitePeople = null;
        target.mLayoutCrowdInvitePrice = null;
        target.mLayoutCrowdInviteBody = null;
        target.mTxtCrowdInviteShare = null;
        target.mTxtCrowdInviteNext = null;
        target.mLayoutCrowdInviteMessage = null;

        // Clearing the stored target releases the activity and makes this binder unusable.
        this.target = null;
    }
}
