package com.wz.mobile.shop.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A cart line's quantity field, set up as ShopChildAdapter does it, holds a whole number no smaller
 * than the goods' minimum purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class InputFilterMinMaxTest {

    @Test
    public void quantityRefusesEditsBelowTheMinimumOrNotANumber() {
        EditText quantity = new EditText(RuntimeEnvironment.getApplication());
        quantity.setFilters(new InputFilter[]{new InputFilterMinMax(3)});
        quantity.setText("3");

        quantity.getText().replace(0, 1, "2");
        quantity.getText().clear();
        quantity.getText().append("a");
        assertEquals("3", quantity.getText().toString());

        quantity.getText().append("0");
        quantity.getText().replace(0, 1, "1");
        assertEquals("10", quantity.getText().toString());
        quantity.getText().delete(1, 2);
        assertEquals("10", quantity.getText().toString());
    }
}
