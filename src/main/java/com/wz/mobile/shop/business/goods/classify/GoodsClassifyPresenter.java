/*
 * Fetches every goods category for the coverage area of the signed-in user and hands the outcome
 * to the viewer. queryGoodsClassifyList calls no start() on the viewer. The listener calls end()
 * and then reports either an error text or the list.
 */
package com.wz.mobile.shop.business.goods.classify;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsClassifyBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.List;

public class GoodsClassifyPresenter implements GoodsClassifyContract.Present {
	
	private GoodsClassifyContract.Viewer mViewer;
	private Context mContext;

	public GoodsClassifyPresenter(Context mContext, GoodsClassifyContract.Viewer viewer) {
		this.mViewer = viewer;
		this.mContext = mContext;
	}

	@Override
	public void queryGoodsClassifyList() {
		// With no stored user info the area code stays the empty string when it is passed to the
		// request.
		String sqm ="";
		if (UserInfoHelper.getInstance().getUserInfo(mContext) == null) {
			sqm ="";
		}else {
			sqm = UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
		}
		TaskFactory.getInstance().getGoodsClassifyList(mContext, sqm, new TaskListener<MessageDataBean<List<GoodsClassifyBean>>>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish(MessageDataBean<List<GoodsClassifyBean>> result) {
				// Each viewer call is guarded on its own, because unRegister may have set mViewer
				// to null before the reply arrives.
				if (mViewer != null) {
					mViewer.end();
				}

				// A missing reply gives the viewer both a short hint and a longer error tip. A
				// server ERROR goes only to error() with the server's message.
				if (result == null) {
					if (mViewer != null) {
						mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
					}
					if (mViewer != null) {
						mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
					}
				}  else if (result.getStatus() == MessageStatusType.ERROR) {
					if (mViewer != null) {
						mViewer.error(result.getMsg());// 服务器错误
					}
				} else {
					if (mViewer != null) {
						mViewer.showGoodsClassifyList(result.getResult());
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
