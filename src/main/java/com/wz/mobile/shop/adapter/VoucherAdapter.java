/*
 * Feeds a RecyclerView with voucher rows for one status (unused, used or overdue), which is fixed
 * when the adapter is built. Callers load data through notify, which replaces the adapter's list
 * and turns on empty-state mode. From then on, getItemCount and getItemViewType together yield a
 * single placeholder row whenever the list is empty. onCreateViewHolder picks the layout from the
 * view type, and onBindViewHolder fills either the placeholder text or a voucher row styled from
 * the status and the coupon type code. Taps on a row's submit button are passed to the registered
 * OnItemCallBack with TYPE_CLICK_SUBMIT.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.StringUtil;
import com.mobile.library.utils.dates.DateUtil;
import com.wz.mobile.shop.bean.VoucherBean;
import com.wz.mobile.shop.enums.VoucherStatusType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * Action code handed to the callback when the submit button is tapped; it is the only action
	 * this adapter reports.
	 */
	public static final int TYPE_CLICK_SUBMIT = 0;
	
	/**
	 * Negative, so it cannot collide with the default type 0 that the base class returns for every
	 * voucher row.
	 */
	private static final int View_TYPE_NO_DATA = -1;
	
	private List<VoucherBean> mDatas;
	private Context mContext;
	private OnItemCallBack<VoucherBean> mOnItemCallBack;
	/**
	 * Drives both the placeholder text and the per-row styling; a null value makes the switch
	 * statements in onBindViewHolder throw.
	 */
	private VoucherStatusType mType;
	/**
	 * Stays false until the first notify call, so a list that has not been loaded yet shows no
	 * rows at all instead of the empty placeholder.
	 */
	private boolean isShowNoData;
	
	public VoucherAdapter(Context context,VoucherStatusType type) {
		mDatas = new ArrayList<>();
		this.mContext = context;
		mType = type;
	}
	
	public void setOnItemCallBack(OnItemCallBack<VoucherBean> onItemCallBack) {
		this.mOnItemCallBack = onItemCallBack;
	}
	
	/**
	 * Copies the given items into the adapter's own list, so later changes to the caller's list do
	 * not show until the next call; datas must not be null, since addAll would throw.
	 */
	public void notify(List<VoucherBean> datas) {
		isShowNoData = true;
		mDatas.clear();
		mDatas.addAll(datas);
		notifyDataSetChanged();
	}
	
	@Override
	public int getItemViewType(int position) {
		// After notify with an empty list, the single row gets the no-data type; once there is any
		// data, every position gets the base type 0.
		return isShowNoData && mDatas.size() == 0 ? View_TYPE_NO_DATA : super.getItemViewType(position);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return viewType == View_TYPE_NO_DATA ?
				new NoDataHolder(LayoutInflater.from(mContext).inflate(R.layout.item_no_data,parent,false))
				:
				new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_voucher,parent,false));
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		
		// The placeholder has no data item, so only mType sets its text, with one message each for
		// unused, used and overdue.
		if(holder instanceof NoDataHolder) {
			
			NoDataHolder noDataHolder = (NoDataHolder) holder;
			
			switch (mType) {
				case UNUSED:
					noDataHolder.mTxtNoDataBody.setText("无可用代金券");
					break;
				case USED:
					noDataHolder.mTxtNoDataBody.setText("无已使用代金券");
					break;
				case OVERDUE:
					noDataHolder.mTxtNoDataBody.setText("无已过期代金券");
					break;
			}
			
		}else {
			
			Holder voucherHolder = (Holder)holder;
			VoucherBean info = mDatas.get(position);
			
			// Holders are reused while scrolling, so every view that the code below may change is
			// first reset to the grey, hidden state. Without this reset, a used row could keep the
			// coloured background or the button from an earlier unused row.
			voucherHolder.mImgVoucherTag.setVisibility(View.GONE);
			voucherHolder.mBtnVoucherSubmit.setVisibility(View.GONE);
			voucherHolder.mTxtVoucherMessage.setText("");
			voucherHolder.mTxtVoucherName.setText("--");
			voucherHolder.mImgVoucherTitle.setVisibility(View.GONE);
			voucherHolder.mTxtVoucherTitle.setVisibility(View.GONE);
			
			voucherHolder.mLayoutVoucherMain.setBackgroundResource(R.drawable.bg_coupon_ash);
			voucherHolder.mViewVoucherTypeLine.setBackgroundResource(R.color.txt_gray);
			voucherHolder.mTxtVoucherType.setTextColor(mContext.getResources().getColor(R.color.txt_gray));
			voucherHolder.mTxtVoucherMessage.setTextColor(mContext.getResources().getColor(R.color.txt_gray));
			
			// Both dates are parsed with the slash pattern and shown with dashes; when parsing
			// gives null, that side reads as two dashes.
			Date startDate = DateUtil.getDate(info.getEffectStartDate(),"yyyy/MM/dd HH:mm:ss");
			Date endDate = DateUtil.getDate(info.getEffectStopDate(),"yyyy/MM/dd HH:mm:ss");
			
			voucherHolder.mTxtVoucherDate.setText(String.format("有效期：%s 至 %s",
					startDate == null ? "--" : DateUtil.date2String(startDate,"yyyy-MM-dd"),
					endDate == null ? "--" : DateUtil.date2String(endDate,"yyyy-MM-dd")));
			
			// Only unused vouchers show the title and coloured styling. Used and overdue ones stay
			// grey and get only a seal image, and their submit button stays gone from the reset.
			switch (mType) {
				case UNUSED:
					
					voucherHolder.mImgVoucherTitle.setVisibility(View.VISIBLE);
					voucherHolder.mTxtVoucherTitle.setVisibility(View.VISIBLE);
					
					// Type "0" keeps the button INVISIBLE rather than GONE, so it still takes up
					// its space in the layout. Type "1" and every other value show the button and
					// differ only in colour and selected state.
					if(TextUtils.equals("0",info.getCouponType())) {
						voucherHolder.mBtnVoucherSubmit.setVisibility(View.INVISIBLE);
						voucherHolder.mLayoutVoucherMain.setBackgroundResource(R.drawable.bg_coupon_yellow);
						voucherHolder.mViewVoucherTypeLine.setBackgroundResource(R.color.txt_orange);
						voucherHolder.mTxtVoucherType.setTextColor(mContext.getResources().getColor(R.color.txt_orange));
						voucherHolder.mTxtVoucherMessage.setTextColor(mContext.getResources().getColor(R.color.txt_orange));
					}else if (TextUtils.equals("1",info.getCouponType())) {
						voucherHolder.mBtnVoucherSubmit.setVisibility(View.VISIBLE);
						voucherHolder.mLayoutVoucherMain.setBackgroundResource(R.drawable.bg_coupon_red);
						voucherHolder.mViewVoucherTypeLine.setBackgroundResource(R.color.txt_dark_red);
						voucherHolder.mTxtVoucherType.setTextColor(mContext.getResources().getColor(R.color.txt_dark_red));
						voucherHolder.mTxtVoucherMessage.setTextColor(mContext.getResources().getColor(R.color.txt_dark_red));
						voucherHolder.mBtnVoucherSubmit.setSelected(false);
					}else {
						voucherHolder.mBtnVoucherSubmit.setVisibility(View.VISIBLE);
						voucherHolder.mLayoutVoucherMain.setBackgroundResource(R.drawable.bg_coupon_blue);
						voucherHolder.mViewVoucherTypeLine.setBackgroundResource(R.color.txt_blue);
						voucherHolder.mTxtVoucherType.setTextColor(mContext.getResources().getColor(R.color.txt_blue));
						voucherHolder.mTxtVoucherMessage.setTextColor(mContext.getResources().getColor(R.color.txt_blue));
						voucherHolder.mBtnVoucherSubmit.setSelected(true);
					}
					
					break;
				case USED:
					
					voucherHolder.mImgVoucherTag.setVisibility(View.VISIBLE);
					voucherHolder.mImgVoucherTag.setImageResource(R.drawable.icon_seal_used);
					
					break;
				case OVERDUE:
					
					voucherHolder.mImgVoucherTag.setVisibility(View.VISIBLE);
					voucherHolder.mImgVoucherTag.setImageResource(R.drawable.icon_seal_overdue);
					
					break;
			}
			
			// Name and type label use the same coupon type codes: "0" shows only the discount, "1"
			// shows the threshold and then the discount, and any other value falls to the last
			// branch.
			if(TextUtils.equals("0",info.getCouponType())) {
				voucherHolder.mTxtVoucherName.setText(String.format("直减%s",StringUtil.formatDouble(info.getDiscountAmount())));
				voucherHolder.mTxtVoucherType.setText("直减券");
			}else if (TextUtils.equals("1",info.getCouponType())) {
				voucherHolder.mTxtVoucherName.setText(String.format("满%s减%s",StringUtil.formatDouble(info.getLimitAmount()),StringUtil.formatDouble(info.getDiscountAmount())));
				voucherHolder.mTxtVoucherType.setText("满减券");
			}else {
				voucherHolder.mTxtVoucherName.setText(String.format("定金%s抵%s",
						StringUtil.formatDouble(info.getDiscountAmount()),
						StringUtil.formatDouble(info.getDiscountAmount())));
				voucherHolder.mTxtVoucherType.setText("定金券");
			}
			
			voucherHolder.mTxtVoucherTitle.setText(String.format("详情：%s",info.getTitle()));
			voucherHolder.mTxtVoucherSize.setText(StringUtil.formatDouble(info.getDiscountAmount()));
			voucherHolder.mTxtVoucherCode.setText(String.format("券码：%s",info.getUserCouponCode()));
			
			// effectClient values 0, 1 and 2 each pick a usage message; any other value keeps the
			// empty text set during the reset.
			if(info.getEffectClient() == 0) {
				voucherHolder.mTxtVoucherMessage.setText("全平台使用");
			}
			
			if(info.getEffectClient() == 1) {
				voucherHolder.mTxtVoucherMessage.setText("仅限灵机端使用");
			}
			
			if(info.getEffectClient() == 2) {
				voucherHolder.mTxtVoucherMessage.setText("仅限手机端使用");
			}
			
			// A new listener is set on every bind, replacing the one left from the row's previous
			// item. The debouncing base class ignores a tap that follows another too quickly, and
			// the callback receives the position and item captured by this bind.
			voucherHolder.mBtnVoucherSubmit.setOnClickListener(new DebouncingOnClickListener() {
						@Override
						public void doClick(View v) {
							// With no callback registered, taps do nothing.
							if(mOnItemCallBack != null)
								mOnItemCallBack.onCallBack(position,TYPE_CLICK_SUBMIT,info);
						}
			});
			
		}
		
	}
	
	@Override
	public int getItemCount() {
		// Before any notify this is the list size, which is 0. Afterwards an empty list still
		// gives 1, so the placeholder row appears, while a list of 3 items gives 3.
		return !isShowNoData ? mDatas.size() : (mDatas.size() > 0 ? mDatas.size() : 1);
	}
	
	/**
	 * Views of one voucher row, filled by the binding class when the holder is created.
	 */
	class Holder extends RecyclerView.ViewHolder {
		
		@BindView(R.id.txt_voucher_unit)     TextView 			mTxtVoucherUnit;
		@BindView(R.id.txt_voucher_size)     TextView 			mTxtVoucherSize;
		@BindView(R.id.txt_voucher_code)     TextView 			mTxtVoucherCode;
		@BindView(R.id.txt_voucher_message)  TextView 			mTxtVoucherMessage;
		@BindView(R.id.img_voucher_title)    ImageView 			mImgVoucherTitle;
		@BindView(R.id.txt_voucher_title)    TextView 			mTxtVoucherTitle;
		@BindView(R.id.txt_voucher_name)     TextView 			mTxtVoucherName;
		@BindView(R.id.txt_voucher_date)     TextView 			mTxtVoucherDate;
		@BindView(R.id.btn_voucher_submit)   Button   			mBtnVoucherSubmit;
		@BindView(R.id.layout_voucher_main)  ConstraintLayout 	mLayoutVoucherMain;
		@BindView(R.id.img_voucher_tag)      ImageView 			mImgVoucherTag;
		@BindView(R.id.txt_voucher_type)     TextView  			mTxtVoucherType;
		@BindView(R.id.view_voucher_type_line)   	View		mViewVoucherTypeLine;
		
		Holder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
		
	}
	
	/**
	 * Views of the empty-state row; this adapter changes only the body text.
	 */
	class NoDataHolder extends RecyclerView.ViewHolder {
		
		@BindView(R.id.txt_no_data_body)  TextView	mTxtNoDataBody;
		@BindView(R.id.img_no_data_logo)  ImageView mImgNoDatalogo;
		
		NoDataHolder(View view) {
			super(view);
			ButterKnife.bind(this,view);
		}
		
	}
	
}
