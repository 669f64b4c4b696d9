/*
 * Shows a web page in a WebView, loaded through a Tencent Sonic session when one can be created.
 * It then fills the page with titles, content, images or a video, chosen by the "model" string
 * extra from the launching Intent. init checks the extras, builds the header and queues two
 * messages on handler: message 1 builds the WebView and loads the URL, and message 2 asks the
 * presenter to fetch college data for models "1", "2" and "4". Page content is injected only by
 * callResetPage, and only after onPageFinished has set isWebViewEnd. That method is called both
 * when the page finishes and when hideLoading receives data, so whichever comes second does the
 * injection. Long-pressing an image offers to save it as a JPEG, and an optional video player
 * appears above the page.
 */
package lib.goaltall.core.base.ui.sonic;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.db.entrty.PopObj;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.custom.PopListWindow;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.model.BrowserImpl;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.common_moudle.activity.oa.suggestion.SuggInfoAdd;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.Major;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.request.CollegeIntroduce;
import lib.goaltall.core.db.service.ServiceUtils;
import lib.goaltall.core.widget.MyRefreshLayout;

/**
 * Acts as the ILibView of the presenter built in createPresenter, so fetch results come back
 * through showLoading and hideLoading.
 */
public class BrowserActivity extends GTBaseActivity implements ILibView{
    /**
     * Required Intent extra holding the page URL; init finishes the activity when it is empty.
     */
    public static final String PARAM_URL = "param_url";
    /**
     * Required int extra; only its presence is checked, since a missing value reads as -1 and
     * closes the activity.
     */
    public static final String PARAM_MODE = "param_mode";


    /**
     * Model shared with the presenter; callResetPage reads the fetched entries straight from its
     * getcList rather than from collegeList.
     */
    BrowserImpl browser;

    ImageGridSelPicker fileList;
    LinearLayout layFileList;

    ScrollView lay_scroll;
    JCVideoPlayerStandard videoLay;

    /**
     * Compared against "0" to "6" across init, initWebView, callResetPage and handler; each value
     * picks which data is injected into the page.
     */
    String model = "";//页面模式
    String modelName = "";
    /**
     * Set once callResetPage has injected content for models "1" to "4"; while false,
     * onPageFinished tries injecting again.
     */
    boolean isLoadData = false;
    /**
     * Gate for callResetPage: before the page has finished loading, its JavaScript calls would
     * have no functions to reach.
     */
    boolean isWebViewEnd = false;
    /**
     * Filled by hideLoading on success; the page content itself is read from browser instead.
     */
    List<CollegeIntroduce> collegeList = new ArrayList<>();
    //视频播放地址
    String video_url = "";

    /**
     * Takes the last "/"-separated segment of the string in msg.obj; for "a/b/c.jpg" that is
     * "c.jpg", and a string without "/" is kept whole.
     */
    Handler handler1=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String img=(String)msg.obj;
            String[] strArray=img.split("/");
            String name=strArray[strArray.length-1];
        }
    };

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        // Kept in a field as well as wrapped by the presenter, so the activity can read fetched
        // data directly.
        browser = new BrowserImpl();
        return new ILibPresenter<>(browser);
    }

    @Override
    protected void setLayout() {
        setContentView( R.layout.activity_browser );
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String url = intent.getStringExtra( PARAM_URL );
        this.model = intent.getStringExtra("model");
        this.modelName = intent.getStringExtra("modelName") ;
        this.video_url = intent.getStringExtra("video_url");
        int mode = intent.getIntExtra( PARAM_MODE, -1 );
        // Both extras are needed. Returning right after finish skips the view lookups and message
        // posting below.
        if (TextUtils.isEmpty( url ) || -1 == mode) {
            finish();
            return;
        }
        lay_scroll = (ScrollView) findViewById( R.id.lay_scroll );
        videoLay = (JCVideoPlayerStandard) findViewById( R.id.ads_video );
        layFileList = (LinearLayout) findViewById( R.id.lay_file_list );
        fileList = (ImageGridSelPicker) findViewById( R.id.lay_imgpack );

        // Runs before the model branches, using the "video_url" extra; for models "1" and "2" the
        // player may be set up again once a file URL is fetched.
        setPlay();
        // Model "5" reads a BrowserBean from the "item" extra and shows the attachment area only
        // when its file list is non-empty; the ids are filled later in callResetPage.
        if("5".equals( model )){
            itemObj = (BrowserBean) getIntent().getSerializableExtra( "item" );
            if(!TextUtils.isEmpty( itemObj.getFilelist() )){
                layFileList.setVisibility( View.VISIBLE );
            }
        }

        // Model "4" turns the header's right text into a large centered "•••" button that opens
        // the two-item menu from initPop.
        if("4".equals( model )){
            initHead( modelName, 1, 1 );
            topRightText.setText( "•••" );
            topRightText.setGravity( Gravity.CENTER );
            topRightText.setTextSize( 24 );

            topRight.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initPop();
                }
            } );
        } else if (!TextUtils.isEmpty( modelName ) && modelName.equals( "学院介绍" )){
            initHead( "学校介绍", 1, 0 );
        } else {
            initHead( modelName, 1, 0 );
        }

        // Both messages go to the same handler, so initWebView runs before the fetch for message 2
        // starts, and both run after init returns.
        Message msg = new Message();
        msg.what = 1;
        Bundle bundle = new Bundle();
        bundle.putString( "url", url );
        msg.setData( bundle );
        handler.sendMessage( msg );

        handler.sendEmptyMessage( 2 );
    }

    /**
     * Shows and configures the player when video_url is non-empty, using modelName as its title,
     * and otherwise hides it; called again after a video file URL is fetched.
     */
    public void setPlay(){
        if(!TextUtils.isEmpty( video_url )){
            videoLay.setVisibility( View.VISIBLE );
            videoLay.setUp(video_url,0,modelName);
            videoLay.thumbImageView.setBackgroundResource( R.drawable.default_bg_black);
        } else {
            videoLay.setVisibility( View.GONE );
        }
    }

    /**
     * Null when Sonic declines to create a session; every use checks for that, and the WebView
     * then loads the URL itself.
     */
    private SonicSession sonicSession;
    private MyRefreshLayout mrlWeb;
    private String picUrl;
    ProgressWebView webView;

    private void initWebView(String url) {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // step 1: Initialize sonic engine if necessary, or maybe u can do this when application created
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }

        // step 2: Create SonicSession
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // A session can come back null; the client is created and bound only when one exists, and
        // the null client later selects plain loadUrl.
        sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
        SonicSessionClientImpl sonicSessionClient = null;
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        }

        // Pull-to-refresh calls callResetPage, which re-injects the content and always ends the
        // refresh animation.
        mrlWeb = (MyRefreshLayout) findViewById( R.id.mrl_web );
        mrlWeb.setEnableLoadMore( false );
        mrlWeb.setOnRefreshListener( new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                callResetPage();
            }
        } );
        // Model "6" pages cannot be pulled to refresh.
        if("6".equals( model )){
            mrlWeb.setEnableRefresh( false );
        }
        webView = (ProgressWebView) findViewById( R.id.webview );
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                DialogUtils.cencelLoadingDialog();
                initHead( modelName, 1, 1 );
                if (null != sonicSession) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
                // Must be set before callResetPage, which does nothing while this flag is false.
                isWebViewEnd = true;
                if(!isLoadData){
                    callResetPage();
                }
                // Measuring with UNSPECIFIED specs lets the WebView report its full content size
                // instead of the visible area.
                int w = View.MeasureSpec.makeMeasureSpec( 0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec( 0,
                        View.MeasureSpec.UNSPECIFIED);
                view.measure( w, h );
            }

            // Requests on API 21 and above are routed to the String overload, so both paths go
            // through the Sonic session.
            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // A null response makes the WebView fetch the resource over the network as usual.
                if (null != sonicSession) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }

        });

        // Not registered as a JavaScript bridge here; it is called directly from the
        // content-change listener below.
        Mobile mobile = new Mobile();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        Intent intent = getIntent();
        // The intent, now carrying the load start time in milliseconds, is handed with the
        // possibly null session client to the object exposed to page scripts as "sonic".
        intent.putExtra("loadUrlTime", System.currentTimeMillis());
        webView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, intent), "sonic");
        // init webview settings
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        //是否保存密码
        webSettings.setSavePassword(false);
        //加载及缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //是否保存用户填写的表单数据
        webSettings.setSaveFormData(false);
        //设置webview推荐使用的窗口,使html界面自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);     //垂直不显示
        webView.setVerticalScrollbarOverlay(false);
        //水平不显示
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        // Every content change schedules a resize so the WebView grows to its content height
        // inside the scroll view.
        webView.setOnContentChangeListener(() -> {
            mobile.onGetWebContentHeight();
        });


        // With Sonic, binding the WebView and calling clientReady lets the session feed the page;
        // without it the URL is loaded directly.
        if (null != sonicSessionClient) {
            sonicSessionClient.bindWebView( webView);
            sonicSessionClient.clientReady();
        } else { // default mode
            webView.loadUrl(url);
        }

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true to consume long presses on images; other hit types return false so
                // the WebView handles them normally.
                final WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                //长按图片时弹出保存提示
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {//判断被点击的类型为图片
                    AlertDialog.Builder mDialog = new AlertDialog.Builder(context);
                    mDialog.setTitle("提示");//设置对话框标题
                    mDialog.setMessage("保存图片到本地");//设置对话框信息
                    mDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {//设置对话框正面按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            //下载图片
                            picUrl = hitTestResult.getExtra();
                            Glide.with(BrowserActivity.this)
                                    .asBitmap()//强制Glide返回一个Bitmap对象
                                    .load(picUrl)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            //返回一个Bitmap对象
                                            saveImage(resource);
                                        }
                                    });
                        }
                    });
                    mDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {//设置对话框反面按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    mDialog.create().show();//显示弹出框
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Prefers the app-specific external files directory when storage is mounted and that directory
     * is available, and otherwise falls back to internal app storage.
     */
    private static String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }

        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the getFileRoot directory, asks the media
     * scanner to index it and shows a success toast. For time 123456789 and random digit 7 the
     * file is "JPEG_down1234567897.jpg". Any exception is only printed.
     */
    private void saveImage(Bitmap image) {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        String savePath;
        File filePic;
        int random = new Random().nextInt(10);
        // The name combines the current time with a random digit from 0 to 9, so each save gets
        // its own file instead of overwriting an earlier one.
        String fileName = "JPEG_" + "down" + System.currentTimeMillis() + random + ".jpg";
        savePath = getFileRoot(this);
        File dir = new File(savePath);
        // If the directory neither exists nor can be created, nothing is written and no message is
        // shown.
        if (dir.exists() || dir.mkdirs()) {
            filePic = new File(dir, fileName);
            String saveUrl = filePic.getPath();
            try {
                FileOutputStream fos = new FileOutputStream(filePic);
                image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(saveUrl))));
                Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Broadcasts a media-scan request for the given path so galleries pick up the file; saveImage
     * sends the same broadcast inline.
     */
    private void galleryAddPic(String photoUrl) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(photoUrl);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void onDestroy() {
        // The session is destroyed and cleared before the activity itself is torn down.
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog( context, "加载中..." );
    }

    /**
     * "ok" stores the list and tries injection; "err" shows the message and closes the screen
     * unless it starts with "401:"; "1" and other codes do nothing further.
     */
    @Override
    public void hideLoading(String code, String msg, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if (code.equals("ok")) {
            this.collegeList = (List<CollegeIntroduce>) list;
            callResetPage();
        } else {
            if (code.equals("err")) {
                toast( msg );
                if (!msg.startsWith( "401:" )) {
                    finish();
                }
            } else if ("1".equals( code )) {

            }
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // A null value stays null, and string concatenation then puts the four letters null into
        // the JavaScript call as text.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Injects page data through JavaScript functions the loaded page is expected to define, chosen
     * by model, but only after the page has finished. It ends any pull-to-refresh after 500 ms in
     * every case.
     */
    public void callResetPage(){
        if(isWebViewEnd){
            if("0".equals( model )){
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                // -1 is MATCH_PARENT, so model "0" pages fill their container rather than keeping
                // a measured height.
                layoutParams.height = -1;
                webView.setLayoutParams(layoutParams);
            } else if ("5".equals( model )) {
                // Reads the item again on each call so a refresh reapplies it: attachments become
                // read-only ids, then title, content, author and time are pushed into the page.
                itemObj = (BrowserBean) getIntent().getSerializableExtra( "item" );
                if(!TextUtils.isEmpty( itemObj.getFilelist() )){
                    fileList.setAdd( false );
                    fileList.setIds( itemObj.getFilelist() );
                    layFileList.setVisibility( View.VISIBLE );
                }
                webView.loadUrl("javascript:updateHtml('" + escapeJs(itemObj.getTitle()) + "','" + escapeJs(itemObj.getContent()) + "')");
                webView.loadUrl("javascript:setAuthAndTime('" + escapeJs(itemObj.getAutho()) + "','" + escapeJs(itemObj.getDatetimte()) + "')");
            } else if ("3".equals( model )){
                // Model "3" takes a Major extra; its image name, when present, becomes a download
                // URL passed to the page's setImg.
                isLoadData = true;
                Major major = (Major) getIntent().getSerializableExtra( "major" );
                String title = major.getProfessionalName();
                String content = major.getProfessionalIntroduction();
                webView.loadUrl("javascript:updateHtml('" + escapeJs(title) + "','" + escapeJs(content) + "')");
                if(!TextUtils.isEmpty( major.getImage() )){
                    String url = GtHttpUrlUtils.getHttpReqUrl( context, "file_ser", "download/" + major.getImage());
                    webView.loadUrl("javascript:setImg('" + escapeJs(url) + "')");
                }
            } else if("1".equals( model ) || "2".equals( model )){
                // Models "1" and "2" inject the first fetched entry; with an empty or missing list
                // nothing happens and isLoadData stays false.
                if( browser.getcList() != null && browser.getcList().size() > 0){
                    isLoadData = true;
                    CollegeIntroduce temp = browser.getcList().get( 0 );
                    String title = temp.getTitle();
                    String content = temp.getContent();
                    webView.loadUrl("javascript:updateHtml('" + escapeJs(title) + "','" + escapeJs(content) + "')");
                    // The entry's file id is resolved to a file list, and the first file's URL
                    // replaces video_url before setPlay shows the player.
                    if (!TextUtils.isEmpty( temp.getFile())){
                        ServiceUtils su = new ServiceUtils();
                        su.getFileList( context, temp.getFile() );
                        su.setI( new LibBaseCallback() {
                            @Override
                            public void callback(String status, Object param) {
                                if("ok".equals( status )){
                                    List<SysFile> fList = (List<SysFile>) param;
                                    if(fList != null && fList.size() > 0){
                                        SysFile f = fList.get( 0 );
                                        video_url = GtHttpUrlUtils.getHttpReqUrl( context, "img",f.getFileurl());
                                        LogUtil.i( "视频播放地址：" + video_url );
                                        setPlay();
                                    }
                                }
                            }
                        } );
                    }


                }
            } else if("4".equals( model )){
                // Model "4" injects the first fetched entry the same way but loads no video.
                if( browser.getcList() != null && browser.getcList().size() > 0){
                    isLoadData = true;
                    CollegeIntroduce temp = browser.getcList().get( 0 );
                    String title = temp.getTitle();
                    String content = temp.getContent();
                    webView.loadUrl("javascript:updateHtml('" + escapeJs(title) + "','" + escapeJs(content) + "')");
                }
            }
        }
        mrlWeb.finishRefresh(500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Releasing every video player on pause stops playback while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    /**
     * Resizes the WebView to fit its content so the surrounding ScrollView does the scrolling.
     */
    class Mobile {
        private Mobile() {
        }

        @JavascriptInterface
        public void onGetWebContentHeight() {
            // Waits 100 ms for the page to lay out, then on the WebView's thread measures with
            // unbounded specs, sets its height to the measured height and fixes the scroll view at
            // its current height.
            baseActivityHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.post(() -> {
                        int height = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1,
                                View.MeasureSpec.AT_MOST);
                        webView.measure(0, 0);
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        layoutParams.height = webView.getMeasuredHeight();
                        webView.setLayoutParams(layoutParams);
                        layoutParams = lay_scroll.getLayoutParams();
                        layoutParams.height = lay_scroll.getHeight();
                        lay_scroll.setLayoutParams(layoutParams );
                    });
                }
            }, 100);

        }

    }

    BrowserBean itemObj;
    /**
     * Runs the steps queued by init: message 1 builds the WebView for the bundled URL, and message
     * 2 starts the presenter fetch.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage( msg );
            Bundle data = null;
            switch (msg.what) {
                case 1:
                    data = msg.getData();
                    initWebView( data.getString( "url" ) );
                    break;
                case 2:
                    // Without a module name there is nothing to query, so no fetch starts and
                    // injection depends only on intent data.
                    if (TextUtils.isEmpty( modelName ))
                        return;
                    // Models "1", "2" and "4" query by module name; results arrive through
                    // showLoading and hideLoading.
                    if ("1".equals( model ) || "2".equals( model )) {
                        browser.setModel( modelName );
                        iLibPresenter.fetch();
                    } else if ("4".equals( model )) {
                        browser.setModel( modelName );
                        iLibPresenter.fetch();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows a two-item menu under the header's right button. The menu closes on any callback, and
     * only position 0 with status "1" acts, opening SuggInfoAdd.
     */
    public void initPop(){
        List<PopObj> list = new ArrayList<>(  );
        list.add( new PopObj("提交意见" ) );
        list.add(new PopObj("在线咨询" ) );
        PopListWindow pop = new PopListWindow( this );
        pop.setData( list );
        pop.show( topRight);
        pop.setI( new LibBaseCallback() {
            @Override
            public void callback(String status, Object param) {
                pop.cencel();
                if("1".equals( status )){
                    int pos = (int) param;
                    if(pos == 0){
                        Intent intent = new Intent( context, SuggInfoAdd.class );
                        startActivity( intent );
                    }
                }
            }
        } );
    }

    @Override
    public Context getContext() {
        return null;
    }

}
