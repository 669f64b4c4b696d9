/*
 * Presenter that ties one model to an optional view, and fetch passes the attached context to the
 * model. The completion callback checks for a view again because the view may detach before an
 * asynchronous load finishes. It passes a null list.
 */
package com.support.core.mvp;

import android.content.Context;

/**
 * MVP 控制器：fetch 时 showLoading，模型加载完成后 hideLoading
 */
public class ILibPresenter<V extends ILibView> {

    ILibModel iLibModel;
    V iLibView;
    Context context;

    public ILibPresenter(ILibModel iLibModel) {
        this.iLibModel = iLibModel;
    }

    public void attachView(V iLibView, Context context) {
        this.iLibView = iLibView;
        this.context = context;
    }

    public void detachView() {
        iLibView = null;
    }

    public void fetch() {
        if (iLibView != null) {
            iLibView.showLoading();
        }
        // If attachView was never called, the model receives a null context.
        iLibModel.setContext(context);
        iLibModel.loadData(new ILibModel.OnLoadListener() {
            @Override
            public void onComplete(String status, String msg) {
                if (iLibView != null) {
                    iLibView.hideLoading(status, msg, null);
                }
            }
        });
    }
}
