package com.wz.mobile.shop.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.main.wzpaymobile.R;
import com.wz.ln.Await;
import com.wz.mobile.shop.ui.activity.CenterActivity;
import com.wz.mobile.shop.ui.fragment.MainFragment;
import com.wz.mobile.shop.ui.fragment.MeFragment;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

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
        // MainFragment appears only after the user check passes, so the Me tab is tapped only
        // then.
        Await.until(() -> center.get().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName()) != null);
        tap(center.get().findViewById(R.id.layout_center_me));
        // tap idles the main looper, so the tab's fragment transaction has run before the lookup
        // by tag.
        return new MeTab(center, (MeFragment) center.get().getSupportFragmentManager().findFragmentByTag(MeFragment.class.getSimpleName()));
    }

    /** Taps a service tile (0 wallet, 1 vouchers, 2 points, 3 "more services"). */
    public void service(int position) {
        clickRow((RecyclerView) me.getView().findViewById(R.id.recycleview_me_service), position);
    }

    /**
     * A tap on a debounced (ButterKnife) button: a tap re-enables those buttons by a post to the
     * main looper, which Robolectric drops between tests, so the flag is set back first.
     */
    public static void tap(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A null target works because the field is static. It is set before every tap, so one tap
        // never blocks the next.
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickRow(RecyclerView list, int position) {
        list.measure(0, 0);
        // Laying out with a fixed 1080×1920 creates the view holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
