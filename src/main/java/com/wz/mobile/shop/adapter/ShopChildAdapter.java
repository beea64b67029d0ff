/*
 * Lists the goods of one cart row, binding each ShopGoodsBean to a row with its picture, selection
 * mark, promotion label, price and an editable quantity. notify loads the goods together with the
 * outer row's position, kept in mParentPosition and sent with callbacks so the receiver can find
 * both the shop and the item. Check, quantity and detail clicks go to the OnShopChildListener when
 * one is set; changeNum also writes the new quantity into the bean and passes the tap to
 * RecordHelper. Binding and the plus and minus buttons keep the shown quantity at or above the
 * bean's minimum purchase number.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.ShopGoodsBean;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.fragment.ShopFragment;
import com.wz.mobile.shop.utils.InputFilterMinMax;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopChildAdapter extends RecyclerView.Adapter<ShopChildAdapter.MyHolder> {


    private List<ShopGoodsBean> mBeen = new ArrayList<>();
    private Context mContenxt;
    /**
     * Shared by every holder of this adapter: the outer ShopAdapter row this nested list belongs
     * to, reported as parentPosition in callbacks.
     */
    private int mParentPosition;

    public ShopChildAdapter(Context context) {
        mContenxt = context;
    }


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shop_child_item_new, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (mBeen != null && mBeen.size() > 0) {
            // Listeners capture this bean and position, so they are replaced on every bind and a
            // recycled holder reports for the item it now shows.
            holder.bindData(mBeen.get(position), position);
            holder.setListener(mBeen.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mBeen != null ? mBeen.size() : 0;
    }


    /**
     * The parent position is set before notifyDataSetChanged so rebinds already carry it; for
     * example notify(goods, 2) makes every callback from these rows report parentPosition 2.
     */
    public void notify(List<ShopGoodsBean> datas, int parentPosition) {
        mParentPosition = parentPosition;
        mBeen.clear();
        mBeen.addAll(datas);
        notifyDataSetChanged();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_shop_child_check)
        protected ImageView mImgShopChildCheck;
        @BindView(R.id.view_main_body)
        protected View mViewMainBody;
        @BindView(R.id.img_shop_child_main)
        protected ImageView mImgShopChildMain;
        @BindView(R.id.txt_shop_child_name)
        protected TextView mTxtShopChildName;
        @BindView(R.id.txt_shop_child_spec)
        protected TextView mTxtShopChildSpec;
        @BindView(R.id.txt_shop_child_min_num)
        protected TextView mTxtShopChildNumMin;
        @BindView(R.id.txt_shop_child_price)
        protected TextView mTxtShopChildPrice;
        @BindView(R.id.view_num_reduce)
        protected View mViewNumReduce;
        @BindView(R.id.img_num_reduce)
        protected ImageView mImgNumReduce;
        @BindView(R.id.edittext_body)
        protected EditText mEdittextBody;
        @BindView(R.id.view_num_add)
        protected View mViewNumAdd;
        @BindView(R.id.img_num_add)
        protected ImageView mImgNumAdd;
        @BindView(R.id.txt_shop_child_active)
        protected TextView mTxtShopChildActive;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final ShopGoodsBean bean, final int position) {
            //图片主图样式
            if (bean != null) {
                // Shows the default commodity drawable until the image at the bean's address is
                // loaded into the main image.
                Glide
                        .with(mContenxt)
                        .load(bean.getMianPictureAddress())
                        .placeholder(R.drawable.home_def_commodity_recommend)
                        .into(mImgShopChildMain);
                //选中标志
                if (bean.isSelected()) {
                    mImgShopChildCheck.setSelected(true);
                } else {
                    mImgShopChildCheck.setSelected(false);
                }
                //活动促销
                if (TextUtils.isEmpty(bean.getActiveTypeName())) {
                    // INVISIBLE rather than GONE keeps the label's space, so rows with and without
                    // a promotion keep the same layout.
                    mTxtShopChildActive.setVisibility(View.INVISIBLE);
                } else {
                    mTxtShopChildActive.setVisibility(View.VISIBLE);
                    mTxtShopChildActive.setText(bean.getActiveTypeName());
                }
                //商品名称 终端售价 规格商品详细
                mTxtShopChildName.setText(bean.getShopGoodsName());
                // Two decimals with a trailing space, e.g. a deal price of 12.5 shows "¥12.50 ";
                // String.format uses the default locale for the decimal mark.
                mTxtShopChildPrice.setText(String.format("¥%.2f ", bean.getDealPrice()));
                mTxtShopChildSpec.setText("规格：" + bean.getGoodsDetail());
                //商品数量
                int buyNum = bean.getBuyNum();
                int minPurchersNum = bean.getMinPurchaseNum();
                mTxtShopChildNumMin.setVisibility(View.VISIBLE);
                mTxtShopChildNumMin.setText("(最低" + minPurchersNum + "件起购)");
                // Example: buyNum 0 with minimum 3 shows 3; buyNum 0 with minimum 0 stays 0 here
                // and then becomes 1 below.
                if (buyNum < minPurchersNum) {
                    buyNum = minPurchersNum;
                }
                if (buyNum <= 0) {
                    buyNum = 1;
                }
                // The filter is built from the same minimum shown in the label above.
                mEdittextBody.setFilters(new InputFilter[]{new InputFilterMinMax(minPurchersNum)});
                mEdittextBody.setText(buyNum + "");
                setListener(bean, position);
            }
        }

        public void setListener(final ShopGoodsBean bean, final int position) {

            //check终端状态选中取反
            mImgShopChildCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the opposite of the bean's stored flag; this handler
                    // changes only the checkbox view and leaves the bean's flag to the listener.
                    boolean isSelected = bean.isSelected();
                    isSelected = !isSelected ? true : false;
                    mImgShopChildCheck.setSelected(isSelected);
                    if (mOnShopChildListener != null) {
                        mOnShopChildListener.shopChildCheckChange(isSelected, position, mParentPosition);
                    }
                }
            });

            //跳转商品详情页面
            mViewMainBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnShopChildListener != null) {
                        mOnShopChildListener.shopChildImgMainClick(bean.getShopGoodsId());
                    }
                }
            });

            //减少商品数量按钮事件
            mViewNumReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNum(false, bean, position);
                }
            });
            //增加商品数量按钮事件
            mViewNumAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNum(true, bean, position);
                }
            });
            //商品数量点击事件
            mEdittextBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnShopChildListener != null) {
                        // Reports the bean's stored quantity, which changeNum keeps in step with
                        // the field after each button tap.
                        mOnShopChildListener.shopChildNumBodyClick(bean.getBuyNum(), position, mParentPosition);
                    }
                }
            });
        }

        public void changeNum(boolean isAdded, final ShopGoodsBean bean, final int position) {
            // Starts from the count the text field shows, including a value the user typed, rather
            // than from the bean.
            int buyNum = Integer.parseInt(mEdittextBody.getText().toString());
            if (isAdded) {
                RecordHelper.getInstance().addActionEvent(mContenxt, ShopFragment.class, ViewType.VIEW,
                        bean.getShopGoodsName() + "增加按钮", ActionType.ON_CLICK, null, null, null);
                // An increase also selects the goods: the mark is set and
                // shopChildCheckChange(true, …) is sent before the quantity change.
                mImgShopChildCheck.setSelected(true);
                if (mOnShopChildListener != null) {
                    mOnShopChildListener.shopChildCheckChange(true, position, mParentPosition);
                }
                buyNum++;
            } else {
                RecordHelper.getInstance().addActionEvent(mContenxt, ShopFragment.class, ViewType.VIEW,
                        bean.getShopGoodsName() + "减少按钮", ActionType.ON_CLICK, null, null, null);
                buyNum--;
            }

            // Example: field shows 3 with minimum 3; a minus tap gives 2, which is raised back to
            // 3, while a plus tap gives 4.
            if (buyNum < bean.getMinPurchaseNum()) {
                buyNum = bean.getMinPurchaseNum();

            }
            mEdittextBody.setText(buyNum + "");
            // The bean is updated before the callback so the listener reads the new count through
            // getBuyNum.
            bean.setBuyNum(buyNum);
            if (mOnShopChildListener != null) {
                mOnShopChildListener.shopChildNumChange(bean.getBuyNum(), position, mParentPosition);
            }
        }
    }

    public void setOnShopChildListener(OnShopChildListener onShopChildListener) {
        mOnShopChildListener = onShopChildListener;
    }

    /**
     * Set via setOnShopChildListener; each callback site checks it for null, so with none set taps
     * only change the views.
     */
    OnShopChildListener mOnShopChildListener;

    public interface OnShopChildListener {

        void shopChildCheckChange(boolean ischeck, int position, int parentPosition);//选择

        void shopChildNumChange(int num, int position, int parentPosition); //购买数量编辑

        void shopChildNumBodyClick(int num, int position, int parentPosition);//购买数量

        void shopChildImgMainClick(String shopGoodsId);//跳转商品详情页面
    }
}
