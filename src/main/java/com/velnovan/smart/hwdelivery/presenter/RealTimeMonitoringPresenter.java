/*
 * Requests today's delivery statistics and a worker order list for the stored DisTributionBean's
 * school, and passes each reply to the RealTimeMonitoringView. monitoring posts a
 * fastjson-serialized ReqInfo through apiServer and addDisposable, as the order presenter does.
 * distributionOrderList instead goes through HttpUtils.httpReList with an OnSubscriber. Both
 * return without a request when no bean is stored.
 */
package com.velnovan.smart.hwdelivery.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.api.BaseSubscriber;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.RealTimeMonitoringBean;
import com.velnovan.smart.hwdelivery.model.ReqInfo;
import com.velnovan.smart.hwdelivery.utils.LKDateTimeUtil;
import com.velnovan.smart.hwdelivery.view.RealTimeMonitoringView;

import java.util.List;

import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 实时配送控制器
 *
 */
public class RealTimeMonitoringPresenter extends BasePresenter<RealTimeMonitoringView> {
    public RealTimeMonitoringPresenter(RealTimeMonitoringView baseView) {
        super(baseView);
    }

    /**
     * 取单信息
     */
    public void monitoring(String startTime, String endTime,String schoolCode) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null) {
            return;
        }
        // The time window is always the current day, from 00:00:00 to 23:59:59, built from
        // LKDateTimeUtil.getCalendarTime(). groupId and isAdmin are fixed values, and only the
        // school code comes from the bean.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/monitoring?startTime="+ LKDateTimeUtil.getCalendarTime()+" 00:00:00&endTime="+LKDateTimeUtil.getCalendarTime()+" 23:59:59&groupId=111&isAdmin=1&schoolCode="+bean.getSchoolCode());
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        addDisposable(apiServer.getMonitoring(requestBody), new BaseSubscriber<RealTimeMonitoringBean>(baseView, true) {
            @Override
            public void onSuccess(RealTimeMonitoringBean realTimeMonitoringBeans) {
                baseView.onRealTimeMonitoring(realTimeMonitoringBeans);
            }
        });
    }

    /**
     * 配送订单列表
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public void distributionOrderList(String startTime, String endTime) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        // This path also requires a non-empty distribution number, although the URL uses only the
        // school code.
        if (bean == null || TextUtils.isEmpty(bean.getDistributionNumber())) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pszlist/222/1?schoolCode="+bean.getSchoolCode());
        // httpReList receives startTime as its third argument and maps each row to a plain
        // JSONObject; the rows reach onDistributionMonitoring without further conversion.
        HttpUtils.httpReList(null, url, startTime, JSONObject.class, new OnSubscriber<List<JSONObject>>() {
            @Override
            public void onSuccess(List<JSONObject> data, String page) {
                baseView.onDistributionMonitoring(data);
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

}
