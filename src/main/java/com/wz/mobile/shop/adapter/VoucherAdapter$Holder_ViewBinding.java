/*
 * Wires each view field of a VoucherAdapter.Holder to the matching child of an inflated voucher
 * row, and later clears those fields again. The constructor does all lookups once per holder
 * inside the given source view, and unbind reverses them field by field. The two lists must stay
 * in step, so a field added to the holder needs an entry in both places. Keeping the target in a
 * field is what lets unbind reach the holder and detect a repeated call.
 */
package com.wz.mobile.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.main.wzpaymobile.R;

public class VoucherAdapter$Holder_ViewBinding<T extends VoucherAdapter.Holder> implements Unbinder {
	/**
	 * Set to null by unbind; that null is also the marker that the bindings are already cleared.
	 */
	protected T target;

	/**
	 * Each lookup throws an exception naming the field when the id is absent from source or the
	 * view has another class. A layout that lacks any of these ids therefore fails when the holder
	 * is built, not later when a row is bound.
	 */
	@UiThread
	public VoucherAdapter$Holder_ViewBinding(T target, View source) {
		this.target = target;
		target.mTxtVoucherUnit = Utils.findRequiredViewAsType(source,
				R.id.txt_voucher_unit, "field 'mTxtVoucherUnit'", TextView.class);
		target.mTxtVoucherSize = Utils.findRequiredViewAsType(source,
				R.id.txt_voucher_size, "field 'mTxtVoucherSize'", TextView.class);
		target.mTxtVoucherCode = Utils.findRequiredViewAsType(source,
				R.id.txt_voucher_code, "field 'mTxtVoucherCode'", TextView.class);
		target.mTxtVoucherMessage = Utils.findRequiredViewAsType(source,
				R.id.txt_voucher_message, "field 'mTxtVoucherMessage'", TextView.class);
		target.mImgVoucherTitle = Utils.findRequiredViewAsType(source,
				R.id.img_voucher_title, "field 'mImgVoucherTitle'", ImageView.class);
		target.mTxtVoucherTitle = Utils.findRequiredViewAsType(source,
				R.id.txt_voucher_title, "field 'mTxtVoucherTitle'", TextView.class);
		target.mTxtVoucherName = Utils.findRequiredViewAsType(source,
				R.id.txt_voucher_name, "field 'mTxtVoucherName'", TextView.class);
		target.mTxtVoucherDate = Utils.findRequiredViewAsType(source,
				R.id.txt_voucher_date, "field 'mTxtVoucherDate'", TextView.class);
		target.mBtnVoucherSubmit = Utils.findRequiredViewAsType(source,
				R.id.btn_voucher_submit, "field 'mBtnVoucherSubmit'", Button.class);
		target.mLayoutVoucherMain = Utils.findRequiredViewAsType(source,
				R.id.layout_voucher_main, "field 'mLayoutVoucherMain'", ConstraintLayout.class);
		target.mImgVoucherTag = Utils.findRequiredViewAsType(source,
				R.id.img_voucher_tag, "field 'mImgVoucherTag'", ImageView.class);
		target.mTxtVoucherType = Utils.findRequiredViewAsType(source,
				R.id.txt_voucher_type, "field 'mTxtVoucherType'", TextView.class);
        // The divider is only ever used as a plain View, so it is fetched without a type check.
        target.mViewVoucherTypeLine = Utils.findRequiredView(source, R.id.view_voucher_type_line, "field 'mViewVoucherTypeLine'");
    }

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind lands here, because the first one nulled the reference at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.mTxtVoucherUnit = null;
		target.mTxtVoucherSize = null;
		target.mTxtVoucherCode = null;
		target.mTxtVoucherMessage = null;
		target.mImgVoucherTitle = null;
		target.mTxtVoucherTitle = null;
		target.mTxtVoucherName = null;
		target.mTxtVoucherDate = null;
		target.mBtnVoucherSubmit = null;
		target.mLayoutVoucherMain = null;
		target.mImgVoucherTag = null;
		target.mTxtVoucherType = null;
		target.mViewVoucherTypeLine = null;
		
		this.target = null;
	}
	
}
