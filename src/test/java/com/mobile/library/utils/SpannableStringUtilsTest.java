/*
 * Checks that SpannableStringUtils styles only the segment it is given: a colour on the first
 * segment stops before text appended through the builder, and a size proportion stays on its own
 * characters when text is appended to the created result.
 */
package com.mobile.library.utils;

import static org.junit.Assert.assertEquals;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpannableStringUtilsTest {

    @Test
    public void onlyTheStyledSegmentIsStyled() {
        // CrowdInviteActivity: coloured countdown, then plain "后结束".
        SpannableStringBuilder text = SpannableStringUtils.getBuilder("01:02:03").setForegroundColor(0xffff8800)
                .append("后结束").create();
        assertEquals("01:02:03后结束", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0xffff8800, spans[0].getForegroundColor());
        assertEquals(0, text.getSpanStart(spans[0]));
        // "01:02:03" is 8 characters long, so the colour span runs from 0 to 8 and the appended
        // text gets no colour.
        assertEquals(8, text.getSpanEnd(spans[0]));
        // GoodsDetailActivity appends to the created text.
        text = SpannableStringUtils.getBuilder("最低").setProportion(0.8f).create().append("￥9.90");
        RelativeSizeSpan[] sizes = text.getSpans(0, text.length(), RelativeSizeSpan.class);
        assertEquals(1, sizes.length);
        // The span still ends at 2, the length of the first text, so the price appended after
        // create keeps its normal size.
        assertEquals(2, text.getSpanEnd(sizes[0]));
    }
}
