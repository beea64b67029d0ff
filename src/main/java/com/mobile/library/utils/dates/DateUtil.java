/*
 * Converts between Date and text with SimpleDateFormat in the default locale. Each call creates a
 * new formatter, since SimpleDateFormat instances are not thread-safe.
 */
package com.mobile.library.utils.dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与文字的转换
 */
public class DateUtil {

    /**
     * 按 pattern 解析，null 或格式不符时返回 null
     */
    public static Date getDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // parse reads from the start and ignores trailing text, and the formatter is lenient
            // by default, so out-of-range fields roll over instead of failing.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date, String pattern) {
        // date must not be null.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 日期（yyyy-MM-dd），同一天内不变
     */
    public static String toStringDate(Date date) {
        return date2String(date, "yyyy-MM-dd");
    }
}
