/*
 * Loads the members of one group-buy. query signals start on the attached view, and getData issues
 * the request with the given id and page size. The callback calls end, then shows a hint on
 * failure or hands the result to showData.
 */
package com.wz.mobile.shop.business.team;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.CrowdUserResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class TeamBuyUserListPresenter implements TeamBuyUserListContract.Present {
	private TeamBuyUserListContract.Viewer mViewer;
	private Context mContext;
	public TeamBuyUserListPresenter(final Context context, final TeamBuyUserListContract.Viewer viewer) {
		mViewer = viewer;
		mContext = context;
	}

	@Override
	public void unRegister() {
		mViewer = null;
	}

	@Override
	public void query(final String teamBuyId, final int pageSize) {
		if(null != mViewer) {
			mViewer.start();
			getData(teamBuyId, pageSize);
		}
	}
	private void getData(final String teamBuyId, final int pageSize) {
		// The argument before pageSize is fixed at 1 for every query, so only the size changes
		// between calls.
		TaskFactory.getInstance().getTeamBuyUserList(mContext, teamBuyId, 1, pageSize, new TaskListener<MessageDataBean<CrowdUserResultBean>>() {
			@Override
			public void onStart() {

			}
			@Override
			public void onFinish(final MessageDataBean<CrowdUserResultBean> result) {
				if(null != mViewer) {
					mViewer.end();
					// A null result gets the generic HTTP error text, and an ERROR status gets the
					// server message.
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
