/*
 * Loads the details of one activity for an MVP screen. query puts the viewer into its loading
 * state and requests the details by activity type code plus main and sub ids. The listener then
 * ends loading and sends the outcome either to hint or to showData. The viewer reference is the
 * state shared with the callback, and unRegister clears it so that a later reply touches nothing.
 */
package com.wz.mobile.shop.business.goods.active.detail;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.bean.GoodsActiveDetailBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class GoodsActiveDetailPresenter implements GoodsActiveDetailContract.Present {
	
	private GoodsActiveDetailContract.Viewer mViewer;
	private Context mContext;

	public GoodsActiveDetailPresenter(Context mContext, GoodsActiveDetailContract.Viewer viewer) {
		this.mViewer = viewer;
		this.mContext = mContext;
	}

	@Override
	public void query(GoodsActiveBean bean) {
		if (mViewer != null){
			mViewer.start();
			getData(bean);
		}
	}



	private void getData(GoodsActiveBean goodsActiveBean) {
		// Both ids become strings by concatenation with an empty string, so a main id of 12 is
		// sent as "12".
		TaskFactory.getInstance().getGoodsActiveDetail(mContext, goodsActiveBean.getActiveTypeCode(),
                "" + goodsActiveBean.getAcMainId(), "" + goodsActiveBean.getAcSubId(), new TaskListener<MessageDataBean<GoodsActiveDetailBean>>() {
					@Override
					public void onStart() {
					}

					@Override
					public void onFinish(MessageDataBean<GoodsActiveDetailBean> result) {
						if (mViewer != null) {
							// end() runs before the branch, so the loading state opened in query
							// closes on every outcome.
							mViewer.end();
							if (result == null) {
								mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
							} else if (result.getStatus() == MessageStatusType.ERROR) {
								mViewer.hint(result.getMsg());// 服务器错误
							} else {
								mViewer.showData(result.getResult());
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
