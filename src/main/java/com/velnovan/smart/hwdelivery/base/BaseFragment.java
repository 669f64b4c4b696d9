/*
 * Base class for fragments that load data lazily. onCreateView inflates, binds, creates the
 * presenter, runs initView and addListener, and marks the view created. loadData then runs once
 * per created view, when the view exists and the fragment is visible. Either setUserVisibleHint or
 * onActivityCreated triggers it, whichever finds both conditions true first. onDestroyView resets
 * the flags so a recreated view loads again. The BaseView error callbacks use the same toast
 * filtering and 401 re-login flow as the activity base. Loading is shown with DialogUtils, and the
 * file progress callbacks do nothing.
 */
package com.velnovan.smart.hwdelivery.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.api.BaseView;
import com.velnovan.smart.hwdelivery.ui.LoginActivity;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.ui.dialog.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.utils.LKToastUtil;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    public P presenter;
    private View rootView;
    public Context context;
    /**
     * Set at the end of onCreateView and cleared in onDestroyView.
     */
    public boolean isViewCreated;//View是否创建完成
    /**
     * Starts false. It is updated by setUserVisibleHint and onHiddenChanged.
     */
    public boolean isUiVisible;//界面是否可见
    /**
     * Guards loadData to one call per created view; reset in onDestroyView.
     */
    private boolean isLoadCompleted;//数据是否加载完成
    protected Unbinder unbinder;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUiVisible = isVisibleToUser;
        // Loads once per created view. The flag is set before loadData so a reentrant visibility
        // change does not start a second load.
        if (isVisibleToUser && isViewCreated && isUiVisible && !isLoadCompleted) {
            //懒加载数据
            isLoadCompleted = true;
            loadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment marked visible before its view existed, when setUserVisibleHint saw
        // isViewCreated false. It only fires if isUiVisible was already set true.
        if (isViewCreated && isUiVisible) {
            loadData();
            isLoadCompleted = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The presenter is created after binding and before the hooks, so initView can use both.
        presenter=createPresenter();

        initView();
        addListener();

        // Set only after the hooks, so a visibility change during initView cannot start loadData
        // early.
        isViewCreated = true;
        return rootView;
    }



    public View getRootView() {
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only records visibility; showing a hidden fragment does not call loadData.
        isUiVisible = !hidden;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for the helper methods, which therefore need the fragment attached.
        this.context=context;
    }

    @Override
    public void onDestroyView() {
        // Resetting both flags lets the next onCreateView and visibility change load data again.
        isViewCreated = false;
        isLoadCompleted = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter and bindings are released in onDestroy, not onDestroyView.
        if (presenter != null)
            presenter.detachView();
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 添加监听
     */
    protected abstract void addListener();

    public void startA(@NonNull Class<?> cls){
        startActivity(new Intent(context,cls));
    }

    /**
     * Same filter as the activity base: three exact messages are dropped. "401" opens re-login,
     * "408" shows the time warning, and anything else is toasted.
     */
    public void showToast(@NonNull String msg) {
        if("业务处理异常,请稍候尝试".equals(msg)||"数据流处理异常,请稍候尝试".equals(msg)||"数据处理异常,请稍候尝试".equals(msg)){
            return;
        }
        if(!TextUtils.isEmpty(msg)&&msg.startsWith("401")){
            loginTip();
        }else if(!TextUtils.isEmpty(msg)&&msg.startsWith("408")){
            LKToastUtil.showToastShort("您的系统存在安全隐患，请调整您设备时间为北京时间后再登录");
        }else{
            LKToastUtil.showToastShort(msg);
        }
    }

    public void loginTip(){
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_msg);
        final DialogConfrim dd=new DialogConfrim(context,"您的登录信息已过期,或您的帐号在别处登录,请您重新登录!",bm);
        dd.setVisibale(0,1);
        dd.setOkText("我知道了");
        dd.buildShow();
        // On confirm it clears config, both preference stores and the JMessage session. It
        // broadcasts "finishAll" and starts LoginActivity with a "logout" extra. The host activity
        // is not finished here.
        dd.setI(new LibBaseCallback() {
            @Override
            public void callback(String type, Object data) {
                dd.dismiss();
                //清除登录数据
                GT_Config.serConf=null;
                //清除本地数据
                SharedPreferencesUtils.clear();
                SharedPreferencesUtils.clear("_libli_sharecore");
                JMessageClient.logout();
                //退出所有
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("arg", "finishAll");
                MyApp.LiAC_SendBroad("BOARD_REFRESH_ORDER_LIST", param);
                //回登录首页
                Intent intent=new Intent(context, LoginActivity.class);
                intent.putExtra("logout","logout");
                startActivity(intent);
            }
        });
    }


    /**
     * 初始化数据
     */
    protected abstract void loadData();

    /**
     * 获取布局文件
     *
     * @return layoutID
     */
    protected abstract int getLayoutId();





    public View getViewByRes(@LayoutRes int id){
        return LayoutInflater.from(context).inflate(id, null);
    }

    public String getTV(TextView tv){
        if(tv==null){
            return "";
        }
        return tv.getText().toString().trim();
    }

    protected abstract P createPresenter();

    public int getValuesColor(int color){
        return context.getResources().getColor(color);
    }

    public void showLoadingDialog() {
    }
    public void closeLoadingDialog() {
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onErrorCode(int code, String msg) {
        showToast(msg);
    }

    @Override
    public void showLoading() {
        // Uses the shared DialogUtils loading dialog; hideLoading cancels the same dialog.
        DialogUtils.showLoadingDialog(context,"加载中...");
    }

    @Override
    public void hideLoading() {
        DialogUtils.cencelLoadingDialog();
    }

    /**
     * The file dialog callbacks and onProgress are empty, so fragments show no download progress.
     */
    @Override
    public void showLoadingFileDialog() {
    }

    @Override
    public void hideLoadingFileDialog() {
    }

    @Override
    public void onProgress(long total, long progres) {

    }

    public void callPhone(String phone) {
        // A null or empty number shows a toast and returns without starting anything.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号码为空");
            return;
        }
        Intent intent = new Intent();
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
        // NEW_TASK lets it start from the stored context.
        intent.setAction("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void showFileDialog() {

    }
    private void hideFileDialog() {

    }

}
