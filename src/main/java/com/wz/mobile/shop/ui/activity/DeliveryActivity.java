/*
 * Lets the user pick a delivery type from a DeliveryParamsBean passed in the launching Intent,
 * plus a warehouse when the type's code equals TYPE_USER_ADDRESS, and returns that bean with the
 * choice written into it. doMore reads the bean and index, then show fills two lists of names and
 * preselects the entries matching the bean's current type code and warehouse code. Tap callbacks
 * keep nowPageIndex and nowAddressPageIndex current and toggle the warehouse list. The confirm
 * button copies the selection into the bean and returns it as RESULT_OK through makeParams, which
 * also builds the launch extras.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arjinmc.recyclerviewdecoration.RecyclerViewItemDecoration;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ToastUtils;
import com.wz.mobile.shop.adapter.GoodsActiveSimpleAdapter;
import com.wz.mobile.shop.bean.DeliveryParamsBean;
import com.wz.mobile.shop.bean.DevlierySelfBean;
import com.wz.mobile.shop.bean.DevlieryTypeBean;
import com.wz.mobile.shop.interfaces.OnItemCallBack;
import com.wz.mobile.shop.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 配送页面
 */
public class DeliveryActivity extends BaseActivity {
    //配送方式代码
    public static final String TYPE_USER_ADDRESS = "A1002";

    //参数-提交
    public static final int TYPE_PARAMS_SUBMIT = 0;
    //参数键：配送数据与当前的index
    public static final String PARAMS_DATA = "data";
    public static final String PARAMS_INDEX = "index";


    @BindView(R.id.txt_delivery_title)
    protected TextView mTxtDeliveryTitle;
    @BindView(R.id.recyclerview_delivery_list)
    protected RecyclerView mRecyclerviewDeliveryList;
    @BindView(R.id.txt_delivery_cancle)
    protected TextView mTxtDeliveryCancle;
    @BindView(R.id.txt_delivery_sure)
    protected TextView mTxtDeliverySure;
    @BindView(R.id.txt_delivery_user_title)
    protected TextView mTxtDeliveryUserTitle;
    @BindView(R.id.recyclerview_delivery_user_list)
    protected RecyclerView mRecyclerviewDeliveryUserList;

    @BindView(R.id.txt_title_name)
    protected TextView mTxtTitleName;
    @BindView(R.id.img_title_back)
    protected ImageView mImgTitleBack;

    /**
     * Both adapters receive plain name strings built in show, so a list position is also the index
     * into getDevlieryTypeBeans or getDevlierySelfBeans.
     */
    private GoodsActiveSimpleAdapter mTypeAdapter, mAddressAdapter;
    private DeliveryParamsBean mBean;

    //当前的index
    private int nowPageIndex = 0, nowAddressPageIndex = 0;
    /**
     * Index received under PARAMS_INDEX, 0 when absent; this class does nothing with it except
     * return it unchanged with the result.
     */
    private int mIndex;

    @Override
    protected String getPageNameZh() {
        return "配送方式页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void initData() {
        mTxtTitleName.setText("配送方式");
        mImgTitleBack.setSelected(true);

        mTypeAdapter = new GoodsActiveSimpleAdapter(self);
        mAddressAdapter = new GoodsActiveSimpleAdapter(self);

        // Two-column grid; the decoration color has zero alpha, so only its horizontal and
        // vertical spacing shows between cells.
        mRecyclerviewDeliveryList.setLayoutManager(new GridLayoutManager(self, 2));
        mRecyclerviewDeliveryList.addItemDecoration(new RecyclerViewItemDecoration.Builder(self)
                .color("#00ffffff")
                .thickness(2)
                .gridHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.dp_17))
                .gridVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.dp_10))
                .create());
        mRecyclerviewDeliveryList.setAdapter(mTypeAdapter);

        // Single column, so only vertical spacing is configured for the warehouse list.
        mRecyclerviewDeliveryUserList.setLayoutManager(new GridLayoutManager(self, 1));
        mRecyclerviewDeliveryUserList.addItemDecoration(new RecyclerViewItemDecoration.Builder(self)
                .color("#00ffffff")
                .thickness(2)
                .gridVerticalSpacing(getResources().getDimensionPixelSize(R.dimen.dp_10))
                .create());
        mRecyclerviewDeliveryUserList.setAdapter(mAddressAdapter);
    }

    @Override
    protected void setListener() {
        mTypeAdapter.setOnItemCallBack(new OnItemCallBack<String>() {
            @Override
            public void onCallBack(int position, int type, String s) {
                // nowPageIndex starts at the preselected typeIndex set in show() and then follows
                // taps.
                nowPageIndex = position;
                mTypeAdapter.notify(position);

                // Only the TYPE_USER_ADDRESS type reveals the warehouse list; switching away hides
                // it but keeps nowAddressPageIndex, which confirm then ignores.
                if (TextUtils.equals(mBean.getDevlieryTypeBeans().get(position).getDevlieryTypeCode(), TYPE_USER_ADDRESS)) {
                    mTxtDeliveryUserTitle.setVisibility(View.VISIBLE);
                    mRecyclerviewDeliveryUserList.setVisibility(View.VISIBLE);
                } else {
                    mTxtDeliveryUserTitle.setVisibility(View.GONE);
                    mRecyclerviewDeliveryUserList.setVisibility(View.GONE);
                }
            }
        });
        mAddressAdapter.setOnItemCallBack(new OnItemCallBack<String>() {
            @Override
            public void onCallBack(int position, int type, String s) {
                nowAddressPageIndex = position;
                mAddressAdapter.notify(position);
            }
        });

        mTxtDeliveryCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult call is made on this path, so no result data goes back to the
                // caller.
                onBackPressed();
            }
        });

        mTxtDeliverySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty type list nowPageIndex stays 0, this check fails and the tap does
                // nothing, leaving the screen open.
                if (mBean.getDevlieryTypeBeans().size() > nowPageIndex) {
                    DevlieryTypeBean bean = mBean.getDevlieryTypeBeans().get(nowPageIndex);
                    DevlierySelfBean selfBean = null;
                    // A warehouse is taken only for the TYPE_USER_ADDRESS type with a non-empty
                    // warehouse list; otherwise selfBean stays null and the three warehouse
                    // setters below clear those fields to null.
                    if (TextUtils.equals(bean.getDevlieryTypeCode(), TYPE_USER_ADDRESS) && mBean.getDevlierySelfBeans() != null && mBean.getDevlierySelfBeans().size() > 0) {
                        // nowAddressPageIndex starts at the preselected addressIndex set in show()
                        // and then follows taps.
                        selfBean = mBean.getDevlierySelfBeans().get(nowAddressPageIndex);
                    }
                    mBean.setDistributionType(bean.getDevlieryTypeName());
                    mBean.setDistributionTypeCode(bean.getDevlieryTypeCode());
                    mBean.setWarehouseCode(selfBean == null ? null : selfBean.getWareHouseCode());
                    mBean.setWarehouseId(selfBean == null ? null : selfBean.getWareHouseId());
                    mBean.setWarehouseName(selfBean == null ? null : selfBean.getWareHouseName());
                    Intent intent = new Intent();
                    // The same bean object, now modified, goes back under PARAMS_DATA with the
                    // unchanged mIndex, using the keys the caller used to launch this screen.
                    Bundle bundle = makeParams(mBean, mIndex);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void doMore() {
        // A missing bean or a null type list closes the screen at once with a toast; an empty type
        // list still passes and shows an empty grid.
        mBean = (DeliveryParamsBean) getIntent().getSerializableExtra(PARAMS_DATA);
        mIndex = getIntent().getIntExtra(PARAMS_INDEX, 0);
        if (mBean != null && mBean.getDevlieryTypeBeans() != null) {
            show();
        } else {
            finish();
            ToastUtils.showLongToast("没有配送数据，请稍后重试");
        }
    }

    /**
     * 展示配送配送数据
     */
    public void show() {
        // The warehouse list starts hidden and is made visible below only when the preselected
        // type is TYPE_USER_ADDRESS.
        mTxtDeliveryUserTitle.setVisibility(View.GONE);
        mRecyclerviewDeliveryUserList.setVisibility(View.GONE);

        int typeIndex = 0;
        int addressIndex = 0;
        List<String> typeList = new ArrayList<>();
        List<String> addressList = new ArrayList<>();
        // When several types share the bean's current code the last one wins; with no match
        // typeIndex stays 0. Example: codes [another code, TYPE_USER_ADDRESS] with
        // getDistributionTypeCode equal to TYPE_USER_ADDRESS gives typeIndex 1.
        for (int x = 0; x < mBean.getDevlieryTypeBeans().size(); x++) {
            DevlieryTypeBean item = mBean.getDevlieryTypeBeans().get(x);
            typeList.add(item.getDevlieryTypeName());
            if (TextUtils.equals(item.getDevlieryTypeCode(), mBean.getDistributionTypeCode())) {
                typeIndex = x;
            }
        }
        // Displayed warehouse names come from getSupermarketName, while the preselection below
        // matches on getWareHouseCode.
        if (mBean.getDevlierySelfBeans() != null) {
            for (int x = 0; x < mBean.getDevlierySelfBeans().size(); x++) {
                DevlierySelfBean itemSelf = mBean.getDevlierySelfBeans().get(x);
                addressList.add(itemSelf.getSupermarketName());
            }
        }
        // The size check keeps get(typeIndex) in range when there are no types. The warehouse
        // whose code equals the bean's warehouse code is preselected, again with the last match
        // winning and 0 as default.
        if (typeList.size() > 0 && mBean.getDevlierySelfBeans() != null && TextUtils.equals(mBean.getDevlieryTypeBeans().get(typeIndex).getDevlieryTypeCode(), TYPE_USER_ADDRESS)) {
            for (int x = 0; x < mBean.getDevlierySelfBeans().size(); x++) {
                DevlierySelfBean itemSelf = mBean.getDevlierySelfBeans().get(x);
                if (TextUtils.equals(itemSelf.getWareHouseCode(), mBean.getWarehouseCode())) {
                    addressIndex = x;
                }
            }
            mTxtDeliveryUserTitle.setVisibility(View.VISIBLE);
            mRecyclerviewDeliveryUserList.setVisibility(View.VISIBLE);
        }
        // Seeding the tap-tracked indices here means confirming without any tap returns the
        // preselected choice.
        nowPageIndex = typeIndex;
        nowAddressPageIndex = addressIndex;
        mTypeAdapter.notify(typeList, typeIndex);
        mAddressAdapter.notify(addressList, addressIndex);
    }


    /**
     * 组装参数
     */
    public static Bundle makeParams(DeliveryParamsBean bean, int index) {
        // Builds both this screen's launch extras and its result extras, so PARAMS_DATA and
        // PARAMS_INDEX are the keys on both sides.
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_DATA, bean);
        bundle.putInt(PARAMS_INDEX, index);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; code reading those fields before
        // this call sees null.
        ButterKnife.bind(this);
    }
}
