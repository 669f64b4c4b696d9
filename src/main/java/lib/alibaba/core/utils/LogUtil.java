/*
 * Logging helpers that forward to the Android log only while the static DEBUG flag is true. Each
 * level has two forms: one takes an explicit tag, and one derives the tag from the calling class
 * through getTag.
 */
package lib.alibaba.core.utils;

public class LogUtil {

    /**
     * Public and mutable, so setting it to false anywhere silences every method here, including
     * the stack traces printed by e.
     */
    public static boolean DEBUG = true;

    public static void v(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void e(Exception e) {
        if (DEBUG)
            e.printStackTrace();
    }

    public static void v(String msg) {
        if (DEBUG)
            android.util.Log.v(getTag(), msg);
    }

    public static void d(String msg) {
        if (DEBUG)
            android.util.Log.d(getTag(), msg);
    }

    public static void i(String msg) {
        if (DEBUG)
            android.util.Log.i(getTag(), msg);
    }

    public static void w(String msg) {
        if (DEBUG)
            android.util.Log.w(getTag(), msg);
    }

    /**
     * Index 0 of the fresh trace is getTag and index 1 is the LogUtil method that called it, so
     * the scan starts at 2 to reach the caller. The simple class name after the last dot becomes
     * the tag, so "com.example.MainActivity" yields "MainActivity". A trace shorter than three
     * frames leaves the empty tag.
     */
    private static String getTag() {
        StackTraceElement[] stackTraceElement = new Throwable()
                .fillInStackTrace().getStackTrace();

        String tag = "";

        for (int i = 2; i < stackTraceElement.length; i++) {
            if (!stackTraceElement[i].getClass().equals(LogUtil.class)) {
                String className = stackTraceElement[i].getClassName();
                tag = className.substring(className.lastIndexOf('.') + 1);
                break;
            }
        }
        return tag;
    }
}
