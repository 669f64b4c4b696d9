/*
 * Application that records itself as the app context and passes itself to CommonMoudle.init, so
 * request URLs can be built afterward.
 */
package com.velnovan.smart.hwdelivery.base;

import com.support.core.base.common.BaseApplication;

/**
 * Application基础类，初始化一些参数
 */
public class MyApp extends BaseApplication {
    @Override
    public void getAppContext() {
        this.appContext = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        CommonMoudle.init(this);
    }
}
