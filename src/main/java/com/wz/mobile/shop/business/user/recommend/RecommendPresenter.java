/*
 * Validates a referrer phone number taken from the viewer and, when it is valid, sends it with the
 * current user's id through TaskFactory. change does the checks and calls start. toChange builds
 * the request, and its listener reports back through end, hint and showData.
 */
package com.wz.mobile.shop.business.user.recommend;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.utils.UtilTools;
import com.wz.mobile.shop.bean.UserBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class RecommendPresenter implements RecommendContract.Present {

	private Context mContext;
	private RecommendContract.Viewer mViewer;

	public RecommendPresenter(Context context, RecommendContract.Viewer view) {
		this.mViewer = view;
		this.mContext = context;
	}

	@Override
	public void change() {
		// An empty entry sends nothing and clears the shown data with showData(null).
		if (StringUtil.isEmpty(mViewer.getRecommend())) {
			mViewer.showData(null);
			return;
		}
		if (!UtilTools.isMobileNum(mViewer.getRecommend()) && !StringUtil.isEmpty(mViewer.getRecommend())) {
			mViewer.hint("请正确输入推荐人手机号");
			return;
		}
		if (mViewer != null) {
			mViewer.start();
		}
		toChange();
	}

	private void toChange() {
		// The numeric id from UserInfoHelper is turned into a string by concatenation with an
		// empty string.
		String userid = "" + UserInfoHelper.getInstance().getUserInfo(mContext).getId();
		String recomment = mViewer.getRecommend();
		TaskFactory.getInstance().setRecommend(mContext, userid, recomment, new TaskListener<MessageDataBean<UserBean>>() {

			@Override
			public void onStart() {

			}

			@Override
			public void onFinish(MessageDataBean<UserBean> result) {
				// Failures here go through hint rather than error, and if the viewer has detached,
				// the reply is ignored entirely.
				if (mViewer != null) {
					mViewer.end();
					if (result == null) {
						mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
					} else {
						if (result.getStatus() == MessageStatusType.ERROR) {
							mViewer.hint(result.getMsg());
						} else {
							mViewer.showData(result.getResult());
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
