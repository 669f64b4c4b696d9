/*
 * Callbacks a screen implements so BaseSubscriber can show or hide loading and report errors.
 */
package com.velnovan.smart.hwdelivery.api;

public interface BaseView {

    /**
     * 显示第一次加载框
     */
    void showLoading();

    /**
     * 隐藏第一次加载框
     */
    void hideLoading();

    /**
     * 显示文件加载框
     */
    void showLoadingFileDialog();

    /**
     * 隐藏文件加载框
     */
    void hideLoadingFileDialog();

    void onProgress(long contentLength, long bytesRead);

    /**
     * 错误回调
     */
    void showError(String msg);

    /**
     * Called only for BaseException errors, before showError.
     */
    void onErrorCode(int errorCode, String msg);
}
