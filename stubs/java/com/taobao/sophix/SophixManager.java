// Stand-in for the Sophix hot-fix SDK: there is never a patch (so the settings are not kept), and
// every load or query reports code 6 to the listener on the main thread, as the SDK reports it later.
package com.taobao.sophix;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {
    public static final int CODE_LOAD_NO_PATCH = 6;
    private static final SophixManager INSTANCE = new SophixManager();
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application context) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        report();
    }

    public void queryAndLoadNewPatch() {
        report();
    }

    private void report() {
        final PatchLoadStatusListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onLoad(0, CODE_LOAD_NO_PATCH, "no patch", 0);
            }
        });
    }
}
