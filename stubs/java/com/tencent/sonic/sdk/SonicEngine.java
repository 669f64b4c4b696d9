// Stand-in for the VasSonic web accelerator: the single engine; its sessions cache nothing and
// pass every load through to the WebView.
package com.tencent.sonic.sdk;

public class SonicEngine {
    private static SonicEngine instance;

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) instance = new SonicEngine();
        return instance;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) throw new IllegalStateException("SonicEngine::createInstance() needs to be called first");
        return instance;
    }

    public SonicSession createSession(String url, SonicSessionConfig config) {
        return new SonicSession(url);
    }
}
