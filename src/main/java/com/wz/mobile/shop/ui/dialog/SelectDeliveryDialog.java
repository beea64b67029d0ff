/*
 * Presents a centred dialog where the user picks a delivery type and, for the self-pickup type, a
 * pickup point, then writes the choice back into the caller's bean. show() fills two grid adapters
 * from the bean and records the starting selection. Taps on either grid update nowPageIndex or
 * nowAddressPageIndex and toggle the pickup section. Confirm copies the chosen type and warehouse
 * into that same bean and hands it to the callback, so setOnItemCallBack must be called before the
 * user confirms.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.adapter.GoodsActiveSimpleAdapter;
import com.wz.mobile.shop.bean.DeliveryParamsBean;
import com.wz.mobile.shop.bean.DevlierySelfBean;
import com.wz.mobile.shop.bean.DevlieryTypeBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 配送方式选项卡
 */
public class SelectDeliveryDialog extends Dialog {
    /**
     * Passed as the type argument when the confirmed bean is returned through the callback.
     */
    public static final int TYPE_PARAMS_SUBMIT = 0;
    /**
     * The delivery type code that needs a pickup point. Only this code reveals the pickup list and
     * fills the warehouse fields on confirm.
     */
    public static final String TYPE_USER_ADDRESS = "A1002";
    private ViewHolder mViewHolder;
    private OnItemCallBack<DeliveryParamsBean> mOnItemCallBack;

    /**
     * The view and both adapters are built here, before onCreate, so show() can fill them; the
     * view is attached to the window only in onCreate.
     */
    public SelectDeliveryDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        View mainView = LayoutInflater.from(context).inflate(R.layout.dialog_select_delivery, null);
        mViewHolder = new ViewHolder(mainView);
    }

    /**
     * 设置回调方法
     */
    public void setOnItemCallBack(OnItemCallBack<DeliveryParamsBean> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mViewHolder.mainView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // Dialog width is 80% of the display width, truncated, so a 1080-pixel display gives 864;
        // height follows the content.
        params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    /**
     * 展示弹窗
     */
    public void show(DeliveryParamsBean paramsBean) {
        // The pickup section is hidden first, so it stays hidden on null data or when the
        // preselected type is not self-pickup.
        mViewHolder.mTxtDeliveryUserTitle.setVisibility(View.GONE);
        mViewHolder.mRecyclerviewDeliveryUserList.setVisibility(View.GONE);
        // super.show() runs onCreate on first display. Because it comes before the null check, a
        // null bean or type list still opens the dialog with whatever the adapters held before.
        super.show();
        if (paramsBean == null || paramsBean.getDevlieryTypeBeans() == null) {
            return;
        }
        mViewHolder.mBean = paramsBean;
        List<String> devlieryNameList = new ArrayList<>();
        List<String> devlieryAddressList = new ArrayList<>();
        int nowPageIndex = 0;
        int nowWareHousePageIndex = 0;
        // Names are listed in bean order. If several types match distributionTypeCode the last one
        // wins, and with no match nowPageIndex stays 0; e.g. codes [X, A1002] with current code
        // A1002 give index 1.
        for (int i = 0; i < paramsBean.getDevlieryTypeBeans().size(); i++) {
            DevlieryTypeBean bean = paramsBean.getDevlieryTypeBeans().get(i);
            devlieryNameList.add(bean.getDevlieryTypeName());
            if (TextUtils.equals(bean.getDevlieryTypeCode(), paramsBean.getDistributionTypeCode())) {
                nowPageIndex = i;
            }
        }
        // Pickup names are collected whenever the list exists, even if the pickup section ends up
        // hidden.
        if (paramsBean.getDevlierySelfBeans() != null) {
            for (int i = 0; i < paramsBean.getDevlierySelfBeans().size(); i++) {
                DevlierySelfBean devlierySelfBean = paramsBean.getDevlierySelfBeans().get(i);
                devlieryAddressList.add(devlierySelfBean.getSupermarketName());
            }
        }
        // The size check keeps get(nowPageIndex) from running on an empty type list, where the
        // default index 0 would be out of range.
        if (devlieryNameList.size() > 0 && paramsBean.getDevlierySelfBeans() != null
                && TextUtils.equals(paramsBean.getDevlieryTypeBeans().get(nowPageIndex).getDevlieryTypeCode(), TYPE_USER_ADDRESS)) {
            //选中当前仓库对应的自提点
            for (int i = 0; i < paramsBean.getDevlierySelfBeans().size(); i++) {
                // As with the types, the last matching warehouse code wins, and no match leaves
                // index 0.
                if (TextUtils.equals(paramsBean.getDevlierySelfBeans().get(i).getWareHouseCode(), paramsBean.getWarehouseCode())) {
                    nowWareHousePageIndex = i;
                }
            }
            mViewHolder.mTxtDeliveryUserTitle.setVisibility(View.VISIBLE);
            mViewHolder.mRecyclerviewDeliveryUserList.setVisibility(View.VISIBLE);
        }
        // The selection shown by the adapters is copied into nowPageIndex and
        // nowAddressPageIndex here. After that they only change on a tap.
        mViewHolder.nowPageIndex = nowPageIndex;
        mViewHolder.nowAddressPageIndex = nowWareHousePageIndex;
        mViewHolder.mTypeAdapter.notify(devlieryNameList, nowPageIndex);
        mViewHolder.mAddressAdapter.notify(devlieryAddressList, nowWareHousePageIndex);

    }

    class ViewHolder {
        @BindView(R.id.txt_delivery_title)
        TextView mTxtDeliveryTitle;
        @BindView(R.id.recyclerview_delivery_list)
        RecyclerView mRecyclerviewDeliveryList;
        @BindView(R.id.txt_delivery_cancle)
        TextView mTxtDeliveryCancle;
        @BindView(R.id.txt_delivery_sure)
        TextView mTxtDeliverySure;
        @BindView(R.id.txt_delivery_user_title)
        TextView mTxtDeliveryUserTitle;
        @BindView(R.id.recyclerview_delivery_user_list)
        RecyclerView mRecyclerviewDeliveryUserList;
        View mainView;
        private GoodsActiveSimpleAdapter mTypeAdapter;
        /**
         * Current selection indexes, set by show() and by taps and read by the confirm handler.
         */
        private int nowPageIndex = 0;
        /**
         * The same bean object passed to show(); confirm writes the result into it.
         */
        private DeliveryParamsBean mBean;
        private int nowAddressPageIndex = 0;
        private GoodsActiveSimpleAdapter mAddressAdapter;

        ViewHolder(View view) {
            mainView = view;
            ButterKnife.bind(this, mainView);
            mTypeAdapter = new GoodsActiveSimpleAdapter(getContext());
            mAddressAdapter = new GoodsActiveSimpleAdapter(getContext());
            // Types are laid out two per row with transparent spacing; the pickup list below uses
            // one column.
            mRecyclerviewDeliveryList.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mRecyclerviewDeliveryList.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                    .color("#00ffffff")
                    .thickness(2)
                    .gridHorizontalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_17))
                    .gridVerticalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_10))
                    .create()
            );
            mRecyclerviewDeliveryList.setAdapter(mTypeAdapter);

            mRecyclerviewDeliveryUserList.setLayoutManager(new GridLayoutManager(getContext(), 1));
            mRecyclerviewDeliveryUserList.addItemDecoration(new RecyclerViewItemDecoration.Builder(getContext())
                    .color("#00ffffff")
                    .thickness(2)
                    .gridVerticalSpacing(getContext().getResources().getDimensionPixelSize(R.dimen.dp_10))
                    .create()
            );
            mRecyclerviewDeliveryUserList.setAdapter(mAddressAdapter);

            mTypeAdapter.setOnItemCallBack(new OnItemCallBack<String>() {
                @Override
                public void onCallBack(int position, int type, String s) {
                    // A type tap moves the selection, re-marks the adapter and shows the pickup
                    // section only for TYPE_USER_ADDRESS. The pickup index is left as it was, so
                    // switching away and back keeps the earlier pickup choice.
                    nowPageIndex = position;
                    mTypeAdapter.notify(position);
                    if (TextUtils.equals(mBean.getDevlieryTypeBeans().get(position).getDevlieryTypeCode(), TYPE_USER_ADDRESS)) {
                        mViewHolder.mTxtDeliveryUserTitle.setVisibility(View.VISIBLE);
                        mViewHolder.mRecyclerviewDeliveryUserList.setVisibility(View.VISIBLE);
                    } else {
                        mViewHolder.mTxtDeliveryUserTitle.setVisibility(View.GONE);
                        mViewHolder.mRecyclerviewDeliveryUserList.setVisibility(View.GONE);
                    }
                }
            });
            mAddressAdapter.setOnItemCallBack(new OnItemCallBack<String>() {
                @Override
                public void onCallBack(int position, int type, String supermarketId) {
                    // Only the position is recorded; confirm later reads the pickup bean by this
                    // index.
                    nowAddressPageIndex = position;
                    mAddressAdapter.notify(position);
                }
            });


            // Cancel closes the dialog without calling the callback or touching the bean.
            mTxtDeliveryCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancel();
                }
            });

            mTxtDeliverySure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm does nothing if the stored type index is beyond the current type
                    // list.
                    if (mBean.getDevlieryTypeBeans().size() > nowPageIndex) {
                        DevlieryTypeBean typeBean = mBean.getDevlieryTypeBeans().get(nowPageIndex);
                        DevlierySelfBean selfBean = null;
                        // A pickup bean is taken only for the self-pickup type with a non-empty
                        // pickup list; otherwise selfBean stays null.
                        if (TextUtils.equals(typeBean.getDevlieryTypeCode(), TYPE_USER_ADDRESS) && mBean.getDevlierySelfBeans() != null && mBean.getDevlierySelfBeans().size() > 0) {
                            selfBean = mBean.getDevlierySelfBeans().get(nowAddressPageIndex);
                        }
                        mBean.setDistributionType(typeBean.getDevlieryTypeName());
                        mBean.setDistributionTypeCode(typeBean.getDevlieryTypeCode());
                        // For any other type the three warehouse fields are cleared to null, so
                        // confirming a non-pickup type after a pickup one erases the old warehouse
                        // code, id and name.
                        mBean.setWarehouseCode(selfBean == null ? null : selfBean.getWareHouseCode());
                        mBean.setWarehouseId(selfBean == null ? null : selfBean.getWareHouseId());
                        mBean.setWarehouseName(selfBean == null ? null : selfBean.getWareHouseName());
                        // nowPageIndex is reported as the position, and the dialog closes only
                        // after the callback returns.
                        mOnItemCallBack.onCallBack(nowPageIndex, TYPE_PARAMS_SUBMIT, mBean);
                        cancel();
                    }
                }
            });
        }
    }
}
