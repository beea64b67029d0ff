package com.main.wzpaymobile;

import static org.junit.Assert.assertEquals;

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

/**
 * Every dialog, popup and list-item layout (dialog_, dalog_, popup_, layout_, item_) inflates
 * and measures, so each view class it names exists and its attributes resolve.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemLayoutsTest {

    @Test
    public void everyDialogPopupAndItemLayoutInflatesAndMeasures() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_AppCompat_Light_NoActionBar);
        FrameLayout parent = new FrameLayout(context);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            if (!field.getName().matches("(dialog|dalog|popup|layout|item)_.*")) {
                continue;
            }
            count++;
            try {
                View view = LayoutInflater.from(context).inflate(field.getInt(null), parent, false);
                view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            } catch (Exception e) {
                failed.add(field.getName() + ": " + e);
            }
        }
        assertEquals(failed.toString(), 0, failed.size());
        assertEquals(true, count >= 53);
    }
}
