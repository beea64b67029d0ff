/*
 * Fills a RecyclerView with order rows, each showing the date, a status hint, the price, the item
 * count, a nested goods list and action buttons whose visibility depends on the order state.
 * Callers replace the whole data set through notify, which also turns on a mode where an empty
 * list gives one placeholder row instead of none. For an order row, onBindViewHolder hides every
 * action control and fills the fields. It then picks the nested goods layout, applies the
 * per-state rules and then the pay-for-order override. Last, it wires each tappable view to the
 * shared OnItemCallBack with a TYPE_CLICK_ code, so a callback must be set before rows can be
 * tapped.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.bean.OrderDetailBean;
import com.wz.mobile.shop.bean.OrderGoodsBean;
import com.wz.mobile.shop.enums.OrderStatusType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Action codes passed to OnItemCallBack.onCallBack as its second argument, together with the
     * row position and that row's order, so the host screen can tell which control of a row was
     * tapped.
     */
    public static final int TYPE_CLICK_SUBMIT = 0;

    public static final int TYPE_CLICK_CANCEL = 1;

    public static final int TYPE_CLICK_PAY = 2;

    public static final int TYPE_CLICK_CROWD = 3;

    public static final int TYPE_CLICK_RETURN = 4;

    public static final int TYPE_CLICK_CHANGE = 5;

    public static final int TYPE_CLICK_EVALUATE = 6;

    public static final int TYPE_CLICK_DETAIL = 7;

    public static final int TYPE_CLICK_RECEIVE = 8;

    /**
     * The adapter's own list of rows: notify clears it and copies the caller's items in, so later
     * changes to the caller's list do not show until the next notify.
     */
    private List<OrderDetailBean> mDatas;

    private Context mContext;

    private OnItemCallBack<OrderDetailBean> mOnItemCallBack;

    /**
     * False until the first notify, so a newly built adapter shows no rows at all, not even the
     * placeholder; once any notify runs it stays true.
     */
    private boolean isShowNoData;

    /**
     * Starts at -1 and then holds the index passed to the two-argument notify.
     */
    private int nowIndex;

    /**
     * 空数据列表
     */
    private static final int View_TYPE_NO_DATA = -1;

    /**
     * The context is kept for inflating rows and for building the nested goods adapters and layout
     * managers.
     */
    public OrderListAdapter(Context context) {
        this.mDatas = new ArrayList<>();
        this.mContext = context;
        nowIndex = -1;
    }

    public void setOnItemCallBack(OnItemCallBack<OrderDetailBean> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }

    /**
     * Replaces the data set and turns on placeholder mode; notifyDataSetChanged rebinds every
     * visible row, so all per-row state is worked out again from the new beans.
     */
    public void notify(List<OrderDetailBean> data) {
        isShowNoData = true;
        this.mDatas.clear();
        this.mDatas.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Same as notify(List), but it also stores index in nowIndex before the refresh.
     */
    public void notify(List<OrderDetailBean> data, int index) {
        isShowNoData = true;
        this.mDatas.clear();
        this.mDatas.addAll(data);
        nowIndex = index;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder type is returned only when placeholder mode is on and there is no data,
        // the case where getItemCount reports exactly one row. Otherwise the base class returns 0,
        // which onCreateViewHolder treats as an order row.
        return isShowNoData && mDatas.size() == 0 ? View_TYPE_NO_DATA :
                super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than -1 inflates the order row. Inflating with the parent but without
        // attaching lets RecyclerView size the row from the parent's layout params and add the row
        // itself.
        return viewType == View_TYPE_NO_DATA ?
                new NoDataHolder(LayoutInflater.from(mContext).inflate(
                        R.layout.item_no_data, parent, false)) :
                new Holder(LayoutInflater.from(mContext).inflate(
                        R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows need no binding, because NoDataHolder sets its image and text once when
        // it is created. Order rows first hide every optional control. RecyclerView reuses
        // holders, so without this a button shown for one order's state would stay visible on a
        // reused row in another state; each case below shows only what it needs.
        if (holder instanceof NoDataHolder) {
        } else {
            ((Holder) holder).mTxtOrderListRed.setVisibility(View.GONE);
            ((Holder) holder).mTxtOrderListCancel.setVisibility(View.GONE);
            ((Holder) holder).mTxtOrderListChange.setVisibility(View.GONE);
            ((Holder) holder).mTxtOrderListReturn.setVisibility(View.GONE);
            ((Holder) holder).mImgOrderListReturn.setVisibility(View.GONE);
            ((Holder) holder).mImgOrderListChange.setVisibility(View.GONE);

            // Order rows are created only when the list is non-empty, so position is always a
            // valid index into mDatas here.
            final OrderDetailBean info = mDatas.get(position);

            ((Holder) holder).mTxtOrderListHint.setText(info.getOrderStateName());
            ((Holder) holder).mTxtOrderListDate.setText(info.getOrderCreateDate());
            ((Holder) holder).mTxtOrderListPrice.setText(StringUtil.formatDouble(info.getTotalPayAmount()));
            ((Holder) holder).mTxtOrderListSize.setText(String.format("共%s件商品",info.getOrderGoodsList().size()));

            // One item uses the vertical list adapter. Two or more items, and also zero, take the
            // else branch and use the grid adapter in a horizontal row. A fresh adapter and layout
            // manager are built on every bind, so a reused row never shows another order's goods.
            if (info.getOrderGoodsList().size() == 1) {
                OrderGoodsListAdapter mGoodsAdapter = new OrderGoodsListAdapter(mContext);
                mGoodsAdapter.notify(info.getOrderGoodsList());
                ((Holder) holder).mRecyclerviewOrderListGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ((Holder) holder).mRecyclerviewOrderListGoods.setAdapter(mGoodsAdapter);
            } else {
                OrderGoodsGridAdapter mGoodsAdapter = new OrderGoodsGridAdapter(mContext);
                mGoodsAdapter.notify(info.getOrderGoodsList());
                ((Holder) holder).mRecyclerviewOrderListGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                ((Holder) holder).mRecyclerviewOrderListGoods.setAdapter(mGoodsAdapter);
            }

            // The state code is mapped to an enum. For any state not matched by a case below,
            // every action control stays hidden and the hint keeps the text from
            // getOrderStateName.
            OrderStatusType statusType = OrderStatusType.getType(info.getOrderStateCode());

            switch (statusType) {

                // For a group-buy order (ifGroupBuy "1"), the red button invites friends and the
                // hint shows progress. That is the sold count when teamBuyType is "1", and
                // otherwise the people still needed; for example, 5 required and 3 joined shows 2.
                // A groupBuyState of "1" is checked afterwards, so its hint replaces the progress
                // text.
                case CROWD:
                    if (TextUtils.equals(info.getIfGroupBuy(), "1")) {
                        ((Holder) holder).mTxtOrderListRed.setVisibility(View.VISIBLE);
                        ((Holder) holder).mTxtOrderListRed.setText("邀请好友拼单");
                        ((Holder) holder).mTxtOrderListRed.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                mOnItemCallBack.onCallBack(position, TYPE_CLICK_CROWD, info);
                            }
                        });
                        if (TextUtils.equals(info.getTeamBuyType(), "1")) {
                            ((Holder) holder).mTxtOrderListHint.setText(String.format("拼单中，已拼%s件",info.getTeamBuySoldNum()));
                        } else {
                            ((Holder) holder).mTxtOrderListHint.setText(String.format("拼单中，还差%s人",info.getTeamBuyPeopleNum() - info.getTeamBuyUserNum()));
                        }
                    }

                    if (TextUtils.equals(info.getGroupBuyState(), "1")) {
                        ((Holder) holder).mTxtOrderListHint.setText("已成团");
                    }

                    break;

                // Handled exactly like the CROWD case above.
                case PAYMENTED:
                    if (TextUtils.equals(info.getIfGroupBuy(), "1")) {
                        ((Holder) holder).mTxtOrderListRed.setVisibility(View.VISIBLE);
                        ((Holder) holder).mTxtOrderListRed.setText("邀请好友拼单");
                        ((Holder) holder).mTxtOrderListRed.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                mOnItemCallBack.onCallBack(position, TYPE_CLICK_CROWD, info);
                            }
                        });
                        if (TextUtils.equals(info.getTeamBuyType(), "1")) {
                            ((Holder) holder).mTxtOrderListHint.setText(String.format("拼单中，已拼%s件",info.getTeamBuySoldNum()));
                        } else {
                            ((Holder) holder).mTxtOrderListHint.setText(String.format("拼单中，还差%s人",info.getTeamBuyPeopleNum() - info.getTeamBuyUserNum()));
                        }
                    }

                    if (TextUtils.equals(info.getGroupBuyState(), "1")) {
                        ((Holder) holder).mTxtOrderListHint.setText("已成团");
                    }

                    break;

                // The change button and a red confirm-receipt button are shown; the return button
                // stays hidden.
                case RECEIVE:

                    ((Holder) holder).mTxtOrderListChange.setVisibility(View.VISIBLE);
                    ((Holder) holder).mTxtOrderListRed.setVisibility(View.VISIBLE);
                    ((Holder) holder).mTxtOrderListRed.setText("确认收货");
                    ((Holder) holder).mTxtOrderListRed.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mOnItemCallBack.onCallBack(position, TYPE_CLICK_RECEIVE, info);
                        }
                    });

                    break;

                // Both the change and return buttons start visible, and the scan of the goods
                // below decides whether each one stays.
                case COMPLETE:

                    ((Holder) holder).mTxtOrderListChange.setVisibility(View.VISIBLE);
                    ((Holder) holder).mTxtOrderListReturn.setVisibility(View.VISIBLE);

                    // The return and change lists collect goods that block further returns or
                    // changes: items in exchange state 1, 3 or 4, or items marked as gifts. Both
                    // lists always receive the same items.
                    List<OrderGoodsBean> mReturnGoodsBeanList = new ArrayList<>();
                    List<OrderGoodsBean> mChangeGoodsBeanList = new ArrayList<>();
                    List<OrderGoodsBean> mEvaluateGoodsBeenList = new ArrayList<>();

                    boolean isHasReturnGoods = false;
                    boolean isHasChangeGoods = false;

                    for (OrderGoodsBean orderGoodsBean : info.getOrderGoodsList()) {
                        //可以评论商品
                        if (TextUtils.equals(orderGoodsBean.getExchangeState(), "1") ||
                                TextUtils.equals(orderGoodsBean.getExchangeState(), "3") ||
                                TextUtils.equals(orderGoodsBean.getExchangeState(), "4")) {
                            mEvaluateGoodsBeenList.add(orderGoodsBean);
                        }
                        //不可退换的商品
                        if (TextUtils.equals(orderGoodsBean.getExchangeState(), "1") ||
                                TextUtils.equals(orderGoodsBean.getExchangeState(), "3") ||
                                TextUtils.equals(orderGoodsBean.getExchangeState(), "4") ||
                                TextUtils.equals(orderGoodsBean.getIfGive(), "1")) {
                            mReturnGoodsBeanList.add(orderGoodsBean);
                            mChangeGoodsBeanList.add(orderGoodsBean);
                        }
                        //是否有换货中的商品
                        if (TextUtils.equals(orderGoodsBean.getExchangeState(), "1") ||
                                TextUtils.equals(orderGoodsBean.getExchangeState(), "2")) {
                            // Exchange state 2 raises the change badge but, unlike state 1, does
                            // not block the buttons.
                            isHasChangeGoods = true;
                        }
                        //是否有退货中的商品
                        if (TextUtils.equals(orderGoodsBean.getExchangeState(), "3") ||
                                TextUtils.equals(orderGoodsBean.getExchangeState(), "4")) {
                            isHasReturnGoods = true;
                        }
                    }

                    //是否显示换货小标签
                    if (isHasChangeGoods) {
                        ((Holder) holder).mImgOrderListChange.setVisibility(View.VISIBLE);
                    }
                    //是否显示退货小标签
                    if (isHasReturnGoods) {
                        ((Holder) holder).mImgOrderListReturn.setVisibility(View.VISIBLE);
                    }

                    // A button is hidden only when every item is blocked. Example: two goods, one
                    // in exchange state 3 and one a gift, put 2 items in each list. 2 equals the 2
                    // goods, so both buttons are hidden, and the state-3 item still shows the
                    // return badge.
                    if (mReturnGoodsBeanList.size() == info.getOrderGoodsList().size()) {
                        ((Holder) holder).mTxtOrderListReturn.setVisibility(View.GONE);
                    }

                    // The evaluate button that follows needs ifEvaluate "0" and both lists empty,
                    // which means no item is in state 1, 3 or 4 and none is a gift.
                    if (mChangeGoodsBeanList.size() == info.getOrderGoodsList().size()) {
                        ((Holder) holder).mTxtOrderListChange.setVisibility(View.GONE);
                    }

                    //显示评论按钮
                    if (info.getIfEvaluate().equals("0") && mReturnGoodsBeanList.size() == 0 && mChangeGoodsBeanList.size() == 0) {
                        ((Holder) holder).mTxtOrderListRed.setVisibility(View.VISIBLE);
                        ((Holder) holder).mTxtOrderListRed.setText("立即评价");
                        ((Holder) holder).mTxtOrderListRed.setOnClickListener(new DebouncingOnClickListener() {
                            @Override
                            public void doClick(View v) {
                                mOnItemCallBack.onCallBack(position, TYPE_CLICK_EVALUATE, info);
                            }
                        });
                    }

                    break;

                // An unpaid order shows a red pay button together with the cancel button.
                case REPAYMENT:
                    ((Holder) holder).mTxtOrderListRed.setVisibility(View.VISIBLE);
                    ((Holder) holder).mTxtOrderListCancel.setVisibility(View.VISIBLE);
                    ((Holder) holder).mTxtOrderListRed.setText("立即支付");
                    ((Holder) holder).mTxtOrderListRed.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                            mOnItemCallBack.onCallBack(position, TYPE_CLICK_PAY, info);
                        }
                    });
                    break;

                // A cancelled group-buy order replaces the status hint; other cancelled orders
                // keep the state name.
                case CANCEL:
                    if (TextUtils.equals(info.getIfGroupBuy(), "1")) {
                        ((Holder) holder).mTxtOrderListHint.setText("拼单已取消");
                    }
                    break;
            }

            //是否为他人代付单
            if (!StringUtil.isEmpty(info.getPayForOrder())) {
                // This runs after the switch, so it overrides any hint set there. The value "1"
                // also hides the red button, whatever the state showed, while "2" changes only the
                // hint. Null or empty values skip both.
                if (info.getPayForOrder().equals("1")) {
                    ((Holder) holder).mTxtOrderListHint.setText("他人代付");
                    ((Holder) holder).mTxtOrderListRed.setVisibility(View.GONE);
                } else if (info.getPayForOrder().equals("2")) {
                    ((Holder) holder).mTxtOrderListHint.setText("被拒绝代付");
                }
            }

            ((Holder) holder).mViewOrderListGoods.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Tapping the goods area reports TYPE_CLICK_DETAIL for every order row,
                    // whatever its state.
                    mOnItemCallBack.onCallBack(position, TYPE_CLICK_DETAIL, info);
                }
            });

            ((Holder) holder).mTxtOrderListCancel.setOnClickListener(new DebouncingOnClickListener() {
                // The cancel, change and return listeners are attached on every bind, even when
                // the button is hidden. A view that is GONE receives no taps, so only the buttons
                // made visible above can fire.
                @Override
                public void doClick(View v) {
                    mOnItemCallBack.onCallBack(position, TYPE_CLICK_CANCEL, info);
                }
            });

            ((Holder) holder).mTxtOrderListChange.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mOnItemCallBack.onCallBack(position, TYPE_CLICK_CHANGE, info);
                }
            });

            ((Holder) holder).mTxtOrderListReturn.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    mOnItemCallBack.onCallBack(position, TYPE_CLICK_RETURN, info);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Before any notify the count is the raw size, 0 for a new adapter. After a notify an
        // empty list counts as one row, which getItemViewType turns into the placeholder. For
        // example, notify with 3 orders gives 3 rows, and with none gives 1.
        if (!isShowNoData) {
            return mDatas.size();
        } else {
            return mDatas.size() > 0 ? mDatas.size() : 1;
        }
    }

    /**
     * The single placeholder row, used only when placeholder mode is on and there are no orders.
     */
    class NoDataHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_no_data_logo)
        ImageView mImgNoDatalogo;

        @BindView(R.id.txt_no_data_body)
        TextView mTxtNoDataBody;

        /**
         * Binding runs first so that both fields are set. The image and text never change, so they
         * are set once here rather than on each bind.
         */
        NoDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mImgNoDatalogo.setImageResource(R.drawable.bg_empty_order);
            mTxtNoDataBody.setText("暂无订单信息");
        }
    }

    /**
     * The fields are package-private so that the binding class in this package can assign and
     * clear them.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_order_list_date)
        TextView mTxtOrderListDate;

        @BindView(R.id.img_order_list_return)
        ImageView mImgOrderListReturn;

        @BindView(R.id.img_order_list_change)
        ImageView mImgOrderListChange;

        @BindView(R.id.txt_order_list_hint)
        TextView mTxtOrderListHint;

        @BindView(R.id.recyclerview_order_list_goods)
        RecyclerView mRecyclerviewOrderListGoods;

        @BindView(R.id.txt_order_list_price)
        TextView mTxtOrderListPrice;

        @BindView(R.id.txt_order_list_size)
        TextView mTxtOrderListSize;

        @BindView(R.id.txt_order_list_red)
        TextView mTxtOrderListRed;

        @BindView(R.id.txt_order_list_cancel)
        TextView mTxtOrderListCancel;

        @BindView(R.id.txt_order_list_change)
        TextView mTxtOrderListChange;

        @BindView(R.id.txt_order_list_return)
        TextView mTxtOrderListReturn;

        @BindView(R.id.view_order_list_goods)
        View mViewOrderListGoods;

        /**
         * ButterKnife.bind fills every field from itemView and fails at once if a view is missing,
         * so all views exist before onBindViewHolder uses them.
         */
        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
