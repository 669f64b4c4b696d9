/*
 * Result callback for LibBaseHttp requests, receiving either one success value or one failure.
 */
package com.support.core.http;

/**
 * 网络请求回调，均在主线程调用
 */
public abstract class IDataListener<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(Exception e);
}
