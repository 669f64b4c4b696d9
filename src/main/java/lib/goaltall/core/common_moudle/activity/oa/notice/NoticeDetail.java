/*
 * Displays one received notice passed in the intent: title, author and date in text views, the
 * HTML body in a WebView, and attachments in an image grid or a no-file label. The body goes to a
 * worker thread, where Html.fromHtml runs an image getter that downloads each image over HTTP. The
 * trimmed HTML is then posted to a main-thread handler, which loads it into the WebView behind a
 * padding style. Once the screen is filled, the model is given the notice id with flag 2 and
 * fetched. When it reports "updateOk", a broadcast carrying arg "ref_list" is sent under the
 * notice-receive activity key.
 */
package lib.goaltall.core.common_moudle.activity.oa.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.support.core.base.common.BaseApplication;
import com.support.core.db.SharePreferenceTools;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.sonic.ProgressWebView;
import lib.goaltall.core.common_moudle.entrty.oa.NoticeReceve;
import lib.goaltall.core.common_moudle.model.oa.notice.NoticeReceveImpl;

public class NoticeDetail extends GTBaseActivity implements ILibView {

    TextView title, time, user;
    TextView layTextTitle;
    ProgressWebView con;
    TextView tv_cand_nofile;
    ImageGridSelPicker imgGid;
    LinearLayout layFile;
    NoticeReceve item;
    TextView hyname, hytime;
    ProgressWebView webview;

    /**
     * Created in a field initializer on the main thread, so messages posted from the worker thread
     * in setActivityContent are handled on the UI thread, where the WebView may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    CharSequence charSequence = (CharSequence) msg.obj;
                    if (charSequence != null) {
                        // The style block pads the body 10px on the left and right. The notice
                        // HTML is appended straight after the head, and with a null base URL any
                        // relative links in it have no base to resolve against.
                        con.loadDataWithBaseURL(null, "<html><head><style type=\"text/css\">body{padding-left: 10px;padding-right: 10px;}</style></head>" + charSequence, "text/html", "UTF-8", null);
                    }
                    break;
            }
        }
    };

    NoticeReceveImpl noticeReceveImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        noticeReceveImpl = new NoticeReceveImpl();
        return new ILibPresenter<>(noticeReceveImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_notice_detail);
    }

    String arg = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        arg = getIntent().getStringExtra("arg");
        initHead("通知详情", 1, 0);
        item = (NoticeReceve) getIntent().getSerializableExtra("item");
        tv_cand_nofile = (TextView) findViewById(R.id.tv_cand_nofile);
        title = (TextView) findViewById(R.id.item_title);
        time = (TextView) findViewById(R.id.item_time);
        user = (TextView) findViewById(R.id.item_user);
        con = (ProgressWebView) findViewById(R.id.item_content);
        imgGid = (ImageGridSelPicker) findViewById(R.id.lay_imgpack);
        layFile = (LinearLayout) findViewById(R.id.lay_file);
        layTextTitle = (TextView) findViewById(R.id.lay_file_title);
        webview = (ProgressWebView) findViewById(R.id.webview);

        // All of these settings apply only to con, the view that shows the notice body.
        WebSettings webSettings = con.getSettings();
        webSettings.setJavaScriptEnabled(true);
        con.removeJavascriptInterface("searchBoxJavaBridge_");

        getIntent().putExtra("loadUrlTime", System.currentTimeMillis());
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //支持内容重新布局,一共有四种方式,默认的是NARROW_COLUMNS
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //开启 Application H5 Caches 功能
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // A text zoom of 200 renders text at twice the default size, while the wide viewport and
        // overview mode fit the page to the screen width.
        webSettings.setTextZoom(200);

        con.setVerticalScrollBarEnabled(false);
        con.setVerticalScrollbarOverlay(false);
        con.setHorizontalScrollBarEnabled(false);
        con.setHorizontalScrollbarOverlay(false);
        con.requestFocus();
        con.setWebViewClient(mWebViewClient);
        // With no item nothing is filled in and no fetch is made, so the screen stays empty.
        if (item != null) {
            title.setText(item.getReceptionTitle());
            user.setText("作者：" + item.getCreateUser());
            time.setText("发布日期：" + item.getCreateTime());


            // Empty content skips the worker thread entirely, leaving the WebView blank.
            if (!TextUtils.isEmpty(item.getReceptionContent())) {
                setActivityContent(item.getReceptionContent());
            }

            //附件
            if (!TextUtils.isEmpty(item.getAccessory())) {
                // The grid is set read-only and loads from the accessory id string; the no-file
                // label is shown only when the accessory is empty.
                imgGid.setAdd(false);
                imgGid.setIds(item.getAccessory());
                imgGid.setVisibility(View.VISIBLE);
                layTextTitle.setVisibility(View.VISIBLE);
                tv_cand_nofile.setVisibility(View.GONE);
            } else {
                imgGid.setVisibility(View.GONE);
                layTextTitle.setVisibility(View.GONE);
                tv_cand_nofile.setVisibility(View.VISIBLE);
            }
            // The notice id and flag 2 must be set before fetch; the result comes back through
            // hideLoading.
            noticeReceveImpl.setNoticeId(item.getId());
            noticeReceveImpl.setFlg(2);
            iLibPresenter.fetch();
        }

    }

    WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The literal "user_schedule" URL is consumed without loading anything. Every other
            // URL is loaded inside this same view, and returning true keeps the system from
            // handling it.
            if (TextUtils.equals("user_schedule", url)) {
                String weekNum = SharePreferenceTools.getStringValue("weekNum", context);
                return true;
            } else {//页面正常加载
                view.loadUrl(url);
                return true;
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling on any SSL error stops that load instead of proceeding with it.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload is called for each failing request, so a page with several broken
            // resources can show several toasts.
            Toast.makeText(NoticeDetail.this, "网络连接失败", 300).show();
        }
    };

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String arg0, String arg1, List<?> arg2) {
        // Only "updateOk" is acted on; other flags are ignored, and showLoading shows nothing.
        if ("updateOk".equals(arg0)) {
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("arg", "ref_list");
            BaseApplication.LiAC_SendBroad("BOARD_NOTICE_RECEVE_ACTIVITY", args);

        }
    }

    private void setActivityContent(final String activityContent) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The getter runs on this worker thread, so each image download blocks this thread
                // rather than the UI thread.
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {

                        Drawable drawable = getImageNetwork(source);
                        if (drawable != null) {
                            // Html needs the bounds set to draw an image. The minimum width and
                            // height of a BitmapDrawable come from its bitmap, so each image is
                            // sized to its downloaded pixels.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        } else if (drawable == null) {
                            return null;
                        }
                        return drawable;
                    }
                };
                // The returned Spanned is not kept; the call only drives the getter. What is
                // posted below is the trimmed raw HTML, and the WebView fetches its images on its
                // own.
                Html.fromHtml(activityContent.trim(), imgGetter, null);

                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = activityContent.trim();
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    public Drawable getImageNetwork(String path) {
        // Stays null when the URL is malformed or when connecting, reading or decoding throws; the
        // exception is only printed.
        Drawable drawable = null;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            drawable = new BitmapDrawable(bitmap);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return drawable;
    }
}
