/*
 * Shows the user's delivery addresses and lets them add, edit, delete or set one as default, using
 * three presenters that each report back through their own viewer object. doMore starts loading:
 * it shows the spinner, queries the list and registers for EventBus, and each viewer's end()
 * closes the spinner. Every successful change sets RESULT_OK; it then reloads the list, except
 * when a default is set while the screen was started for a result, in which case the screen
 * finishes instead. onDestroy releases the presenters and the EventBus subscription.
 */
package com.wz.mobile.shop.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.AddressListAdapter;
import com.wz.mobile.shop.bean.UserAddressBean;
import com.wz.mobile.shop.business.address.defaultchange.SetDefaultAddressContract;
import com.wz.mobile.shop.business.address.defaultchange.SetDefaultAddressPresenter;
import com.wz.mobile.shop.business.address.delete.DeleteAddressContract;
import com.wz.mobile.shop.business.address.delete.DeleteAddressPresenter;
import com.wz.mobile.shop.business.user.address.UserAddressContract;
import com.wz.mobile.shop.business.user.address.UserAddressPresenter;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.event.AddressEditOrAddSuccessEvent;
import com.wz.mobile.shop.event.EventSender;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.IntentUtil;
import com.wz.mobile.shop.utils.RecordHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表：设为默认、删除、编辑、新增；下单页打开时选中（设为默认）即返回 RESULT_OK
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;
    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.recyclerview_address_list)
    protected RecyclerView mRecyclerviewAddressList;
    @BindView(R.id.txt_address_list_add)
    protected TextView mTxtAddressListAdd;

    private AddressListAdapter mAdapter;
    /**
     * The rows the adapter shows; the positions given to the item callbacks index into this list,
     * so it must only be replaced together with a notify to the adapter.
     */
    private List<UserAddressBean> mBeans = new ArrayList<>();

    /**
     * The presenters are created in initData and unregistered in onDestroy.
     */
    private UserAddressPresenter mUserAddressPresenter;
    private SetDefaultAddressPresenter mSetDefaultAddressPresenter;
    private DeleteAddressPresenter mDeleteAddressPresenter;

    /**
     * The address being set as default, posted to Me once the server accepts it.
     */
    private UserAddressBean mDefaultBean;

    @Override
    protected String getPageNameZh() {
        return "收货地址列表";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("收货地址");
        mImgTitleBack.setSelected(true);
        mAdapter = new AddressListAdapter(self);
        mRecyclerviewAddressList.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        mRecyclerviewAddressList.setAdapter(mAdapter);

        // Each presenter gets its own viewer, defined as fields below; field initializers run at
        // construction, so the viewers already exist when this runs.
        mUserAddressPresenter = new UserAddressPresenter(self, mAddressViewer);
        mSetDefaultAddressPresenter = new SetDefaultAddressPresenter(self, mSetDefaultViewer);
        mDeleteAddressPresenter = new DeleteAddressPresenter(self, mDeleteViewer);
    }

    @Override
    protected void setListener() {
        mImgTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "返回", ActionType.ON_CLICK, null, null, null);
                finish();
            }
        });
        mTxtAddressListAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "新增地址", ActionType.ON_CLICK, ResultType.TO_PAGE, AddressEditActivity.class.getSimpleName(), null);
                // Passes null instead of a bean, unlike edit below, which passes the bean of the
                // tapped row.
                IntentUtil.startOrderAddressEdit(self, null, false);
            }
        });
        mAdapter.setOnAddressListItemCallBack(new AddressListAdapter.OnAddressListItemCallBack() {
            @Override
            public void edit(int position) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "编辑地址", ActionType.ON_CLICK, ResultType.TO_PAGE, AddressEditActivity.class.getSimpleName(), null);
                // When AddressEditOrAddSuccessEvent arrives, handleEvent reloads the list.
                IntentUtil.startOrderAddressEdit(self, mBeans.get(position), false);
            }

            @Override
            public void delete(int position) {
                // The id becomes a string through + ""; for example, id 7 becomes "7", both in the
                // record and in the request.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "删除地址", ActionType.ON_CLICK, null, null, mBeans.get(position).getId() + "");
                // The spinner is closed by the delete viewer's end(), not here.
                showLoading();
                mDeleteAddressPresenter.deleteAddress(mBeans.get(position).getId() + "");
            }

            @Override
            public void setDefault(int position) {
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "设为默认地址", ActionType.ON_CLICK, ResultType.SELECTED, null, mBeans.get(position).getId() + "");
                // Stored so that showSuccess can mark and post this same bean once the server
                // answers.
                mDefaultBean = mBeans.get(position);
                showLoading();
                mSetDefaultAddressPresenter.setDefaultAddress(mDefaultBean.getId() + "");
            }
        });
    }

    @Override
    protected void doMore() {
        // The spinner is shown before the query so that the address viewer's end() has something
        // to close.
        showLoading();
        mUserAddressPresenter.queryUserAddressList();
        // Paired with the unregister call in onDestroy, so address events stop reaching this
        // screen once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each presenter's unRegister call mirrors its creation in initData.
        mUserAddressPresenter.unRegister();
        mSetDefaultAddressPresenter.unRegister();
        mDeleteAddressPresenter.unRegister();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(AddressEditOrAddSuccessEvent event) {
        // An added or edited address may change what the order page shows.
        setResult(RESULT_OK);
        // No showLoading call here, so this reload runs without the spinner, although end() still
        // calls closeLoading.
        mUserAddressPresenter.queryUserAddressList();
    }

    private UserAddressContract.Viewer mAddressViewer = new UserAddressContract.Viewer() {
        @Override
        public void showUserAddress(List<UserAddressBean> datas) {
            // The list is cleared first, so a null result shows an empty list rather than the old
            // rows.
            mBeans.clear();
            if (datas != null) {
                mBeans.addAll(datas);
            }
            // The adapter is handed the same list instance each time, keeping its positions in
            // step with mBeans.
            mAdapter.notify(mBeans);
        }

        @Override
        public void error(String msg) {
            ToastUtils.showLongToast(msg);
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            // The spinner is closed only in end(), so both the success and error paths rely on the
            // presenter calling it.
            closeLoading();
        }

        @Override
        public void hint(String reason) {

        }

        @Override
        public void setPresenter(UserAddressContract.Present presenter) {

        }
    };

    private SetDefaultAddressContract.View mSetDefaultViewer = new SetDefaultAddressContract.View() {
        @Override
        public void showSuccess() {
            // Marks the local copy as default (1) before posting it, because the callback carries
            // no bean.
            mDefaultBean.setIfDefaultAddress(1);
            // Posts the updated bean through EventSender.
            EventSender.getInstance().updateDefaultAddress(mDefaultBean);
            setResult(RESULT_OK);
            // Opened from the order page: the new default is the chosen address.
            if (getCallingActivity() != null) {
                finish();
            } else {
                // Started normally, so the screen stays open and reloads to show the new default
                // flag.
                mUserAddressPresenter.queryUserAddressList();
            }
        }

        @Override
        public void error(String error) {
            ToastUtils.showLongToast(error);
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            closeLoading();
        }

        @Override
        public void hint(String reason) {

        }

        @Override
        public void setPresenter(Object presenter) {

        }
    };

    private DeleteAddressContract.View mDeleteViewer = new DeleteAddressContract.View() {
        @Override
        public void showSuccess() {
            ToastUtils.showLongToast("删除地址成功");
            // Tells a caller that started this screen for a result that the list has changed.
            setResult(RESULT_OK);
            mUserAddressPresenter.queryUserAddressList();
        }

        @Override
        public void error(String error) {
            ToastUtils.showLongToast(error);
        }

        @Override
        public void start() {

        }

        @Override
        public void end() {
            // Closes the spinner opened in delete, on every path that reaches end().
            closeLoading();
        }

        @Override
        public void hint(String reason) {

        }

        @Override
        public void setPresenter(Object presenter) {

        }
    };
}
