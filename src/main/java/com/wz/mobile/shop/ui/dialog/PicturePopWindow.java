/*
 * Shows a list of image URLs full screen as swipeable pages with a position counter. The
 * constructor inflates the layout and builds a ViewHolder, which binds the views and installs an
 * empty pager adapter. show() then replaces that adapter with one page per URL, moves to the
 * requested page and opens the window centred over the parent. A page listener keeps the counter
 * text current, and tapping any picture closes the window.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.main.wzpaymobile.R;
import com.wz.mobile.shop.adapter.PictureViewPagerAdapter;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 大图展示图片
 */
public class PicturePopWindow extends PopupWindow {
    private Activity mActivity;
    private ViewHolder mViewHolder;
    private OnItemCallBack<String> mOnItemCallBack;

    private String getPageNameZh() {
        return "图片展示弹窗";
    }

    /**
     * Width and height both match the parent, so the translucent background covers the whole
     * screen behind the pictures.
     */
    public PicturePopWindow(Activity activity) {
        this.mActivity = activity;
        View pop = LayoutInflater.from(activity).inflate(R.layout.popup_picture, null);
        mViewHolder = new ViewHolder(pop);
        //设置窗口内容
        setContentView(pop);
        //设置弹窗宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗高
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗背景
        setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.t_bg_gray_black_60)));
        //不允许外部触摸
        setOutsideTouchable(false);
        //设置获取焦点
        setFocusable(true);
    }

    public void setOnItemCallBack(OnItemCallBack<String> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }


    /**
     * 展示图片弹窗
     *
     * @param parent          根布局
     * @param pageNumber      初始展示的图片序号
     * @param showPictureList 图片链接列表
     */
    public void show(View parent, int pageNumber, List<String> showPictureList) {
        // Worked example: pageNumber 2 with five URLs writes 3/5, while an empty list with
        // pageNumber 0 writes 1/0 and shows no pages.
        mViewHolder.mTxtPictureIndex.setText(String.format("%s/%s", pageNumber + 1, showPictureList.size()));
        mViewHolder.notif(showPictureList);
        // Runs after notif so the index refers to the new pages and not to the previous adapter.
        mViewHolder.mViewPagerPictureBody.setCurrentItem(pageNumber);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    class ViewHolder {
        @BindView(R.id.txt_picture_index)
        TextView mTxtPictureIndex;
        @BindView(R.id.viewpager_picture_body)
        ViewPager mViewPagerPictureBody;

        ViewHolder(View parent) {
            ButterKnife.bind(this, parent);
            // An empty adapter is set at once so getAdapter() in the page listener never returns
            // null, even before show() supplies real pages.
            mViewPagerPictureBody.setAdapter(new PictureViewPagerAdapter(mActivity, new ArrayList<View>()));
            mViewPagerPictureBody.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // The counter follows swipes: selecting position 3 of 5 pages shows 4/5. The total
                // is read from whichever adapter show() installed last.
                @Override
                public void onPageSelected(int position) {
                    //更新当前图片序号与图片总数
                    mTxtPictureIndex.setText(String.format("%s/%s", position + 1, mViewPagerPictureBody.getAdapter().getCount()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        /**
         * Each call builds a fresh adapter, discarding the pages from any earlier show().
         */
        public void notif(List<String> showPictureList) {
            mViewPagerPictureBody.setAdapter(new PictureViewPagerAdapter(mActivity, getPagerItems(showPictureList)));
        }

        /**
         * Builds one inflated page per URL in list order, so each page index matches its list
         * index. Glide starts loading every picture here, not only the visible ones.
         */
        public List<View> getPagerItems(List<String> showPictureList) {
            List<View> viewList = new ArrayList<>();
            for (String url : showPictureList) {
                View item = LayoutInflater
                        .from(mActivity)
                        .inflate(R.layout.item_picture, null);
                ImageView imgPictureBody = (ImageView) item.findViewById(R.id.img_picture_body);
                Glide.with(mActivity)
                        .load(url)
                        .into(imgPictureBody);
                imgPictureBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                viewList.add(item);

            }
            return viewList;
        }
    }
}
