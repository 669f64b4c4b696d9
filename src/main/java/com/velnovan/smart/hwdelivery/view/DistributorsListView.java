/*
 * Callbacks that deliver a distributor list as JSON objects, plus the JSON results of delete and
 * save operations.
 */
package com.velnovan.smart.hwdelivery.view;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.api.BaseView;

import java.util.List;

public interface DistributorsListView extends BaseView {

    void onDistributors(List<JSONObject> list);

    void onDeleteDistributors(JSONObject data);

    void saveDistributors(JSONObject data);
}
