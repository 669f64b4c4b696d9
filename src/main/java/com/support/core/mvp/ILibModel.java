/*
 * Model contract: it receives a context, then loads data and reports a status and a message.
 */
package com.support.core.mvp;

import android.content.Context;

/**
 * MVP 模型
 */
public interface ILibModel {

    void setContext(Context context);

    void loadData(OnLoadListener onLoadListener);

    interface OnLoadListener {
        void onComplete(String status, String msg);
    }
}
