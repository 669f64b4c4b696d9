/*
 * Rounds a double to two decimals and returns it as text.
 */
package com.support.core.utils;

import java.math.BigDecimal;

public class DoubleFormatUtil {

    /**
     * 保留两位小数，四舍五入
     */
    public static String doubleFormat2(double value) {
        // String.valueOf keeps the shortest decimal form, so 2.675 rounds to "2.68" rather than
        // going through its binary expansion.
        return new BigDecimal(String.valueOf(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
