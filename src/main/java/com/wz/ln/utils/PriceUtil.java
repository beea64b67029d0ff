/*
 * Does money arithmetic and comparisons with BigDecimal built through valueOf, so plus(0.1, 0.2)
 * gives 0.3 instead of 0.30000000000000004.
 */
package com.wz.ln.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额计算与格式化，null 按 0 计
 */
public class PriceUtil {

    public static final double ZERO = 0;

    private static BigDecimal decimal(Double value) {
        return BigDecimal.valueOf(value == null ? ZERO : value);
    }

    public static String chartFormatData(Double value) {
        // DecimalFormat rounds half-even by default, so 1.125 gives "1.12", and null gives "0.00".
        return new DecimalFormat("0.00").format(decimal(value));
    }

    public static boolean equals(Double a, double b) {
        return decimal(a).compareTo(decimal(b)) == 0;
    }

    public static double plus(double a, Double b) {
        return decimal(a).add(decimal(b)).doubleValue();
    }

    public static double subtract(Double a, double b) {
        return decimal(a).subtract(decimal(b)).doubleValue();
    }

    public static boolean less(double a, double b) {
        return decimal(a).compareTo(decimal(b)) < 0;
    }

    public static boolean greater(double a, double b) {
        return decimal(a).compareTo(decimal(b)) > 0;
    }
}
