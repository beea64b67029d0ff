/*
 * Shows a dialog pinned to the bottom of the screen for picking a delivery area level by level,
 * from province down to village, and hands the result to a listener. A row of tabs shows the picks
 * made so far, and a list below shows the choices for the current level. Tapping a list item
 * records it in the shared DialogAreaBean, moves mAreaItemClickType down one level and asks
 * DialogAreaPresenter for that item's children. Answers come back through mViewer, which fills the
 * list and marks the entry whose code matches the bean. Tapping a tab goes back to that level and
 * reloads its entries from the parent code stored in the bean. The bean goes to
 * OnAreaDialogLisener.save, and the dialog closes, when a village is picked or a query returns no
 * entries.
 */
package com.wz.mobile.shop.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ScreenUtils;
import com.wz.mobile.shop.adapter.DialogAreaAdapter;
import com.wz.mobile.shop.bean.AddressBean;
import com.wz.mobile.shop.bean.DialogAreaBean;
import com.wz.mobile.shop.business.address.DialogAreaContract;
import com.wz.mobile.shop.business.address.DialogAreaPresenter;
import com.wz.mobile.shop.business.goods.shop.ShopNumUpdateContract;
import com.wz.mobile.shop.interfaces.OnItemCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址地区选择dialog
 */
public class AreaDialog extends DialogFragment {
    /**
     * Created in init with mViewer as its view, so every queryAddressList call reports back
     * through mViewer's start, end and showAddressList.
     */
    private DialogAreaPresenter mDialogAreaPresenter = null;
    /**
     * Receives the finished bean; while it is null, saveReceiptAddress does nothing and the dialog
     * stays open.
     */
    public OnAreaDialogLisener mOnAreaDialogLisener;
    /**
     * Holds the entries of the current level and is handed to the adapter. It is cleared before
     * each new query, so stale choices are not shown while the next list loads.
     */
    private List<AddressBean> mAddressBeans;
    private ViewHolder mViewHolder;

    /**
     * The level the list currently shows. It decides which bean field an item tap writes and which
     * stored code showAddressList highlights.
     */
    AreaItemClickType mAreaItemClickType;
    /**
     * The single bean shared by every step. Item taps write codes and names into it in place, and
     * this same instance is passed to save.
     */
    private DialogAreaBean mDialogAreaBean;
    private DialogAreaAdapter mDialogAreaAdapter;

    /**
     * Points to this fragment; init and saveReceiptAddress use it to get the context and to
     * dismiss.
     */
    private AreaDialog self;

    /**
     * When the system recreates the fragment it uses this constructor, so mDialogAreaBean stays
     * null and initDatas selects nothing.
     */
    public AreaDialog() {
    }

    /**
     * The bean given here fixes the level the dialog opens on; see initDatas.
     */
    @SuppressLint("ValidFragment")
    public AreaDialog(DialogAreaBean dialogAreaBean) {
        mDialogAreaBean = dialogAreaBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, so that it is built without
        // a frame.
        setStyle(STYLE_NO_FRAME, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content view is attached, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return init();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits with state loss allowed, so showing the dialog after the host has saved its
        // state does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Reads the display size so the window can be made full width and 56% of the screen
            // height, e.g. 2000 px tall gives (int)(2000 * 0.56) = 1120 px; the gravity keeps it
            // at the bottom.
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Dims what lies behind the dialog by 70%.
            lp.dimAmount = 0.7f; // 设置背景透明度
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // 宽高
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.56));
            // A tap outside the window or the back key closes the dialog without calling the
            // listener.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    /**
     * Order matters here: the presenter, adapter, list and holder must all exist before
     * setListener wires the clicks and before initDatas issues the first query.
     */
    private View init() {
        self = this;
        // mViewer is a field initializer, so it is already built when this line hands it to the
        // presenter.
        mDialogAreaPresenter = new DialogAreaPresenter(self.getContext(), mViewer);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_area, null);
        mDialogAreaAdapter = new DialogAreaAdapter(self.getContext());
        mAddressBeans = new ArrayList<>();
        mViewHolder = new ViewHolder(view);
        mViewHolder.mRecycleViewDialogArea.setAdapter(mDialogAreaAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(self.getContext());
        mViewHolder.mRecycleViewDialogArea.setLayoutManager(layoutManager);

        // Listeners are attached before initDatas so that the first list loaded can already take
        // taps.
        setListener();
        initDatas();
        return view;
    }

    /**
     * 加载显示数据
     */
    private void initDatas() {
        // Opens on the deepest level that has a name, shows every tab down to it, and loads that
        // level's entries by querying its parent's code. For example, a bean with a county name
        // but no town or village name selects the county tab and queries with the city code. With
        // no bean nothing is loaded.
        if (mDialogAreaBean != null) {
            if (!TextUtils.isEmpty(mDialogAreaBean.getVillageName())) {
                mAreaItemClickType = AreaItemClickType.AreaVillageType;
                setAllViewVisibility(View.VISIBLE);
                // The village list is the town's children, so the query uses the town code; the
                // stored village code then marks the chosen entry in showAddressList.
                mDialogAreaPresenter.queryAddressList(mDialogAreaBean.getTownCode());
                mViewHolder.mTxtDialogAreaVillage.setText(mDialogAreaBean.getVillageName());
                mViewHolder.mTxtDialogAreaTown.setText(mDialogAreaBean.getTownName());
                mViewHolder.mTxtDialogAreaCounty.setText(mDialogAreaBean.getCountyName());
                mViewHolder.mTxtDialogAreaCity.setText(mDialogAreaBean.getCityName());
                mViewHolder.mTxtDialogAreaProvince.setText(mDialogAreaBean.getProvinceName());
                mViewHolder.mTxtDialogAreaVillage.setSelected(true);
                mViewHolder.mViewDialogAreaVillage.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaVillage);
            } else if (!TextUtils.isEmpty(mDialogAreaBean.getTownName())) {
                mAreaItemClickType = AreaItemClickType.AreaTownType;
                setProvinceVisibility(View.VISIBLE);
                setCitiVisibility(View.VISIBLE);
                setCountyVisibility(View.VISIBLE);
                setTownVisibility(View.VISIBLE);
                mDialogAreaPresenter.queryAddressList(mDialogAreaBean.getCountyCode());
                mViewHolder.mTxtDialogAreaTown.setText(mDialogAreaBean.getTownName());
                mViewHolder.mTxtDialogAreaCounty.setText(mDialogAreaBean.getCountyName());
                mViewHolder.mTxtDialogAreaCity.setText(mDialogAreaBean.getCityName());
                mViewHolder.mTxtDialogAreaProvince.setText(mDialogAreaBean.getProvinceName());
                mViewHolder.mTxtDialogAreaTown.setSelected(true);
                mViewHolder.mViewDialogAreaTown.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaTown);
            } else if (!TextUtils.isEmpty(mDialogAreaBean.getCountyName())) {
                mAreaItemClickType = AreaItemClickType.AreaCountyType;
                setProvinceVisibility(View.VISIBLE);
                setCitiVisibility(View.VISIBLE);
                setCountyVisibility(View.VISIBLE);
                mDialogAreaPresenter.queryAddressList(mDialogAreaBean.getCityCode());
                mViewHolder.mTxtDialogAreaCounty.setText(mDialogAreaBean.getCountyName());
                mViewHolder.mTxtDialogAreaCity.setText(mDialogAreaBean.getCityName());
                mViewHolder.mTxtDialogAreaProvince.setText(mDialogAreaBean.getProvinceName());
                mViewHolder.mTxtDialogAreaCounty.setSelected(true);
                mViewHolder.mViewDialogAreaCounty.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaCounty);
            } else if (!TextUtils.isEmpty(mDialogAreaBean.getCityName())) {
                mAreaItemClickType = AreaItemClickType.AreaCityType;
                setProvinceVisibility(View.VISIBLE);
                setCitiVisibility(View.VISIBLE);
                mDialogAreaPresenter.queryAddressList(mDialogAreaBean.getProvinceCode());
                mViewHolder.mTxtDialogAreaCity.setText(mDialogAreaBean.getCityName());
                mViewHolder.mTxtDialogAreaProvince.setText(mDialogAreaBean.getProvinceName());
                mViewHolder.mTxtDialogAreaCity.setSelected(true);
                mViewHolder.mViewDialogAreaCity.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaCity);
            } else {
                // No name below province means the province list is shown; it is fetched with an
                // empty code, the same call the province tab makes.
                mAreaItemClickType = AreaItemClickType.AreaProvinceType;
                setProvinceVisibility(View.VISIBLE);
                mDialogAreaPresenter.queryAddressList("");
                // Shows the stored province name if there is one, otherwise the prompt text.
                if (!TextUtils.isEmpty(mDialogAreaBean.getProvinceName())) {
                    mViewHolder.mTxtDialogAreaProvince.setText(mDialogAreaBean.getProvinceName());
                } else {
                    mViewHolder.mTxtDialogAreaProvince.setText("请选择");
                }
                mViewHolder.mTxtDialogAreaProvince.setSelected(true);
                mViewHolder.mViewDialogAreaProvince.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 绑定监听事件回调
     */
    private void setListener() {
        // Each tab listener returns to its own level. It clears the list, queries that level's
        // entries with the parent code from the bean, and moves the selection mark and the scroll
        // to the tab. Picks below that level stay in the bean until an item tap replaces them.
        mViewHolder.mTxtDialogAreaProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAreaItemClickType = AreaItemClickType.AreaProvinceType;
                clearAreaList();
                mDialogAreaPresenter.queryAddressList("");
                resettingStatus();
                mViewHolder.mTxtDialogAreaProvince.setSelected(true);
                mViewHolder.mViewDialogAreaProvince.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaProvince);
            }
        });

        mViewHolder.mTxtDialogAreaCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAreaItemClickType = AreaItemClickType.AreaCityType;
                clearAreaList();
                // Entries for the city level are the children of the stored province, so its code
                // is the query key.
                mDialogAreaPresenter.queryAddressList(mDialogAreaBean.getProvinceCode());
                resettingStatus();
                mViewHolder.mTxtDialogAreaCity.setSelected(true);
                mViewHolder.mViewDialogAreaCity.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaCity);
            }
        });

        mViewHolder.mTxtDialogAreaCounty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAreaItemClickType = AreaItemClickType.AreaCountyType;
                clearAreaList();
                mDialogAreaPresenter.queryAddressList(mDialogAreaBean.getCityCode());
                resettingStatus();
                mViewHolder.mTxtDialogAreaCounty.setSelected(true);
                mViewHolder.mViewDialogAreaCounty.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaCounty);
            }
        });

        mViewHolder.mTxtDialogAreaTown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAreaItemClickType = AreaItemClickType.AreaTownType;
                clearAreaList();
                mDialogAreaPresenter.queryAddressList(mDialogAreaBean.getCountyCode());
                resettingStatus();
                mViewHolder.mTxtDialogAreaTown.setSelected(true);
                mViewHolder.mViewDialogAreaTown.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaTown);
            }
        });

        mViewHolder.mTxtDialogAreaVillage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAreaItemClickType = AreaItemClickType.AreaVillageType;
                clearAreaList();
                mDialogAreaPresenter.queryAddressList(mDialogAreaBean.getTownCode());
                resettingStatus();
                mViewHolder.mTxtDialogAreaVillage.setSelected(true);
                mViewHolder.mViewDialogAreaVillage.setVisibility(View.VISIBLE);
                smoothTo(mViewHolder.mTxtDialogAreaVillage);
            }
        });

        // Handles a tap on a list entry. It records the pick for the current level, advances to
        // the next level and loads the picked entry's children.
        mDialogAreaAdapter.setOnItemCallBack(new OnItemCallBack<AddressBean>() {
            @Override
            public void onCallBack(int position, int type, AddressBean addressBean) {
                // An entry that is already selected matches the bean's stored code for this level,
                // so tapping it again changes nothing.
                if (!addressBean.isSelected()) {
                    boolean isVillageCicked = false;
                    resettingStatus();
                    clearAreaList();
                    // Each case records the pick in the bean and hides deeper tabs so stale lower
                    // levels from an earlier pick are not shown; a new province also clears them
                    // from the bean.
                    switch (mAreaItemClickType) {
                        // A new province invalidates every lower pick, so all deeper bean fields
                        // are nulled. Other levels only overwrite their own fields; deeper fields
                        // are replaced once those levels are picked again.
                        case AreaProvinceType:
                            mAreaItemClickType = AreaItemClickType.AreaCityType;
                            mViewHolder.mTxtDialogAreaProvince.setText(addressBean.getName());
                            setVillageVisibility(View.GONE);
                            setTownVisibility(View.GONE);
                            setCountyVisibility(View.GONE);
                            setCitiVisibility(View.VISIBLE);
                            mViewHolder.mViewDialogAreaCity.setVisibility(View.VISIBLE);
                            mViewHolder.mTxtDialogAreaCity.setText("请选择");
                            mViewHolder.mTxtDialogAreaCity.setSelected(true);
                            smoothTo(mViewHolder.mTxtDialogAreaCity);
                            mDialogAreaBean.setProvinceCode(addressBean.getCode());
                            mDialogAreaBean.setProvinceName(addressBean.getName());
                            mDialogAreaBean.setCityCode(null);
                            mDialogAreaBean.setCityName(null);
                            mDialogAreaBean.setCountyCode(null);
                            mDialogAreaBean.setCountyName(null);
                            mDialogAreaBean.setTownCode(null);
                            mDialogAreaBean.setTownName(null);
                            mDialogAreaBean.setVillageCode(null);
                            mDialogAreaBean.setVillageName(null);
                            break;
                        // Picking a city shows the county tab with the prompt text and makes it
                        // the current level.
                        case AreaCityType:
                            mAreaItemClickType = AreaItemClickType.AreaCountyType;
                            mViewHolder.mTxtDialogAreaCity.setText(addressBean.getName());
                            setVillageVisibility(View.GONE);
                            setTownVisibility(View.GONE);
                            setCountyVisibility(View.VISIBLE);
                            mViewHolder.mViewDialogAreaCounty.setVisibility(View.VISIBLE);
                            mViewHolder.mTxtDialogAreaCounty.setText("请选择");
                            mViewHolder.mTxtDialogAreaCounty.setSelected(true);
                            smoothTo(mViewHolder.mTxtDialogAreaCounty);
                            mDialogAreaBean.setCityCode(addressBean.getCode());
                            mDialogAreaBean.setCityName(addressBean.getName());
                            break;
                        case AreaCountyType:
                            mAreaItemClickType = AreaItemClickType.AreaTownType;
                            mViewHolder.mTxtDialogAreaCounty.setText(addressBean.getName());
                            setVillageVisibility(View.GONE);
                            setTownVisibility(View.VISIBLE);
                            mViewHolder.mViewDialogAreaTown.setVisibility(View.VISIBLE);
                            mViewHolder.mTxtDialogAreaTown.setText("请选择");
                            mViewHolder.mTxtDialogAreaTown.setSelected(true);
                            smoothTo(mViewHolder.mViewDialogAreaTown);
                            mDialogAreaBean.setCountyCode(addressBean.getCode());
                            mDialogAreaBean.setCountyName(addressBean.getName());
                            break;
                        case AreaTownType:
                            mAreaItemClickType = AreaItemClickType.AreaVillageType;
                            mViewHolder.mTxtDialogAreaTown.setText(addressBean.getName());
                            setVillageVisibility(View.VISIBLE);
                            mViewHolder.mViewDialogAreaVillage.setVisibility(View.VISIBLE);
                            mViewHolder.mTxtDialogAreaVillage.setText("请选择");
                            mViewHolder.mTxtDialogAreaVillage.setSelected(true);
                            smoothTo(mViewHolder.mViewDialogAreaVillage);
                            mDialogAreaBean.setTownCode(addressBean.getCode());
                            mDialogAreaBean.setTownName(addressBean.getName());
                            break;
                        // The village is the last level, so the pick is final: the area code and
                        // full name are set from it and the bean is saved directly, with no
                        // further query.
                        case AreaVillageType:
                            isVillageCicked = true;
                            mViewHolder.mTxtDialogAreaVillage.setText(addressBean.getName());
                            mViewHolder.mTxtDialogAreaVillage.setSelected(true);
                            mViewHolder.mViewDialogAreaVillage.setVisibility(View.VISIBLE);
                            mDialogAreaBean.setVillageCode(addressBean.getCode());
                            mDialogAreaBean.setVillageName(addressBean.getName());
                            mDialogAreaBean.setReceiptorAreaCode(addressBean.getCode());
                            mDialogAreaBean.setReceiptorAreaName(addressBean.getAllname());
                            saveReceiptAddress();
                            break;
                    }
                    // At the higher levels the receiving area is set to the entry just picked. If
                    // the child query then returns nothing, showAddressList saves the bean with
                    // this deepest pick. For example, a town with no villages is saved with the
                    // town as the area.
                    if (!isVillageCicked) {
                        mDialogAreaBean.setReceiptorAreaCode(addressBean.getCode());
                        mDialogAreaBean.setReceiptorAreaName(addressBean.getAllname());
                        mDialogAreaPresenter.queryAddressList(addressBean.getCode());
                    }
                }
            }
        });
    }

    /**
     * Receives the presenter's results. An empty or null list ends the selection; otherwise the
     * list is refilled and the stored pick is marked.
     */
    private DialogAreaContract.Viewer mViewer = new DialogAreaContract.Viewer() {
        @Override
        public void showAddressList(List<AddressBean> addressBeans) {
            // No children means the previous pick was the last level available, so the bean is
            // saved and the dialog closes, but only if a listener is set.
            if (addressBeans == null || addressBeans.size() <= 0) {
                if (mOnAreaDialogLisener != null) saveReceiptAddress();
            } else {
                mAddressBeans.clear();
                mAddressBeans.addAll(addressBeans);
                String selectedCode = "";
                // Picks the bean code for the level now shown, so that a list reopened from a tab
                // highlights what was chosen before.
                switch (mAreaItemClickType) {
                    case AreaProvinceType:
                        selectedCode = mDialogAreaBean.getProvinceCode();
                        break;
                    case AreaCityType:
                        selectedCode = mDialogAreaBean.getCityCode();
                        break;
                    case AreaCountyType:
                        selectedCode = mDialogAreaBean.getCountyCode();
                        break;
                    case AreaTownType:
                        selectedCode = mDialogAreaBean.getTownCode();
                        break;
                    case AreaVillageType:
                        selectedCode = mDialogAreaBean.getVillageCode();
                        break;
                }
                // Marks only entries whose code equals the stored one. When the stored code is
                // null, for a level not yet picked, nothing is marked.
                for (int i = 0; i < mAddressBeans.size(); i++) {
                    if (mAddressBeans.get(i).getCode().equals(selectedCode)) {
                        mAddressBeans.get(i).setSelected(true);
                    } else {
                        mAddressBeans.get(i).setSelected(false);
                    }
                }
                mDialogAreaAdapter.notify(mAddressBeans);
                // The scroll is posted so that it runs after the adapter update, with the new
                // items in place. If several entries were marked, the last one wins.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < mAddressBeans.size(); i++) {
                            if (mAddressBeans.get(i).isSelected()) {
                                mViewHolder.mRecycleViewDialogArea.scrollToPosition(i);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void hint(String msg) {

        }

        @Override
        public void error(String msg) {

        }

        // start and end bracket each query, showing the progress bar while it runs.
        @Override
        public void start() {
            mViewHolder.mProgressBarDialogArea.setVisibility(View.VISIBLE);
        }

        @Override
        public void end() {
            mViewHolder.mProgressBarDialogArea.setVisibility(View.GONE);
        }

        @Override
        public void setPresenter(ShopNumUpdateContract.Present presenter) {

        }
    };

    /**
     * Clears the selected state of every tab and hides all five marker views. Callers then mark
     * exactly one tab, so only the current level is highlighted.
     */
    private void resettingStatus() {
        mViewHolder.mTxtDialogAreaVillage.setSelected(false);
        mViewHolder.mTxtDialogAreaTown.setSelected(false);
        mViewHolder.mTxtDialogAreaCounty.setSelected(false);
        mViewHolder.mTxtDialogAreaCity.setSelected(false);
        mViewHolder.mTxtDialogAreaProvince.setSelected(false);
        mViewHolder.mViewDialogAreaProvince.setVisibility(View.GONE);
        mViewHolder.mViewDialogAreaCity.setVisibility(View.GONE);
        mViewHolder.mViewDialogAreaCounty.setVisibility(View.GONE);
        mViewHolder.mViewDialogAreaTown.setVisibility(View.GONE);
        mViewHolder.mViewDialogAreaVillage.setVisibility(View.GONE);
    }

    /**
     * Changes only the tab texts; the marker views are left as they are.
     */
    private void setAllViewVisibility(int visibility) {
        setVillageVisibility(visibility);
        setTownVisibility(visibility);
        setCountyVisibility(visibility);
        setCitiVisibility(visibility);
        setProvinceVisibility(visibility);
    }

    private void setVillageVisibility(int visibility) {
        mViewHolder.mTxtDialogAreaVillage.setVisibility(visibility);
    }

    private void setTownVisibility(int visibility) {
        mViewHolder.mTxtDialogAreaTown.setVisibility(visibility);
    }

    private void setCountyVisibility(int visibility) {
        mViewHolder.mTxtDialogAreaCounty.setVisibility(visibility);
    }

    private void setCitiVisibility(int visibility) {
        mViewHolder.mTxtDialogAreaCity.setVisibility(visibility);
    }

    private void setProvinceVisibility(int visibility) {
        mViewHolder.mTxtDialogAreaProvince.setVisibility(visibility);
    }

    /**
     * 平滑滚动，使该view居中显示
     *
     * @param view
     */
    private void smoothTo(final View view) {
        // Posted so that the tab's position and width are read after any pending visibility or
        // text change has been laid out.
        mViewHolder.mHScrollViewDialogArea.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls so the tab's centre lines up with the screen centre. For example, a tab
                // at x = 600 px, 120 px wide, on a 1080 px screen gives 600 − 540 + 60 = 120.
                mViewHolder.mHScrollViewDialogArea.smoothScrollTo((int) view.getX() - ScreenUtils.getScreenWidth() / 2 + view.getWidth() / 2, 0);
            }
        });
    }

    /**
     * 设置dialog回调通知activity或fragment
     *
     * @param lisener
     */
    public void setOnShopDialogLisener(OnAreaDialogLisener lisener) {
        // Must be set before a final pick; saveReceiptAddress and the empty-list path both skip
        // the callback and keep the dialog open when this is null.
        this.mOnAreaDialogLisener = lisener;
    }

    /**
     * 清空数据列表
     */
    private void clearAreaList() {
        // Also pushes the empty list to the adapter, so the old entries vanish at once rather than
        // when the next result arrives.
        mAddressBeans.clear();
        mDialogAreaAdapter.notify(mAddressBeans);
    }

    /**
     * 地址回调
     */
    private void saveReceiptAddress() {
        // The callback and the dismissal happen together, so a listener sees the bean exactly once
        // for each completed selection.
        if (mOnAreaDialogLisener != null) {
            mOnAreaDialogLisener.save(mDialogAreaBean);
            self.dismiss();
        }
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }

    /**
     * The constants are listed from shallowest to deepest; an item tap moves one step down this
     * order, and a village tap ends the process.
     */
    public enum AreaItemClickType {
        AreaProvinceType,
        AreaCityType,
        AreaCountyType,
        AreaTownType,
        AreaVillageType;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class and are read
     * directly by AreaDialog.
     */
    static class ViewHolder {

        @BindView(R.id.txt_dialog_area_province)
        protected TextView mTxtDialogAreaProvince;
        @BindView(R.id.txt_dialog_area_city)
        protected TextView mTxtDialogAreaCity;
        @BindView(R.id.txt_dialog_area_county)
        protected TextView mTxtDialogAreaCounty;
        @BindView(R.id.txt_dialog_area_town)
        protected TextView mTxtDialogAreaTown;
        @BindView(R.id.txt_dialog_area_village)
        protected TextView mTxtDialogAreaVillage;
        @BindView(R.id.view_dialog_area_province)
        protected View mViewDialogAreaProvince;
        @BindView(R.id.view_dialog_area_city)
        protected View mViewDialogAreaCity;
        @BindView(R.id.view_dialog_area_county)
        protected View mViewDialogAreaCounty;
        @BindView(R.id.view_dialog_area_town)
        protected View mViewDialogAreaTown;
        @BindView(R.id.view_dialog_area_village)
        protected View mViewDialogAreaVillage;
        @BindView(R.id.recycleview_dialog_area)
        protected RecyclerView mRecycleViewDialogArea;
        @BindView(R.id.progressbar_dialog_area)
        protected ProgressBar mProgressBarDialogArea;
        @BindView(R.id.hscrollview_dialog_area)
        protected HorizontalScrollView mHScrollViewDialogArea;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * save receives the same bean instance that was given to the constructor, with the chosen
     * codes, names and the receiving area written into it.
     */
    public interface OnAreaDialogLisener {
        void save(DialogAreaBean dialogAreaBean);
    }
}
