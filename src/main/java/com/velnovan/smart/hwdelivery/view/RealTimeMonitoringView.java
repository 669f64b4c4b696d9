/*
 * Callbacks that receive one monitoring bean and a distribution monitoring list given as JSON
 * objects.
 */
package com.velnovan.smart.hwdelivery.view;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.api.BaseView;
import com.velnovan.smart.hwdelivery.model.RealTimeMonitoringBean;

import java.util.List;

public interface RealTimeMonitoringView extends BaseView {

    void onRealTimeMonitoring(RealTimeMonitoringBean realTimeMonitoringBean);
    void onDistributionMonitoring(List<JSONObject> list);
}
