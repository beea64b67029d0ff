/*
 * Drives a countdown shown on a TextView: each tick shows whole seconds left and disables it, and
 * finishing or restoreBtState enables it again.
 */
package com.wz.ln.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.wz.ln.R;

public class TimeCount extends CountDownTimer {
	private TextView button;

	public TimeCount(long millisInFuture, long countDownInterval,
			TextView textView) {
		super(millisInFuture, countDownInterval);
		this.button = textView;
	}

	public void restoreBtState(String msg) {
		// Cancelling first stops any pending tick from overwriting the restored text.
		cancel();
		button.setEnabled(true);
		button.setText(msg);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 59,900 ms left shows as 59s.
		button.setText(millisUntilFinished / 1000 + "s");
		button.setEnabled(false);
	}

	@Override
	public void onFinish() {
		button.setEnabled(true);
		button.setText(R.string.ln_request_code_again);
	}
}
