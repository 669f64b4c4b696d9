// Stand-in for the iFlytek speech SDK: its log switch (the stand-in logs nothing).
package com.iflytek.cloud;

public class Setting {
    public static void setShowLog(boolean show) {
    }
}
