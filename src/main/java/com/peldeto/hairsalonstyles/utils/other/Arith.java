/*
 * Multiplies values through BigDecimal built from their decimal text, so 0.1 × 3 gives 0.3 rather
 * than 0.30000000000000004, and renders prices as two-decimal text.
 */
package com.peldeto.hairsalonstyles.utils.other;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for prices.
 */
public class Arith {

    public static double mul(double v1, double v2) {
        // Double.toString yields the short decimal form, avoiding the long binary expansion new
        // BigDecimal(0.1) would carry.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * Two decimals, rounded half up: 7.005 gives "7.01".
     */
    public static String formatDouble2ToStr(double v) {
        return new BigDecimal(Double.toString(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getPrice(double v) {
        // Example: 12.5 gives "12.50".
        return formatDouble2ToStr(v);
    }
}
