/*
 * Loads one page of group-buys for a goods id. query signals start on the attached view, and
 * getData builds the request from the goods id plus the view's status, page index and page size.
 * The callback calls end before showing either a hint or the data.
 */
package com.wz.mobile.shop.business.team;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.CrowdResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class TeamBuyListPresenter implements TeamBuyListContract.Present {
	private TeamBuyListContract.Viewer mViewer;
	private Context mContext;
	public TeamBuyListPresenter(final Context context, final TeamBuyListContract.Viewer viewer) {
		mViewer = viewer;
		mContext = context;
	}

	@Override
	public void unRegister() {
		mViewer = null;
	}

	@Override
	public void query(final String goodsId) {
		if(null != mViewer) {
			mViewer.start();
			getData(goodsId);
		}
	}
	private void getData(final String goodsId) {
		// The paging and filter values are read from the view at the moment the request is built.
		// The status id is sent as text by concatenation, so if getId returns 2, the argument is
		// "2".
		TaskFactory.getInstance().getTeamGroupList(mContext, goodsId, mViewer.getType().getId() + "", mViewer.getPageIndex(), mViewer.getPageSize(), new TaskListener<MessageDataBean<CrowdResultBean>>() {
			@Override
			public void onStart() {

			}
			@Override
			public void onFinish(final MessageDataBean<CrowdResultBean> result) {
				if(null != mViewer) {
					mViewer.end();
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
