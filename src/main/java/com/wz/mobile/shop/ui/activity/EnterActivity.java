/*
 * Splash screen that shows a cached advertisement and a countdown, then opens CenterActivity for a
 * logged-in user or LoginActivity otherwise, and closes itself. initData builds the countdown
 * Runnable, onResume posts it on the skip label and onPause removes it, so the countdown halts
 * while the screen is paused. doMore loads the ad, initialises the MagicWindow SDK, caches a
 * "shopcart" deep link and registers link callbacks mapping link keys to activities. Both the skip
 * label and the end of the countdown lead to toNext, which forwards any other incoming URI to
 * CenterActivity.
 */
package com.wz.mobile.shop.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.MLinkIntentBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.main.wzpaymobile.R;
import com.mobile.library.utils.ActivityUtils;
import com.mobile.library.utils.MLog;
import com.wz.mobile.shop.bean.AdvertisementResultBean;
import com.wz.mobile.shop.cache.CacheHelper;
import com.wz.mobile.shop.enums.record.ActionType;
import com.wz.mobile.shop.enums.record.ResultType;
import com.wz.mobile.shop.enums.record.ViewType;
import com.wz.mobile.shop.ui.BaseActivity;
import com.wz.mobile.shop.utils.RecordHelper;
import com.wz.mobile.shop.utils.UserInfoHelper;

import java.util.Map;

/**
 * Description 入口页面
 */
public class EnterActivity extends BaseActivity {
    /**
     * Delay in milliseconds between countdown ticks.
     */
    private static final long SLEEP_TIME = 1000;


    @BindView(R.id.img_enter_bg)
    protected ImageView mImgBg;
    @BindView(R.id.txt_enter_number)
    protected TextView mTxtEnterNumber;
    @BindView(R.id.txt_enter_skip)
    protected TextView mTxtEnterSkip;

    /**
     * Remaining ticks; the field survives pause and resume, so the countdown continues where it
     * stopped rather than restarting.
     */
    private int sleepNumber = 3;
    private Runnable toNextRunnable;

    @Override
    protected String getPageNameZh() {
        return "入口页面";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enter;
    }


    @Override
    protected void initData() {
        toNextRunnable = new Runnable() {
            @Override
            public void run() {
                // Trace from 3: successive runs show "02", "01" and "00", and the fourth run,
                // about four seconds after onResume, calls toNext.
                if (sleepNumber <= 0) {
                    toNext();
                } else {
                    sleepNumber--;
                    mTxtEnterNumber.setText(String.format("0%s", sleepNumber));
                    // Clearing pending copies before re-posting leaves exactly one scheduled run
                    // after this tick.
                    mTxtEnterSkip.removeCallbacks(toNextRunnable);
                    mTxtEnterSkip.postDelayed(toNextRunnable, SLEEP_TIME);
                }
            }
        };
    }

    @Override
    protected void setListener() {
        mTxtEnterSkip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Records the skip as a click event for this page before leaving.
                RecordHelper.getInstance().addActionEvent(self, getThisClass(), ViewType.VIEW, "跳过", ActionType.ON_CLICK, ResultType.TO_PAGE, getClass().getSimpleName(), "");
                toNext();
            }
        });
    }

    @Override
    protected void doMore() {
        loadAvertData();
        // The configuration is built with logging on and passed to initSDK before register adds
        // the link callbacks.
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(true)
                .setSharePlatform(0);
        MagicWindowSDK.initSDK(config);

        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            // A "shopcart" URI is cached for CenterActivity's cart tab; other links are handed on
            // to CenterActivity in toNext, which routes them.
            if (uri != null && TextUtils.equals(uri.getHost(), "shopcart")) {
                CacheHelper.getInstance().setShopCartUri(uri);
            }
        }

        register(self);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTxtEnterSkip.postDelayed(toNextRunnable, SLEEP_TIME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mTxtEnterSkip.removeCallbacks(toNextRunnable);
    }

    /**
     * 注册唤醒
     */
    private static void register(Context context) {
        // The default callback opens CenterActivity without the parameter map; each keyed callback
        // below logs the link's parameter map and URI as JSON and passes the map to its own
        // activity.
        MLinkAPIFactory.createAPI(context).registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map<String, String> map, Uri uri, Context context) {
                MLinkIntentBuilder.buildIntent(context, CenterActivity.class);
            }
        });
        MLinkAPIFactory.createAPI(context).register("goods_detail", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> map, Uri uri, Context context) {
                MLog.e("MLinkAPIFactory", new Gson().toJson(map));
                MLog.e("MLinkAPIFactory", new Gson().toJson(uri));

                MLinkIntentBuilder.buildIntent(map, context, GoodsDetailActivity.class);
            }
        });
        MLinkAPIFactory.createAPI(context).register("goods_mLink", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> map, Uri uri, Context context) {
                MLog.e("MLinkAPIFactory", new Gson().toJson(map));
                MLog.e("MLinkAPIFactory", new Gson().toJson(uri));

                MLinkIntentBuilder.buildIntent(map, context, GoodsGroupActivity.class);
            }
        });
        MLinkAPIFactory.createAPI(context).register("voucher", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> map, Uri uri, Context context) {
                MLog.e("MLinkAPIFactory", new Gson().toJson(map));
                MLog.e("MLinkAPIFactory", new Gson().toJson(uri));

                MLinkIntentBuilder.buildIntent(map, context, VoucherActivity.class);
            }
        });
        MLinkAPIFactory.createAPI(context).register("collage", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> map, Uri uri, Context context) {
                MLog.e("MLinkAPIFactory", new Gson().toJson(map));
                MLog.e("MLinkAPIFactory", new Gson().toJson(uri));

                MLinkIntentBuilder.buildIntent(map, context, CrowdInviteActivity.class);
            }
        });
    }

    /**
     * 跳转到下一步
     */
    private void toNext() {
        // A non-null stored user counts as logged in.
        if (UserInfoHelper.getInstance().getUserInfo(self) != null) {
            Uri uri = getIntent().getData();
            // With no URI, or with a shopcart link already cached in doMore, CenterActivity is
            // started with null data.
            startActivity(new Intent(self, CenterActivity.class).setData(uri == null || TextUtils.equals(uri.getHost(), "shopcart") ? null : uri));
        } else {
            ActivityUtils.launchActivity(self, LoginActivity.class);
        }
        // Finishing in both branches keeps the splash screen out of the back stack.
        finish();
    }

    /**
     * 加载广告
     */
    private void loadAvertData() {
        // Reads the advertisement data cached under "advert_list"; with no cached bean or no enter
        // advert, mImgBg is left unchanged.
        AdvertisementResultBean bean = CacheHelper.getInstance().getValueBean(self, "advert_list", AdvertisementResultBean.class);
        if (bean != null && bean.getEnterAdvert() != null) {
            // Bypasses the memory cache but keeps data on disk, and shows a thumbnail at 10% size
            // while the full picture loads.
            Glide.with(self)
                    .load(bean.getEnterAdvert().getAdvertMobilePictureAddress())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.1f)
                    .into(mImgBg);
        }
    }
}
