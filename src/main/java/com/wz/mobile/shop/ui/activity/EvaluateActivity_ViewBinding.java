/*
 * Binds the six view fields of an EvaluateActivity to views found by id under a source view, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when a view with that id is
 * missing or has a different type, so the layout must provide every listed id. unbind nulls each
 * field and then the target, so a second call to unbind throws.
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

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
    /**
     * Activity whose fields are filled. It is null after unbind, which marks the bindings as
     * cleared.
     */
    protected T target;

    @UiThread
    public EvaluateActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The third argument names the field in the error raised when the view is missing or of
        // the wrong type.
        target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
        target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
        target.mRecyclerviewEvaluateList = Utils.findRequiredViewAsType(source, R.id.recyclerview_evaluate_list, "field 'mRecyclerviewEvaluateList'", RecyclerView.class);
        target.mImgEvaluateAll = Utils.findRequiredViewAsType(source, R.id.img_evaluate_all, "field 'mImgEvaluateAll'", ImageView.class);
        target.mTxtEvaluateAll = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_all, "field 'mTxtEvaluateAll'", TextView.class);
        target.mTxtEvaluateSubmit = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_submit, "field 'mTxtEvaluateSubmit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtTitleName = null;
        target.mImgTitleBack = null;
        target.mRecyclerviewEvaluateList = null;
        target.mImgEvaluateAll = null;
        target.mTxtEvaluateAll = null;
        target.mTxtEvaluateSubmit = null;

        // Dropping the reference releases the activity, and later calls to unbind are rejected.
        this.target = null;
    }
}
