/*
 * Shows a row of order-status tags above a frame that holds one order-list fragment per status.
 * doMore fills the tag list and then picks the starting status from the launching Intent,
 * defaulting to ALL. A tag tap swaps fragments inside that frame, building each status's fragment
 * on its first visit and caching it by status name. nowPageIndex records which tag is showing and
 * is shared by the tap handler and the UpdateOrderListEvent handler, which reloads the visible
 * fragment and flags the cached ones to refresh.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.adapter.OrderTagAdapter;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.event.UpdateOrderListEvent;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 * 
 */
public class OrderListActivity extends BaseActivity {

	/**
	 * Intent extra key under which makeParams stores an OrderStatusType and initParams reads it
	 * back.
	 */
	public static final String PARAMS_CODE = "code"; // 状态编号

	@BindView(R.id.txt_title_name)
	protected TextView mTxtTitleName; // 标题

	@BindView(R.id.img_title_back)
	protected ImageView mImgTitleBack; // 返回按钮

	@BindView(R.id.layout_title_main)
	protected ConstraintLayout mLayoutTitleMain; // 上部标题

	@BindView(R.id.recyclerview_order_list_type)
	protected RecyclerView mRecyclerviewOrderListType; // 状态标签列表

	@BindView(R.id.layout_order_list_fragment)
	protected FrameLayout mLayoutOrderListFragment; // fragment

	/**
	 * Holds one fragment per status, keyed by OrderStatusType.getName(); entries are added lazily
	 * on tag taps, and initParams clears the map and seeds it with the starting status.
	 */
	private HashMap<String, OrderListFragment> mFragmentHashMap; // fragment缓存

	private OrderTagAdapter mOrderTagAdapter;

	private List<OrderStatusType> mTagList;
	/**
	 * Index into mTagList of the tag whose fragment is showing; it stays 0 when the requested
	 * status is not among the tags.
	 */
	private int nowPageIndex; // 当前页

	@Override
	protected String getPageNameZh() {
		return "订单列表";
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_order_list;
	}

	@Override
	protected void initData() {
		mImgTitleBack.setSelected(true);
		mTxtTitleName.setText("我的订单");
		// The map, tag list and adapter are created only here, and setListener and doMore
		// dereference them, so this must run before both.
		mFragmentHashMap = new HashMap<>();

		mTagList = new ArrayList<>();
		mOrderTagAdapter = new OrderTagAdapter(self);

	}

	@Override
	protected void setListener() {
		mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				onBackPressed();
			}
		});

		mOrderTagAdapter.setOnItemCallBack(new OnItemCallBack<OrderStatusType>() {
			@Override
			public void onCallBack(int position, int type, OrderStatusType orderStatusType) {
				// The outgoing tag is read before nowPageIndex is overwritten below; e.g. going
				// from ALL at 0 to PAYMENTED at 2, the old fragment is ALL's, and PAYMENTED's is
				// built and cached on the first visit, then reused later.
				OrderStatusType oldType = mTagList.get(nowPageIndex);
				OrderListFragment oldFragment = mFragmentHashMap.get(oldType.getName());
				OrderListFragment newFragment = mFragmentHashMap.get(orderStatusType.getName());
				if (newFragment == null) {
					newFragment = OrderListFragment.newInstance(orderStatusType);
					mFragmentHashMap.put(orderStatusType.getName(), newFragment);
				}
				switchFragment(R.id.layout_order_list_fragment, oldFragment, newFragment);
				mOrderTagAdapter.notify(mTagList, position);
				nowPageIndex = position;
			}
		});


	}

	@Override
	protected void doMore() {
		// makeDatas fills mTagList before initParams searches it; in the reverse order the search
		// finds nothing and nowPageIndex stays 0.
		makeDatas();
		initParams();

	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart can run many times for one instance, and EventBus rejects registering the same
		// subscriber twice, hence the check; unregistering only in onDestroy keeps events arriving
		// while the activity is stopped.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(UpdateOrderListEvent event) {
		// 刷新，需要将所有的页面都切换为需要刷新
		for (String key : mFragmentHashMap.keySet()) {
			OrderListFragment fragment = mFragmentHashMap.get(key);
			// Only the fragment of the visible tag reloads now; the others are flagged so they can
			// refresh later, and statuses never opened have no fragment to touch.
			if (TextUtils.equals(mTagList.get(nowPageIndex).getName(), key)) {
				fragment.updateData();
			} else {
				fragment.setNeedUpdate(true);
			}
		}
	}

	private void initParams() {
		Intent intent = getIntent();
		// A missing extra gives null and falls back to ALL; the loop then matches the tag by enum
		// identity.
		OrderStatusType type = (OrderStatusType) intent.getSerializableExtra(PARAMS_CODE);
		if (type == null) {
			type = OrderStatusType.ALL;
		}

		for (int i = 0; i < mTagList.size(); i++) {
			if (mTagList.get(i) == type) {
				nowPageIndex = i;
				break;
			}
		}

		mOrderTagAdapter.notify(mTagList, nowPageIndex);
		// Clearing first means a repeated call leaves exactly one cached fragment, the one for the
		// requested status.
		mFragmentHashMap.clear();
		mFragmentHashMap.put(type.getName(), OrderListFragment.newInstance(type));
		addFragment(mFragmentHashMap.get(type.getName()), R.id.layout_order_list_fragment);

	}

	private void makeDatas() {
		mTagList.clear();
		mTagList.add(OrderStatusType.ALL);
		mTagList.add(OrderStatusType.REPAYMENT);
		mTagList.add(OrderStatusType.PAYMENTED);
		mTagList.add(OrderStatusType.CROWD);
		mTagList.add(OrderStatusType.RECEIVE);
		mTagList.add(OrderStatusType.COMPLETE);
		// The span count equals the tag count, so the six tags sit in a single row, one column
		// each.
		mRecyclerviewOrderListType.setLayoutManager(new GridLayoutManager(self, mTagList.size()));
		mRecyclerviewOrderListType.setAdapter(mOrderTagAdapter);
	}

	/**
	 * 生成带状态参数的启动Bundle
	 */
	public static Bundle makeParams(OrderStatusType type) {
		// Stores the status under PARAMS_CODE, the same key initParams reads from the Intent
		// extras.
		Bundle bundle = new Bundle();
		bundle.putSerializable(PARAMS_CODE, type);
		return bundle;
	}
}
