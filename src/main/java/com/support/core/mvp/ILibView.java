package com.support.core.mvp;

import java.util.List;

/**
 * MVP 视图
 */
public interface ILibView {

    void showLoading();

    /**
     * 加载结束
     *
     * @param status 模型回调的状态，如 ok / err
     * @param msg    模型回调的信息
     */
    void hideLoading(String status, String msg, List<?> list);
}
