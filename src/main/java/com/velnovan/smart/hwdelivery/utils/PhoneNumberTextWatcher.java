package com.velnovan.smart.hwdelivery.utils;

import android.text.TextUtils;

public class PhoneNumberTextWatcher {

    /**
     * Keeps only the first character, e.g. 张三丰 gives 张**. Null gives "".
     */
    public static String formatName(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name.length() < 2 ? name : name.substring(0, 1) + "**";
    }

    /**
     * Keeps the first 3 and last 4 characters and masks the rest, so 13812345678 gives
     * 138****5678. Shorter values are returned as they are; null gives "".
     */
    public static String hideCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        if (cardNo.length() <= 7) {
            return cardNo;
        }
        StringBuilder sb = new StringBuilder(cardNo.substring(0, 3));
        for (int i = 3; i < cardNo.length() - 4; i++) {
            sb.append("*");
        }
        return sb.append(cardNo.substring(cardNo.length() - 4)).toString();
    }
}
