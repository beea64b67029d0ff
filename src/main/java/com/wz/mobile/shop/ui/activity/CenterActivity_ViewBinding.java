/*
 * Copies the views of the center screen's layout into the matching fields of a CenterActivity, and
 * clears them again on unbind. The constructor must run after the layout has been inflated into
 * source, because every lookup by id is required. unbind is the single place that releases those
 * views, and after it the binder cannot be used again.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

/**
 * The type parameter lets the same binder fill the fields of CenterActivity or of any subclass of
 * it.
 */
public class CenterActivity_ViewBinding<T extends CenterActivity> implements Unbinder {
    protected T target;

    /**
     * Each field is looked up with findRequiredViewAsType. A missing id raises an exception whose
     * message names the field, and a view of another class fails the cast instead of being stored.
     */
    @UiThread
    public CenterActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mLayoutCenterFragment = Utils.findRequiredViewAsType(source, R.id.layout_center_fragment, "field 'mLayoutCenterFragment'", FrameLayout.class);
        target.mImgCenterMain = Utils.findRequiredViewAsType(source, R.id.img_center_main, "field 'mImgCenterMain'", ImageView.class);
        target.mLayoutCenterMain = Utils.findRequiredViewAsType(source, R.id.layout_center_main, "field 'mLayoutCenterMain'", RelativeLayout.class);
        target.mImgCenterType = Utils.findRequiredViewAsType(source, R.id.img_center_type, "field 'mImgCenterType'", ImageView.class);
        target.mLayoutCenterType = Utils.findRequiredViewAsType(source, R.id.layout_center_type, "field 'mLayoutCenterType'", RelativeLayout.class);
        target.mLayoutCenterShopping = Utils.findRequiredViewAsType(source, R.id.layout_center_shopping, "field 'mLayoutCenterShopping'", RelativeLayout.class);
        target.mTxtCenterShoppingNum = Utils.findRequiredViewAsType(source, R.id.txt_center_shopping_num, "field 'mTxtCenterShoppingNum'", TextView.class);
        target.mImgCenterSide = Utils.findRequiredViewAsType(source, R.id.img_center_side, "field 'mImgCenterSide'", ImageView.class);
        target.mLayoutCenterSide = Utils.findRequiredViewAsType(source, R.id.layout_center_side, "field 'mLayoutCenterSide'", RelativeLayout.class);
        target.mImgCenterMe = Utils.findRequiredViewAsType(source, R.id.img_center_me, "field 'mImgCenterMe'", ImageView.class);
        target.mLayoutCenterMe = Utils.findRequiredViewAsType(source, R.id.layout_center_me, "field 'mLayoutCenterMe'", RelativeLayout.class);
        target.mLayoutCenterBottom = Utils.findRequiredViewAsType(source, R.id.layout_center_bottom, "field 'mLayoutCenterBottom'", LinearLayout.class);
        // The root layout has the id layout_center but is stored in mCenterView.
        target.mCenterView = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'mCenterView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutCenterFragment = null;
        target.mImgCenterMain = null;
        target.mLayoutCenterMain = null;
        target.mImgCenterType = null;
        target.mLayoutCenterType = null;
        target.mLayoutCenterShopping = null;
        target.mTxtCenterShoppingNum = null;
        target.mImgCenterSide = null;
        target.mLayoutCenterSide = null;
        target.mImgCenterMe = null;
        target.mLayoutCenterMe = null;
        target.mLayoutCenterBottom = null;
        target.mCenterView = null;

        // Dropping the reference lets the activity be collected and marks this binder as spent.
        this.target = null;
    }
}
