package com.mobile.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void emptyAndCheckNullRules() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isNullOrEmpty(""));
        // Callers trim first: whitespace is a value.
        assertFalse(StringUtil.isEmpty(" "));
        assertEquals("", StringUtil.checkNull(null));
        // Only a null reference becomes "". The text "null" is kept as it is.
        assertEquals("null", StringUtil.checkNull("null"));
        // The fallback covers null and empty (ActiveCodeActivity shows it for an empty code).
        assertEquals("暂无", StringUtil.checkNull(null, "暂无"));
        assertEquals("暂无", StringUtil.checkNull("", "暂无"));
        assertEquals("A1", StringUtil.checkNull("A1", "暂无"));
    }

    @Test
    public void formatDoubleGivesMoneyWithTwoDecimalsAndPatternWithoutPadding() {
        assertEquals("12.50", StringUtil.formatDouble(12.5));
        assertEquals("0.00", StringUtil.formatDouble(0));
        // 0.125 is exact in binary, so "0.13" shows that the half is rounded up.
        assertEquals("0.13", StringUtil.formatDouble(0.125));
        // CrowdPeopleAdapter: 1 d 2 h 3 min 4 s shows "26:3:4".
        assertEquals("26:3:4", StringUtil.formatDouble("##0", 26) + ":" + StringUtil.formatDouble("##0", 3)
                + ":" + StringUtil.formatDouble("##0", 4));
    }
}
