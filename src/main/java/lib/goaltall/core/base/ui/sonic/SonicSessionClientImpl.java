/*
 * Holds one WebView. loadUrl sends only the URL to that view and ignores extraData. bindWebView
 * must run before any load request arrives.
 */
package lib.goaltall.core.base.ui.sonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * sonic 会话与 WebView 的连接，会话要加载的页面交给绑定的 WebView
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        webView.loadUrl(url);
    }
}
