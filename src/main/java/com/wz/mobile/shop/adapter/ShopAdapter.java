/*
 * Shows the shopping cart as an outer list with one row per ShopBean, each row holding its own
 * nested list of goods run by a ShopChildAdapter. notify replaces the data and turns on
 * empty-state mode, after which an empty list shows a single placeholder row instead of nothing.
 * The listener set through setmOnShopChildListener is handed to each nested adapter when its row
 * holder is built, so nested rows report checks, quantity changes and clicks back to the same
 * caller.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.ShopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表父类 adapter
 */
public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ShopBean> mBeen = new ArrayList<>();
    private Context mContenxt;
    private ShopChildAdapter.OnShopChildListener mOnShopChildListener;
    /**
     * False until the first notify call; while false an empty list shows no rows at all, not the
     * placeholder.
     */
    private boolean isShowNoData;

    /**
     * Negative so it cannot clash with the default type 0 that the superclass returns for cart
     * rows.
     */
    private static final int View_TYPE_NO_DATA = -1;

    public ShopAdapter(Context context) {
        mContenxt = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == View_TYPE_NO_DATA) {
            holder = new NoDataHolder(LayoutInflater.from(mContenxt).inflate(R.layout.item_no_data, parent, false));
        } else {
            View itemView = LayoutInflater.from(mContenxt).inflate(R.layout.layout_shop_item_new, parent, false);
            holder = new ViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: after notify with an empty list, getItemCount is 1 and position 0 gets
        // View_TYPE_NO_DATA; with three beans every position gets 0.
        return (isShowNoData)&&(mBeen.size() == 0) ? View_TYPE_NO_DATA : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NoDataHolder) {
            NoDataHolder holder = (NoDataHolder) viewHolder;
        } else {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.bindData(mBeen.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Before any notify the size is used as is, so 0 stays 0; after notify the count is at
        // least 1, the extra slot being the placeholder.
        return !isShowNoData ? mBeen.size() : (mBeen.size() > 0 ? mBeen.size() : 1);
    }

    /**
     * Call this before rows are created: each ViewHolder copies the listener into its nested
     * adapter only in its constructor.
     */
    public void setmOnShopChildListener(ShopChildAdapter.OnShopChildListener onShopChildListener) {
        mOnShopChildListener = onShopChildListener;
    }

    public void notify(List<ShopBean> datas) {
        isShowNoData = true;
        mBeen.clear();
        mBeen.addAll(datas);
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRecycleviewShopChild;
        ShopChildAdapter mShopChildAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            mRecycleviewShopChild = (RecyclerView) itemView.findViewById(R.id.recycleview_shop_child);
            // One nested adapter per holder, reused when the holder is recycled for a different
            // ShopBean.
            mShopChildAdapter = new ShopChildAdapter(mContenxt);
            mShopChildAdapter.setOnShopChildListener(mOnShopChildListener);
            mRecycleviewShopChild.setAdapter(mShopChildAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContenxt);
            mRecycleviewShopChild.setLayoutManager(layoutManager);
            DividerItemDecoration divider = new DividerItemDecoration(mContenxt,
                    LinearLayoutManager.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(mContenxt, R.drawable.shop_list_line));
            mRecycleviewShopChild.addItemDecoration(divider);
        }

        public void bindData(ShopBean bean, int position) {
            // Passes the outer position down so the nested adapter can report it as parentPosition
            // in its callbacks.
            mShopChildAdapter.notify(bean.getGoodsList(), position);
        }
    }


    /***
     *空购物车展示界面
     */
    class NoDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_no_data_logo)
        ImageView mImgNoDatalogo;
        @BindView(R.id.txt_no_data_body)
        TextView mTxtNoDataBody;

        NoDataHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mImgNoDatalogo.setImageResource(R.drawable.bg_shopping_cart);
            mTxtNoDataBody.setText("购物车是空的~");
        }

    }



}
