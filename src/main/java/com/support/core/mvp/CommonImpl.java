/*
 * Model that loads nothing: loadData reports completion synchronously, with status "ok" and an
 * empty message.
 */
package com.support.core.mvp;

import android.content.Context;

/**
 * 无数据加载的通用模型
 */
public class CommonImpl implements ILibModel {

    Context context;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        onLoadListener.onComplete("ok", "");
    }
}
