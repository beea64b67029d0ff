/*
 * Inflates every activity_ and fragment_ layout found in R.layout under AppTheme and also checks
 * the background of each activity layout's root. Failures are collected, and the test fails with
 * all of their names, or when fewer than 43 layouts were tried.
 */
package com.main.wzpaymobile;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutsTest {

    /**
     * Every activity and fragment layout inflates with the app theme, and each activity layout
     * paints an opaque background, since BaseActivity removes the window's.
     */
    @Test
    public void everyScreenLayoutInflates() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            if (!name.startsWith("activity_") && !name.startsWith("fragment_")) {
                continue;
            }
            count++;
            try {
                // A fresh FrameLayout for each layout supplies layout params without attaching the
                // root.
                View root = inflater.inflate(field.getInt(null), new FrameLayout(context), false);
                // A drawable with partial alpha reports a non-opaque format, so a background that
                // is set but see-through fails as well.
                if (name.startsWith("activity_")
                        && (root.getBackground() == null || root.getBackground().getOpacity() != PixelFormat.OPAQUE)) {
                    failures.add(name + ": no opaque background");
                }
            } catch (RuntimeException e) {
                // Inflation wraps the error that caused it, so the loop walks down to the
                // innermost cause, which names the actual problem.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // The minimum count stops the test from passing if the prefix filter matches nothing.
        assertTrue(count >= 43);
    }
}
