// Stand-in for the iFlytek speech SDK: its log switch.
package com.iflytek.cloud;

public class Setting {
    public static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
