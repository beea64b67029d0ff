package com.main.wzpaymobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (not a test; the README gives the command):
 * the shop server and pay gateway replacements running, the manifest's launcher activity started as a
 * launcher starts it, its countdown run out; prints where it landed and what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * This is run by hand to see where a start lands, not as a check; it asserts nothing.
     */
    @Test
    public void start() throws Exception {
        Activity landed = launch();
        System.out.println("Landed on " + landed.getClass().getSimpleName() + "; it shows:");
        print(landed.getWindow().getDecorView(), "  ");
    }

    /** Starts the launcher activity, runs its countdown out and starts what it hands on to. */
    static Activity launch() throws Exception {
        SignedIn.servers();
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launch intent is started as a launcher would start it.
        Activity enter = build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // idleFor advances the main looper's clock by 5 s, so the countdown runs out without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The activity the launcher started next is where it handed on to. With none,
        // getComponent() fails on null.
        Activity landed = build(shadowOf(app).getNextStartedActivity());
        // For 3 s of real time the main looper is idled every 20 ms, so replies from worker
        // threads reach the screen.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return landed;
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; an implicit intent fails here on null.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts are printed, all at the same indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
