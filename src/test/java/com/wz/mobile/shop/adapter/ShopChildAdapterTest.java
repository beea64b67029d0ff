/*
 * Binds one cart line with a minimum purchase of 3 and a buy count of 0 through a hand-built view
 * holder. It then edits the quantity field's text directly and presses the minus button, reading
 * back both the field and the bean.
 */
package com.wz.mobile.shop.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.main.wzpaymobile.R;
import com.wz.mobile.shop.bean.ShopGoodsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A cart line's quantity field holds a whole number no smaller than the goods' minimum purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopChildAdapterTest {

    @Test
    public void quantityFieldRefusesEditsBelowTheMinimumOrNotANumber() {
        // A set-up activity gives the context that inflates the row layout.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = new RecyclerView(activity);
        // The holder is created by hand, so this RecyclerView only serves as the parent for
        // inflation and needs a layout manager for that.
        parent.setLayoutManager(new LinearLayoutManager(activity));
        ShopGoodsBean bean = new ShopGoodsBean();
        bean.setMinPurchaseNum(3);
        bean.setBuyNum(0);
        ShopChildAdapter adapter = new ShopChildAdapter(activity);
        // Loads the single bean through the adapter's notify method, so position 0 binds it.
        adapter.notify(Collections.singletonList(bean), 0);
        ShopChildAdapter.MyHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        EditText quantity = (EditText) holder.itemView.findViewById(R.id.edittext_body);
        // A buy count of 0 is shown raised to the minimum, 3.
        assertEquals("3", quantity.getText().toString());

        // Three edits in turn: one below the minimum, one clearing the field, one that is not a
        // number; after all three the text is still expected to read 3.
        quantity.getText().replace(0, 1, "2");
        quantity.getText().clear();
        quantity.getText().append("a");
        assertEquals("3", quantity.getText().toString());

        // Appending 0 to 3 gives 30, which is at or above the minimum and so is kept.
        quantity.getText().append("0");
        assertEquals("30", quantity.getText().toString());
        // The minus button takes 30 down to 29 and writes that count back into the bean.
        holder.itemView.findViewById(R.id.view_num_reduce).performClick();
        assertEquals("29", quantity.getText().toString());
        assertEquals(29, bean.getBuyNum());
    }
}
