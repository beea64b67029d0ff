/*
 * Loads the goods list of one order, using the order id read from the attached view when query is
 * called. The view gets start before the request, and end when it finishes if still attached,
 * followed by a hint or the list.
 */
package com.wz.mobile.shop.business.order;

import android.content.Context;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderGoodsListBean;
import com.wz.mobile.shop.network.TaskListener;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.network.bean.MessageStatusType;
import com.wz.mobile.shop.network.use.TaskFactory;

import java.util.List;

public class OrderGoodsListPresenter implements OrderGoodsListContract.Present {
	private OrderGoodsListContract.Viewer mViewer;
	private Context mContext;

	public OrderGoodsListPresenter(Context context, OrderGoodsListContract.Viewer viewer) {
		mViewer = viewer;
		mContext = context;
	}

	@Override
	public void unRegister() {
		mViewer = null;
	}

	@Override
	public void query() {
		// No request is made without an attached view, because getData reads the order id from it.
		if (mViewer != null) {
			mViewer.start();
			getData();
		}
	}

	/**
	 * 获取订单商品列表数据
	 */
	private void getData() {
		TaskListener<MessageDataBean<List<OrderGoodsListBean>>> listener = new TaskListener<MessageDataBean<List<OrderGoodsListBean>>>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onFinish(MessageDataBean<List<OrderGoodsListBean>> data) {
				if (mViewer != null) {
					mViewer.end();
					// A null response means the request failed and shows a hint from resources; a
					// server ERROR status shows the server's message as a hint instead.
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
		TaskFactory.getInstance().getOrderGoodsList(mContext, mViewer.getOrderId(), listener).execute();
	}
}
