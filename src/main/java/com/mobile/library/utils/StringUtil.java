/*
 * Small string helpers: emptiness checks that treat only null and zero length as empty,
 * substitution of a default for null, decimal formatting with half-up rounding, and trimming of a
 * repeated character at either end.
 */
package com.mobile.library.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null 或长度为 0 时为空；空白字符不算空
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Same test as isEmpty, so " " counts as not empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return isEmpty(str);
    }

    /**
     * null 转为 ""，其余原样返回
     */
    public static String checkNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * null 或 "" 时返回默认值
     */
    public static String checkNull(String str, String def) {
        return isEmpty(str) ? def : str;
    }

    /**
     * 金额显示，保留两位小数
     */
    public static String formatDouble(double value) {
        return formatDouble("0.00", value);
    }

    public static String formatDouble(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern);
        // HALF_UP replaces DecimalFormat's default HALF_EVEN, so 0.125 formats as 0.13 rather than
        // 0.12.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * 去掉末尾所有的字符 c
     */
    public static String trimEnd(String str, char c) {
        // str must not be null. For example, trimEnd("1.500", '0') returns "1.5", and a string
        // made only of c becomes "".
        int end = str.length();
        while (end > 0 && str.charAt(end - 1) == c) {
            end--;
        }
        return str.substring(0, end);
    }

    /**
     * 去掉开头所有的字符 c
     */
    public static String trimStart(String str, char c) {
        // For example, trimStart("007", '0') returns "7".
        int start = 0;
        while (start < str.length() && str.charAt(start) == c) {
            start++;
        }
        return str.substring(start);
    }
}
