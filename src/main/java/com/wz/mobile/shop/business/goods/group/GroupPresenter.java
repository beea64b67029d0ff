/*
 * Supplies goods groups to a view from two sources. getCacheData shows the cached list when one
 * exists and otherwise asks the view to refresh. queryList fetches the list from the network for
 * the user's area and account. A successful network reply is written to the same cache slot before
 * it is shown, and that is what lets a later getCacheData succeed. The view reference is shared
 * with the callback and cleared by unRegister.
 */
package com.wz.mobile.shop.business.goods.group;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsGroupBean;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.List;

public class GroupPresenter implements GroupContract.Present {
	
	private GroupContract.Viewer mViewer;
	private Context mContext;

	public GroupPresenter(Context mContext, GroupContract.Viewer viewer) {
		this.mViewer = viewer;
		this.mContext = mContext;
	}

	
	@Override
	public void queryList() {
		if (mViewer != null){
			mViewer.start();
			getGoodsGroupList();
		}
	}

	/**
	 * Cache type 4 with index 0 must match the key used in getGoodsGroupList when storing.
	 */
	@Override
	public void getCacheData() {
		if (mViewer != null){
			// 缓存类型 4：商品分组
			List<GoodsGroupBean> goodsGroupBeanList = (List<GoodsGroupBean>) CacheHelper.getInstance().getCacheDataList(CacheHelper.CACHE_GOODS_GROUP_DATA,0);
			// A cached list is shown inside a start/end pair, so the view goes through the same
			// loading states as a network load.
			if (goodsGroupBeanList != null){
				mViewer.start();
				mViewer.showData(goodsGroupBeanList);
				mViewer.end();
			}else {
				//无缓存加载网络数据
				mViewer.refresh();
			}
		}
	}

	private void getGoodsGroupList() {
		// With no stored user info, both the area code and the account fall back to empty strings.
		String cityCode = "";
		if (UserInfoHelper.getInstance().getUserInfo(mContext) == null) {
			cityCode ="";
		}else {
			cityCode = UserInfoHelper.getInstance().getUserInfo(mContext).getCoverAreaCode();
		}

		String eightAccount = "";
		if (UserInfoHelper.getInstance().getUserInfo(mContext) == null) {
			eightAccount ="";
		}else {
			eightAccount = UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
		}
		TaskFactory.getInstance().getGoodsGroupList(mContext,cityCode, eightAccount, new TaskListener<MessageDataBean<List<GoodsGroupBean>>>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onFinish(MessageDataBean<List<GoodsGroupBean>> result) {
				if (mViewer != null) {
					mViewer.end();

					// A missing reply gives both a hint and an error tip. A server ERROR reports
					// the server's message through error() only.
					if (result == null) {
						mViewer.hint(mContext.getResources().getString(R.string.str_http_error));//网络错误
						mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
					} else if (result.getStatus() == MessageStatusType.ERROR) {
						mViewer.error(result.getMsg());// 服务器错误
					} else {
						// Any status other than ERROR is cached and shown, and it replaces the
						// previous list in slot 0.
						CacheHelper.getInstance().cacheDataList(CacheHelper.CACHE_GOODS_GROUP_DATA,0,result.getResult());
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
