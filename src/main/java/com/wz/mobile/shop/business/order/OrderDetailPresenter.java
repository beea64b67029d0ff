/*
 * Loads one order's details for the attached view. query sends start and fetches with the order id
 * read from the view at that moment. When the task finishes and the view is still attached, it
 * sends end, then a hint for a network or server error, or else the result.
 */
package com.wz.mobile.shop.business.order;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderDetailResultBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

public class OrderDetailPresenter implements OrderDetailContract.Present {
	private OrderDetailContract.Viewer mViewer;
	private Context mContext;

	public OrderDetailPresenter(Context context, OrderDetailContract.Viewer viewer) {
		mViewer = viewer;
		mContext = context;
	}

	@Override
	public void unRegister() {
		mViewer = null;
	}

	@Override
	public void query() {
		// Without a view there is no order id to read, so no request is made.
		if (mViewer != null) {
			mViewer.start();
			getData();
		}
	}

	/**
	 * 获取订单详情数据
	 */
	private void getData() {
		TaskListener<MessageDataBean<OrderDetailResultBean>> listener = new TaskListener<MessageDataBean<OrderDetailResultBean>>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFinish(MessageDataBean<OrderDetailResultBean> data) {
				// All callbacks are skipped when unRegister ran before the task finished.
				if (mViewer != null) {
					mViewer.end();
					if (data == null) {
						mViewer.hint(mContext.getResources().getString(R.string.str_http_error));
					} else {
						// A server ERROR status shows the server's message as a hint, not through
						// a separate error callback.
						if (data.getStatus() == MessageStatusType.ERROR) {
							mViewer.hint(data.getMsg());
						} else {
							mViewer.showData(data.getResult());
						}
					}
				}
			}
		};
		TaskFactory.getInstance().getOrderDetail(mContext,mViewer.getOrderId(), listener).execute();
	}
}
