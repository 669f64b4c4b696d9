/*
 * Stores and reads string settings in one private preferences file. Each write or removal is
 * committed synchronously, and a missing key reads back as an empty string.
 */
package com.support.core.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置存储
 */
public class SharePreferenceTools {

    public static final String SHARE_NAME = "_libli_sharecore";

    private static SharedPreferences getShare(Context context) {
        return context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    }

    public static void editStringValue(String key, Context context, String value) {
        // commit blocks until the value is written; its boolean result is ignored.
        getShare(context).edit().putString(key, value).commit();
    }

    /**
     * 未保存时返回 ""
     */
    public static String getStringValue(String key, Context context) {
        return getShare(context).getString(key, "");
    }

    public static void delConfig(String key, Context context) {
        getShare(context).edit().remove(key).commit();
    }
}
