/*
 * Binds and releases the two views of the empty-state row held by VoucherAdapter.NoDataHolder. It
 * uses the same pattern as the voucher row: lookups throw when an id is missing or has the wrong
 * type, and unbind nulls the fields and refuses a second call.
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

public class VoucherAdapter$NoDataHolder_ViewBinding<T extends VoucherAdapter.NoDataHolder> implements Unbinder {
	protected T target;

	@UiThread
	public VoucherAdapter$NoDataHolder_ViewBinding(T target, View source) {
		this.target = target;
		target.mTxtNoDataBody = Utils.findRequiredViewAsType(source,
				R.id.txt_no_data_body, "field 'mTxtNoDataBody'", TextView.class);
		target.mImgNoDatalogo = Utils.findRequiredViewAsType(source,
				R.id.img_no_data_logo, "field 'mImgNoDatalogo'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		
		target.mTxtNoDataBody = null;
		target.mImgNoDatalogo = null;
		
		this.target = null;
	}
	
}
