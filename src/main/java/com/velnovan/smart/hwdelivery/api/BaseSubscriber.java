/*
 * Wraps an RxJava2 subscriber so requests share loading-dialog handling and error mapping. onStart
 * shows the view's loader when the flag is set, and onNext closes the loading dialogs before
 * passing the value to onSuccess. onError turns any failure into a BaseException with a numeric
 * code and reports it to the view. When the view is null, every view call is skipped.
 */
package com.velnovan.smart.hwdelivery.api;

import com.alibaba.fastjson.JSONException;
import com.support.core.ui.dialog.DialogUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 对Subscriber基类的再次封装,统一处理服务器返回的错误
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {
    /**
     * Defaults to false, so the one-argument constructor never shows or hides the view's loader.
     */
    private boolean isShowDialog;
    protected BaseView view;

    public BaseSubscriber(BaseView view) {
        this.view = view;
    }

    public BaseSubscriber(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        // Both DialogUtils dialogs are closed on every item, whatever the flag.
        DialogUtils.cencelLoadingDialog();
        lib.alibaba.core.ui.dialog.DialogUtils.cencelLoadingDialog();
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.cencelLoadingDialog();
        lib.alibaba.core.ui.dialog.DialogUtils.cencelLoadingDialog();
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
        BaseException baseException = null;
        if (e != null) {
            // Codes are 1001 for a parse failure, 1002 for an HTTP status, 1003 for no connection
            // or unknown host, 1004 for interrupted I/O such as a socket timeout, and 1005 for
            // anything else or null.
            if (e instanceof BaseException) {
                //是自己封装的API异常, 直接提示
                baseException = (BaseException) e;
                // API errors go to onErrorCode here and also reach showError at the end.
                if (view != null) {
                    view.onErrorCode(baseException.getErrorCode(), baseException.getErrorMsg());
                }
            } else if (e instanceof HttpException) {
                //HTTP错误
                HttpException httpException = (HttpException) e;
                String msg = "网络问题";
                // Only the listed statuses get their own text; a 502, for example, keeps the
                // generic network message, and all of them share code 1002.
                switch (httpException.code()) {
                    case 401:
                        msg = "401:登录已过期,或您的帐号在别处登录,请您重新登录!";
                        break;
                    case 403:
                        msg = "无权限";
                        break;
                    case 404:
                        msg = "404:服务器请求异常,请稍候再试!";
                        break;
                    case 408:
                        msg = "408:签名错误!";
                        break;
                    case 500:
                        msg = "500:服务器请求异常,请稍候再试!";
                        break;
                    default:
                        break;
                }
                baseException = new BaseException(msg, e, 1002);
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                baseException = new BaseException("网络连接不可用", e, 1003);
            } else if (e instanceof InterruptedIOException) {
                // showError receives an empty message for this case and for the 1005 cases.
                baseException = new BaseException("", e, 1004);
            } else if (e instanceof JSONException || e instanceof ParseException) {
                baseException = new BaseException("解析数据失败", e, 1001);
            } else {
                baseException = new BaseException("", e, 1005);
            }
        } else {
            baseException = new BaseException("", e, 1005);
        }
        if (view != null) {
            view.showError(baseException.getErrorMsg());
        }
    }

    @Override
    public void onComplete() {
        // Hides only the view's loader; the DialogUtils dialogs are not closed here.
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T t);
}
