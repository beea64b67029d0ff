/*
 * Lists proxy-payment requests page by page, with pull-to-refresh and infinite scroll, and lets
 * the user pay or reject each one. Three presenters report to inner viewer classes: one loads
 * pages, one closes (rejects) a request, and one validates a request before payment. Paying goes
 * confirm dialog, then remember the request in the validate viewer, then run validation, and on
 * success launch the LnPay proxy payment. A pull-down refresh, an UpdateOtherPayEvent, a
 * successful rejection, any validation hint and pay results 1 or 4 each reload the list the same
 * way. That reload sets the page back to 1, empties the list, and queries again. Page number,
 * loading flag and end-of-data flag are shared between the list viewer and the pagination
 * callbacks.
 */
package com.wz.mobile.shop.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.widget.PullRefreshLayout;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;
import com.wz.mobile.shop.adapter.OtherPayAdapter;
import com.wz.mobile.shop.bean.OtherPayBean;
import com.wz.mobile.shop.bean.OtherPayResultBean;
import com.wz.mobile.shop.business.pay.OtherPayCloseContract;
import com.wz.mobile.shop.business.pay.OtherPayClosePresenter;
import com.wz.mobile.shop.business.pay.OtherPayListContract;
import com.wz.mobile.shop.business.pay.OtherPayListPresenter;
import com.wz.mobile.shop.business.pay.other.OtherPayValidateContract;
import com.wz.mobile.shop.business.pay.other.OtherPayValidatePresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.UpdateOtherPayEvent;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.network.bean.MessageDataBean;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.ui.view.BitmapRefreshDrawable;
import com.wz.mobile.shop.ui.view.CustomLoadingListItemCreator;
import com.wz.mobile.shop.ui.view.DividerItemDecoration;
import com.wz.mobile.shop.utils.LnPayHelper;
import com.wz.mobile.shop.utils.LnPayUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代付列表
 * 
 */
public class OtherPayActivity extends BaseActivity {

	@BindView(R.id.txt_title_name) protected TextView mTxtTitleName; // 标题
	@BindView(R.id.img_title_back) protected ImageView mImgTitleBack; // 返回按钮

	@BindView(R.id.scroll_other_pay_list) protected PullRefreshLayout mScrollOtherPayList; // 列表父类
	@BindView(R.id.recyclerview_other_pay_list) protected RecyclerView mRecyclerviewOtherPayList; // 代付列表

	private OtherPayListPresenter mOtherPayListPresenter;
	private OtherPayClosePresenter mOtherPayClosePresenter;
	private OtherPayValidatePresenter mOtherPayValidatePresenter;

	private OtherPayAdapter mOtherPayAdapter;

	private List<OtherPayBean> mOtherPayBeans;

	/**
	 * 1-based number of the next page to request; showData moves it forward after each loaded
	 * page, and every full reload puts it back to 1.
	 */
	private int nowPageIndex; // 当前页

	/**
	 * True between the list presenter's start and end callbacks; Paginate reads it through
	 * isLoading so that a page load is not triggered while one is already in progress.
	 */
	private boolean isLoadding;
	/**
	 * Set once the loaded rows reach the server total; onLoadMore and the footer item both read
	 * it.
	 */
	private boolean isNoData; // 没有更多

	/**
	 * Built lazily on the first page that arrives with rows, so scroll paging and its footer only
	 * attach once data exists.
	 */
	private Paginate mPaginate; // 分页

	@Override
	protected String getPageNameZh() {
		return "代付页面";
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_other_pay;
	}

	@Override
	protected void initData() {
		mTxtTitleName.setText("代付");
		// The validate viewer is kept in a field because the pay dialog must hand it the chosen
		// request; it has to exist before the validate presenter is constructed on the next lines.
		mOtherPayValidateView = new OtherPayValidateView();
		mOtherPayListPresenter = new OtherPayListPresenter(self,new OtherPayListView());
		mOtherPayClosePresenter = new OtherPayClosePresenter(self,new OtherPayCloseView());
		mOtherPayValidatePresenter = new OtherPayValidatePresenter(self, mOtherPayValidateView);
		nowPageIndex = 1;
		mOtherPayAdapter = new OtherPayAdapter(self);
		mOtherPayBeans = new ArrayList<>();

		LinearLayoutManager manager = new LinearLayoutManager(self);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mRecyclerviewOtherPayList.setLayoutManager(manager);
		// Spaces the rows with a transparent 10dp gap rather than a visible line.
		mRecyclerviewOtherPayList.addItemDecoration(new DividerItemDecoration(self, 0, getResources()
				.getDimensionPixelSize(R.dimen.dp_10), getResources().getColor(android.R.color.transparent)));


		mRecyclerviewOtherPayList.setAdapter(mOtherPayAdapter);
		BitmapRefreshDrawable drawable = new BitmapRefreshDrawable(self,mScrollOtherPayList);
		mScrollOtherPayList.setRefreshDrawable(drawable);

		mImgTitleBack.setSelected(true);
	}

	@Override
	protected void setListener() {
		// 点击事件
		mOtherPayAdapter.setOnItemCallBack(new OnItemCallBack<OtherPayBean>() {
			@Override
			public void onCallBack(int position, int type, final OtherPayBean otherPayBean) {
				switch (type) {
					// Type 0 comes from the adapter's pay action; the request is stored in the
					// validate viewer before querying, so that showData knows which order to pay
					// when validation succeeds.
					case 0:// 支付
						new AlertDialog.Builder(self).setMessage("是否确认支付此订单？").setPositiveButton("是", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mOtherPayValidateView.setOtherPayBean(otherPayBean);
								mOtherPayValidatePresenter.query(otherPayBean.getId()); // 校验通过后发起代付
							}
						}).setNegativeButton("否", null).show();
						break;
					// Type 1 rejects the request; the action is logged with the request's order
					// ids before the close query is sent, and a successful close reloads the list.
					case 1:// 拒绝

						new AlertDialog.Builder(self).setMessage("是否拒绝支付此订单？").setPositiveButton("是", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								RecordHelper.getInstance().addActionEvent(self,getThisClass(), ViewType.VIEW,
										"拒绝支付",ActionType.ON_CLICK,null,null,otherPayBean.getOrderIds());
								mOtherPayClosePresenter.query(otherPayBean.getId());
							}
						}).setNegativeButton("否", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// doNothing
							}
						}).show();

						break;
				}

			}
		});

		// 返回点击事件
		mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null,
						null);
				finish();
			}
		});

		mScrollOtherPayList.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "下拉刷新", ActionType.ON_CLICK, null, null,
						null);
				// Resetting the page and emptying the adapter before querying makes the first
				// response replace the list instead of being appended to old rows.
				nowPageIndex = 1;
				mOtherPayBeans.clear();
				mOtherPayAdapter.notify(mOtherPayBeans);
				mOtherPayListPresenter.query();
			}
		});


	}

	@Override
	protected void doMore() {
		// nowPageIndex is already 1 from initData, so this loads the first page under a loading
		// indicator.
		showLoading();
		mOtherPayListPresenter.query();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}


	@Override
	protected void onStop() {
		super.onStop();
		// Unregistering in onStop means UpdateOtherPayEvent is not received while the screen is
		// hidden; the registration made again in onStart receives later events only.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(UpdateOtherPayEvent event) {
		showLoading();
		nowPageIndex = 1;
		mOtherPayBeans.clear();
		mOtherPayAdapter.notify(mOtherPayBeans);
		mOtherPayListPresenter.query();
	}

	private Paginate.Callbacks mPaginateCallbacks = new Paginate.Callbacks() {

		@Override
		public void onLoadMore() {
			// The end of data is enforced here and not through hasLoadedAllItems, which always
			// returns false.
			if (isNoData) return;
			RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "加载更多", ActionType.ON_CLICK, null, null,
					"页码：" + nowPageIndex);
			mOtherPayListPresenter.query();
		}

		@Override
		public boolean isLoading() {
			// Indicate whether new page loading is in progress or not
			return isLoadding;
		}

		@Override
		public boolean hasLoadedAllItems() {
			// Indicate whether all data (pages) are loaded or not
			return false;
		}
	};

	/**
	 * Receives the list presenter's callbacks and supplies the paging parameters it asks for.
	 */
	private class OtherPayListView implements OtherPayListContract.Viewer {

		@Override
		public void setPresenter(OtherPayListContract.Present presenter) {

		}

		@Override
		public void start() {
			isLoadding = true;
		}

		@Override
		public void end() {
			isLoadding = false;
			closeLoading();
			// Stops the pull-refresh spinner whichever action started the load.
			mScrollOtherPayList.setRefreshing(false);
		}

		@Override
		public void hint(String msg) {
			ToastUtils.showLongToast(msg);
		}

		@Override
		public int getPageIndex() {
			return nowPageIndex;
		}

		@Override
		public int getPageSize() {
			return 10;
		}

		@Override
		public void showData(OtherPayResultBean bean) {
			if (bean != null && bean.getRows() != null) {
				nowPageIndex++;
				mOtherPayBeans.addAll(bean.getRows());
				mOtherPayAdapter.notify(mOtherPayBeans);
				// With a page size of 10 and a total of 23, the loaded count goes 10, 20 and then
				// 23, and isNoData turns true after the third page, when the page index has
				// reached 4.
				isNoData = mOtherPayBeans.size() >= bean.getTotal();
				// A null bean or null rows leaves the page index, list and paginator unchanged.
				if (mPaginate == null) {
					CustomLoadingListItemCreator itemCreator = new CustomLoadingListItemCreator();
					itemCreator.setOnLoadingChange(new CustomLoadingListItemCreator.OnLoadingChange() {
						@Override
						public boolean isNoData() {
							return isNoData;
						}

						@Override
						public String noDataHint() {
							return "—— 没有更多代付 ——";
						}
					});
					// A new page is requested when the scroll position comes within 2 items of the
					// end, and a footer loading item is added that switches to the no-more hint
					// once isNoData is true.
					mPaginate = Paginate.with(mRecyclerviewOtherPayList, mPaginateCallbacks).setLoadingTriggerThreshold(2)
							.addLoadingListItem(true).setLoadingListItemCreator(itemCreator).setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
								@Override
								public int getSpanSize() {
									return 2;
								}
							}).build();
				}
			}
		}
	}

	private class OtherPayCloseView implements OtherPayCloseContract.Viewer{
		@Override
		public void setPresenter(OtherPayCloseContract.Present presenter) {

		}

		@Override
		public void start() {
			showLoading();
		}

		@Override
		public void end() {
			closeLoading();
		}

		@Override
		public void hint(String msg) {
			ToastUtils.showLongToast(msg);
		}

		@Override
		public void showData(MessageDataBean bean) {
			// Runs after a successful rejection; it reloads from page 1 so the closed request
			// drops out of the list.
			showLoading();
			nowPageIndex = 1;
			mOtherPayBeans.clear();
			mOtherPayAdapter.notify(mOtherPayBeans);
			mOtherPayListPresenter.query();
		}
	}

	/**
	 * The one shared validate viewer; it keeps only the request confirmed most recently.
	 */
	private OtherPayValidateView mOtherPayValidateView ; // 代付校验，通过后发起支付
	private class OtherPayValidateView implements OtherPayValidateContract.Viewer{
		private OtherPayBean otherPayBean;
		@Override
		public void setPresenter(OtherPayValidateContract.Present presenter) {

		}

		public void setOtherPayBean(OtherPayBean otherPayBean){
			this.otherPayBean = otherPayBean;
		}

		@Override
		public void start() {
			showLoading();
		}

		@Override
		public void end() {
			closeLoading();
		}

		@Override
		public void hint(String msg) {
			ToastUtils.showLongToast(msg);
			// Any hint from the validation presenter, not only a success, shows the toast and then
			// reloads the list from page 1.
			showLoading();
			nowPageIndex = 1;
			mOtherPayBeans.clear();
			mOtherPayAdapter.notify(mOtherPayBeans);
			mOtherPayListPresenter.query();
		}

		@Override
		public void showData(MessageDataBean data) {

			if(otherPayBean!=null){
				RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "代付",ActionType.ON_CLICK,
						null,null,otherPayBean.getOrderIds());
				// Payment is launched only after validation has returned data and a request was
				// stored; the result message is always shown as a toast.
				LnPayHelper.toProxyPay(self, otherPayBean.getBuyerCode(), otherPayBean.getLnPayOrderNo(), new LnPayUtil.ILnPayListener() {
					@Override
					public void onPayResult(int resultCode, String resultMsg, String jsonData) {
						ToastUtils.showLongToast(resultMsg);
						// Result codes 1 and 4 both reload from page 1; any other code only shows
						// the toast and leaves the list as it is.
						if(resultCode==1){
							// 重新加载列表
							showLoading();
							nowPageIndex = 1;
							mOtherPayBeans.clear();
							mOtherPayAdapter.notify(mOtherPayBeans);
							mOtherPayListPresenter.query();
						}else if(resultCode==4){
							// 重新加载列表
							showLoading();
							nowPageIndex = 1;
							mOtherPayBeans.clear();
							mOtherPayAdapter.notify(mOtherPayBeans);
							mOtherPayListPresenter.query();
						}

					}
				});
			}
		}
	}





}
