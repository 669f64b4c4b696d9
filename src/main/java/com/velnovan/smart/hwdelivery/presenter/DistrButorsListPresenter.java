/*
 * Loads distributor lists and submits batch group assignments. Unlike the other presenters, it
 * sends through HttpUtils with a caller-chosen reqTag and hands results to the caller's
 * OnSubscriber rather than to the view. The list calls ask for JSONObject rows and batchGroup asks
 * for a String reply. Both list calls return without sending when no distributor with a
 * distribution number is stored, so onSubscriber is then never invoked.
 */
package com.velnovan.smart.hwdelivery.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.ReqInfo;
import com.velnovan.smart.hwdelivery.view.DistributorsListView;

import java.util.List;

import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.Page;

public class DistrButorsListPresenter extends BasePresenter<DistributorsListView> {

    public DistrButorsListPresenter(DistributorsListView baseView) {
        super(baseView);
    }

    /**
     * 获取配送员
     */
    public void distributionInfoList(String reqTag, int pageNo, OnSubscriber onSubscriber) {
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        if (disNumber == null || TextUtils.isEmpty(disNumber.getDistributionNumber())) {
            return;
        }
        String distributionInfo = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/list");
        ReqInfo info = new ReqInfo();
        // Restricts the list to the stored distributor's group and school, fetched 15 per page.
        info.getCondition().add(new Condition("groupId", "EQ", disNumber.getGroupId()));
        info.getCondition().add(new Condition("schoolCode", "EQ", disNumber.getSchoolCode()));
        info.setPage(new Page(pageNo, 15));
        HttpUtils.httpReList(info, distributionInfo, reqTag, JSONObject.class, onSubscriber);
    }


    /**
     * 获取配送员
     */
    public void distributionInfoList1(String reqTag, int pageNo, OnSubscriber onSubscriber) {
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        if (disNumber == null || TextUtils.isEmpty(disNumber.getDistributionNumber())) {
            return;
        }
        // Here the group id is part of the path and the school code a query parameter; ReqInfo
        // holds only paging, since the URL is passed to httpReList separately.
        String distributionInfo = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/transferOrderPeople/" + disNumber.getGroupId() + "?schoolCode=" + disNumber.getSchoolCode());
        ReqInfo info = new ReqInfo();
        info.setPage(new Page(pageNo, 15));
        HttpUtils.httpReList(info, distributionInfo, reqTag, JSONObject.class, onSubscriber);
    }

    /**
     * 派单
     */

    public void batchGroup(String reqTag, List<JSONObject> ids, OnSubscriber onSubscriber) {

        String distributionInfo = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/batchGroup");
        // Sends the caller's list as the body with no stored-distributor check; an empty list is
        // passed on as is.
        HttpUtils.httpRe(ids, distributionInfo, reqTag, String.class, onSubscriber);

    }
}
