/*
 * Shows a list of strings as a bottom pop-up, dims the host activity while it is open and forwards
 * taps on items to a caller's callback. The constructor builds the ViewHolder, which wires the
 * adapter and the cancel button, and registers a dismiss listener. show() loads the data, lowers
 * the activity window alpha to 0.7 and opens the window at the bottom of the parent. Each
 * dismissal runs that listener, which puts the alpha back to 1.
 */
package com.wz.mobile.shop.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.adapter.SelectItemAdapter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.utils.RecordHelper;

import java.util.List;

/**
 * @desc : 选择列表弹窗
 */
public class SelectListPopWindow extends PopupWindow {
    private Activity mActivity;
    private ViewHolder mViewHolder;
    private OnItemCallBack<String> mOnItemCallBack;

    private String getPageNameZh() {
        return "选择列表弹窗";
    }

    /**
     * Width matches the parent while height wraps the content, so show() places a bottom panel
     * only as tall as the list.
     */
    public SelectListPopWindow(Activity activity) {
        this.mActivity = activity;
        //实例化弹窗布局
        View pop = LayoutInflater.from(activity).inflate(R.layout.dialog_select_list, null);
        mViewHolder = new ViewHolder(pop);
        //设置窗口内容
        setContentView(pop);
        //设置弹窗宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹窗背景
        setBackgroundDrawable(new ColorDrawable(mActivity.getResources().getColor(R.color.t_bg_gray_black_60)));
        //不允许外部触摸
        setOutsideTouchable(false);
        //设置获取焦点
        setFocusable(true);
        //设置消失监听，恢复窗口透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.7 alpha set in show(); without it the activity would stay dimmed
                // after closing.
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
            }
        });
    }


    /**
     * 设置回调方法
     */
    public void setOnItemCallBack(OnItemCallBack<String> onItemCallBack) {
        this.mOnItemCallBack = onItemCallBack;
    }

    /**
     * 展示列表弹窗
     *
     * @param parent   根布局
     * @param showData 列表数据
     */
    public void show(View parent, List<String> showData) {
        // The data is loaded before the window opens, so the pop-up appears with the new items
        // already in place.
        mViewHolder.mSelectItemAdapter.notify(showData);
        // An alpha of 0.7 dims the whole activity window, not only the area behind the pop-up.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    class ViewHolder {
        @BindView(R.id.recyclerView_select_list)
        RecyclerView mRecyclerViewSelectList;
        @BindView(R.id.btn_select_list_cancel)
        Button mBtnSelectListCancel;
        private SelectItemAdapter mSelectItemAdapter;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mSelectItemAdapter = new SelectItemAdapter(mActivity);
            LinearLayoutManager manager = new LinearLayoutManager(mActivity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewSelectList.setLayoutManager(manager);
            mRecyclerViewSelectList.setAdapter(mSelectItemAdapter);
            mSelectItemAdapter.setOnItemCallBack(new OnItemCallBack<String>() {
                @Override
                public void onCallBack(int position, int type, String s) {
                    // Item taps are passed on with their position, type and text only when a
                    // callback is set, and this handler does not close the pop-up.
                    if (mOnItemCallBack != null) {
                        mOnItemCallBack.onCallBack(position, type, s);
                    }
                }
            });
            // Debounced so rapid repeated taps on cancel are ignored. Each accepted tap logs a
            // click event for this class and then dismisses, which also restores the alpha.
            mBtnSelectListCancel.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    RecordHelper.getInstance().addActionEvent(mActivity, SelectListPopWindow.this.getClass(), ViewType.VIEW, "取消", ActionType.ON_CLICK, null, null, null);
                    dismiss();
                }
            });
        }
    }
}
