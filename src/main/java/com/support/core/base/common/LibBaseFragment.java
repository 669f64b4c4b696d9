/*
 * Base fragment that runs the same steps each time its view is created: build a presenter, attach
 * itself when it implements ILibView, get the root view from setLayout, then run init. The
 * presenter is detached only in onDestroy.
 */
package com.support.core.base.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

/**
 * Fragment基类：onCreateView 中依次 createPresenter → setLayout → init
 */
public abstract class LibBaseFragment<V extends ILibView, T extends ILibPresenter<V>> extends Fragment {

    protected Context context;
    protected T iLibPresenter;
    protected View view;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity serves as the context for the presenter and for toasts.
        context = getActivity();
        // Runs on every onCreateView, so a fragment whose view is recreated gets a new presenter
        // each time.
        iLibPresenter = createPresenter();
        if (iLibPresenter != null && this instanceof ILibView) {
            iLibPresenter.attachView((V) this, context);
        }
        // The returned view is stored in the field before init runs, so init can find child views
        // through it.
        view = setLayout(inflater);
        init();
        return view;
    }

    protected abstract T createPresenter();

    /**
     * 返回布局
     */
    protected abstract View setLayout(LayoutInflater inflater);

    /**
     * 初始化
     */
    protected abstract void init();

    public void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        if (iLibPresenter != null) {
            iLibPresenter.detachView();
        }
        super.onDestroy();
    }
}
