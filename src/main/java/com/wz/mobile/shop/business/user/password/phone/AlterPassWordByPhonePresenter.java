/*
 * Sends a password change verified by phone number and check code, then reports the reply to the
 * viewer. query calls start and passes all five strings unchanged to TaskFactory. When the task
 * finishes, onFinish calls end and routes to error or showData. unRegister nulls the shared viewer
 * field, and every callback step checks it, so a late reply after the screen detaches does
 * nothing.
 */
package com.wz.mobile.shop.business.user.password.phone;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class AlterPassWordByPhonePresenter implements AlterPassWordByPhoneContract.Present {

	private Context mContext;
	private AlterPassWordByPhoneContract.Viewer mViewer;

	public AlterPassWordByPhonePresenter(Context context, AlterPassWordByPhoneContract.Viewer view) {
		this.mViewer = view;
		this.mContext = context;
	}

	@Override
	public void query(String userEightAccount, String userPhone, String checkCode, String password,
			String confirmPassword) {
		if (mViewer != null) {
			mViewer.start();
		}
		alterPassWordByPhone(userEightAccount, userPhone, checkCode, password, confirmPassword);
	}

	private void alterPassWordByPhone(String userEightAccount, String userPhone, String checkCode, String password,
			String confirmPassword) {
		TaskFactory.getInstance().alterUserPassWordByPhone(mContext, userEightAccount, userPhone, checkCode, password,
				confirmPassword, new TaskListener<MessageDataBean<String>>() {

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(MessageDataBean<String> result) {
						if (mViewer != null) {
							mViewer.end();
						}
						// No result object means the request itself failed, so the user gets both
						// a hint and an error, each from a string resource.
						if (result == null) {
							if (mViewer != null) {
								mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
							}
							if (mViewer != null) {
								mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
							}

						} else {
							// Every status other than ERROR is taken as success.
							if (result.getStatus() == MessageStatusType.ERROR) {
								if (mViewer != null) {
									mViewer.error(result.getMsg());
								}
							} else {
								if (mViewer != null) {
									mViewer.showData();
								}
							}
						}

					}

				}).execute();

	}

	@Override
	public void unRegister() {
		mViewer = null;

	}

}
