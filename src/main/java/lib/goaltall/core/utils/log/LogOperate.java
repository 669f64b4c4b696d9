/*
 * Error-level logging gated by LogUtil.DEBUG, with a fixed tag when the caller gives none.
 */
package lib.goaltall.core.utils.log;

import android.util.Log;

import lib.alibaba.core.utils.LogUtil;

/**
 * 错误级别日志，LogUtil.DEBUG 为 false 时不输出
 */
public class LogOperate {

    private static final String TAG = "LogOperate";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (LogUtil.DEBUG) {
            // String.valueOf turns a null message into the text "null".
            Log.e(tag, String.valueOf(msg));
        }
    }
}
