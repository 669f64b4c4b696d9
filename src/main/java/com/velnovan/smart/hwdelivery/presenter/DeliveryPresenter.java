/*
 * Requests a settlement preview for the stored distributor over a time range and hands the
 * returned SalaryBean to DeliveryView.onGetSalarySucc. Nothing is sent, and no callback fires,
 * when CommonMoudle.getDisNumber() yields no distributor or an empty distribution number.
 */
package com.velnovan.smart.hwdelivery.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.api.BaseSubscriber;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.ReqInfo;
import com.velnovan.smart.hwdelivery.model.SalaryBean;
import com.velnovan.smart.hwdelivery.view.DeliveryView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: <配送统计><br>
 */
public class DeliveryPresenter extends BasePresenter<DeliveryView> {

    public DeliveryPresenter(DeliveryView baseView) {
        super(baseView);
    }

    /**
     * 配送统计 ---获取工资
     */
    public void confirmSettlement(String startTime, String endTime) {
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        if (disNumber == null || TextUtils.isEmpty(disNumber.getDistributionNumber())) {
            return;
        }
        // All four query values are appended unencoded. distributionNumber and schoolCode come
        // from the stored distributor, so the preview covers that distributor's number and school,
        // never ones the caller picks.
        String reqUrl = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/deliverySettlementPreview" + "?startTime=" + startTime + "&endTime=" + endTime + "&distributionNumber=" + disNumber.getDistributionNumber() + "&schoolCode=" + disNumber.getSchoolCode());
        // The ReqInfo carries only the URL; every filter lives in the query string, not in
        // conditions.
        ReqInfo info = new ReqInfo();
        info.setUrl(reqUrl);

        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(info));

        addDisposable(apiServer.confirmSettlement(rb), new BaseSubscriber<SalaryBean>(baseView) {
            @Override
            public void onSuccess(SalaryBean grLocationBeanBaseResult) {
                baseView.onGetSalarySucc(grLocationBeanBaseResult);
            }
        });
    }
}
