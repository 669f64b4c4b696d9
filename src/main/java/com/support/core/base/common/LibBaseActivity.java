/*
 * Base activity that first builds its presenter and attaches itself as the view when it implements
 * ILibView. It then lets the subclass set its layout and initialise, and finally may switch to
 * drawing under a transparent status bar. On destroy it clears pending handler work before
 * detaching the presenter, so presenter callbacks after that find no view.
 */
package com.support.core.base.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

/**
 * Activity基类：onCreate 中依次 createPresenter → setLayout → init
 */
public abstract class LibBaseActivity<V extends ILibView, T extends ILibPresenter<V>> extends AppCompatActivity {

    protected Context context;
    protected T iLibPresenter;
    protected Handler baseActivityHandler = new Handler();
    /**
     * 为 false 时布局延伸到透明状态栏下面
     */
    protected boolean isShowStatusHeight = true;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        iLibPresenter = createPresenter();
        // If the presenter is null or the activity does not implement ILibView, nothing is
        // attached, and the presenter then has neither view nor context. The cast to V is
        // unchecked.
        if (iLibPresenter != null && this instanceof ILibView) {
            iLibPresenter.attachView((V) this, context);
        }
        setLayout();
        init();
        // Checked only after init, so a subclass can turn the flag off in a field initialiser, in
        // setLayout or in init.
        if (!isShowStatusHeight) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    protected abstract T createPresenter();

    /**
     * 设置布局
     */
    protected abstract void setLayout();

    /**
     * 初始化
     */
    protected abstract void init();

    public Context getContext() {
        return context;
    }

    public void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message posted to this handler, so none
        // of them runs against a destroyed activity.
        baseActivityHandler.removeCallbacksAndMessages(null);
        if (iLibPresenter != null) {
            iLibPresenter.detachView();
        }
        super.onDestroy();
    }
}
