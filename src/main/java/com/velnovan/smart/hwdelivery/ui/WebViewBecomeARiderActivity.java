/*
 * Hosts a web page whose URL arrives in the "url" extra, with extra native wiring. initWeb turns
 * on JavaScript, registers this activity as "jumpa" so the page can call activityFinish, and
 * intercepts every link the page follows. It also lets the back key move through WebView history.
 * When the page asks for a file, one of two callbacks is stored and an image picker is started;
 * onActivityResult sends the picked Uri back through whichever callback is pending, then clears
 * it.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;

import lib.goaltall.core.base.http.OnSubscriber;

public class WebViewBecomeARiderActivity extends BaseActivity implements OnSubscriber {
  @BindView(R.id.view_top_vis)
  View viewTopVis;
  @BindView(R.id.merchant_details_back)
  ImageView merchantDetailsBack;
  @BindView(R.id.moer_img)
  ImageView moerImg;
  @BindView(R.id.share_wx)
  ImageView shareWx;
  @BindView(R.id.tv_toolbar_title)
  TextView tvToolbarTitle;
  @BindView(R.id.toolbar_day)
  Toolbar toolbarDay;
  @BindView(R.id.web_view)
  WebView webView;

  /**
   * Loaded first in initWeb and loaded again whenever an intercepted link does not match the
   * special cases.
   */
  private String tmp_url;
  private String visTitle;
  private String imagePaths;
  private Uri imageUri;


  @Override
  protected BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web_view_qr_code_scanning;
  }

  @Override
  protected void addListener() {
    merchantDetailsBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void initView() {
    tmp_url = getIntent().getStringExtra("url");
    visTitle = getIntent().getStringExtra("visTitle");

    // Any non-empty "visTitle" extra swaps the layout: viewTopVis is shown and the toolbar is
    // hidden.
    if (!TextUtils.isEmpty(visTitle)) {
      viewTopVis.setVisibility(View.VISIBLE);
      toolbarDay.setVisibility(View.GONE);
    }
    initWeb();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

  }

  /**
   * 初始化WebView设置并加载页面
   */
  @SuppressLint("SetJavaScriptEnabled")
  private void initWeb() {
    WebSettings webSettings = webView.getSettings();
    // JavaScript is needed both for the page to call the "jumpa" interface and for the
    // "javascript:reload()" URL used below.
    webSettings.setJavaScriptEnabled(true);

    // 支持缩放
    webSettings.setSupportZoom(true);
    // 自适应屏幕
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);

    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    //设置渲染的优先级
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

    // 页面js通过 jumpa 调用本页面的方法
    webView.addJavascriptInterface(this, "jumpa");
    webView.canGoBack();
    webView.loadUrl(tmp_url);

    // 设置WebViewClient，解决webView跳转到系统默认浏览器
    webView.setWebViewClient(new WebViewClient() {
      /**
       * 拦截页面跳转：除含 test 或 returnBackController 的地址外，重新加载页面或调用页面的 reload()
       */
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every link returns true, so the WebView never follows a link by itself. Links containing
        // "test" or "returnBackController" are dropped with no load at all. Others run the page's
        // reload() when they contain "....", or reload tmp_url otherwise.
        if (!url.contains("test") && !url.contains("returnBackController")) {
          if (url.contains("....")) {
            webView.loadUrl("javascript:reload()");
          } else {
            webView.loadUrl(tmp_url);
          }
        }
        return true;
      }

      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      // 页面加载完成后显示页面标题
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The page's own title is shown in the toolbar once loading finishes.
        if (tvToolbarTitle != null) {
          tvToolbarTitle.setText(view.getTitle());
        }
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      public void onProgressChanged(WebView view, int newProg) {
        super.onProgressChanged(view, newProg);
      }

      /**
       * 低版本系统打开文件选择器
       * @param uploadMsg
       * @param acceptType
       * @param capture
       */
      public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The older single-Uri callback is answered under FILE_CHOOSER_RESULT_CODE.
        openFileChooserImpl(uploadMsg);
      }

      /**
       * android 5.0以上打开文件选择器
       * @param filePathCallback
       * @param fileChooserParams
       * @return
       */

      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
          FileChooserParams fileChooserParams) {
        // Returning true tells the WebView that the app will answer filePathCallback itself, here
        // from onActivityResult.
        onenFileChooseImpleForAndroid(filePathCallback);
        return true;
      }
    });

    //返回上一页
    webView.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back goes to the previous web page while there is history. Returning false otherwise
        // lets the activity handle the key normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          if (webView.canGoBack()) {
            webView.goBack();  //返回上一页
            return true;
          }
        }
        return false;
      }

    });
  }

  /**
   * The two request codes tell onActivityResult which kind of stored callback to answer.
   */
  private static final int FILE_CHOOSER_RESULT_CODE = 1;
  public ValueCallback<Uri> mUploadMessage;

  private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {

    // Kept until onActivityResult delivers the picked image; only one request can be pending at a
    // time.
    mUploadMessage = uploadMsg;
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
  }

  // android 5.0以上的文件选择回调
  public ValueCallback<Uri[]> mUploadMessageForAndroid5;
  public static final int FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5 = 2;

  private void onenFileChooseImpleForAndroid(ValueCallback<Uri[]> filePathCallback) {
    mUploadMessageForAndroid5 = filePathCallback;
    Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
    contentSelectionIntent.setType("image/*");

    Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
    chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
    chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
    // The picker shows openable content limited to image MIME types.
    startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5);
  }

  // 供页面js调用：提示保存成功并关闭页面
  @JavascriptInterface
  public void activityFinish() {
    // Reached from page script as jumpa.activityFinish(): it shows a "saved" toast and closes the
    // activity.
    showToast("保存成功!");
    finish();
  }

  // 将选择的文件回传给页面
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    Uri result;
    // A cancelled pick, or a result without data, is passed on as "no file".
    if (data == null || resultCode != RESULT_OK) {
      result = null;
    } else {
      result = data.getData();
    }
    switch (requestCode) {
      case FILE_CHOOSER_RESULT_CODE:
        if (null == mUploadMessage)
          return;
        mUploadMessage.onReceiveValue(result);
        // The callback is cleared after use so a later result cannot answer the same request
        // twice.
        mUploadMessage = null;
        break;
      case FILE_CHOOSER_RESULT_CODE_FOR_ANDROID_5:
        if (null == mUploadMessageForAndroid5)
          return;
        // The array callback receives an empty array when nothing was chosen, and a one-element
        // array otherwise.
        if (result != null) {
          mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
        } else {
          mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
        }
        mUploadMessageForAndroid5 = null;
        break;
    }


  }

  @Override
  public void onError(String tag, String message) {

  }

  @Override
  public void onSuccess(Object response, String tag) {

  }
}
