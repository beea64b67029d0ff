/*
 * Checks the evaluation screen's list for an order of two goods. The activity is started with the
 * extras makeParams builds from an OrderDetailBean. The RecyclerView is then measured and laid out
 * by hand so that its rows become child views, and the rows are compared in adapter order.
 */
package com.wz.mobile.shop.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.OrderDetailBean;
import com.wz.mobile.shop.bean.OrderGoodsBean;
import com.wz.stub.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The evaluate page lists one row a goods and then the overall rating as a footer.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateActivityTest {

    @Test
    public void goodsRowsComeFirstAndTheRatingFooterLast() {
        ShopServer.start();
        List<OrderGoodsBean> goods = new ArrayList<>();
        // Two goods named apple and banana are created with only their names set, because the rows
        // are checked by name alone.
        for (String name : new String[]{"苹果", "香蕉"}) {
            OrderGoodsBean bean = new OrderGoodsBean();
            bean.setShopGoodsName(name);
            goods.add(bean);
        }
        OrderDetailBean order = new OrderDetailBean();
        order.setOrderGoodsList(goods);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateActivity.class)
                .putExtras(EvaluateActivity.makeParams(order));
        EvaluateActivity activity = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview_evaluate_list);
        // Without a measure and layout pass the RecyclerView attaches no rows, so getChildAt would
        // return null. The 4000-pixel height lets all three rows be attached, which getChildAt(2)
        // relies on.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        // Two goods rows plus one footer give 3 items.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("苹果", ((TextView) list.getChildAt(0).findViewById(R.id.txt_evaluate_name)).getText().toString());
        assertEquals("香蕉", ((TextView) list.getChildAt(1).findViewById(R.id.txt_evaluate_name)).getText().toString());
        View footer = list.getChildAt(2);
        // The footer holds the rating bar but no name field, and its view type differs from that
        // of a goods row.
        assertNull(footer.findViewById(R.id.txt_evaluate_name));
        assertNotNull(footer.findViewById(R.id.ratingbar_evaluate_star));
        assertTrue(list.getAdapter().getItemViewType(2) != list.getAdapter().getItemViewType(1));
    }
}
