/*
 * Shows one message as a titled HTML page: initView asks PromotionHomeDataManager for
 * "disMessageInfo" with this activity as the callback, and onSuccess takes the first returned
 * object, sets its "disTitle" on the title bar and renders its "disMessage" in the WebView. Errors
 * are ignored, and no presenter is created.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.widget.TitleView;

import java.util.List;

import lib.goaltall.core.base.http.OnSubscriber;

/**
 * WebView显示
 */
public class WebViewActivity extends BaseActivity implements OnSubscriber {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title)
    TitleView title;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initView() {

        // The tag passed here is the same one onSuccess checks, so the reply is routed back by
        // this string.
        PromotionHomeDataManager.getInstance().disMessageInfo("disMessageInfo",this);


    }

    @Override
    public void onError(String tag, String message) {

    }

    @Override
    public void onSuccess(Object response, String tag) {
        if ("disMessageInfo".equals(tag)){
            if (response != null){
                List<JSONObject> jsonObjectList=(List<JSONObject>) response;
                JSONObject jsonObject=null;
                // Only the first list entry is used, and only if it has at least one key; a null,
                // empty or key-less first entry leaves the page unchanged.
                if (jsonObjectList != null && !jsonObjectList.isEmpty() && jsonObjectList.get(0).size()>0){
                    jsonObject=jsonObjectList.get(0);
                }
                if (jsonObject == null) {
                    return;
                }
                title.setTitle(jsonObject.get("disTitle").toString()); // 标题
                String disMessageInfo=jsonObject.get("disMessage").toString(); // 内容
                // The message is HTML text, not a URL, so it is loaded as inline data with an
                // empty base URL and UTF-8 encoding.
                webView.loadDataWithBaseURL("", disMessageInfo, "text/html", "utf-8",
                        null);
            }
        }

    }

}
