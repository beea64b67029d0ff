/*
 * Shows the user's delivery addresses as a list, one row per OrderAddressResult with recipient
 * name, phone, area plus address, and a default-address mark. The constructor and both notify
 * methods copy the given addresses into the adapter's own list, then redraw. Tapping a row's edit
 * control passes that row's address to the GoOrderEditListener, so setOrderEditListener must be
 * called before rows can be tapped.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderAddressResult;

import java.util.ArrayList;
import java.util.List;

public class UserAddressListAdapter extends RecyclerView.Adapter<UserAddressListAdapter.MyHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Stored by the constructor and by the three-argument notify.
     */
    private int ifSetDefaultAddress;
    /**
     * The adapter's own list; callers' lists are copied into it, so later changes to those lists
     * show only after another notify.
     */
    private List<OrderAddressResult> addressResultsList = new ArrayList<>();

    public UserAddressListAdapter(Context context, List<OrderAddressResult> addressResultsList, int ifSetDefaultAddress) {
        mContext = context;
        this.addressResultsList.clear();
        this.addressResultsList.addAll(addressResultsList);
        this.ifSetDefaultAddress = ifSetDefaultAddress;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).
                inflate(R.layout.item_user_address, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        if (addressResultsList != null && addressResultsList.size() > 0) {
            holder.bindData(addressResultsList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return addressResultsList != null ? addressResultsList.size() : 0;
    }

    public void setGoodsGroupListener(GoodsGroupListener goodsGroupListener) {
        this.goodsGroupListener = goodsGroupListener;
    }
    public void setOrderEditListener(GoOrderEditListener orderEditListeners) {
       orderEditListener = orderEditListeners;
    }

    /**
     * 刷新地址列表，并更新默认地址设置标志
     */
    public void notify(List<OrderAddressResult> datas, List<OrderAddressResult> addressResultsList, int ifSetDefaultAddress) {
        // Replaces the shown rows with datas and records the new default-address flag.
        this.addressResultsList.clear();
        this.addressResultsList.addAll(datas);
        notifyDataSetChanged();
        this.ifSetDefaultAddress = ifSetDefaultAddress;
    }


    /**
     * 刷新地址列表
     */
    public void notify(List<OrderAddressResult> datas) {
        // Clears first so the result holds exactly the entries of datas, with no rows left from
        // the previous list.
        addressResultsList.clear();
        addressResultsList.addAll(datas);
        notifyDataSetChanged();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_addressedit_recipts)
        TextView imgAddressEditRecipts;
        @BindView(R.id.txt_addressname_recipts)
        TextView txtAddressNameRecipts;
        @BindView(R.id.txt_addressphonet_recipts)
        TextView txtAddressPhoneRecipts;
        @BindView(R.id.txt_addressdetail_recipts)
        TextView txtAddressDetailRecipts;
        @BindView(R.id.img_defaultaddress)
        ImageView imgDefaultaddress;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final OrderAddressResult bean, final int position) {
            // The handler captures this row's bean, so a recycled holder gets a new handler on
            // each bind and reports the address it currently shows.
            imgAddressEditRecipts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    orderEditListener.goOrderEditCallBack(bean);
                }
            });


            // Value 1 marks the default address; any other value, including 0, shows the normal
            // drawable.
            if (bean.ifDefaultAddress ==1){//判断是否是默认地址
                imgDefaultaddress.setBackgroundResource(R.drawable.rb_default_address_selected);
            }else {
                imgDefaultaddress.setBackgroundResource(R.drawable.rb_default_address_normal);
            }

            txtAddressNameRecipts.setText(bean.receiptorName);
            txtAddressPhoneRecipts.setText(bean.receiptorPhone);
            // Example: area "A" and address "B" show as "A/B".
            txtAddressDetailRecipts.setText(bean.receiptorAreaName + "/" + bean.receiptorAddres);
        }
    }

    /**
     * goodsGroupListener is stored by setGoodsGroupListener; orderEditListener is stored by
     * setOrderEditListener and read by each row's edit handler.
     */
    private GoodsGroupListener goodsGroupListener;
    private GoOrderEditListener orderEditListener;
    public interface GoodsGroupListener {
        void goodsGroupCallback();

        void addressSelect(int position);
    }
    public interface GoOrderEditListener {

        void goOrderEditCallBack(OrderAddressResult res);
    }
}
