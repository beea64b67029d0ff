/*
 * Shows a bottom-anchored purchase sheet for one goods item: picture, name, price, stock, purchase
 * count, selectable activity and spec grids, and a submit button whose label and price depend on
 * whether the item is a group order. The caller builds the dialog with its activity, registers the
 * commit and spec callbacks, and pushes data through updateData. updateData redraws the holder
 * through notif and re-registers every click listener with the latest beans. The holder keeps the
 * selected activity index, spec index and purchase count across refreshes, and the submit button
 * reports them to the commit callback.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.SpannableStringUtils;
import com.mobile.library.utils.StringUtil;
import com.wz.mobile.shop.adapter.GoodsActiveSimpleAdapter;
import com.wz.mobile.shop.bean.CrowdInfoBean;
import com.wz.mobile.shop.bean.GoodsActiveBean;
import com.wz.mobile.shop.bean.GoodsInfoBean;
import com.wz.mobile.shop.interfaces.OnCallBack;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/*
 * 购买界面
 * */
public class GoodsBuyDialog extends Dialog {
    /**
     * Type code sent with the chosen spec to the spec callback; it is the only type sent there.
     */
    public final static int TYPE_SPEC = 0;
    private ViewHolder mViewHolder;
    /**
     * Activity the dialog was built for; its support fragment manager hosts the count editor
     * dialog.
     */
    private BaseActivity self;
    /**
     * For plain goods this picks the submit label between adding to cart and buying, and it is
     * passed unchanged to the commit callback; false unless setShoppoing is called.
     */
    private boolean isShoppoing;

    /**
     * The layout is inflated and bound here, before onCreate, so updateData can fill the views as
     * soon as the dialog object exists.
     */
    public GoodsBuyDialog(@NonNull BaseActivity context) {
        super(context, R.style.dialog);
        self = context;
        // Inflated with no parent, so the root's own layout width and height attributes are not
        // applied; onCreate sizes the window instead.
        View view = LayoutInflater.from(self).inflate(R.layout.dialog_goods_buy, null);
        mViewHolder = new ViewHolder(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mViewHolder.mainView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window is pinned to the bottom edge, spans the full width and takes only the height
        // its content needs.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public void setShoppoing(boolean shoppoing) {
        isShoppoing = shoppoing;
    }

    /**
     * Inner class, so its listeners can call the dialog's getContext and dismiss directly.
     */
    class ViewHolder {
        @BindView(R.id.img_active_buy_close)
        ImageView mImgActiveBuyClose;
        @BindView(R.id.img_goods_buy_img)
        ImageView mImgGoodsBuyImg;
        @BindView(R.id.txt_goods_buy_price)
        TextView mTxtGoodsBuyPrice;
        @BindView(R.id.txt_goods_buy_tag)
        TextView mTxtGoodsBuyTag;
        @BindView(R.id.txt_goods_buy_name)
        TextView mTxtGoodsBuyName;
        @BindView(R.id.txt_goods_buy_score)
        TextView mTxtGoodsBuyScore;
        @BindView(R.id.txt_goods_buy_spec)
        TextView mTxtGoodsBuySpec;
        @BindView(R.id.recyclerView_goods_buy_spec)
        RecyclerView mRecyclerViewGoodsBuySpec;
        @BindView(R.id.layout_goods_buy_spec)
        ConstraintLayout mLayoutGoodsBuySpec;
        @BindView(R.id.txt_goods_buy_active)
        TextView mTxtGoodsBuyActive;
        @BindView(R.id.recyclerView_goods_buy_active)
        RecyclerView mRecyclerViewGoodsBuyActive;
        @BindView(R.id.layout_goods_buy_active)
        ConstraintLayout mLayoutGoodsBuyActive;
        @BindView(R.id.img_goods_buy_minus)
        ImageView mImgGoodsBuyMinus;
        @BindView(R.id.txt_goods_buy_num)
        TextView mTxtGoodsBuyNum;
        @BindView(R.id.img_goods_buy_plus)
        ImageView mImgGoodsBuyPlus;
        @BindView(R.id.layout_goods_buy_num)
        LinearLayout mLayoutGoodsBuyNum;
        @BindView(R.id.txt_goods_buy_size)
        TextView mTxtGoodsBuySize;
        @BindView(R.id.txt_goods_buy_size_min)
        TextView mTxtGoodsBuySizeMin;
        @BindView(R.id.txt_goods_buy_submit)
        TextView mTxtGoodsBuySubmit;
        @BindView(R.id.layout_goods_buy_body)
        View mLayoutGoodsBuyBody;
        View mainView;
        private GoodsActiveSimpleAdapter mActiveSimpleAdapter;
        private GoodsActiveSimpleAdapter mSpecSimpleAdapter;
        /**
         * Position of the highlighted activity; reset to 0 only when it falls outside a new
         * activity list.
         */
        private int nowActiveIndex;
        private int nowSpecIndex;
        /**
         * Count sent on submit; starts at 1 and is changed by the minus and plus buttons, the
         * count editor and the clamping in notif.
         */
        private int nowGoodsNumber;
        private NumChangeDialog mNumChangeDialog;

        ViewHolder(View view) {
            mainView = view;
            // Fills the annotated fields from the view; it must run before any field below is
            // used.
            ButterKnife.bind(this, view);
            this.nowActiveIndex = 0;
            this.nowSpecIndex = 0;
            this.nowGoodsNumber = 1;
            mActiveSimpleAdapter = new GoodsActiveSimpleAdapter(getContext());
            // Activities are laid out four per row and specs two per row, with transparent
            // dividers and 13dp gaps taken from dimension resources.
            mRecyclerViewGoodsBuyActive.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRecyclerViewGoodsBuyActive.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                    .color("#00ffffff")
                    .thickness(4)
                    .gridVerticalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_13))
                    .gridHorizontalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_13))
                    .create());
            mRecyclerViewGoodsBuyActive.setHasFixedSize(true);
            // Nested scrolling is turned off for both grids, so they do not pass scroll events on
            // to a scrolling parent.
            mRecyclerViewGoodsBuyActive.setNestedScrollingEnabled(false);
            mRecyclerViewGoodsBuyActive.setAdapter(mActiveSimpleAdapter);
            mSpecSimpleAdapter = new GoodsActiveSimpleAdapter(getContext());
            mRecyclerViewGoodsBuySpec.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mRecyclerViewGoodsBuySpec.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                    .color("#00ffffff")
                    .thickness(2)
                    .gridVerticalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_13))
                    .gridHorizontalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_13))
                    .create());
            mRecyclerViewGoodsBuySpec.setAdapter(mSpecSimpleAdapter);
            mRecyclerViewGoodsBuySpec.setHasFixedSize(true);
            mRecyclerViewGoodsBuySpec.setNestedScrollingEnabled(false);

        /*
        * 加减商品件数
        * */
            mImgGoodsBuyMinus.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The count is read back from the text rather than from nowGoodsNumber;
                    // unparsable text counts as 1, and the result never drops below 1, e.g. 3
                    // becomes 2 while 1 stays 1.
                    int num = 1;
                    try {
                        num = Integer.parseInt(mTxtGoodsBuyNum.getText().toString());
                    } catch (Exception e) {
                    }
                    if (--num < 1) {
                        num = 1;
                    }
                    nowGoodsNumber = num;
                    mTxtGoodsBuyNum.setText(String.format("%s", num));
                }
            });
            mImgGoodsBuyPlus.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    int num = 1;
                    try {
                        num = Integer.parseInt(mTxtGoodsBuyNum.getText().toString());
                    } catch (Exception e) {
                    }
                    // Parses the text the same way as the minus button, then adds one: 4 becomes
                    // 5, and unparsable text becomes 2.
                    num++;
                    nowGoodsNumber = num;
                    mTxtGoodsBuyNum.setText(String.format("%s", num));
                }
            });

    /*
    * 退出购买对话框
    * */
            mImgActiveBuyClose.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    dismiss();
                }
            });
        }


        /*
         * 刷新数据
         * */
        public void notif(GoodsInfoBean goodsInfoBean
                , CrowdInfoBean crowdInfoBean
                , List<GoodsActiveBean> goodsActiveBeans) {
            // Both optional sections start hidden and are shown below only when their lists have
            // entries, so a refresh with less data hides stale grids.
            mLayoutGoodsBuyActive.setVisibility(View.GONE);
            mLayoutGoodsBuySpec.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(goodsInfoBean.getMainPictureAddress())
                    .placeholder(R.drawable.icon_default)
                    .into(mImgGoodsBuyImg);
            mTxtGoodsBuyName.setText(goodsInfoBean.getGoodsName());
            // The kept count is clamped first to the minimum purchase, then to available stock,
            // then to at least 1, so stock wins over the minimum. With count 1, minimum 5 and
            // stock 3, the count becomes 5 and then 3; with stock 0 it becomes 0 and then 1.
            if (nowGoodsNumber < goodsInfoBean.getMinPurchaseNum()) {
                nowGoodsNumber = goodsInfoBean.getMinPurchaseNum();
            }
            if (nowGoodsNumber > goodsInfoBean.getAvailableSaleNum()) {
                nowGoodsNumber = goodsInfoBean.getAvailableSaleNum();
            }
            if (nowGoodsNumber < 1) {
                nowGoodsNumber = 1;
            }
            mTxtGoodsBuySizeMin.setText(String.format("(最低%s%s起购)", goodsInfoBean.getMinPurchaseNum(), goodsInfoBean.getMeterageUnit()));
            mTxtGoodsBuyNum.setText(String.format("%s", nowGoodsNumber));
       /*
       * 加载活动
       * */
            if (goodsActiveBeans != null && goodsActiveBeans.size() > 0) {
                mLayoutGoodsBuyActive.setVisibility(View.VISIBLE);
                // Only the activity type names are shown; the beans stay in goodsActiveBeans for
                // pricing and submit.
                List<String> list = new ArrayList<>();
                for (GoodsActiveBean activeBean : goodsActiveBeans) {
                    list.add(activeBean.getActiveTypeName());
                }
                // nowActiveIndex is kept across refreshes unless it is past the end of the new
                // list; nowSpecIndex is kept as is, so a shorter spec list can leave it past the end.
                if (nowActiveIndex >= goodsActiveBeans.size()) {
                    nowActiveIndex = 0;
                }
                mActiveSimpleAdapter.notify(list, nowActiveIndex);
                // Tapping an activity stores its index, copies that activity's price into the
                // passed goods bean's sale price, and runs notif again with the same arguments.
                // This rebuilds the price text, the tag and all listeners, and the caller's bean
                // is changed in place.
                mActiveSimpleAdapter.setOnItemCallBack(new OnItemCallBack<String>() {
                    @Override
                    public void onCallBack(int index, int type, String s) {
                        nowActiveIndex = index;
                        mActiveSimpleAdapter.notify(list, nowActiveIndex);
                        goodsInfoBean.setSalePrice(goodsActiveBeans.get(index).getGoodsPrice());
                        notif(goodsInfoBean, crowdInfoBean, goodsActiveBeans);
                    }
                });
            }
       /*
       * 加载属性
       * */
            if (goodsInfoBean.getSameAttribute() != null &&
                    goodsInfoBean.getSameAttribute().size() > 0) {
                mLayoutGoodsBuySpec.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                for (GoodsInfoBean.GoodsSpecsBean specBean : goodsInfoBean.getSameAttribute()) {
                    list.add(specBean.getSpecifications());
                }
                // Tapping a spec only highlights it and reports that spec bean to the spec
                // callback with TYPE_SPEC; unlike an activity tap, it does not redraw the rest of
                // the dialog.
                mSpecSimpleAdapter.notify(list, nowSpecIndex);
                mSpecSimpleAdapter.setOnItemCallBack(new OnItemCallBack<String>() {
                    @Override
                    public void onCallBack(int index, int type, String s) {
                        nowSpecIndex = index;
                        mSpecSimpleAdapter.notify(list, nowSpecIndex);
                        mSpecsBeanOnCallBack.onCallBack(TYPE_SPEC, goodsInfoBean.getSameAttribute().get(index));
                    }
                });
            }
        /*
        * 加载商品积分
        * */
            if (goodsInfoBean.getObtainScore() > 0) {
                // A positive score shows the points the purchase earns; otherwise the goods label
                // is shown in the same text view.
                mTxtGoodsBuyScore.setText(String.format("购买可获得积分%s", goodsInfoBean.getObtainScore()));
            } else {
                mTxtGoodsBuyScore.setText(goodsInfoBean.getGoodsLabel());
            }
            // The stock line joins the available count and the unit, with the unit passed through
            // StringUtil.checkNull.
            mTxtGoodsBuySize.setText(String.format("库存%s%s",
                    goodsInfoBean.getAvailableSaleNum(),
                    StringUtil.checkNull(goodsInfoBean.getMeterageUnit())));
        /*
        * 处理团购和拼单商品
        * */
            if (goodsInfoBean.getGroupBuyPrice() > 0) {
                //拼单
                if (crowdInfoBean == null) {
                    // A positive group price marks a group order: without crowd info the button
                    // starts a new group, and with it the button joins an existing one.
                    mTxtGoodsBuySubmit.setText("确定发起拼单");
                } else {
                    mTxtGoodsBuySubmit.setText("确定参与拼单");
                }
                // For team-buy items, the price shown is the sale price when starting a group and
                // the crowd's team price when joining; the joining tag shows the crowd's sold
                // count in red between its opening and closing text.
                if (goodsInfoBean.isTeamBuyType()) {
                    if (crowdInfoBean == null) {
                        mTxtGoodsBuyPrice.setText(String.format("¥%s", goodsInfoBean.getSalePrice()));
                        mTxtGoodsBuyTag.setText("(拼单结束后,根据数量退换差价）");
                    } else {
                        mTxtGoodsBuyPrice.setText(String.format("¥%s", crowdInfoBean.getTeamPrice()));
                        mTxtGoodsBuyTag.setText("(已拼");
                        mTxtGoodsBuyTag.append(
                                SpannableStringUtils
                                        .getBuilder("" + crowdInfoBean.getSoldNum())
                                        .setForegroundColor(getContext().getResources().getColor(R.color.txt_red))
                                        .create());
                        mTxtGoodsBuyTag.append("件)");
                    }
                } else {
                    //按人数成团
                    mTxtGoodsBuyPrice.setText(String.format("¥%s", goodsInfoBean.getGroupBuyPrice()));
                    // Other group orders show the group price and the number of people needed to
                    // form the group.
                    mTxtGoodsBuyTag.setText(String.format("(%s人拼单成团）", goodsInfoBean.getTeamBuyUserCount()));
                }
            } else {
                //商品
                mTxtGoodsBuyPrice.setText(String.format("¥%s", goodsInfoBean.getSalePrice()));
                mTxtGoodsBuyTag.setText("");
                // Plain goods show the sale price with an empty tag, and the submit label follows
                // isShoppoing.
                if (isShoppoing) {
                    mTxtGoodsBuySubmit.setText("加入购物车");
                } else {
                    mTxtGoodsBuySubmit.setText("确定购买");
                }
            }
            mTxtGoodsBuyNum.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // Each tap builds a new count editor seeded with the current count and the
                    // minimum purchase, and shows it through the activity's fragment manager. It
                    // then attaches the listener that writes the chosen count back to
                    // nowGoodsNumber and the text.
                    mNumChangeDialog = new NumChangeDialog(nowGoodsNumber, goodsInfoBean.getMinPurchaseNum());
                    if (!mNumChangeDialog.isAdded()) {
                        mNumChangeDialog.show(self.getSupportFragmentManager(), NumChangeDialog.class.getSimpleName());
                    }
                    mNumChangeDialog.setOnNumChangeLisener(new NumChangeDialog.OnNumChangeListener() {
                        @Override
                        public void numChange(int num) {
                            nowGoodsNumber = num;
                            mTxtGoodsBuyNum.setText(String.format("%s", nowGoodsNumber));
                        }
                    });
                }
            });
        /*
       * 确定购买
       * */
            mTxtGoodsBuySubmit.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // The commit callback is read at click time, so it must be set before the user
                    // submits; the activity sent is the one at nowActiveIndex, or null when there
                    // are no activities.
                    mOnCommitCallBack.onCommitCallBack(
                            isShoppoing,
                            goodsInfoBean,
                            goodsActiveBeans == null || goodsActiveBeans.size() == 0 ? null : goodsActiveBeans.get(nowActiveIndex),
                            nowGoodsNumber);
                }
            });

       /*
       * 触摸时获取焦点
       * */
            mLayoutGoodsBuyBody.setFocusableInTouchMode(true);
            // Touching the body requests focus for it from touch mode; returning false leaves the
            // event unconsumed so the body's own touch handling continues.
            mLayoutGoodsBuyBody.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    view.requestFocusFromTouch();
                    return false;
                }
            });

      /*
      * 防止界面过大
      * */

            GoodsBuyDialog.this.mViewHolder.mainView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getHeight is 0 until the body has been laid out, so this check runs after a
                    // 50 ms delay. A body taller than dp_300 is fixed at that height, and because
                    // the fixed height is never lifted, later refreshes keep it.
                    if (mLayoutGoodsBuyBody.getHeight() > getContext().getResources()
                            .getDimensionPixelSize(R.dimen.dp_300)) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)
                                mLayoutGoodsBuyBody.getLayoutParams();
                        layoutParams.height = getContext().getResources()
                                .getDimensionPixelSize(R.dimen.dp_300);
                        mLayoutGoodsBuyBody.setLayoutParams(layoutParams);
                    }
                }
            }, 50);
        }

    }

    /*
    * 提交按钮
    * */
    public interface OnCommitCallBack {
        /**
         * Receives the shopping flag, the goods bean, the chosen activity or null, and the
         * purchase count.
         */
        void onCommitCallBack(boolean isShoppoing, GoodsInfoBean goodsInfoBean, GoodsActiveBean goodsActiveBean, int goodsNumber);
    }

    private OnCommitCallBack mOnCommitCallBack;

    public void setOnCommitCallBack(OnCommitCallBack onCommitCallBack) {
        mOnCommitCallBack = onCommitCallBack;
    }


    /*
    * 属性切换
    * */
    private OnCallBack<GoodsInfoBean.GoodsSpecsBean> mSpecsBeanOnCallBack;

    /**
     * Receives each spec the user taps, with TYPE_SPEC as its type.
     */
    public void setSpecsBeanOnCallBack(OnCallBack<GoodsInfoBean.GoodsSpecsBean> specsBeanOnCallBack) {
        mSpecsBeanOnCallBack = specsBeanOnCallBack;
    }

    /**
     * Refreshes the dialog with new data; the selected indexes and count from earlier calls are
     * kept, subject to the clamping in notif.
     */
    public void updateData(GoodsInfoBean goodsInfoBean
            , CrowdInfoBean crowdInfoBean
            , List<GoodsActiveBean> goodsActiveBeans) {
        this.mViewHolder.notif(goodsInfoBean, crowdInfoBean, goodsActiveBeans);
    }
}
