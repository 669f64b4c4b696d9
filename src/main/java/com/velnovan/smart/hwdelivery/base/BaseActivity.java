/*
 * Base class for activities. onCreate locks portrait, applies the status bar style, sets the
 * layout, creates the presenter, binds views, then calls the subclass hooks initView and
 * addListener in that order. The BaseView callbacks route every error through showToast. showToast
 * drops three fixed messages and turns a "401" prefix into a re-login dialog, which clears the
 * stored session, logs out of JMessage, broadcasts "finishAll" and opens LoginActivity. File
 * progress is shown in a horizontal ProgressDialog. onDestroy detaches the presenter and unbinds
 * the views.
 */
package com.velnovan.smart.hwdelivery.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.api.BaseView;
import com.velnovan.smart.hwdelivery.ui.LoginActivity;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.jaeger.library.StatusBarUtil;
import com.support.core.base.common.LibBaseCallback;

import java.util.HashMap;
import java.util.Map;

import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.utils.StatusBarUtils;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

	/**
	 * Created in onCreate after the content view is set and detached in onDestroy.
	 */
	protected P               presenter;
	public    Context         context;
	/**
	 * Holds only the file progress dialog; each showFileDialog call replaces it with a new
	 * instance.
	 */
	private   ProgressDialog  dialog;
	protected Unbinder        unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBar();
        // A layout id of 0 means the subclass sets its own content, so setContentView is skipped.
        if (getLayoutId() != 0) {
			setContentView(getLayoutId());
		}
        // The presenter is created before ButterKnife.bind and the hooks, so initView and
        // addListener can use both the presenter and bound views. Binding must follow
        // setContentView or the views would not be found.
        presenter=createPresenter();
		unbinder = ButterKnife.bind(this);

		initView();
		addListener();
	}

	protected abstract int getLayoutId();

	protected abstract P createPresenter();

	protected abstract void initView();

	protected abstract void addListener();

    /**
     * Subclasses override this to pick another style; it runs before setContentView.
     */
    protected void setStatusBar() {
	    setWhiteStatusBar();
    }

    protected void setWhiteStatusBar(){
		StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_ffffff), 0);
        StatusBarUtils.statusBarLightMode(this,StatusBarUtils.statusBarLightMode(this));
    }

    public void setBlackStausBar(){
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_333333), 0);
        StatusBarUtils.statusBarDarkMode(this,StatusBarUtils.statusBarLightMode(this));
    }

    public void setNoStatusBarByLight(){
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtils.statusBarLightMode(this,StatusBarUtils.statusBarLightMode(this));
    }

    public void setNoStatusBarByDrak(){
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtils.statusBarDarkMode(this,StatusBarUtils.statusBarLightMode(this));
    }

    public int getValuesColor(int color){
        return context.getResources().getColor(color);
    }

	/**
	 * Inflates with a null parent, so root layout params from the XML are not applied.
	 */
	public View getViewByRes(@LayoutRes int id){
		return LayoutInflater.from(context).inflate(id, null);
	}

    /**
     * A null view yields an empty string rather than an exception.
     */
    public String getTV(TextView tv){
        if(tv==null){
            return "";
        }
        return tv.getText().toString().trim();
    }


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter is null when createPresenter returns null.
		if (presenter != null)
			presenter.detachView();
		if (unbinder != null)
			unbinder.unbind();
	}

	public void showToast(String message) {
		// Only exact matches are silenced; any other text, including empty, continues below.
		if("业务处理异常,请稍候尝试".equals(message)||"数据流处理异常,请稍候尝试".equals(message)||"数据处理异常,请稍候尝试".equals(message)){
			return;
		}
		// "401" prefixed messages trigger re-login instead of a toast. "408" prefixed ones show a
		// fixed device-time warning. Everything else is toasted as given.
		if(!TextUtils.isEmpty(message)&&message.startsWith("401")){
			loginTip();
		}else if(!TextUtils.isEmpty(message)&&message.startsWith("408")){
			LKToastUtil.showToastShort("您的系统存在安全隐患，请调整您设备时间为北京时间后再登录");
		}else{
			LKToastUtil.showToastShort(message);
		}
	}

	public void loginTip(){
		Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_msg);
		final DialogConfrim dd=new DialogConfrim(context,"您的登录信息已过期,或您的帐号在别处登录,请您重新登录!",bm);
		dd.setVisibale(0,1);
		dd.setOkText("我知道了");
		dd.buildShow();
		// The callback is attached after buildShow. On confirm it clears config and both
		// preference stores, logs out of JMessage, and broadcasts "finishAll" to the app. It then
		// starts LoginActivity with a "logout" extra and finishes this activity.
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
				finish();
			}
		});
	}

	@Override
	public void showLoading() {
		showLoadingDialog();
	}

	@Override
	public void hideLoading() {
		closeLoadingDialog();
	}

	@Override
	public void onErrorCode(int code, String msg) {
		showToast(msg);
	}

	@Override
	public void showError(String msg) {
		showToast(msg);
	}

	@Override
	public void showLoadingFileDialog() {
		showFileDialog();
	}

	@Override
	public void hideLoadingFileDialog() {
		hideFileDialog();
	}

	/**
	 * Converts bytes to a percent for the 0–100 bar: progres 512 of total 2048 gives 51200/2048 =
	 * 25. The multiplication happens in long before the int cast. Nothing happens if
	 * showFileDialog was never called.
	 */
	@Override
	public void onProgress(long total, long progres) {
		if(dialog!=null) {
			dialog.setProgress((int) ((progres * 100) / total));
		}
	}

	/**
	 * Max 100 matches the percent computed in onProgress. Touching outside does not cancel the
	 * dialog.
	 */
	public void showFileDialog() {
		dialog = new ProgressDialog(context);
		dialog.setMessage("正在下载中,请稍后");
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMax(100);
		dialog.show();
	}
	public void hideFileDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}


	/**
	 * Both loading helpers are empty, so showLoading and hideLoading show nothing in activities.
	 */
	private void showLoadingDialog() {
	}

	private void closeLoadingDialog() {
	}
}
