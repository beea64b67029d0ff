package com.wz.mobile.shop.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.main.wzpaymobile.R;
import com.wz.ln.Await;
import com.wz.mobile.shop.ui.activity.CenterActivity;
import com.wz.mobile.shop.ui.fragment.MainFragment;
import com.wz.mobile.shop.ui.fragment.MeFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The Me tab of the home shell as the signed-in user reaches it: CenterActivity started, its
 * user check passed (the home page shown), then the Me tab tapped.
 */
public final class MeTab {

    public final ActivityController<CenterActivity> center;
    public final MeFragment me;

    private MeTab(ActivityController<CenterActivity> center, MeFragment me) {
        this.center = center;
        this.me = me;
    }

    public static MeTab open() throws Exception {
        ActivityController<CenterActivity> center = Robolectric.buildActivity(CenterActivity.class).setup();
        Await.until(() -> center.get().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName()) != null);
        center.get().findViewById(R.id.layout_center_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return new MeTab(center, (MeFragment) center.get().getSupportFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName()));
    }

    /** Taps a service tile (0 wallet, 1 vouchers, 2 points, 3 "more services"). */
    public void service(int position) {
        clickRow((RecyclerView) me.getView().findViewById(R.id.recycleview_me_service), position);
    }

    public static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
