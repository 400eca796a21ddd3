/*
 * Arithmetic helpers that round-trip values through BigDecimal. Double overloads return doubles;
 * String overloads round half up to the given scale and return plain strings.
 */
package com.obnorel.client_android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic without binary rounding errors.
 */
public class BigDecimalUtils {

    public static double add(double v1, double v2) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so add(0.1, 0.2) gives 0.3
        // rather than 0.30000000000000004.
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static String add(String v1, String v2, int scale) {
        // Rounds half up and avoids exponent notation; add("1.004", "0.001", 2) is 1.005, which
        // becomes "1.01".
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static String sub(String v1, String v2, int scale) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2, int scale) {
        // For example, mul(2.5, 1.3, 1) is 3.25 before rounding, so 3.3 is returned.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** Whether v1 is greater than v2. */
    public static boolean compare(String v1, String v2) {
        // compareTo ignores scale, so "1.0" against "1.00" gives false.
        return new BigDecimal(v1).compareTo(new BigDecimal(v2)) > 0;
    }
}
