/*
 * Builds complaint and order requests for the mall service and passes each result to ComplainView.
 * Each call follows the same path: form a URL with CommonMoudle.getHttpReqUrl, put it into a
 * ReqInfo along with any conditions, paging and ordering (in complain, the URL goes into the bean
 * itself), serialize that with fastjson into a JSON RequestBody, and give the matching apiServer
 * call and a BaseSubscriber to addDisposable. The subscriber's onSuccess forwards the decoded data
 * to one view callback. Calls that first read CommonMoudle.getDisNumber() end silently, with no
 * callback, when no distributor or no distribution number is stored.
 */
package com.velnovan.smart.hwdelivery.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.api.BaseSubscriber;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.CompaintDeliveryBean;
import com.velnovan.smart.hwdelivery.model.ComplainListBean;
import com.velnovan.smart.hwdelivery.model.ComplaintBean;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.ReqInfo;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.view.ComplainView;
import com.support.core.utils.LogUtil;

import java.util.List;

import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ComplainPresenter extends BasePresenter<ComplainView> {

    public ComplainPresenter(ComplainView baseView) {
        super(baseView);
    }

    /**
     * 商家统计投诉
     */
    public void complainStore(String startTime,String endTime) {
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        // Without a stored distribution number, nothing is sent and the view receives neither data
        // nor an error.
        if (disNumber == null || TextUtils.isEmpty(disNumber.getDistributionNumber())) {
            return;
        }
        // startTime and endTime go into the query string unencoded, so callers must pass values
        // that are valid inside a URL.
        String reqUrl = CommonMoudle.getHttpReqUrl("mall", "complaintManagement/merchantStatistics"+"?startTime="+startTime+"&endTime="+endTime);
        ReqInfo info = new ReqInfo();
        info.setUrl(reqUrl);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(info));

        // The result list goes to onComplaintStore as received; no sorting or filtering happens
        // here.
        addDisposable(apiServer.complainStore(rb), new BaseSubscriber<List<ComplaintBean>>(baseView) {
            @Override
            public void onSuccess(List<ComplaintBean> orderInfoBeanBaseResult) {
                baseView.onComplaintStore(orderInfoBeanBaseResult);
            }
        });
    }

    /**
     * 配送统计投诉
     */
    public void complainDelivery(String startTime,String endTime) {
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        if (disNumber == null || TextUtils.isEmpty(disNumber.getDistributionNumber())) {
            return;
        }
        // Same request shape as complainStore; only the statistics path and the element type of
        // the reply differ.
        String reqUrl = CommonMoudle.getHttpReqUrl("mall", "complaintManagement/deliveryStatistics"+"?startTime="+startTime+"&endTime="+endTime);
        ReqInfo info = new ReqInfo();
        info.setUrl(reqUrl);
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(info));

        addDisposable(apiServer.complainDelivery(rb), new BaseSubscriber<List<CompaintDeliveryBean>>(baseView) {
            @Override
            public void onSuccess(List<CompaintDeliveryBean> orderInfoBeanBaseResult) {
                baseView.onComplaintDelivery(orderInfoBeanBaseResult);
            }
        });
    }

    /**
     * 投诉列表
     */
    public void complainList(int pageNo,String complaintCategory,String endTime,String startTime) {
        // This overload needs no stored distributor and adds no school filter, unlike the status
        // overload below.
        String reqUrl = CommonMoudle.getHttpReqUrl("mall", "complaintManagement/list");
        ReqInfo info = new ReqInfo();
        if (!TextUtils.isEmpty(complaintCategory)){
            info.getCondition().add(new Condition("complaintCategory", "EQ", complaintCategory));
        }
        // The date range is applied only when both ends are given; a start without an end, or the
        // reverse, adds no time condition. With start A and end B, the server sees createTime GE A
        // and createTime LE B, so rows on either boundary are kept.
        if (!TextUtils.isEmpty(endTime)&&(!TextUtils.isEmpty(startTime))){
            info.getCondition().add(new Condition("createTime", "LE", endTime));
            info.getCondition().add(new Condition("createTime", "GE", startTime));
        }

        info.setUrl(reqUrl);
        // Ten items per page; pageNo is passed through unchanged, so page numbering follows
        // whatever base the server expects.
        info.setPage(new Page(pageNo, 10));
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(info));

        addDisposable(apiServer.getComplainList(rb), new BaseSubscriber<List<ComplainListBean>>(baseView) {
            @Override
            public void onSuccess(List<ComplainListBean> orderInfoBeanBaseResult) {
                baseView.onComplaintList(orderInfoBeanBaseResult);
            }
        });
    }


    /**
     * 投诉列表
     *
     * @param pageNo 页码
     */
    public void complainList(int pageNo,String status) {
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        if (disNumber == null || TextUtils.isEmpty(disNumber.getDistributionNumber())) {
            return;
        }
        String reqUrl = CommonMoudle.getHttpReqUrl("mall", "complaintManagement/list");
        ReqInfo info = new ReqInfo();
        // Only the exact string "1" selects status EQ 1; any other value, null included, selects
        // status NE 1, so the two choices split the list into complementary sets.
        if ("1".equals(status)) {
            info.getCondition().add(new Condition("status", "EQ", "1"));
        } else {
            info.getCondition().add(new Condition("status", "NE", "1"));
        }
        info.getCondition().add(new Condition("schoolCode", "EQ", disNumber.getSchoolCode()));
        info.setUrl(reqUrl);
        info.setPage(new Page(pageNo, 10));
        // Newest complaints come first, so a page number maps to a stable slice only while no new
        // complaints arrive.
        info.getOrder().add(new Order("createTime", "DESC"));
        LogUtil.i("<>"+JSONObject.toJSONString(info));
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(info));

        addDisposable(apiServer.getComplainList(rb), new BaseSubscriber<List<ComplainListBean>>(baseView) {
            @Override
            public void onSuccess(List<ComplainListBean> orderInfoBeanBaseResult) {
                baseView.onComplaintList(orderInfoBeanBaseResult);
            }
        });
    }


    /**
     * 投诉处理
     */
    public void complain(ComplainListBean bean) {
        // Writes the reply URL into the caller's bean before serializing it, so the bean passed in
        // is modified, and the whole bean, URL included, becomes the request body.
        bean.setUrl(CommonMoudle.getHttpReqUrl("mall", "complaintManagement/deliveryGroupLeaderReply"));
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(bean));

        addDisposable(apiServer.complain(rb), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String orderInfoBeanBaseResult) {
                // The String reply is ignored; the view only learns that the call succeeded.
                baseView.onComplaintSucc();
            }
        });
    }

    /**
     * 配送订单详详情 ---根据订单编号查询订单
     *
     * @param orderCode
     */
    public void orderDetailByCode(String orderCode) {
        DisTributionBean disNumber = CommonMoudle.getDisNumber();
        if (disNumber == null || TextUtils.isEmpty(disNumber.getDistributionNumber())) {
            return;
        }

        String reqUrl = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/list");
        ReqInfo info = new ReqInfo();
        // Asks for page 1 with up to 10 rows, although a single order is expected for the code.
        info.setPage(new Page(1, 10));

        info.setUrl(reqUrl);
        info.getCondition().add(new Condition("orderCode", "EQ", orderCode));
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(info));
        LogUtils.e(JSON.toJSONString(info));
        addDisposable(apiServer.orderDetailByCode(rb), new BaseSubscriber<List<OrderInfoBean>>(baseView, true) {
            @Override
            public void onSuccess(List<OrderInfoBean> orderInfoBeanBaseResult) {
                // A null or empty list produces no callback, and when several orders share the
                // code, only the first one returned reaches the view.
                if (orderInfoBeanBaseResult != null && orderInfoBeanBaseResult.size() > 0)
                    baseView.onOrderDetail(orderInfoBeanBaseResult.get(0));
            }
        });
    }

    /**
     * 配送订单详详情
     *
     * @param id
     */
    public void orderDetail(String id) {
        // Unlike orderDetailByCode, this needs no stored distributor; the id travels in the query
        // string and the reply is a single OrderInfoBean.
        String reqUrl = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/orderDetail?id=" + id);
        ReqInfo info = new ReqInfo();

        info.setUrl(reqUrl);

        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(info));

        addDisposable(apiServer.orderDetail(rb), new BaseSubscriber<OrderInfoBean>(baseView, true) {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBeanBaseResult) {
                baseView.onOrderDetail(orderInfoBeanBaseResult);
            }
        });
    }
}
