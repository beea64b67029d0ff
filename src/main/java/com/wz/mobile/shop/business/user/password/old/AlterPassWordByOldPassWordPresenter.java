/*
 * Sends a password change that supplies the old password and maps the server reply onto the
 * viewer. query shows progress through start, then hands all four strings unchanged to
 * TaskFactory. The listener's onFinish calls end and then either error or showData. The viewer
 * reference is shared between the presenter and the asynchronous callback. unRegister clears it,
 * so a reply arriving later touches no screen.
 */
package com.wz.mobile.shop.business.user.password.old;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class AlterPassWordByOldPassWordPresenter implements
		AlterPassWordByOldPassWordContract.Present {

	private Context mContext;
	private AlterPassWordByOldPassWordContract.Viewer mViewer;

	public AlterPassWordByOldPassWordPresenter(Context context,
			AlterPassWordByOldPassWordContract.Viewer view) {
		this.mViewer = view;
		this.mContext = context;
	}

	@Override
	public void query(String userEightAccount, String oldPassword,
			String password, String confirmPassword) {
		if (mViewer != null) {
			mViewer.start();
		}
		alterPassWordByOldPassWord(userEightAccount, oldPassword, password,
				confirmPassword);
	}

	private void alterPassWordByOldPassWord(String userEightAccount,
			String oldPassword, String password, String confirmPassword) {
		TaskFactory
				.getInstance()
				.alterUserPassWordByOldPassWord(
						mContext,
						userEightAccount,
						oldPassword,
						password,
						confirmPassword,
						new TaskListener<MessageDataBean<String>>() {

							@Override
							public void onStart() {

							}

							@Override
							public void onFinish(MessageDataBean<String> result) {
								if (mViewer != null) {
									mViewer.end();
								}
								// A null result is treated as a transport failure: the user gets a
								// short hint plus a longer error text, both from string resources.
								if (result == null) {
									if (mViewer != null) {
										mViewer.hint(mContext.getResources()
												.getString(
														R.string.str_http_error));
									}
									if (mViewer != null) {
										mViewer.error(mContext.getResources()
												.getString(
														R.string.str_http_error_tip));
									}

								} else {
									// Only ERROR counts as failure; any other status reaches
									// showData, which takes no payload.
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
