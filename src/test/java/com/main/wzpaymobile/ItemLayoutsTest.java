/*
 * Checks, under Robolectric, that the app's small layouts and the classes that inflate them work
 * without a device. The first test walks R.layout by reflection, picks names by prefix, and
 * inflates, measures and lays out each one under an AppCompat theme, gathering every failure into
 * one assertion message. The second test creates a view holder from each list adapter for its row
 * types, constructs each dialog and popup, and shows each dialog fragment, so any binding that
 * throws fails the test. The two tests share no state.
 */
package com.main.wzpaymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.wz.mobile.shop.adapter.AddressListAdapter;
import com.wz.mobile.shop.adapter.CrowdPeopleAdapter;
import com.wz.mobile.shop.adapter.CrowdPeopleListAdapter;
import com.wz.mobile.shop.adapter.CrowdPriceAdapter;
import com.wz.mobile.shop.adapter.DialogAreaAdapter;
import com.wz.mobile.shop.adapter.EvaluateAdapter;
import com.wz.mobile.shop.adapter.GoodsActiveAdapter;
import com.wz.mobile.shop.adapter.GoodsActiveSimpleAdapter;
import com.wz.mobile.shop.adapter.GoodsClassifyAdapter;
import com.wz.mobile.shop.adapter.GoodsClassifyCenterGoodsAdapter;
import com.wz.mobile.shop.adapter.GoodsNormalAdapter;
import com.wz.mobile.shop.adapter.MainAdapter;
import com.wz.mobile.shop.adapter.MeOrderAdapter;
import com.wz.mobile.shop.adapter.MeServiceAdapter;
import com.wz.mobile.shop.adapter.MoreAppAdapter;
import com.wz.mobile.shop.adapter.OrderCreateAdapter;
import com.wz.mobile.shop.adapter.OrderCreateListAdapter;
import com.wz.mobile.shop.adapter.OrderDetailGoodsAdapter;
import com.wz.mobile.shop.adapter.OrderExchangeAdapter;
import com.wz.mobile.shop.adapter.OrderGoodsListAdapter;
import com.wz.mobile.shop.adapter.OrderListAdapter;
import com.wz.mobile.shop.adapter.OrderStatusAdapter;
import com.wz.mobile.shop.adapter.OtherPayAdapter;
import com.wz.mobile.shop.adapter.ScoreGoodsAdapter;
import com.wz.mobile.shop.adapter.ScoreListAdapter;
import com.wz.mobile.shop.adapter.UserAddressListAdapter;
import com.wz.mobile.shop.adapter.VoucherAdapter;
import com.wz.mobile.shop.adapter.VoucherSelectAdapter;
import com.wz.mobile.shop.enums.VoucherStatusType;
import com.wz.mobile.shop.ui.dialog.AreaDialog;
import com.wz.mobile.shop.ui.dialog.CommonHintDialog;
import com.wz.mobile.shop.ui.dialog.GoodsActiveDetailDialog;
import com.wz.mobile.shop.ui.dialog.LoadingDialog;
import com.wz.mobile.shop.ui.dialog.NumChangeDialog;
import com.wz.mobile.shop.ui.dialog.PicturePopWindow;
import com.wz.mobile.shop.ui.dialog.SelectDeliveryDialog;
import com.wz.mobile.shop.ui.dialog.SelectListPopWindow;
import com.wz.mobile.shop.ui.dialog.ShopHintDialog;
import com.wz.mobile.shop.ui.dialog.ShopHotBoomDialog;
import com.wz.mobile.shop.ui.dialog.WxShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The dialog, popup and list-item layouts (dialog_, dalog_, popup_, layout_, item_): each
 * inflates and measures, and the holders that bind them find every view they need.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemLayoutsTest {

    /**
     * Passes only if no matching layout throws while being inflated, measured or laid out, and at
     * least 53 were tried.
     */
    @Test
    public void everyDialogPopupAndItemLayoutInflatesAndMeasures() throws Exception {
        // Layouts that use AppCompat widgets or theme attributes resolve them only under an
        // AppCompat theme, so inflating them without one would throw.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        // One parent serves every layout: it only supplies layout params to each inflated root,
        // since the inflate call below never attaches the view to it.
        FrameLayout parent = new FrameLayout(context);
        // Failures are gathered instead of stopping at the first, so one run names every broken
        // layout; the list becomes the assertion message.
        List<String> failed = new ArrayList<>();
        int count = 0;
        // getFields lists the public static int ids of R.layout, so every layout in the build is
        // seen without naming any of them.
        for (Field field : R.layout.class.getFields()) {
            // The pattern must match the whole name, so "item_goods" is taken while activity_ and
            // fragment_ names are skipped; ScreenLayoutsTest covers those.
            if (!field.getName().matches("(dialog|dalog|popup|layout|item)_.*")) {
                continue;
            }
            // Counted before the attempt, so a layout that fails still counts toward the minimum
            // below.
            count++;
            try {
                // getInt(null) reads the static id, and false keeps the view detached from the
                // shared parent.
                View view = LayoutInflater.from(context).inflate(field.getInt(null), parent, false);
                // The width is exactly 1080 px and the height unspecified, as a full-width row or
                // dialog is measured, so the content decides the height.
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // Laying out at the measured size runs each view's onLayout, which can throw where
                // measuring did not.
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            } catch (Exception e) {
                // The layout name goes with the exception so the message points straight at the
                // file.
                failed.add(field.getName() + ": " + e);
            }
        }
        // With the list as the message, a non-zero count shows every failing layout at once.
        assertEquals(failed.toString(), 0, failed.size());
        // A floor on the number tried keeps the test from passing with no work done, as it would
        // if the prefix filter matched nothing.
        assertTrue(count >= 53);
    }

    /**
     * Each adapter, dialog and popup that inflates one of these layouts binds it through its own
     * holder: ButterKnife throws when an id it requires is missing or has another view class. The
     * adapters with an empty-list row (-1) and the home page's row types are made once per type.
     */
    @Test
    public void everyAdapterDialogAndPopupBindsItsLayout() {
        // setup drives the activity through create, start and resume, so it has a window and a
        // fragment manager for the dialog fragments below.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A RecyclerView with a layout manager as parent gives each holder's root RecyclerView
        // layout params, as in a real list.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));
        // These adapters need only row type 0; ScoreListAdapter and UserAddressListAdapter take
        // extra constructor values, given here as false, an empty list and 0.
        RecyclerView.Adapter<?>[] adapters = {new AddressListAdapter(activity), new CrowdPeopleAdapter(activity),
                new CrowdPeopleListAdapter(activity), new CrowdPriceAdapter(activity), new DialogAreaAdapter(activity),
                new EvaluateAdapter(activity), new GoodsActiveAdapter(activity), new GoodsActiveSimpleAdapter(activity),
                new GoodsClassifyAdapter(activity), new GoodsClassifyCenterGoodsAdapter(activity),
                new GoodsNormalAdapter(activity), new MeOrderAdapter(activity), new MeServiceAdapter(activity),
                new MoreAppAdapter(activity), new OrderCreateAdapter(activity), new OrderCreateListAdapter(activity),
                new OrderDetailGoodsAdapter(activity), new OrderExchangeAdapter(activity),
                new OrderGoodsListAdapter(activity), new OrderStatusAdapter(activity), new OtherPayAdapter(activity),
                new ScoreGoodsAdapter(activity), new ScoreListAdapter(activity, false),
                new UserAddressListAdapter(activity, new ArrayList<>(), 0), new VoucherSelectAdapter(activity)};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            // createViewHolder runs the adapter's onCreateViewHolder, which inflates the row and
            // builds its holder; no assertion follows, so only a throw fails the test.
            adapter.createViewHolder(parent, 0);
        }
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[]{new OrderListAdapter(activity),
                new VoucherAdapter(activity, VoucherStatusType.UNUSED)}) {
            adapter.createViewHolder(parent, 0);
            adapter.createViewHolder(parent, -1);
        }
        MainAdapter mainAdapter = new MainAdapter(activity);
        // Each home-page row type gets its own holder, so a view missing from any single row
        // layout surfaces.
        for (int type : new int[]{MainAdapter.VIEW_TYPE_AD_TOP, MainAdapter.VIEW_TYPE_GROUP_HOT,
                MainAdapter.VIEW_TYPE_GROUP_NOMAL, MainAdapter.VIEW_TYPE_GROUP_LAST, MainAdapter.VIEW_TYPE_FOOTER}) {
            mainAdapter.createViewHolder(parent, type);
        }
        // Dialogs and popups bind in their constructors; the dialog fragments when they are shown.
        new CommonHintDialog(activity);
        new GoodsActiveDetailDialog(activity);
        new LoadingDialog(activity);
        new SelectDeliveryDialog(activity);
        new WxShareDialog(activity);
        new PicturePopWindow(activity);
        new SelectListPopWindow(activity);
        DialogFragment[] fragments = {new AreaDialog(), new NumChangeDialog(1, 1), new ShopHintDialog("title", "hint"),
                new ShopHotBoomDialog()};
        for (DialogFragment fragment : fragments) {
            // The class's simple name serves as the fragment tag, so each fragment is added under
            // its own tag.
            fragment.show(activity.getSupportFragmentManager(), fragment.getClass().getSimpleName());
            // show only queues a transaction; executing it now runs the fragment's onCreateView
            // before the check below.
            activity.getSupportFragmentManager().executePendingTransactions();
            // A null view means the fragment created no view when it was shown.
            assertNotNull(fragment.getView());
        }
    }
}
