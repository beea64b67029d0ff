/*
 * Connects the seven view fields of an AddressEditActivity to the widgets in its layout. The
 * constructor looks up each one by resource id within source and stores it with the expected
 * widget type. unbind sets the same fields back to null and then drops its reference to the
 * activity, so each binding instance can be unbound once.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddressEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when the id is missing from source or the
        // view has another type, so a layout lacking any of these ids fails at bind time.
        target.mImgTitleBack = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'mImgTitleBack'", ImageView.class);
        target.mTxtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'mTxtTitleName'", TextView.class);
        target.mEditTextAddressEditSonsignee = Utils.findRequiredViewAsType(source, R.id.edittext_address_edit_sonsignee, "field 'mEditTextAddressEditSonsignee'", EditText.class);
        target.mEditTextAddressEditPhone = Utils.findRequiredViewAsType(source, R.id.edittext_address_edit_phone, "field 'mEditTextAddressEditPhone'", EditText.class);
        target.mEditTextAddressEditDetail = Utils.findRequiredViewAsType(source, R.id.edittext_address_edit_detail, "field 'mEditTextAddressEditDetail'", EditText.class);
        target.mTxtAddressEditRegion = Utils.findRequiredViewAsType(source, R.id.txt_address_edit_region, "field 'mTxtAddressEditRegion'", TextView.class);
        target.mTxtAddressEditSave = Utils.findRequiredViewAsType(source, R.id.txt_address_edit_save, "field 'mTxtAddressEditSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImgTitleBack = null;
        target.mTxtTitleName = null;
        target.mEditTextAddressEditSonsignee = null;
        target.mEditTextAddressEditPhone = null;
        target.mEditTextAddressEditDetail = null;
        target.mTxtAddressEditRegion = null;
        target.mTxtAddressEditSave = null;

        // Clearing target is what makes a later unbind call fail at the check above.
        this.target = null;
    }
}
