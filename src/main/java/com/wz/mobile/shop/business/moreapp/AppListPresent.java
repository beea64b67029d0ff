/*
 * Fetches the app list for the current user's type through a network task and routes the outcome
 * to the attached view. Once the task finishes and a view is still attached, the listener ends the
 * view and then shows a network error, the server's error message or the list.
 */
package com.wz.mobile.shop.business.moreapp;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.MoreAppBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.List;

public class AppListPresent implements AppListContract.Present{

	private AppListContract.Viewer mViewer;
	private Context mContext;
	
	public AppListPresent(Context context,AppListContract.Viewer viewer){
		mViewer=viewer;
		mContext=context;
	}
	
	@Override
	public void unRegister() {
		mViewer=null;
	}
	
	@Override
	public void queryAppList(){
		// Falls back to an empty user type when there is no helper instance or no stored user
		// info.
		String userType="";
		if(UserInfoHelper.getInstance()!=null&&UserInfoHelper.getInstance().getUserInfo(mContext)!=null){
			// getUserInfo is checked for null above.
			userType=UserInfoHelper.getInstance().getUserInfo(mContext).getUserType();
		}
		TaskListener<MessageDataBean<List<MoreAppBean>>> listener = new TaskListener<MessageDataBean<List<MoreAppBean>>>() {

			
			@Override
			public void onStart() {
				
			}

			@Override
			public void onFinish(MessageDataBean<List<MoreAppBean>> data) {
				if(mViewer!=null){
					mViewer.end();
					// A null result counts as a network failure and sends both a hint and an error
					// text taken from resources.
					if(data==null){
						if(mViewer!=null){
							mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
						}
						if(mViewer!=null){
							mViewer.error(mContext.getResources().getString(R.string.str_http_error_tip));
						}
					}else{
						// Any status other than ERROR is treated as success and the result is
						// passed on unchanged.
						if (data.getStatus() == MessageStatusType.ERROR) {
							if(mViewer!=null){
								mViewer.error(data.getMsg());
							}
						} else {
							mViewer.showAppList(data.getResult());
						}
					}
				}
			}
		};
		// No start is sent to the view before the task runs; only end is sent when it finishes.
		TaskFactory.getInstance().getAppList(mContext, userType,listener).execute();
	}
}
