/*
 * Checks for an app update. getData reads the installed version name and sends it through the task
 * factory. The callback then calls end and reports a missing response, an ERROR status or the
 * update data to the view.
 */
package com.wz.mobile.shop.business.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.UpdateBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class UpdatePresenter implements UpdateContract.Present {
	private UpdateContract.Viewer mViewer;
	private Context mContext;
	public UpdatePresenter(final Context context, final UpdateContract.Viewer viewer) {
		mViewer = viewer;
		mContext = context;
	}

	@Override
	public void unRegister() {
		mViewer = null;
	}

	@Override
	public void query() {
		if(null != mViewer) {
			mViewer.start();
		}
		// Runs even without a viewer, because every view call in the callback checks for null
		// itself.
		getData();
	}
	private void getData() {
		String versionName = "";
		try {
			// If the package lookup throws, versionName keeps its initial value and the request is
			// still sent.
			PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(),0);
			versionName = packageInfo.versionName + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		TaskFactory.getInstance().getUpdateInfo(mContext, versionName, new TaskListener<MessageDataBean<UpdateBean>>() {
			@Override
			public void onStart() {

			}
			@Override
			public void onFinish(final MessageDataBean<UpdateBean> result) {
				if(null != mViewer) {
					mViewer.end();
				}
				// No response yields both a hint with the HTTP error text and an error call with a
				// tip text. An ERROR status only calls error, with the server message.
				if(null == result) {
					if(null != mViewer) {
						mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
					}
					if(null != mViewer) {
						mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
					}
				} else if(result.getStatus() == MessageStatusType.ERROR) {
					if(null != mViewer) {
						mViewer.error(result.getMsg());
					}
				} else {
					if(null != mViewer) {
						mViewer.showData(result.getResult());
					}
				}
			}
		}).execute();
	}
}
