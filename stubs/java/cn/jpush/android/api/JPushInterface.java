// Stand-in for the JPush SDK: there is no push service here, so the alias set for this device is
// only recorded.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
