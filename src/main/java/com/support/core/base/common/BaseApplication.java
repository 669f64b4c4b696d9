/*
 * Keeps one application Context in a static field and uses it to send broadcasts built from a
 * key-value map. Subclasses fill in that field from getAppContext, which onCreate calls. The
 * static accessors return null until that hook has run.
 */
package com.support.core.base.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * Application基础类
 */
public abstract class BaseApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs right after the framework setup, so appContext is only available once the
        // application itself has been created.
        getAppContext();
    }

    /**
     * 子类在此给 appContext 赋值
     */
    public abstract void getAppContext();

    public static Context getBseContext() {
        return appContext;
    }

    /**
     * 发送广播，map 的每一项作为 intent 的 extra
     */
    public static void LiAC_SendBroad(String action, Map<String, Object> map) {
        Intent intent = new Intent(action);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object value = entry.getValue();
                // Serializable is tested first, so a value implementing both interfaces goes in as
                // Serializable. A null value is stored as a null extra, and a value of any other
                // type is skipped without error.
                if (value == null || value instanceof Serializable) {
                    intent.putExtra(entry.getKey(), (Serializable) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra(entry.getKey(), (Parcelable) value);
                }
            }
        }
        // Throws a NullPointerException if the subclass never assigned appContext.
        appContext.sendBroadcast(intent);
    }
}
