// Stand-in for the Sophix hot-fix SDK: an Application that creates the real application named by
// its nested @SophixEntry class, attaches it to the base context and forwards the lifecycle to it.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.lang.reflect.Method;

public class SophixApplication extends Application {
    private Application real;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            for (Class<?> c : getClass().getDeclaredClasses()) {
                SophixEntry entry = c.getAnnotation(SophixEntry.class);
                if (entry != null) {
                    real = (Application) entry.value().newInstance();
                    Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                    attach.setAccessible(true);
                    attach.invoke(real, base);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The created application only receives these forwarded calls; unlike Sophix, which makes
        // it the process's Application, the stub stays in that role.
        if (real != null) real.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (real != null) real.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (real != null) real.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (real != null) real.onTrimMemory(level);
    }
}
