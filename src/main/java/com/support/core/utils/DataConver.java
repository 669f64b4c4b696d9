/*
 * Formats numeric text to exactly two decimal places.
 */
package com.support.core.utils;

import java.math.BigDecimal;

/**
 * 数据转换
 */
public class DataConver {

    /**
     * 保留两位小数，如 "12.5" 得 "12.50"，空值得 "0.00"
     */
    public static String doubleConverTwoDecimal(String value) {
        if (Tools.isEmpty(value)) {
            return "0.00";
        }
        // Rounds half up after trimming, e.g. " 2.345" gives "2.35". Text that is not a number
        // throws NumberFormatException.
        return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
