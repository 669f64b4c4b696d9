/*
 * Request body for ApiServer calls. FastJsonConverterFactory writes it as JSON, and
 * BasicParamsInterceptor reads the url key from that JSON to route the request.
 */
package com.velnovan.smart.hwdelivery.model;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

/**
 * 请求体: url 为真实请求地址(Retrofit 调用由拦截器转发), condition/order/page 为查询条件
 */
public class ReqInfo {

    /**
     * With no url, the interceptor sends the request unchanged to the Retrofit base address.
     */
    private String url;
    /**
     * Both lists start empty and have no setters, so callers add to the lists returned by the
     * getters.
     */
    private List<Condition> condition = new ArrayList<>();
    private List<Order> order = new ArrayList<>();
    /**
     * Null until setPage is called.
     */
    private Page page;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Condition> getCondition() {
        return condition;
    }

    public List<Order> getOrder() {
        return order;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }
}
