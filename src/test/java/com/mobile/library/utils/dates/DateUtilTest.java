package com.mobile.library.utils.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.Date;

public class DateUtilTest {

    @Test
    public void parsesFormatsAndGivesNullForMissingOrBadText() {
        Date date = DateUtil.getDate("2018/03/05 13:04:05", "yyyy/MM/dd HH:mm:ss");
        assertEquals("2018-03-05", DateUtil.date2String(date, "yyyy-MM-dd"));
        // Voucher and score lists show "--" / "" for these.
        assertNull(DateUtil.getDate(null, "yyyy/MM/dd HH:mm:ss"));
        // A pattern mismatch yields null rather than throwing.
        assertNull(DateUtil.getDate("2018-03-05 13:04:05", "yyyy/MM/dd HH:mm:ss"));
        // The daily advert counters reset when this text changes: once a day.
        assertEquals(DateUtil.toStringDate(date), DateUtil.toStringDate(new Date(date.getTime() + 10 * 3600 * 1000L)));
        assertNotEquals(DateUtil.toStringDate(date), DateUtil.toStringDate(new Date(date.getTime() + 11 * 3600 * 1000L)));
    }
}
