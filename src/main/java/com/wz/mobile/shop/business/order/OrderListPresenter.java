/*
 * Loads one page of orders for the current user. The account, status filter and paging values are
 * gathered from user info and the view, then passed to a network task. When it finishes and a view
 * is still attached, the view gets end and then a hint or the page result.
 */
package com.wz.mobile.shop.business.order;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderListResultBean;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;
import com.wz.mobile.shop.utils.UserInfoHelper;

public class OrderListPresenter implements OrderListContract.Present {
	private OrderListContract.Viewer mViewer;
	private Context mContext;

	public OrderListPresenter(Context context, OrderListContract.Viewer viewer) {
		mViewer = viewer;
		mContext = context;
	}

	@Override
	public void unRegister() {
		mViewer = null;
	}

	@Override
	public void query() {
		if (mViewer != null) {
			mViewer.start();
			getData();
		}
	}

	/**
	 * 获取订单列表数据
	 */
	private void getData() {
		String eightAccount = "";
		// An empty account is sent when no user info is stored.
		if (UserInfoHelper.getInstance().getUserInfo(mContext) != null) {
			eightAccount = UserInfoHelper.getInstance().getUserInfo(mContext).getUserEightAccount();
		}

		String isCrowd = "";
		String orderCrow = "";
		// Only the crowd status sets the two crowd flags, to "1" and "0"; every other status sends
		// both as empty strings.
		if (mViewer.getOrderStatusType() == OrderStatusType.CROWD) {
			isCrowd = "1";
			orderCrow = "0";
		}
		
		TaskListener<MessageDataBean<OrderListResultBean>> listener = new TaskListener<MessageDataBean<OrderListResultBean>>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFinish(MessageDataBean<OrderListResultBean> data) {
				// All callbacks are skipped when unRegister ran before the task finished.
				if (mViewer != null) {
					mViewer.end();
					if (data == null) {
						mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
					} else {
						if (data.getStatus() == MessageStatusType.ERROR) {
							mViewer.hint(data.getMsg());
						} else {
							mViewer.showData(data.getResult());
						}
					}
				}
			}
		};
		// Page size is passed before page index, both turned into text; size 10 and index 2 become
		// "10" and "2".
		TaskFactory.getInstance().getOrderList(mContext, eightAccount, mViewer.getOrderStatusType().getType(), mViewer.getPageSize()+"",
				mViewer.getPageIndex()+"",isCrowd,orderCrow, listener).execute();
	}
}
