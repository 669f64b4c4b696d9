// Stand-in for the VasSonic web accelerator: the WebView side of a session. With nothing cached,
// a ready client loads the session's url itself and every resource request goes to the network.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    SonicSession session;

    public abstract void loadUrl(String url, Bundle extraData);

    public void clientReady() {
        if (session != null) loadUrl(session.url, null);
    }

    public void pageFinish(String url) {
    }

    public Object requestResource(String url) {
        return null;
    }
}
