/*
 * Binds the title text, back button, list and pull-to-refresh container of CrowdListActivity to
 * its @BindView fields, and clears them on unbind. Every lookup is required, so a layout lacking
 * any of the four ids fails at bind time. A view of another class fails the cast.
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

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;

public class CrowdListActivity_ViewBinding<T extends CrowdListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CrowdListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
        target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
        target.mRecyclerviewCrowdListList = Utils.findRequiredViewAsType(source, R.id.recyclerview_crowd_list_list, "field 'mRecyclerviewCrowdListList'", RecyclerView.class);
        target.mScrollCrowdListList = Utils.findRequiredViewAsType(source, R.id.scroll_crowd_list_list, "field 'mScrollCrowdListList'", PullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtTitleName = null;
        target.mImgTitleBack = null;
        target.mRecyclerviewCrowdListList = null;
        target.mScrollCrowdListList = null;

        // Clearing target releases the activity; the binder cannot be used again afterwards.
        this.target = null;
    }
}
