/*
 * Login screen base that leaves the layout, the setup and the handling of results to subclasses.
 * setLayout hands off to setContentLayout, and init clears isShowStatusHeight before it calls
 * setInit. It offers a shared TextWatcher: on each text change it looks up a filter name for the
 * typed text through GT_Config and, if the result is non-empty, passes it to textWatch. Presenter
 * results reach setHideLoading without the list.
 */
package lib.goaltall.core.common_moudle.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.support.core.base.common.LibBaseActivity;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.base.model.LoginModelImpl;
import lib.goaltall.core.conf.GT_Config;

/**
 * 登录处理基类
 */

public abstract class BaseLogin extends LibBaseActivity<ILibView, ILibPresenter<ILibView>> implements ILibView {

    private String TAG = "BaseLogin";

    /**
     * Created with the presenter and public, so subclasses can call the login model directly.
     */
    public LoginModelImpl loginModel;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        loginModel = new LoginModelImpl();
        return new ILibPresenter<>(loginModel);
    }

    /**
     * 设置布局
     */

    public abstract void setContentLayout();

    @Override
    protected void setLayout() {
        setContentLayout();
    }

    /**
     * 隐藏返回布局后需要处理的提示信息
     *
     * @param method
     * @param resultStr
     */
    public abstract void setHideLoading(String method, String resultStr);

    @Override
    protected void init() {
        // Cleared before setInit, so any subclass setup already sees it as false.
        isShowStatusHeight = false;
        setInit();
    }

    /**
     * 设置init
     */
    public abstract void setInit();

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any exception from the lookup or from textWatch is printed and swallowed, so typing
            // never ends the screen. A null or "" name gives no callback.
            try {
                String filterName = GT_Config.getFilterName(context, s.toString());
                if (null != filterName && !"".equals(filterName))
                    textWatch(watcher, filterName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public abstract void textWatch(TextWatcher watcher, String filterName);

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String method, String resultStr, List<?> list) {
        setHideLoading(method, resultStr);
    }


}
