/*
 * Passes the Application to SonicRuntime and overrides nothing of its own.
 */
package lib.goaltall.core.base.ui.sonic;

import android.app.Application;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * sonic 引擎的运行环境
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Application application) {
        super(application);
    }
}
