package com.wz.mobile.shop.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets an edit through only when the whole text stays a whole number no smaller than min, so the
 * field always holds a quantity that can be parsed.
 */
public class InputFilterMinMax implements InputFilter {

    private int min;

    public InputFilterMinMax(int min) {
        this.min = min;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would be after the edit. Deleting the last digit gives "", which fails
        // and is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        try {
            if (result.matches("\\d+") && Integer.parseInt(result) >= min) {
                return null;
            }
        } catch (NumberFormatException e) {
            // more digits than an int holds
        }
        // Returning the replaced span leaves dest unchanged; null accepts the edit.
        return dest.subSequence(dstart, dend);
    }
}
