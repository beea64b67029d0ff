/*
 * Runs a goods list search. Its filters, sort order and paging come from the attached view, and
 * the area code comes from the signed-in user. The reply is checked and, on success, stamped with
 * the search text before it reaches the view. unRegister drops the view so that a later reply is
 * ignored.
 */
package com.wz.mobile.shop.business.goods.group;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsListResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class GoodsListPresenter implements GoodsListContract.Presenter {
	
	private GoodsListContract.View mView;
	private Context mContext;

	public GoodsListPresenter(Context context, GoodsListContract.View viewer) {
		this.mView = viewer;
		this.mContext = context;
	}

	@Override
	public void unRegister() {
		mView = null;
	}

	@Override
	public void query() {
		if (mView != null){
			mView.start();
			getDatas();
		}
	}
	/**
	 * Only query calls this, after its null check, so the getters can be read from mView directly.
	 */
	private void getDatas() {
		String cityOfArea  = "";
		// With no stored user info the area code falls back to the empty string.
		if (UserInfoHelper.getInstance().getUserInfo(mContext) == null) {
			cityOfArea ="";
		}else {
			cityOfArea = UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
		}
		TaskFactory.getInstance().getGoodsList(mContext, cityOfArea, mView.getSearchContent(), mView.getShowTypeCode(),
                mView.getAttributeTypeCode(),
                mView.getShopId(), mView.getGoodsClassifyCode(), mView.getPageIndex(), mView.getPageSize(),
                mView.getOrderColum(), mView.getOrderRule(), mView.getIfHot(),
                mView.getIfAddNew(), mView.getFullGiveId(), mView.getAdvertId(), mView.getCouponId(),
				new TaskListener<MessageDataBean<GoodsListResultBean>>() {
					@Override
					public void onStart() {

					}

					@Override
					public void onFinish(MessageDataBean<GoodsListResultBean> result) {
						if (mView != null) {
							mView.end();
							if (result == null) {
								mView.hint(mContext.getResources().getString(R.string.str_net_error));//网络错误
							} else if (result.getStatus() != MessageStatusType.SUCCESS) {
								mView.hint(result.getMsg());// 服务器错误
							} else {
								// The search text is read from the view at reply time and stored
								// on the result, so showData receives the keyword along with the
								// list. A null result skips this step and is passed on as null.
								if (result.getResult() != null) {// 设置用户搜索关键字
									result.getResult().setSearchKey(mView.getSearchContent());
								}
								mView.showData(result.getResult());
							}
						}
					}
				}).execute();
	}
	
}
