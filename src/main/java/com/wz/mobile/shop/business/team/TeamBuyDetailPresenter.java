/*
 * Loads one group-buy's detail for an attached view. query signals start, and then getData sends
 * the view's id through the shared task factory and runs the task. The callback calls end and
 * routes the outcome either to a hint or to showData.
 */
package com.wz.mobile.shop.business.team;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.CrowdDetailBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class TeamBuyDetailPresenter implements TeamBuyDetailContract.Present {
	private TeamBuyDetailContract.Viewer mViewer;
	private Context mContext;
	public TeamBuyDetailPresenter(final Context context, final TeamBuyDetailContract.Viewer viewer) {
		mViewer = viewer;
		mContext = context;
	}

	@Override
	public void unRegister() {
		// Late callbacks check this field, so after detaching they skip every view call.
		mViewer = null;
	}

	@Override
	public void query() {
		if(null != mViewer) {
			mViewer.start();
			getData();
		}
	}
	private void getData() {
		TaskFactory.getInstance().getTeamBuyDetail(mContext, mViewer.getTeamBuyId(), new TaskListener<MessageDataBean<CrowdDetailBean>>() {
			@Override
			public void onStart() {

			}
			@Override
			public void onFinish(final MessageDataBean<CrowdDetailBean> result) {
				if(null != mViewer) {
					mViewer.end();
					// A null result gets the generic HTTP error text, and an ERROR status shows
					// the server's own message. Any other status passes the payload to showData.
					if(null == result) {
						mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
					} else if(result.getStatus() == MessageStatusType.ERROR) {
						mViewer.hint(result.getMsg());
					} else {
						mViewer.showData(result.getResult());
					}
				}
			}
		}).execute();
	}
}
