/*
 * Debounces clicks with a single process-wide timestamp shared by all callers.
 */
package com.velnovan.smart.hwdelivery.utils;

public class checkClick {

    /**
     * 间隔时间
     */
    private final static long CLICK_DELAY = 1000;
    /**
     * Starts at 0, so the first call always passes; rejected clicks leave it unchanged, so fast
     * tapping does not extend the lockout.
     */
    private static long mOldClickTime;

    /**
     * 点击超过间隔时截,先判断才更新最后点击时间
     */
    public static boolean isClickEvent() {
        boolean bC;
        long newClickTime = System.currentTimeMillis();
        if (newClickTime - mOldClickTime < CLICK_DELAY) {
            bC = false;
        } else {
            mOldClickTime = newClickTime;
            bC = true;
        }
        return bC;
    }

}
