package com.wz.mobile.shop.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.EvaluateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluate list as EvaluateActivity builds it: the goods rows of EvaluateAdapter, then the
 * overall-rating footer, kept last when the rows change.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderAndFooterWrapperTest {

    private static List<EvaluateBean> goods(String... names) {
        List<EvaluateBean> beans = new ArrayList<>();
        for (String name : names) {
            EvaluateBean bean = new EvaluateBean();
            bean.setGoodsName(name);
            bean.setEvaluateLevel(3);
            beans.add(bean);
        }
        return beans;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private static String name(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.txt_evaluate_name)).getText().toString();
    }

    @Test
    public void footerFollowsTheRowsOfTheInnerAdapterAsTheyChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        EvaluateAdapter evaluateAdapter = new EvaluateAdapter(activity);
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(evaluateAdapter);
        View footer = new View(activity);
        wrapper.addFootView(footer);
        list.setAdapter(wrapper);
        evaluateAdapter.notify(goods("苹果", "香蕉"));
        layout(list);

        assertEquals(3, wrapper.getItemCount());
        assertEquals("苹果", name(list, 0));
        assertEquals("香蕉", name(list, 1));
        assertSame(footer, list.getChildAt(2));
        assertNotEquals(wrapper.getItemViewType(1), wrapper.getItemViewType(2));

        // only the inner adapter is told: the wrapper passes the change on
        evaluateAdapter.notify(goods("梨"));
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("梨", name(list, 0));
        assertSame(footer, list.getChildAt(1));
    }
}
