/*
 * Script-callable object whose getPerformance returns a JSON string holding the intent's
 * loadUrlTime extra and whether a session client was supplied.
 */
package lib.goaltall.core.base.ui.sonic;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;

/**
 * 页面中以 "sonic" 调用的接口，提供加载耗时
 */
public class SonicJavaScriptInterface {

    private final SonicSessionClientImpl sessionClient;
    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    /**
     * 开始加载页面的时间，以及是否经过 sonic 会话
     */
    @JavascriptInterface
    public String getPerformance() {
        JSONObject result = new JSONObject();
        // Gives -1 when the intent has no loadUrlTime extra.
        result.put("loadUrlTime", intent.getLongExtra("loadUrlTime", -1));
        // True whenever a non-null session client was passed in.
        result.put("sonic", sessionClient != null);
        return result.toJSONString();
    }
}
