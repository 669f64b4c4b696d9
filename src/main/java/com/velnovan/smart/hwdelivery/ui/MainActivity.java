/*
 * Runs the main tabbed screen. initView starts the messaging client and a patch query, attaches
 * MainTabsAdapter to the pager, logs into messaging when a DisTributionBean is stored, checks for
 * a new version and registers a broadcast receiver. The bottom radio buttons and pager swipes are
 * kept in step both ways through onViewClicked and onPageSelected. Network replies reach onSuccess
 * tagged with a string key, and either update the badge count in notifyNum1 or store app id
 * settings. An accepted update runs getVersion, then downloadApk, then installApk; on Android O
 * and later it may detour through a settings screen, and onActivityResult then finishes the
 * install.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.adapter.MainTabsAdapter;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.service.GlobalEventListener;
import com.velnovan.smart.hwdelivery.utils.LKPermissionUtils;
import com.iflytek.cloud.Setting;
import com.taobao.sophix.SophixManager;

import java.io.File;
import java.util.List;

import lib.alibaba.core.utils.LogUtil;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.db.service.DownLoadHelper;
import lib.goaltall.core.db.service.ServiceUtils;
import lib.goaltall.core.widget.ProDialog;
import lib.goaltall.core.widget.UpdateDialog;

public class MainActivity extends BaseActivity implements OnSubscriber {


    /**
     * Bottom tab buttons and the pager they drive, filled in by ButterKnife.bind in onCreate
     * through MainActivity_ViewBinding.
     */
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_history)
    RadioButton rbHistory;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.rp_bottom)
    RadioGroup rpBottom;
    @BindView(R.id.rb_campus_map)
    RadioButton rbCampusMap;
    @BindView(R.id.rb_campus_check_order)
    RadioButton rbCampusCheckOrder;
    /**
     * Badge shared by both count replies in onSuccess; whichever reply arrives last decides its
     * text and visibility.
     */
    @BindView(R.id.notify_num1)
    TextView notifyNum1;
    @BindView(R.id.rb_campus_kd)
    RadioButton rbCampusKd;


    private MainTabsAdapter tabsAdapter;

    private DisTributionBean disTributionBean;


    /**
     * Holds the last positive "uphead" total; a later reply with total zero hides the badge but
     * leaves this value unchanged.
     */
    private int notifyNum = 0;

    public int getNotifyNum() {
        return notifyNum;
    }

    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
    }

    @Override
    protected void initView() {
        MyInfoManager.getInstance().init(context);
        Setting.setShowLog(true);

        JMessageClient.setDebugMode(true);
        //初始化即时推送
        JMessageClient.init(getApplicationContext());

        JMessageClient.registerEventReceiver(new GlobalEventListener(getApplicationContext()));

        //获取补丁更新
        SophixManager.getInstance().queryAndLoadNewPatch();

        tabsAdapter = new MainTabsAdapter(getSupportFragmentManager());
        vpFragment.setAdapter(tabsAdapter);
        // With the five positions handled below, a limit of 5 keeps every page in memory: from
        // page 0, page 4 is four away, which is within the limit.
        vpFragment.setOffscreenPageLimit(5);

        // Messaging login runs only when a DisTributionBean is stored, using the identity number
        // as both user name and password; the result is only logged.
        disTributionBean = CommonMoudle.getDisNumber();
        if (disTributionBean != null) {
            JMessageClient.login(disTributionBean.getIdentityNo(), disTributionBean.getIdentityNo(), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0)
                        Log.e("TAG", "gotResult: login succ");
                    else
                        Log.e("TAG", "gotResult: login fail ---" + s);

                }
            });

        }
        getVersion();
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("BOARD_REFRESH_ORDER_LIST");
        // The receiver is registered on context and unregistered in onDestroy; the type-list
        // request that follows answers through onSuccess with key "getTypeList".
        context.registerReceiver(receiveBroadCast, filter);

        //获取appid配置
        PromotionHomeDataManager.getInstance().getTypeList("getTypeList", MainActivity.this);
    }


    /**
     * Asks ServiceUtils for the "distribution" version info. On a "version" reply it shows an
     * UpdateDialog whose state and cancel mode both come from isStop; confirming asks for storage
     * permission and downloads from the "download" URL.
     */
    private void getVersion() {

        ServiceUtils inn = new ServiceUtils();
        inn.getVersion2(context, "distribution");
        MainActivity activity = this;
        // Replies with any key other than "version", or with a null model, show nothing.
        inn.setI((key, model) -> {

            if ("version".equals(key)) {
                JSONObject js = (JSONObject) model;
                if (js != null) {
                    int isStop = js.getIntValue("isStop");
                    String url = js.getString("download");
                    JSONArray node = js.getJSONArray("versionRemark");
                    // Joins the versionRemark entries one per line, e.g. ["a","b"] becomes
                    // "a\nb\n"; an absent or empty array leaves the dialog content empty.
                    StringBuilder sb = new StringBuilder();
                    if (node != null && node.size() > 0) {
                        for (int i = 0; i < node.size(); i++) {
                            sb.append(node.get(i));
                            sb.append("\n");
                        }
                    }
                    UpdateDialog dia = new UpdateDialog(activity.context);
                    dia.setState(isStop);
                    dia.setCancle(isStop);
                    dia.setContent(sb.toString());
                    dia.showDialog(new UpdateDialog.OnBack() {
                        @Override
                        public void onConfirm() {
                            LKPermissionUtils.getInstance().requestSD(activity);
                            downloadApk(url);
                        }
                    });

                }

            }

        });

    }


    /**
     * Shows a progress dialog the user cannot cancel while DownLoadHelper fetches the file. On
     * failure it dismisses the dialog and toasts the message; on success it dismisses the dialog
     * and passes the saved file's path to installApk.
     */
    final void downloadApk(String path) {
        ProDialog pro = new ProDialog(context);
        pro.setCancelable(false);
        pro.show();
        DownLoadHelper.downLoadFile(context, path, new DownLoadHelper.DownloadListener() {
            @Override
            public void onProgress(String url, int progress) {
                pro.setProgress(progress);
            }

            @Override
            public void onFail(String url, String msg) {
                pro.dismiss();
                showToast(msg);
            }

            @Override
            public void onFinishDownload(String url, File outFile) {
                pro.dismiss();
                installApk(context, outFile.getPath());
            }
        });
    }

    /**
     * Path of the last downloaded APK, kept so onActivityResult can install it after the user
     * returns from the install-permission settings screen.
     */
    private String path;

    /**
     * Below Android O the install starts directly. On O and later it starts only if the app may
     * already request package installs; otherwise the settings screen is opened first.
     */
    private void installApk(Context context, String path) {
        this.path = path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                DownLoadHelper.installApkN(context, path);
            } else {
                startInstallPermissionSettingActivity();
            }
        } else {
            DownLoadHelper.installApkN(context, path);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        }else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        }
        // Request code 10086 is matched in onActivityResult to resume the install.
        startActivityForResult(intent,10086);
    }


    @Override
    protected void setStatusBar() {
        setNoStatusBarByLight();
    }


    /**
     * Finishes this activity when a broadcast carries arg "finishAll"; any other arg, or none, is
     * ignored.
     */
    public class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String ping = intent.getStringExtra("arg");
            if ("finishAll".equals(ping)) {
                finish();
                return;
            }
        }
    }


    /**
     * Refreshes the badge on every resume. A ping of 1 requests the "uphead" total, while a null
     * or any other ping requests the complaint total; both replies land in onSuccess. Nothing is
     * requested when no DisTributionBean is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (disTributionBean!=null){
            if (disTributionBean.getPing()!=null&&disTributionBean.getPing()==1){
                PromotionHomeDataManager.getInstance().merSlowTiptotal("uphead", MainActivity.this);
            }else {
                PromotionHomeDataManager.getInstance().getNewComplaintTotal("getNewComplaintTotal",1, MainActivity.this);
            }
        }

    }

    @Override
    protected void addListener() {
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This position-to-button mapping must match onViewClicked; rbCampusCheckOrder has
                // no position, so it is never checked from here.
                if (position == 0) {
                    rbOrder.setChecked(true);
                } else if (position == 1) {
                    rbHistory.setChecked(true);
                } else if (position == 2) {
                    rbCampusMap.setChecked(true);
                } else if (position == 3) {
                    rbCampusKd.setChecked(true);
                } else if (position == 4) {
                    rbMy.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.rb_order, R.id.rb_history, R.id.rb_campus_map, R.id.rb_campus_check_order, R.id.rb_campus_kd, R.id.rb_my})
    public void onViewClicked(View view) {
        // rb_campus_check_order is listed in @OnClick but falls to default, so clicking it leaves
        // the current page unchanged.
        switch (view.getId()) {
            case R.id.rb_order:
                vpFragment.setCurrentItem(0);
                break;
            case R.id.rb_history:
                vpFragment.setCurrentItem(1);
                break;
            case R.id.rb_campus_map:
                vpFragment.setCurrentItem(2);
                break;
            case R.id.rb_campus_kd:
                vpFragment.setCurrentItem(3);
                break;
            case R.id.rb_my:
                vpFragment.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        TextUtils.isEmpty(intent.getStringExtra("logout"));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes installing the saved path when the settings screen returns RESULT_OK for request
        // 10086.
        if(requestCode==10086){
            if (resultCode == RESULT_OK) {
                DownLoadHelper.installApkN(context, path);
            }
        }
        // Every result, including 10086, is also passed to the fragment at position 0 when the
        // adapter has one.
        if (tabsAdapter != null && tabsAdapter.getCount() > 0) {

            Fragment fagment = tabsAdapter.getFragment(0);
            if (fagment != null)
                fagment.onActivityResult(requestCode, resultCode, data);

        }
    }


    private long mLastClickReturnTime;

    @Override
    public void onBackPressed() {
        // a second back press within one second exits
        if ((System.currentTimeMillis() - mLastClickReturnTime) > 1000) {
            // mLastClickReturnTime starts at 0, so the first press only shows the toast. Presses
            // at 5000 ms and 5800 ms exit, while presses at 5000 ms and 6200 ms show the toast
            // twice.
            mLastClickReturnTime = System.currentTimeMillis();

            showToast("再按一次退出应用");
        } else {
            super.onBackPressed();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through MainActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // The null check and reset mean a second pass skips unregisterReceiver, which throws
        // IllegalArgumentException for a receiver that is not registered.
        if (receiveBroadCast != null) {
            context.unregisterReceiver(receiveBroadCast);
            receiveBroadCast = null;
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; requests go through PromotionHomeDataManager and ServiceUtils,
        // with this activity as the OnSubscriber.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_main;
    }

    public int getNewComplaintNotifyNum() {
        return newComplaintNotifyNum;
    }

    public void setNewComplaintNotifyNum(int newComplaintNotifyNum) {
        this.newComplaintNotifyNum = newComplaintNotifyNum;
    }

    private int newComplaintNotifyNum = 0;

    /**
     * Dispatches on key. Both count keys expect a JSONObject with a boolean flag and page.total. A
     * total above zero, e.g. 3, shows "3" on the badge and stores it in notifyNum or
     * newComplaintNotifyNum; a total of zero hides the badge; a false flag leaves the badge as it
     * was.
     */
    @Override
    public void onSuccess(Object model, String key) {
        if (TextUtils.equals("uphead", key)) {
            JSONObject obj = (JSONObject) model;
            if (obj != null) {
                if (obj.getBooleanValue("flag")) {
                    JSONObject page = obj.getJSONObject("page");
                    // page is read without a null check, so a reply whose flag is true must
                    // include page.
                    if (page.getIntValue("total") > 0) {
                        notifyNum=page.getIntValue("total");
                        notifyNum1.setText(page.getIntValue("total") + "");
                        notifyNum1.setVisibility(View.VISIBLE);
                    } else {
                        notifyNum1.setVisibility(View.GONE);
                    }

                }
            }
        }
       else if (TextUtils.equals("getNewComplaintTotal", key)) {
            JSONObject obj = (JSONObject) model;
            if (obj != null) {
                if (obj.getBooleanValue("flag")) {
                    JSONObject page = obj.getJSONObject("page");
                    if (page.getIntValue("total") > 0) {

                        newComplaintNotifyNum=page.getIntValue("total");
                        notifyNum1.setText(page.getIntValue("total") + "");
                        notifyNum1.setVisibility(View.VISIBLE);
                    } else {
                        notifyNum1.setVisibility(View.GONE);
                    }

                }
            }
        }else if(TextUtils.equals(key,"getTypeList")){
            // Only the first entry is used: its dataName and dataValue go to APP_ID and APP_SECRET
            // of the core library's CommonMoudle, not this package's CommonMoudle.
            List<JSONObject> list = (List<JSONObject>)model;
            if(list!=null&&list.size()>0){
                JSONObject jsonObject = list.get(0);
                lib.goaltall.core.base.CommonMoudle.APP_ID=jsonObject.getString("dataName");
                lib.goaltall.core.base.CommonMoudle.APP_SECRET=jsonObject.getString("dataValue");

                LogUtil.i("%&%&%&%&%&%&%&%&%&"+jsonObject.getString("dataName"));
            }
        }
    }

    /**
     * Errors for every key are dropped, so the badge and app id settings keep their previous
     * values.
     */
    @Override
    public void onError(String key, String error) {

    }


    /**
     * Created in initView and set back to null in onDestroy after unregistering.
     */
    private ReceiveBroadCast receiveBroadCast;


}
