/*
 * Shows a list of vouchers in a RecyclerView so the user can pick one. Data arrives through
 * notify, which copies it into the adapter's own list and redraws every row. When a row is bound,
 * the registered callback decides whether it is drawn in a coupon-type color or in gray with tip
 * views. A tap on a row goes back to the callback's onSelect unless the coupon type is "2". The
 * callback must be set before the first bind, because binding calls isCanUse on it with no null
 * check.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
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
import com.mobile.library.utils.dates.DateUtil;
import com.wz.mobile.shop.bean.VoucherBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoucherSelectAdapter extends RecyclerView.Adapter<VoucherSelectAdapter.Holder> {
    /**
     * Holds the adapter's own copy of the rows, so later changes to the caller's list show only
     * after the next notify.
     */
    private List<VoucherBean> mDatas = new ArrayList<>();
    private Context mContext;
    private OnVoucherSelectCallBack mOnVoucherSelectCallBack;

    public VoucherSelectAdapter(Context context) {
        mContext = context;
    }

    public void setOnVoucherSelectCallBack(OnVoucherSelectCallBack onVoucherSelectCallBack) {
        mOnVoucherSelectCallBack = onVoucherSelectCallBack;
    }

    /**
     * Clears the list before adding, so an empty list empties the view, and a null list throws
     * from addAll after the old rows are already gone.
     */
    public void notify(List<VoucherBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public static final int TYPE_CLICK_SUBMIT = 0;
    public static final int TYPE_CLICK_CANCEL = 1;

    /**
     * isCanUse is asked once per bind to choose the row's look, and onSelect receives the tapped
     * row's adapter position.
     */
    public interface OnVoucherSelectCallBack {
        void onSelect(int position);

        boolean isCanUse(int position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater gets the parent but attachToRoot is false, so the parent's layout params
        // apply while RecyclerView does the attaching itself.
        return new Holder(
                LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.item_voucher_select_new, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final VoucherBean info = mDatas.get(position);
        // Rows are recycled, so each bind first resets to the gray disabled look with the tip
        // views hidden; without this, a colored background or a visible tip from an earlier row
        // would carry over.
        holder.mTxtVoucherMessage.setText("");
        holder.mTxtVoucherName.setText("--");
        holder.mLayoutVoucherSelectMain.setBackgroundResource(R.drawable.bg_coupon_ash_disable);
        holder.mTxtVoucherSelectTip.setVisibility(View.GONE);
        holder.mImgVoucherSelectTip.setVisibility(View.GONE);
        holder.mViewVoucherSelectTypeBottomLine.setVisibility(View.GONE);
        holder.mViewVoucherSelectTypeLine.setBackgroundResource(R.color.txt_gray);
        holder.mTxtVoucherSelectType.setTextColor(mContext.getResources().getColor(R.color.txt_gray));
        holder.mTxtVoucherMessage.setTextColor(mContext.getResources().getColor(R.color.txt_gray));

        // Parses the slash-form timestamps and shows only the date part in dash form; a value that
        // parses to null is shown as "--".
        Date startDate = DateUtil.getDate(info.getEffectStartDate(), "yyyy/MM/dd HH:mm:ss");
        Date endDate = DateUtil.getDate(info.getEffectStopDate(), "yyyy/MM/dd HH:mm:ss");
        holder.mTxtVoucherDate.setText(String.format("有效期：%s 至 %s",
                startDate == null ? "--" : DateUtil.date2String(startDate, "yyyy-MM-dd"),
                endDate == null ? "--" : DateUtil.date2String(endDate, "yyyy-MM-dd")));

        // Every bind asks the callback, so whether a row counts as usable can change whenever rows
        // are rebound.
        boolean isCanUsed = mOnVoucherSelectCallBack.isCanUse(position); //true表示可用

        if (isCanUsed) {
            // TextUtils.equals handles a null type, so a null or unknown type, including "2",
            // falls to the blue branch.
            if (TextUtils.equals("0", info.getCouponType())) {
                holder.mLayoutVoucherSelectMain.setBackgroundResource(R.drawable.bg_coupon_yellow);
                holder.mViewVoucherSelectTypeLine.setBackgroundResource(R.color.txt_orange);
                holder.mTxtVoucherSelectType.setTextColor(mContext.getResources().getColor(R.color.txt_orange));
                holder.mTxtVoucherMessage.setTextColor(mContext.getResources().getColor(R.color.txt_orange));
            } else if (TextUtils.equals("1", info.getCouponType())) {
                holder.mLayoutVoucherSelectMain.setBackgroundResource(R.drawable.bg_coupon_red);
                holder.mViewVoucherSelectTypeLine.setBackgroundResource(R.color.txt_dark_red);
                holder.mTxtVoucherSelectType.setTextColor(mContext.getResources().getColor(R.color.txt_dark_red));
                holder.mTxtVoucherMessage.setTextColor(mContext.getResources().getColor(R.color.txt_dark_red));
            } else {
                holder.mLayoutVoucherSelectMain.setBackgroundResource(R.drawable.bg_coupon_blue);
                holder.mViewVoucherSelectTypeLine.setBackgroundResource(R.color.txt_blue);
                holder.mTxtVoucherSelectType.setTextColor(mContext.getResources().getColor(R.color.txt_blue));
                holder.mTxtVoucherMessage.setTextColor(mContext.getResources().getColor(R.color.txt_blue));
            }
        } else {
            // Unusable rows keep the gray colors from the reset and show only the tip text, tip
            // image and bottom line.
            holder.mTxtVoucherSelectTip.setVisibility(View.VISIBLE);
            holder.mImgVoucherSelectTip.setVisibility(View.VISIBLE);
            holder.mViewVoucherSelectTypeBottomLine.setVisibility(View.VISIBLE);
        }

        //优惠券类型：0 直减券、1 满减券 2 定金券
        if (TextUtils.equals("0", info.getCouponType())) {
            // Builds the name from the amounts for each type; for example, a type "1" voucher with
            // limit 100 and discount 20 reads as 满100减20, using however formatDouble renders those
            // numbers.
            holder.mTxtVoucherName.setText(String.format("直减%s", StringUtil.formatDouble(info.getDiscountAmount())));
            holder.mTxtVoucherSelectType.setText("直减券");
        } else if (TextUtils.equals("1", info.getCouponType())) {
            holder.mTxtVoucherName.setText(String.format("满%s减%s",
                    StringUtil.formatDouble(info.getLimitAmount()),
                    StringUtil.formatDouble(info.getDiscountAmount())
            ));
            holder.mTxtVoucherSelectType.setText("满减券");
        } else {
            holder.mTxtVoucherName.setText(String.format("定金%s抵%s",
                    StringUtil.formatDouble(info.getDiscountAmount()), StringUtil.formatDouble(info.getDiscountAmount())));
            holder.mTxtVoucherSelectType.setText("定金券");
        }

        holder.mTxtVoucherTitle.setText(String.format("详情：%s", info.getTitle()));
        // The adapter never changes isSelected itself, so the switch image shows a new choice only
        // after the row is bound again.
        holder.mImgVoucherSelectSwitch.setSelected(info.isSelected());
        holder.mTxtVoucherSize.setText(StringUtil.formatDouble(info.getDiscountAmount()));
        holder.mTxtVoucherCode.setText(String.format("券码：%s", info.getUserCouponCode()));

        // The three separate checks cover client values 0, 1 and 2; any other value leaves the
        // message blank from the reset above.
        if (info.getEffectClient() == 0) {
            holder.mTxtVoucherMessage.setText("全平台使用");
        }
        if (info.getEffectClient() == 1) {
            holder.mTxtVoucherMessage.setText("仅限灵机端使用");
        }
        if (info.getEffectClient() == 2) {
            holder.mTxtVoucherMessage.setText("仅限手机端使用");
        }


        // A new listener is created on every bind and captures this bind's position and bean. The
        // debouncing base class drops rapid repeat taps. Type "2" rows never report a tap, while
        // unusable rows of other types still do, so the callback has to check usability itself.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (!TextUtils.equals("2", info.getCouponType())) {
                    mOnVoucherSelectCallBack.onSelect(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Fields are package-private so the binding class can assign them directly; binding happens
     * once, when the holder is created, not on every bind.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_voucher_select_unit)
        TextView mTxtVoucherUnit;
        @BindView(R.id.txt_voucher_select_size)
        TextView mTxtVoucherSize;
        @BindView(R.id.txt_voucher_select_code)
        TextView mTxtVoucherCode;
        @BindView(R.id.txt_voucher_select_message)
        TextView mTxtVoucherMessage;
        @BindView(R.id.txt_voucher_select_title)
        TextView mTxtVoucherTitle;
        @BindView(R.id.txt_voucher_select_name)
        TextView mTxtVoucherName;
        @BindView(R.id.txt_voucher_select_date)
        TextView mTxtVoucherDate;
        @BindView(R.id.view_voucher_select_type_bottom_line)
        View mViewVoucherSelectTypeBottomLine;
        @BindView(R.id.txt_voucher_select_tip)
        TextView mTxtVoucherSelectTip;
        @BindView(R.id.img_voucher_select_tip)
        ImageView mImgVoucherSelectTip;
        @BindView(R.id.img_voucher_select_switch)
        ImageView mImgVoucherSelectSwitch;
        @BindView(R.id.layout_voucher_select_main)
        ConstraintLayout mLayoutVoucherSelectMain;
        @BindView(R.id.txt_voucher_select_type)
        TextView mTxtVoucherSelectType;
        @BindView(R.id.view_voucher_select_type_line)
        View mViewVoucherSelectTypeLine;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
