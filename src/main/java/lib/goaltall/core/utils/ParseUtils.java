/*
 * Two lenient string helpers: masking a phone number, and parsing a number without ever throwing.
 */
package lib.goaltall.core.utils;

/**
 * 字符串转换
 */
public class ParseUtils {

    /**
     * 11 位手机号中间 4 位显示为 *，如 138****5678；其它原样返回
     */
    public static String getPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 不是数字时为 0
     */
    public static double parseDouble(String value) {
        try {
            // A null value or unparsable text throws inside the try and becomes 0, e.g. " 3.5 "
            // gives 3.5 and "abc" gives 0.
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
