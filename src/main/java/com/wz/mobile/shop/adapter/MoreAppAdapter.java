/*
 * Fills a RecyclerView with app entries, each row an icon loaded by Glide and a name from a
 * MoreAppBean. notify() replaces the adapter's list with a copy of the given one and redraws. Each
 * holder looks up its two views once with findViewById. onBindViewHolder binds the bean and makes
 * the whole row clickable, passing the position, type 0 and the bean to the callback from
 * setOnItemCallBack.
 */
package com.wz.mobile.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.GoodsClassifyBean;
import com.wz.mobile.shop.bean.MoreAppBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.MyHolder> {
    private List<MoreAppBean> mBeen = new ArrayList<>();

    private Context mContext;
    private GoodsClassifyBean lastBean;

    private OnItemCallBack<MoreAppBean> mOnItemCallBack;

    public MoreAppAdapter(Context context ){
        mContext = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's root size attributes are
        // applied.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_more_app, parent, false);
        return new MyHolder(itemView);
    }

    public void setOnItemCallBack(OnItemCallBack<MoreAppBean> onItemCallBack) {
        mOnItemCallBack = onItemCallBack;
    }

    @Override
    public void onBindViewHolder( MyHolder holder, final int position ) {
        if( mBeen == null || mBeen.size() <= 0){
            return;
        }

        holder.bindData( mBeen.get(position) );

        // The listener sits on the item view itself, so a tap anywhere in the row counts; it
        // fetches the bean from the list at tap time and does nothing while no callback is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( mOnItemCallBack != null ){
                    mOnItemCallBack.onCallBack(position, 0, mBeen.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeen != null? mBeen.size(): 0;
    }


    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView imgMoreAppIcon;
        private TextView txtMoreAppName;

        public MyHolder(View itemView) {
            super(itemView);
            imgMoreAppIcon = itemView.findViewById(R.id.img_more_app_item);
            txtMoreAppName = itemView.findViewById(R.id.txt_more_app_item);
        }

        public void bindData(MoreAppBean bean){
            // The placeholder drawable shows while the icon loads, so a reused row does not keep
            // the previous app's icon in the meantime.
            Glide.with(mContext).load(bean.getIconUrl()).placeholder(R.drawable.home_def_banner_six).into(imgMoreAppIcon);
            txtMoreAppName.setText(bean.getAppName());
        }
    }

    public void notify(List<MoreAppBean> datas) {
        mBeen.clear();
        mBeen.addAll(datas);
        notifyDataSetChanged();
    }
}
