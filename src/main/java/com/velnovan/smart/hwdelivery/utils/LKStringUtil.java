package com.velnovan.smart.hwdelivery.utils;

public class LKStringUtil {

    //11位大陆手机号,以1开头
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 18-digit ID numbers must pass the GB 11643 check digit (X may be lower case); the old
     * 15-digit form only has to be all digits.
     */
    public static boolean isIdCardNum(String idCard) {
        if (idCard == null) {
            return false;
        }
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }
}
