/*
 * A thin gate over android.util.Log: each level forwards to Log only when both the master switch
 * ALL and that level's flag are true. The one-argument overloads log under DEFAULT_TAG. All
 * switches are compile-time constants set to true, so every call currently reaches Log.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Setting a flag to false makes its condition a constant false, so the compiler can drop the
     * matching calls.
     */
    private static final boolean I = true;
    private static final boolean D = true;
    private static final boolean V = true;
    private static final boolean W = true;
    private static final boolean E = true;
    private static final String DEFAULT_TAG = "cheng";
    // Log总开关
    private static final boolean ALL = true;

    private LogUtils() {
    }

    public static void i(String msg) {
        if (ALL && I)
            Log.i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (ALL && I)
            Log.i(tag, msg);
    }

    public static void d(String msg) {
        if (ALL && D)
            Log.d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (ALL && D)
            Log.d(tag, msg);
    }

    public static void e(String msg) {
        // Only this overload catches exceptions from Log; it prints the trace instead of passing
        // the exception on.
        if (ALL && E)
            try {
                Log.e(DEFAULT_TAG, msg);

            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    public static void e(String tag, String msg) {
        if (ALL && E)
            Log.e(tag, msg);
    }

    public static void v(String msg) {
        if (ALL && V)
            Log.v(DEFAULT_TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (ALL && V)
            Log.v(tag, msg);
    }

    public static void w(String msg) {
        if (ALL && W)
            Log.w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (ALL && W)
            Log.w(tag, msg);
    }
}
