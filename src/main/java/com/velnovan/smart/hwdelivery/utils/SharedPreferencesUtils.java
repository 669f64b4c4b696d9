/*
 * Stores and reads typed key-value pairs in a private SharedPreferences file named after the app's
 * package. Every public method except clear(String) first calls createSharePreference. That call
 * lazily opens the file through CommonMoudle's application context and caches one
 * SharedPreferences and one Editor in static fields shared by all callers. Writes go through the
 * cached Editor and commit before returning. clear(String) is the only path to a different file,
 * and it drops both caches afterwards so the next call reopens the default file.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnovan.smart.hwdelivery.base.CommonMoudle;

import java.util.Map;

/**
 * SharedPreferences
 */

public class SharedPreferencesUtils {
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    //---------------------put方法------------------------\\

    public static void put(String key, Object data) {

        createSharePreference();

        // The stored type follows the runtime type of data. Anything else, such as a Double, is
        // stored as its toString text, and a null data throws NullPointerException in that last
        // branch.
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, data.toString());
        }

        // commit writes on the calling thread, and its success flag is ignored.
        editor.commit();
    }

    private static void createSharePreference() {
        if (null == sharedPreferences) {
            sharedPreferences = CommonMoudle.getAppContext().getSharedPreferences(CommonMoudle.getAppContext().getPackageName(), Context.MODE_PRIVATE);
        }
        if (null == editor) {
            editor = sharedPreferences.edit();
        }

    }

    private static void createSharePreference(String name) {
        // 总是打开指定名称的文件，不沿用已缓存的默认文件
        sharedPreferences = CommonMoudle.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    //---------------------get方法------------------------\\
    public static Object get(String key, Object defaultValue) {
        Object result = null;
        createSharePreference();
        // The type of defaultValue chooses the getter, so it has to match the type stored under
        // key or SharedPreferences throws ClassCastException. A null or unlisted default reads the
        // key as a String.
        if (defaultValue instanceof String) {
            result = sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            result = sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            result = sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            result = sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            result = sharedPreferences.getLong(key, (Long) defaultValue);
        } else {
            result = sharedPreferences.getString(key, "");
        }
        return result;
    }

    //---------------------remove方法------------------------\\

    public static void remove(String key) {

        createSharePreference();
        editor.remove(key);
        editor.commit();
    }

    //---------------------clear方法------------------------\\

    public static void clear() {
        createSharePreference();
        editor.clear();
        editor.commit();
    }

    public static void clear(String name) {
        createSharePreference(name);
        editor.clear();
        editor.commit();
        // Both caches have to be dropped because createSharePreference(name) replaced them with
        // the named file; left in place, later put or get calls would keep working on that file.
        sharedPreferences = null;
        editor = null;
    }

    //---------------------contain方法------------------------\\

    public static Boolean contain(String key) {
        createSharePreference();
        return sharedPreferences.contains(key);
    }

    //----------------get all------------------------\\
    public static Map<String, ?> getAll() {
        createSharePreference();
        return sharedPreferences.getAll();
    }

}
