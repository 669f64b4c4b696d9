/*
 * Splash screen base that decides at launch whether saved credentials allow going straight to the
 * main screen. onCreate sets the loading layout, lets the subclass style it, and then starts an
 * AsyncTask whose background work is autoLogin. autoLogin reads four saved preference values and
 * asks the subclass to redirect to "login" if any of them is empty, and to "main" otherwise.
 * Presenter results that arrive through hideLoading go on to setHideLoading without the list.
 */
package lib.goaltall.core.common_moudle.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.support.core.base.common.LibBaseActivity;
import com.support.core.db.SharePreferenceTools;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.utils.LogUtil;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.model.LoginModelImpl;

/**
 * Loading
 */

public abstract class BaseLoading extends LibBaseActivity<ILibView, ILibPresenter<ILibView>> implements ILibView {


    /**
     * Created together with the presenter in createPresenter, so the model and the presenter share
     * one instance.
     */
    LoginModelImpl loginModel;

    @Override
    protected ILibPresenter createPresenter() {
        loginModel = new LoginModelImpl();
        return new ILibPresenter<>(loginModel);
    }

    RelativeLayout layout_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_loading);
        // Must be set before the task starts, because autoLogin reads the preferences through this
        // context.
        context = this;
        layout_2 = findViewById(R.id.loading_lay);
        setLayoutBackGround(layout_2);
        new MyTask().execute("");

    }


    /**
     * autoLogin runs in doInBackground, so handlerRedrict is called on a worker thread. A subclass
     * has to switch to the main thread before it touches views.
     */
    class MyTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            autoLogin();
            return null;
        }

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void showLoading() {
        LogUtil.i(" start loading , If need !");
    }

    @Override
    public void hideLoading(String url, String code, List<?> list) {
        setHideLoading(url, code);
    }

    /**
     * 自动登录验证
     */
    public void autoLogin() {
        // All four values must be non-empty to reach "main". For example, a saved user and
        // password with an empty token still leads to "login". No network check is made here.
        String school = SharePreferenceTools.getStringValue("SCHOOL_NUMBER", context);
        String phone = SharePreferenceTools.getStringValue("LOGIN_USER", context);
        String password = SharePreferenceTools.getStringValue("LOGIN_PASS", context);
        String serverToken = SharePreferenceTools.getStringValue("SERVER_TOKEN", context);
        if (TextUtils.isEmpty(school) || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(password) || TextUtils.isEmpty(serverToken)) {
            handlerRedrict("login");
        } else {
            handlerRedrict("main");
        }
    }


    /**
     * 设置布局格式
     *
     * @param layout_2
     */
    public abstract void setLayoutBackGround(RelativeLayout layout_2);

    /**
     * 设置隐藏loading后需要处理所处理的业务
     *
     * @param method
     * @param resultStr
     */
    public abstract void setHideLoading(String method, String resultStr);


    /**
     * 跳转页面
     */
    public abstract void handlerRedrict(String where);//login || main


}
