/*
 * Builds the backend requests for the order, wallet, duty, reward, complaint and merchant
 * endpoints named in the paths, and hands each one to HttpUtils with the caller's httpTag and
 * OnSubscriber, which receives the result. Most methods first read the current distribution record
 * from CommonMoudle.getDisNumber(). When that record is absent they return without sending
 * anything and without calling the listener, so the record has to be loaded before these calls do
 * anything. URLs come from CommonMoudle.getHttpReqUrl with a service name ("mall", "auth" or
 * "o2osso") and a path. Filters travel either as query parameters or as ReqInfo/GtReqInfo bodies
 * of Condition, Order and Page entries. The class holds no state beyond its single shared
 * instance.
 */
package com.velnovan.smart.hwdelivery.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.utils.LKDateTimeUtil;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.support.core.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.security.SecureRandom;

import lib.goaltall.core.base.http.HttpUtils;
import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.utils.AESCBCUtil;
import lib.goaltall.core.utils.AppUtils;
import lib.goaltall.core.utils.log.LogOperate;

/**
 * 主页数据管理类
 */
public class PromotionHomeDataManager {
    private static String[] PERMISSIONS_PHONE_STATE = new String[]{
            "android.permission.READ_PHONE_STATE"};
    /**
     * Holds the instance handed out by getInstance; it stays null until the first call.
     */
    private static PromotionHomeDataManager manager;

    /**
     * Creates the shared instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static PromotionHomeDataManager getInstance() {
        if (manager == null) {
            manager = new PromotionHomeDataManager();
        }
        return manager;
    }

    /**
     * 首页
     * 获取订单总数 参数
     */
    public void getOrderList(String startTime, String endTime, String httpTag, String disId, OnSubscriber onListener) {

        // The method needs both the distribution record, with a non-empty distribution number, and
        // the logged-in user. If either is missing it returns and the listener gets no callback.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        UserBean userInfo = CommonMoudle.getUser();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber()) || userInfo == null) {
            return;
        }
        JSONObject msg = new JSONObject();
        msg.put("startTime", startTime);
        msg.put("endTime", endTime);
        msg.put("groupId", "");
        String url = "";
        // Both branches build the same groupFundSettlement URL and differ only in userId. That is
        // the caller's disId when one is given, and otherwise the record's own distribution
        // number.
        if (TextUtils.isEmpty(disId)) {
            url = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/groupFundSettlement");
            msg.put("userId", disInfo.getDistributionNumber());
        } else {
            url = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/groupFundSettlement");
            msg.put("userId", disId);
        }
        // The JSON object is the request body, and the reply is read with JSONObject as the result
        // class.
        HttpUtils.httpRe(msg, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 钱包
     * 钱包数据
     */
    public void walletDetail(String httpTag, OnSubscriber onListener) {
        // The guard checks the distribution number, but the account path is built from the
        // record's id, not from its number.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionGroupAccount/getDisAccount/" + disInfo.getId());
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 钱包-提示
     */
    public void getMsg(String httpTag, String groupId, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        // groupId goes into the path unencoded, ahead of the record id, giving
        // getMsg/{groupId}/{id}. The reply is read through httpReList as JSONObject items.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionGroupAccount/getMsg/" + groupId + "/" + disInfo.getId());
        HttpUtils.httpReList(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 商城
     * 保存信息 区域  小区
     */
    public void saveAsmFull(String httpTag, String url, JSONObject msg, OnSubscriber onListener) {
        // The caller supplies a path relative to the mall service and the body as is; the reply is
        // read as a String.
        String url1 = CommonMoudle.getHttpReqUrl("mall", url);
        HttpUtils.httpRe(msg, url1, httpTag, String.class, onListener);
    }

    /**
     * 钱包
     * 获取提现信息
     */
    public void withdrawalTest(String httpTag, String amount,String withdrawalType, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        // The query is built by plain concatenation: disId from the record, then amount and
        // withdrawalType exactly as passed. For example, amount "50" and type "1" give
        // ...?disId=<id>&amount=50&withdrawalType=1.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionGroupWithdrawal/withdrawalTest?disId=" + disInfo.getId()+"&amount="+amount+"&withdrawalType="+withdrawalType);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 钱包
     * 钱包申请提现
     */
    public void withdrawal(String httpTag, JSONObject msg, OnSubscriber onListener) {
        // No distribution record is read here, so the caller's msg is posted unchanged as the
        // whole request.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionGroupWithdrawal/withdrawal");
        HttpUtils.httpRe(msg, url, httpTag, String.class, onListener);
    }

    /**
     * 钱包
     * 保存配送点信息
     */
    public void saveDistributionInfo(String httpTag, JSONObject msg, OnSubscriber onListener) {
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/save");
        // The full body is logged before sending, so msg must be non-null at this point.
        LogUtil.i(msg.toJSONString());
        HttpUtils.httpRe(msg, url, httpTag, String.class, onListener);
    }


    /**
     * 获取皮带桥配送点 查询订单信息
     */
    public void pickpdqOrderList(String httpTag, int disType, String disAreaName, String pdq, String merName, String merId, int pageNo, OnSubscriber onListener) {
        // The distribution number must be present. Without it nothing is sent and the listener is
        // not called, which differs from the disType 3 case below.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String url = "";
        // A disType of 3 is reported to the listener as an error with an empty code and message,
        // and no request is made.
        if (disType == 3) {
            onListener.onError("", "");
            return;
        } else {
            // Non-empty text parameters are URL-encoded as UTF-8. If encoding throws, the raw
            // value is kept and the stack trace is printed.
            if (!TextUtils.isEmpty(disAreaName)) {
                try {
                    disAreaName = URLEncoder.encode(disAreaName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(pdq)) {
                try {
                    pdq = URLEncoder.encode(pdq, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            // A null or empty merName is set to "", so the merName parameter is sent with no
            // value.
            if (!TextUtils.isEmpty(merName)) {
                try {
                    merName = URLEncoder.encode(merName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                merName = "";
            }
            String disCode = disInfo.getDistributionNumber();
            // The two URLs match except that a non-empty merId appends &merId at the end. The page
            // size is fixed at 10, and disAreaName carries the record's stair-step id, or an empty
            // value when the record has none.
            if (TextUtils.isEmpty(merId)) {
                url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pdqOrder?" +
                        "pickingAreaName=" + disAreaName +
                        "&disAreaName=" + (TextUtils.isEmpty(disInfo.getStairStepId()) ? "" : disInfo.getStairStepId()) +
                        "&merName=" + (merName) +
                        "&dexpectedReceivingArea=" + disInfo.getExpectedReceivingArea() +
                        "&page=" + pageNo +
                        "&size=10&schoolCode=" + disInfo.getSchoolCode()
                        + "&regionalName=" + pdq
                        + "&disTypes=" + disType);
            } else {
                url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pdqOrder?" +
                        "pickingAreaName=" + disAreaName +
                        "&disAreaName=" + (TextUtils.isEmpty(disInfo.getStairStepId()) ? "" : disInfo.getStairStepId()) +
                        "&merName=" + (merName) +
                        "&dexpectedReceivingArea=" + disInfo.getExpectedReceivingArea() +
                        "&page=" + pageNo +
                        "&size=10&schoolCode=" + disInfo.getSchoolCode()
                        + "&regionalName=" + pdq
                        + "&disTypes=" + disType + "&merId=" + (merId));
            }
            // Sent through the untyped HttpUtils.http with no body; paging and filters live
            // entirely in the query.
            HttpUtils.http(null, url, httpTag, onListener);
        }
    }


    /**
     * 皮带桥集合
     */
    public void pdqOrderGroup(String httpTag, int dis_types, OnSubscriber onListener) {
        // The distribution record with a distribution number is required; the query uses its
        // expected receiving area and school code.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String url = "";
        // This check uses the record's own disGenre rather than a parameter. Genre 3 gives an
        // error callback with empty strings and no request.
        if (disInfo.getDisGenre() == 3) {
            onListener.onError("", "");
            return;
        } else {
            // The record's stair-step id is appended as disAreaName only when it is non-empty;
            // otherwise that filter is left off.
            if (TextUtils.isEmpty(disInfo.getStairStepId())) {
                url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pdqOrderGroup?&dexpectedReceivingArea=" + disInfo.getExpectedReceivingArea() + "&schoolCode=" + disInfo.getSchoolCode() + "&disTypes=" + dis_types);
            } else {
                url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pdqOrderGroup?&dexpectedReceivingArea=" + disInfo.getExpectedReceivingArea() + "&schoolCode=" + disInfo.getSchoolCode() + "&disTypes=" + dis_types+"&disAreaName="+disInfo.getStairStepId());
            }
            HttpUtils.http(null, url, httpTag, onListener);
        }
    }

    /**
     * 获取配送中订单 query_standbyOrder
     */
    public void standbyOrderpsz(String httpTag, int pageNo, String regionalName, OnSubscriber onListener) {
        // Orders are selected by the distribution number, and paging is done in the query string
        // at ten rows per page.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String disCode = disInfo.getDistributionNumber();
        // This endpoint takes the page size as pageSize, whereas pdqOrder takes it as size. The
        // delivery area "全部" sends no area filter.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/standbyOrderpsz?orderDetail=1&disNumber=" + disCode + "&page=" + pageNo + "&pageSize=10" + ("全部".equals(regionalName) ? "" : "&regionalName=" + Uri.encode(regionalName)));
        HttpUtils.http(null, url, httpTag, onListener);
    }

    /**
     * 待取单
     */
    public void standbyOrderdqd(String httpTag, int pageNo, String merId, String pickingAreaName, String regionalName, OnSubscriber onListener) {
        // The distribution number is required; both area filters are optional.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String url = "";
        // Genre 3 reports an error with httpTag as the second argument, unlike the other genre
        // checks, and no request is sent.
        if (disInfo.getDisGenre() == 3) {
            onListener.onError("", httpTag);
        } else {
            String disCode = disInfo.getDistributionNumber();
            // An area of "全部" sends no filter for that area.
            String areas = ("全部".equals(pickingAreaName) ? "" : "&pickingAreaName=" + Uri.encode(pickingAreaName)) + ("全部".equals(regionalName) ? "" : "&regionalName=" + Uri.encode(regionalName));
            // merchantId is inserted before the area filters only when merId is non-empty. For
            // example, merId "7" with both areas "全部" gives ...&pageSize=10&merchantId=7 and
            // nothing after it.
            if (TextUtils.isEmpty(merId)) {
                url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/standbyOrderdqd?orderDetail=1&disNumber=" + disCode + "&page=" + pageNo + "&pageSize=10" + areas);
            } else {
                url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/standbyOrderdqd?orderDetail=1&disNumber=" + disCode + "&page=" + pageNo + "&pageSize=10" + "&merchantId=" + merId + areas);
            }
            HttpUtils.http(null, url, httpTag, onListener);
        }
    }


    /**
     * 已配送完成 集合
     */
    public void ypdGroup(String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        // Only a null record stops this call; an empty distribution number does not.
        if (disInfo == null) {
            return;
        }
        String disCode = disInfo.getDistributionNumber();
        // The grouping is requested by the record id in the query, not by the distribution number.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/ypdGroup?disId=" + disInfo.getId());
        HttpUtils.http(null, url, httpTag, onListener);
    }


    /**
     * 待取单 集合
     */
    public void standbyOrderGroup(String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // Genre 3 produces an error callback with empty strings, and the group request is skipped.
        if (disInfo.getDisGenre() == 3) {
            onListener.onError("", "");
            return;
        } else {
            String disCode = disInfo.getDistributionNumber();

            // The only filter is the record's distribution number, placed unencoded in the query.
            String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/standbyOrderGroup?disNumber=" + disCode);
            HttpUtils.http(null, url, httpTag, onListener);
        }
    }


    /**
     * 查询带取单 (快跑) 企业版订单
     */
    public void distributionOrder(String httpTag, String merId, int page, OnSubscriber onListener) {
        // This overload lists one record's orders page by page. It needs only a non-null record,
        // not a distribution number.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String disCode = disInfo.getDistributionNumber();

        String httpReqUrl = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/list");

        // The ReqInfo body carries the conditions: the record id, orderDetail "0", an optional
        // merchant and the fixed status "待取货". It sorts by createTime newest first and returns ten
        // rows per page.
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("distributionId", "EQ", disInfo.getId()));
        reqInfo.getCondition().add(new Condition("orderDetail", "EQ", "0"));
        if (!TextUtils.isEmpty(merId)) {
            reqInfo.getCondition().add(new Condition("merchantId", "EQ", merId));
        }
        reqInfo.getCondition().add(new Condition("orderStatus", "EQ", "待取货"));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        reqInfo.setPage(new Page(page, 10));
        LogUtil.i("请求参数>>>>>>" + JSON.toJSONString(reqInfo));
        HttpUtils.http(reqInfo, httpReqUrl, httpTag, onListener);
    }


    /**
     * 提现记录
     */
    public void getWithdrawalRecord(String httpTag, String startTime, String endTime, int page, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionGroupWithdrawal/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("disId", "EQ", disInfo.getId()));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        // The createTime range is applied only when both dates are given, from the start day at
        // 00:00:00 to the end day at 23:59:59. If either date is missing, no time condition is
        // added.
        if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
            reqInfo.getCondition().add(new Condition("createTime", "GT", startTime + " 00:00:00"));
            reqInfo.getCondition().add(new Condition("createTime", "LT", endTime + " 23:59:59"));
        }
        reqInfo.setPage(new Page(page, 10));
        LogUtil.i(JSONObject.toJSONString(reqInfo));
        // The request is logged, then sent through httpReList with JSONObject items.
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 值班记录
     */
    public void distributionDutyUserRecord(String httpTag, String startTime, String endTime, int page, OnSubscriber onListener) {
        // Same query shape as the withdrawal record above, sent to the duty record list instead.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        // The time range and paging rules match getWithdrawalRecord: the range needs both dates,
        // with ten rows per page, newest first.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionDutyUserRecord/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("disId", "EQ", disInfo.getId()));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(startTime)) {
            reqInfo.getCondition().add(new Condition("createTime", "GT", startTime + " 00:00:00"));
            reqInfo.getCondition().add(new Condition("createTime", "LT", endTime + " 23:59:59"));
        }
        reqInfo.setPage(new Page(page, 10));
        LogUtil.i(JSONObject.toJSONString(reqInfo));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 获取银行卡列表
     */
    public void getBankNameList(String httpTag, String name, OnSubscriber onListener) {
        // Reads from the auth service's dictionary, not from the mall service, and needs no
        // distribution record.
        String url = CommonMoudle.getHttpReqUrl("auth", "dictionary/list");
        ReqInfo reqInfo = new ReqInfo();
        // A non-empty name narrows the list with a LIKE match on dataValue. The dataKey condition
        // always restricts it to bankName entries.
        if (!TextUtils.isEmpty(name)) {
            reqInfo.getCondition().add(new Condition("dataValue", "LIKE", name));
        }
        reqInfo.getCondition().add(new Condition("dataKey", "EQ", "bankName"));
        // One page of up to 1000 rows is requested, so entries beyond that are not fetched.
        reqInfo.setPage(new Page(1, 1000));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 配送员消息列表
     */
    public void disMessageInfo(String httpTag, OnSubscriber onListener) {
        // An empty ReqInfo is sent, so the client sets no conditions, order or page.
        String url = CommonMoudle.getHttpReqUrl("mall", "disMessageInfo/list");
        HttpUtils.httpReList(new ReqInfo(), url, httpTag, JSONObject.class, onListener);
    }


    /**
     * 发送验证码
     */
    public void getSmscode(String httpTag, String phoneno, OnSubscriber onListener) {
        // phoneno is appended to the query unencoded, and the request is a GET to the o2osso
        // service.
        String url = CommonMoudle.getHttpReqUrl("o2osso", "api/login/smscode?phoneNumber=" + phoneno);
        HttpUtils.httpGet(url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 获取楼幢 楼层等
     * mall/distributionArea/list
     */
    public void distributionArea(Context context, String httpTag, String areaType, OnSubscriber<List<AreaListBean>> onListener) {
        // The record is needed only for its school code; a null record ends the call without a
        // callback.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionArea/list");
        GtReqInfo gtReqInfo = new GtReqInfo();
        // Areas are filtered by the given type and the record's school, sorted newest first.
        gtReqInfo.getCondition().add(new Condition("ateaType", "EQ", String.valueOf(areaType)));
        gtReqInfo.getCondition().add(new Condition("schoolCode", "EQ", disInfo.getSchoolCode()));
        gtReqInfo.getOrder().add(new Order("createTime", "DESC"));
        gtReqInfo.setPage(new Page(1, 1000));
        // One page of up to 1000 rows is requested, and each item is parsed as an AreaListBean.
        HttpUtils.httpReList(gtReqInfo, url, httpTag, AreaListBean.class, onListener);
    }

    /**
     * 获取订单数据
     */
    public void pickOrderList(Context context, String httpTag, String orderStatus,String zt,String regionalName, OnSubscriber onListener) {
        // A distribution number is required because it may be added as a filter below.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String distributionNumber = disInfo.getDistributionNumber();
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/standbyOrder");
        ReqInfo reqInfo = new ReqInfo();
        // One page of up to 500 orders is requested. The orderStatus condition is added even when
        // orderStatus is empty.
        reqInfo.setPage(new Page(1, 500));
        reqInfo.getCondition().add(new Condition("orderStatus", "EQ", orderStatus));
        // The distribution number filter applies only to a non-empty status other than "下单成功". For
        // example, "待取货" adds both conditions, while "下单成功" adds only the status.
        if (!TextUtils.isEmpty(orderStatus) && !"下单成功".equals(orderStatus)) {
            reqInfo.getCondition().add(new Condition("distributionNumber", "EQ", distributionNumber));
        }
        // The region and pickup area filters need a non-empty value that is not "全部".
        if (!TextUtils.isEmpty(regionalName) && !"全部".equals(regionalName)) {
            reqInfo.getCondition().add(new Condition("regionalName", "EQ", regionalName));
        }
        if (!TextUtils.isEmpty(zt) && !"全部".equals(zt)) {
            reqInfo.getCondition().add(new Condition("pickingAreaName", "EQ", zt));
        }
        // Orders come back oldest orderTime first.
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }


    /**
     * 设置订单状态
     */
    public void setOrderStatus(Context context, String httpTag, String orderStatus, OnSubscriber onListener) {
        // Only a null record stops the call; the record id is the distributor being updated.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // A non-empty orderStatus is URL-encoded as UTF-8 before it goes into the query. If
        // encoding fails, the raw text is used.
        if (!TextUtils.isEmpty(orderStatus)) {
            try {
                orderStatus = URLEncoder.encode(orderStatus, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The id and status travel in the query, an empty GtReqInfo is posted as the body, and the
        // reply is parsed as a DisTributionBean.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/startStatus?id=" + disInfo.getId() + "&orderStatus=" + orderStatus);
        GtReqInfo gtReqInfo = new GtReqInfo();
        HttpUtils.httpRe(gtReqInfo, url, httpTag, DisTributionBean.class, onListener);
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String httpTag, String orderId, OnSubscriber onListener) {
        // The record only has to exist; it contributes nothing to the request.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // orderId is appended unencoded, and the reply is parsed as an OrderNewInfoBean.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/getOneA?id=" + orderId);
        GtReqInfo gtReqInfo = new GtReqInfo();
        HttpUtils.httpRe(gtReqInfo, url, httpTag, OrderNewInfoBean.class, onListener);
    }
    /**
     * 批量 收货码 不填写
     *
     */
    public void distributionOrder(Context context, String httpTag, JSONArray jsonArray, int check, OnSubscriber onListener) {
        // This overload posts a batch of orders for delivery against the record id.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = "";
        // Only check == 1 adds szkh=1 to the mdelivery path; any other value sends the bare path.
        if (check == 1) {
            url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/mdelivery/" + disInfo.getId() + "?szkh=" + check);
        } else {
            url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/mdelivery/" + disInfo.getId());
        }
        // jsonArray must be non-null because it is logged before sending; the array itself is the
        // request body.
        LogUtils.i("批量"+jsonArray.toJSONString());
        HttpUtils.httpRe(jsonArray, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 第二种送达
     */
    public void distributionOrderDelivery(Context context, String httpTag, String orderId, String orderCode, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // Posts with no body to delivery/{record id}.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/delivery/" + disInfo.getId());
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }


    /**
     * 签收码输入
     */
    public void qbsdcx(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // Sends the record id as disId with no body and reads the reply as a JSONObject.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/qbsdcx" + "?disId=" + disInfo.getId());
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 接单
     */
    public void distributionOrderAccept(Context context, String httpTag, String orderCode, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // Accept and reject share the path pattern {action}/{record id}/{orderCode} and both use
        // the untyped http call.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/accept/" + disInfo.getId() + "/" + orderCode);
        HttpUtils.http(null, url, httpTag, onListener);
    }

    /**
     * 拒单
     */
    public void distributionOrderReject(Context context, String httpTag, String orderCode, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/reject/" + disInfo.getId() + "/" + orderCode);
        HttpUtils.http(null, url, httpTag, onListener);
    }

    /**
     * 转单
     */
    public void transferOrder(Context context, String httpTag, String orderId, String phone, OnSubscriber onListener) {
        // The target is chosen by the phone argument, which is sent as amount.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // status is "1" when phone is non-empty and "2" otherwise.
        String state = "2";
        if (!TextUtils.isEmpty(phone)) {
            state = "1";
        }
        // A null phone is then sent as amount "0", while an empty phone stays empty. For example,
        // null gives amount=0&status=2, and "" gives amount=&status=2.
        if (phone == null) {
            phone = "0";
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/transferOrder?orderId=" + orderId + "&distributionId=" + disInfo.getId() + "&amount=" + phone + "&status=" + state);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 催单
     */
    public void merTimeOut(Context context, String httpTag, String orderCode, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // Creates a timeout entry at merTimeOut/createOrder/{record id}/{orderCode} with no body.
        String url = CommonMoudle.getHttpReqUrl("mall", "merTimeOut/createOrder/" + disInfo.getId() + "/" + orderCode);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 更新配送员状态
     * 回收、(缺货、使用库存)
     */
    public void distributionNowStatus(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // Looks up the current status by record id, with no body.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionNowStatus/findDis/" + disInfo.getId());
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 获取配送区域
     */
    public void deliveryArea(Context context, String httpTag, String orderStatus, OnSubscriber onListener) {
        // Areas are limited to the record's school, one page of up to 500 rows.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String distributionNumber = disInfo.getDistributionNumber();
        String url = CommonMoudle.getHttpReqUrl("mall", "deliveryArea/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setPage(new Page(1, 500));
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disInfo.getSchoolCode()));
        // orderStatus here serves as the parent area id; when it is empty, parentId "0" is used
        // instead.
        if (!TextUtils.isEmpty(orderStatus)) {
            reqInfo.getCondition().add(new Condition("parentId", "EQ", orderStatus));
        } else {
            reqInfo.getCondition().add(new Condition("parentId", "EQ", "0"));
        }
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 获取订单数量
     */
    public void getOrderCount(String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        String schoolCode = disInfo.getSchoolCode();
        // The count is keyed by the record's school code in the path.
        String url = CommonMoudle.getHttpReqUrl("mall", "substitutionOrder/getOrderCount/" + schoolCode);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 配送点配送地址
     */
    public void deliveryAddress(Context context, DisTributionBean dis, String httpTag, OnSubscriber onListener) {
        // The body is the caller's dis object, not the stored record, which only has to exist. It
        // is logged and posted to the same save path that saveDistributionInfo uses.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        LogOperate.e("TAG", "请求参数>>>>>>" + JSON.toJSONString(dis));
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/save");
        HttpUtils.httpRe(dis, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 个人积分接口
     */
    public void distributionIntegral(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String disCode = disInfo.getDistributionNumber();
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionIntegral/list");
        ReqInfo reqInfo = new ReqInfo();
        // Requests the first page of five rows for this record id, with no ordering set.
        reqInfo.setPage(new Page(1, 5));
        reqInfo.getCondition().add(new Condition("disId", "EQ", disInfo.getId()));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 积分规则文本
     */
    public void integrationRuleText(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "integrationRuleText/list");
        ReqInfo reqInfo = new ReqInfo();
        // Only the first page of one row is requested, and no conditions are set.
        reqInfo.setPage(new Page(1, 1));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 网站赚赏金
     */
    public void myRunReward(Context context, String httpTag, int runNum, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }

        // runNum goes into the path after the record id, and the ReqInfo asks for a single row.
        String url = CommonMoudle.getHttpReqUrl("mall", "runRewardUser/myRunReward/" + disInfo.getId() + "/" + runNum);
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setPage(new Page(1, 1));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 赏金记录
     */
    public void runRewardUser(Context context, String httpTag, String runNum, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }

        String url = CommonMoudle.getHttpReqUrl("mall", "runRewardUser/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("disId", "EQ", disInfo.getId()));
        // The caller's runNum is matched against runRewardId. Results are sorted by the runNum
        // field ascending, and no page is set.
        reqInfo.getCondition().add(new Condition("runRewardId", "EQ", runNum));
        reqInfo.getOrder().add(new Order("runNum", "asc"));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 查询配送员限制  disRestrictionsOn/findUid/{Uid}
     */
    public void disRestrictionsOn(Context context, String httpTag, OnSubscriber onListener) {
        // Keyed by the logged-in user rather than the distribution record; a null user ends the
        // call without a callback.
        UserBean user = CommonMoudle.getUser();
        if (user == null) {
            return;
        }
        // The user id is the last path segment, and the reply is parsed as a
        // DistributorInformationBean.
        String url = CommonMoudle.getHttpReqUrl("mall", "disRestrictionsOn/findUid/" + user.getId());
        HttpUtils.httpRe(null, url, httpTag, DistributorInformationBean.class, onListener);
    }

    /**
     * 好差评 disEvaluate/findEvaluate/{disId}/{keyId}
     */
    public void findEvaluate(Context context, String httpTag, String keyId, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // keyId is appended unencoded after the record id, and the reply uses the same bean class
        // as the restriction query.
        String url = CommonMoudle.getHttpReqUrl("mall", "disEvaluate/findEvaluate/" + disInfo.getId() + "/" + keyId);
        HttpUtils.httpRe(null, url, httpTag, DistributorInformationBean.class, onListener);
    }

    /**
     * 耗材列表
     * xwDisLocation/list
     */
    public void xwDisLocation(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "xwDisLocation/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setPage(new Page(1, 100));
        // Filters by the record's school and requests one page of up to 100 rows.
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disInfo.getSchoolCode()));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }


    /**
     * 小程序码列表
     */
    public void ScanCodesList(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "ScanCodes/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setPage(new Page(1, 100));
        // Same shape as the list above: school filter, first page of up to 100 rows.
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disInfo.getSchoolCode()));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }


    /**
     * 小程序码保存
     */
    public void ScanCodesSave(Context context, String httpTag, JSONObject data, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "ScanCodes/save");
        // data is posted as is; the record is only checked for presence.
        HttpUtils.httpRe(data, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 复利参数
     */
    public void distributionSetting(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionSetting/list");
        // An empty ReqInfo is sent, so the server decides which settings and how many come back.
        HttpUtils.httpReList(new ReqInfo(), url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 查询值班人员
     */
    public void distributionDutyUser(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionDutyUser/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setPage(new Page(1, 100));
        // Lists duty users for this record id, up to 100 on one page.
        reqInfo.getCondition().add(new Condition("disId", "EQ", disInfo.getId()));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 值班统计金额
     */
    public void distributionDutyWithdraw(String httpTag, String amount, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        // The amount argument is sent under the hour parameter.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionDutyWithdraw/getUserCountAmount?disId=" + disInfo.getId() + "&hour=" + amount);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 值班提现
     */
    public void selfHelp(String httpTag, String amount, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        // The query matches the statistics call above, sent to selfHelp instead.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionDutyWithdraw/selfHelp?disId=" + disInfo.getId() + "&hour=" + amount);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 协助派送
     */
    public void pszlist1(String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // The school code goes in the query with no body, and the reply is read as a list.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pszlist1?schoolCode=" + disInfo.getSchoolCode());
        HttpUtils.httpReList(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 协助派送
     */
    public void pszlist2(String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // Same as pszlist1 against the pszlist2 path.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pszlist2?schoolCode=" + disInfo.getSchoolCode());
        HttpUtils.httpReList(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 待取单初审
     */
    public void orderDetailDqdCh(String httpTag, int page, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        // Paging is set in the query at 20 rows. The body carries only the orderTime ascending
        // order, with no Page.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/orderDetailDqdCh?page=" + page + "&pageSize=20&schoolCode=" + disInfo.getSchoolCode());
        HttpUtils.httpReList(reqInfo, url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 待取单初审
     */
    public void orderDetailDqdJjCh(String httpTag, int page, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        // Same request shape as orderDetailDqdCh against orderDetailDqdJjCh.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/orderDetailDqdJjCh?page=" + page + "&pageSize=20&schoolCode=" + disInfo.getSchoolCode());
        HttpUtils.httpReList(reqInfo, url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 订单催单列表
     */
    public void merSlowTipList(String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disInfo.getSchoolCode()));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        // Up to 1000 entries for the school, newest first, parsed as JSONObject items.
        reqInfo.setPage(new Page(1, 1000));
        String url = CommonMoudle.getHttpReqUrl("mall", "merSlowTip/list");
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 订单催单列表
     */
    public void merSlowTiptotal(String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disInfo.getSchoolCode()));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        reqInfo.setPage(new Page(1, 1000));
        String url = CommonMoudle.getHttpReqUrl("mall", "merSlowTip/list");
        // The request is identical to merSlowTipList but goes through HttpUtils.http, which takes
        // no result class.
        HttpUtils.http(reqInfo, url, httpTag, onListener);
    }


    /**
     * 商家信息配置
     */
    public void merchantInfomationList(String httpTag, int page, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disInfo.getSchoolCode()));
        reqInfo.getOrder().add(new Order("createTime", "DESC"));
        // The page number varies, but each page holds up to 1000 rows.
        reqInfo.setPage(new Page(page, 1000));
        String url = CommonMoudle.getHttpReqUrl("mall", "merchantInfomation/list");
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 订单催单保存
     */
    public void merSlowTipSave(String httpTag, JSONObject data, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "merSlowTip/save");
        // data is posted unchanged; the record is only checked for presence.
        HttpUtils.httpRe(data, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 订单催单删除
     */
    public void merSlowTipDelete(String httpTag, String data, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        // data is placed in the delete path unencoded, as the id segment.
        String url = CommonMoudle.getHttpReqUrl("mall", "merSlowTip/delete/" + data);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 配送中初审
     */
    public void orderDetailPszCh(String httpTag, int page, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        // This variant sets a Page of 20 in the body as well as page and pageSize in the query.
        // The other three review lists set paging only in the query.
        reqInfo.setPage(new Page(page, 20));
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/orderDetailPszCh?page=" + page + "&pageSize=20&schoolCode=" + disInfo.getSchoolCode());
        HttpUtils.httpReList(reqInfo, url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 配送中初审
     */
    public void orderDetailPszJjch(String httpTag, int page, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/orderDetailPszJjch?page=" + page + "&pageSize=20&schoolCode=" + disInfo.getSchoolCode());
        // Same as orderDetailPszCh but without the body Page.
        HttpUtils.httpReList(reqInfo, url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 根据取货码查询订单
     */
    public void queryOrderByOrderNumber(String httpTag, String orderNumber, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        // A LIKE match on orderCode with no status filter, oldest orderTime first.
        reqInfo.getCondition().add(new Condition("orderCode", "LIKE", orderNumber));
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/list");
        HttpUtils.httpReList(reqInfo, url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 根据取货码查询订单
     */
    public void queryOrderByOrderNumberCode(String httpTag, String orderNumber, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        reqInfo.getCondition().add(new Condition("orderCode", "EQ", orderNumber));
        // Requires an exact orderCode and restricts the status to the two values given as one
        // comma-separated IN list.
        reqInfo.getCondition().add(new Condition("orderStatus", "IN", "待取货,下单成功"));
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/list");
        HttpUtils.httpReList(reqInfo, url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 平台扫码
     */
    public void distributionOrderslpd(String httpTag, String orderCode, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        // orderCode is unencoded, and the record id is sent as distributionId.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/slpd?orderCode=" + orderCode + "&distributionId=" + disInfo.getId());
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 确认订单
     */
    public void distributionOrder(String httpTag, String orderCode, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null || TextUtils.isEmpty(disInfo.getDistributionNumber())) {
            return;
        }
        // scanCode is always sent as 1, along with the record id as distributionId.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/confirm?orderCode=" + orderCode + "&distributionId=" + disInfo.getId() + "&scanCode=1");
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 配送中初审
     */
    public void orderDetailCh(String httpTag, String merId, OnSubscriber onListener) {
        // No distribution record is needed. merId is sent as disId, and the first page of up to
        // 100 rows is requested.
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setPage(new Page(1, 100));
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/orderDetailCh?disId=" + merId);
        HttpUtils.httpReList(reqInfo, url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 配送中撤回
     */
    public void orderDetailJjCh(String httpTag, String merId, OnSubscriber onListener) {
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setPage(new Page(1, 100));
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        // Same request as orderDetailCh against the orderDetailJjCh path.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/orderDetailJjCh?disId=" + merId);
        HttpUtils.httpReList(reqInfo, url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 静默登录
     */
    public void silenceLoging(Context context, String httpTag, OnSubscriber onListener) {
        // A random integer from 0 to 9999 is written as decimal text and Base64-encoded without
        // line breaks; for example, 42 is encoded from the bytes of "42". The result is sent as
        // stochastic and also ends signSource.
        String uuid = Base64.encodeToString(Integer.toString(new SecureRandom().nextInt(10000)).getBytes(), Base64.NO_WRAP);
        String account = "10000000000";
        String pwd = "<PASSWORD>";
        // signSource joins account, password and uuid in that order. The URL carries its digest
        // from MD5Encode, and the body carries its digest from stringToMD5.
        String signSource = account + pwd + uuid;
        LogUtil.i("<><><><><><" + uuid);
        // The account is passed through AESCBCUtil.encrypt, versions comes from the app version
        // name, and type, u and loginType are fixed values.
        String url = CommonMoudle.getHttpReqUrl("o2osso", "api/login/new?" +
                "account=" + AESCBCUtil.encrypt(account) +
                "&stochastic=" + uuid +
                "&type=2&u=3&loginType=JM" +
                "&versions=" + AppUtils.getVersionName(context) +
                "&sj=" + AESCBCUtil.MD5Encode(signSource));
        // The body repeats versions and loginType, adds the signature, and the reply is parsed as
        // a UserBean.
        JSONObject loginMsg = new JSONObject();
        loginMsg.put("versions", AppUtils.getVersionName(context));
        loginMsg.put("loginType", "JM");
        loginMsg.put("sj", AESCBCUtil.stringToMD5(signSource));
        HttpUtils.httpRe(loginMsg, url, httpTag, UserBean.class, onListener);
    }

    /**
     * 快单新改版
     * mall/distributionOrder/list
     */
    public void quickOrderList(String httpTag, String flag, String phoneNumber, int page, OnSubscriber onListener) {
        // Builds one of three filter sets from flag, then adds the shared phone, school, status
        // and time filters, with ten rows per page.
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        // A flag other than the three handled values adds no distributionId or order-type
        // condition and no ordering. Only the shared filters below then apply.
        if (TextUtils.equals(flag, "无人配送")) {
            //无人配送
            reqInfo.getCondition().add(new Condition("distributionId", "eq", null));
            // disTypes 1 selects "普通单" orders, and any other type selects "校外转运单". The same rule
            // is repeated for the 他人配送 branch.
            if (disInfo.getDisTypes() == 1) {
                reqInfo.getCondition().add(new Condition("disOrderType", "eq", "普通单"));
            } else {
                reqInfo.getCondition().add(new Condition("disOrderType", "eq", "校外转运单"));
            }
            reqInfo.getOrder().add(new Order("orderTime", "asc"));
        } else if (TextUtils.equals(flag, "本人配送")) {
            //本人配送
            reqInfo.getOrder().add(new Order("orderTime", "desc"));
            reqInfo.getCondition().add(new Condition("distributionId", "eq", disInfo.getId()));
        } else if (TextUtils.equals(flag, "他人配送")) {
            //他人配送
            reqInfo.getOrder().add(new Order("orderTime", "asc"));
            // Excludes both this record's id and a null id, so only orders held by another
            // distributor remain.
            reqInfo.getCondition().add(new Condition("distributionId", "NE", disInfo.getId()));
            reqInfo.getCondition().add(new Condition("distributionId", "NE", null));
            if (disInfo.getDisTypes() == 1) {
                reqInfo.getCondition().add(new Condition("disOrderType", "eq", "普通单"));
            } else {
                reqInfo.getCondition().add(new Condition("disOrderType", "eq", "校外转运单"));
            }
        }

        // An optional LIKE match on contactWay, applied to any flag.
        if (!TextUtils.isEmpty(phoneNumber)) {
            reqInfo.getCondition().add(new Condition("contactWay", "LIKE", phoneNumber));
        }
        // Every request is limited to the record's school and excludes orders whose status is
        // "关闭".
        reqInfo.getCondition().add(new Condition("schoolCode", "eq", disInfo.getSchoolCode()));
        reqInfo.getCondition().add(new Condition("orderStatus", "NE", "关闭"));

        // Both bounds use getCalendarTime1(), so orderTime is confined to that one day, between
        // 00:00:00 and 23:59:59.
        reqInfo.getCondition().add(new Condition("orderTime", "GT", LKDateTimeUtil.getCalendarTime1() + " 00:00:00"));
        reqInfo.getCondition().add(new Condition("orderTime", "LT", LKDateTimeUtil.getCalendarTime1() + " 23:59:59"));
        // Ten rows per page. The request is logged, and items are parsed as OrderListBean.
        reqInfo.setPage(new Page(page, 10));
        LogUtil.i(JSONObject.toJSONString(reqInfo));
        HttpUtils.httpReList(reqInfo, CommonMoudle.getHttpReqUrl("mall", "distributionOrder/list"), httpTag, OrderListBean.class, onListener);
    }

    /**
     * 手动申请单
     */
    public void findDisOder(String httpTag, String order, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = "";
        // Genre 3 adds louId from the record's upstairs area id. Other genres send only disId,
        // disGen, schoolCode and orderCode.
        if (disBean.getDisGenre() == 3) {
            url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/findDisOder" +
                    "?disId=" + disBean.getId() +
                    "&disGen=" + disBean.getDisGenre() +
                    "&schoolCode=" + disBean.getSchoolCode() +
                    "&orderCode=" + order +
                    "&louId=" + disBean.getUpstairsAreaId());

        } else {
            url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/findDisOder" +
                    "?disId=" + disBean.getId() +
                    "&disGen=" + disBean.getDisGenre() +
                    "&schoolCode=" + disBean.getSchoolCode() +
                    "&orderCode=" + order);

        }

        // The query carries everything; an empty ReqInfo is the body and items are parsed as
        // OrderListBean.
        HttpUtils.httpReList(new ReqInfo(), url, httpTag, OrderListBean.class, onListener);
    }

    /**
     * 新版客诉列表
     */
    public void getNewComplaintList(String httpTag, int page, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "userComplaint/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("complainType", "EQ", "2"));
        reqInfo.getCondition().add(new Condition("status", "EQ", "1"));
        // Filters complaints of type "2" with status "1". distributionNumber is compared to the
        // record id, not the distribution number.
        reqInfo.getCondition().add(new Condition("distributionNumber", "EQ", disBean.getId()));
        reqInfo.getOrder().add(new Order("createTime", "desc"));
        reqInfo.setPage(new Page(page, 10));
        HttpUtils.httpReList(reqInfo, url, httpTag, ComplaintNewBean.class, onListener);
    }

    /**
     * 新版客诉列表
     */
    public void getNewComplaintTotal(String httpTag, int page, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "userComplaint/list");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.getCondition().add(new Condition("complainType", "EQ", "2"));
        reqInfo.getCondition().add(new Condition("status", "EQ", "1"));
        reqInfo.getCondition().add(new Condition("distributionNumber", "EQ", disBean.getId()));
        reqInfo.getOrder().add(new Order("createTime", "desc"));
        reqInfo.setPage(new Page(page, 10));
        // Same request as getNewComplaintList, sent through the untyped http call with no result
        // class.
        HttpUtils.http(reqInfo, url, httpTag, onListener);
    }

    /**
     * 获取 appId 字典列表
     */
    public void getTypeList( String httpTag,  OnSubscriber<List<JSONObject>> onListener) {
        // Reads the auth dictionary entries for key appId, with no body and no distribution
        // record.
        String url = CommonMoudle.getHttpReqUrl("auth", "dictionary/all/bykey?key=appId");
        HttpUtils.httpReList(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 提交客诉信息
     */
    public void userComplaint(String httpTag, ComplaintNewBean reqInfo, OnSubscriber onListener) {
        String url = CommonMoudle.getHttpReqUrl("mall", "userComplaint/save");
        // The bean is posted through httpReList, with ComplaintNewBean as the result class.
        HttpUtils.httpReList(reqInfo, url, httpTag, ComplaintNewBean.class, onListener);
    }

    /**
     * 商家时间超时统计
     */
    public void getTjList(String httpTag, String startTime, String endTime, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        // The school code is in the path. startTime and endTime get 00:00:01 and 23:59:59
        // appended, so callers pass bare day strings. The empty ReqInfo adds no conditions.
        String url = CommonMoudle.getHttpReqUrl("mall", "merTimeOut/getTjList/" + disBean.getSchoolCode() + "?startTime=" + startTime + " 00:00:01&endTime=" + endTime + " 23:59:59");
        HttpUtils.httpReList(new ReqInfo(), url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 根据商家时间超时统计
     */
    public void getMerTimeOutList(String httpTag, String merId, String startTime, String endTime, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "merTimeOut/list");
        ReqInfo reqInfo = new ReqInfo();
        // Unlike the withdrawal record query, the merchant and both time bounds are always added,
        // starting at 00:00:01. One page of up to 1000 rows is requested.
        reqInfo.getCondition().add(new Condition("merId", "EQ", merId));
        reqInfo.getCondition().add(new Condition("createTime", "GT", startTime + " 00:00:01"));
        reqInfo.getCondition().add(new Condition("createTime", "LT", endTime + " 23:59:59"));
        reqInfo.setPage(new Page(1, 1000));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     *  PageJSON expressageOrder/list
     */
    public void getExpressageOrderList(String httpTag,  int page, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/list");
        ReqInfo reqInfo = new ReqInfo();
        // orderStatus "1" for the school, newest first, ten per page. There is no pickupCode
        // filter, unlike the two lists below.
        reqInfo.getCondition().add(new Condition("orderStatus", "EQ", "1"));
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disBean.getSchoolCode()));
        reqInfo.setPage(new Page(page, 10));
        reqInfo.getOrder().add(new Order("createTime", "desc"));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 抢单中列表
     * @param httpTag
     * @param page
     * @param onListener
     */
    public void getExpressageOrderdqdanList(String httpTag,  int page, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/list");
        ReqInfo reqInfo = new ReqInfo();
        // orderStatus must be one of "2,3,4", and pickupCode must equal the record's distribution
        // number.
        reqInfo.getCondition().add(new Condition("orderStatus", "in", "2,3,4"));
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disBean.getSchoolCode()));
        reqInfo.getCondition().add(new Condition("pickupCode", "EQ", disBean.getDistributionNumber()));
        reqInfo.setPage(new Page(page, 10));
        reqInfo.getOrder().add(new Order("createTime", "desc"));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 已完成
     * @param httpTag
     * @param page
     * @param onListener
     */
    public void getExpressageOrderYwcList(String httpTag,  int page, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/list");
        ReqInfo reqInfo = new ReqInfo();
        // orderStatus "6" with the same school and pickupCode filters as the list above.
        reqInfo.getCondition().add(new Condition("orderStatus", "EQ", "6"));
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disBean.getSchoolCode()));
        reqInfo.getCondition().add(new Condition("pickupCode", "EQ", disBean.getDistributionNumber()));
        reqInfo.setPage(new Page(page, 10));
        reqInfo.getOrder().add(new Order("createTime", "desc"));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }


    /**
     * 预估费用
     */
    public void feeEstimate(JSONObject reqInfo, String httpTag,  OnSubscriber onListener) {
        // The caller's JSON is posted as is, and no distribution record is required.
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/feeEstimate");
        HttpUtils.httpRe(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * expressageOrder/qdan
     */
    public void expressageOrderqdan(String orderId, String psName, String psPhone,  String httpTag, OnSubscriber onListener) {
        // psName is sent as goodsType and psPhone as goodsWeight, both unencoded, with no
        // distribution record.
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/qdan?orderId="+orderId+"&goodsType="+psName+"&goodsWeight="+psPhone);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * expressageOrder/smrz
     */
    public void expressageOrdersmrz(String name, String sex, String numberOfID, String orderId,  String httpTag, OnSubscriber onListener) {
        // name, sex, numberOfID and orderId go into the query unencoded, and no record is read.
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/smrz?name="+name+"&sex="+sex+"&numberOfID="+numberOfID+"&orderId="+orderId);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 取消订单
     * @param orderId
     * @param httpTag
     * @param onListener
     */
    public void expressageOrdercxxd(String orderId, String httpTag, OnSubscriber onListener) {
        // Sends only orderId, with no body and no distribution record.
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/cxxd?orderId="+orderId);
        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 抢单
     */
    public void expressageOrdegrobOrder(String orderId,  String httpTag, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        // The record id is sent as psId, followed by orderId.
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/grobOrder?psId="+disBean.getId()+"&orderId="+orderId);

        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * printOrder
     */
    public void expressagePrintOrder(String orderId,  String httpTag, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        // The record is only checked for presence; orderId alone is sent.
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/printOrder?orderId="+orderId);

        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * expressageOrder/form/
     */
    public void expressageOrderDetails(String orderId,  String httpTag, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        // orderId becomes the last path segment of the form request.
        String url = CommonMoudle.getHttpReqUrl("mall", "expressageOrder/form/"+orderId);

        HttpUtils.httpRe(null, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 当前商家列表，可按商家名称模糊查询
     */
    public void merchantInfomationlistNow(int page, String httpTag,String merId, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall","merchantInfomation/listNow");
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setPage(new Page(page, 30));
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", disBean.getSchoolCode()));
        // merId is used as a LIKE filter on merchantName, not as an id, and only when non-empty.
        if(!TextUtils.isEmpty(merId))
            reqInfo.getCondition().add(new Condition("merchantName","LIKE",merId));
        // Sorted by cyNum descending, 30 per page, within the record's school.
        reqInfo.getOrder().add(new Order("cyNum","desc"));
        HttpUtils.httpReList(reqInfo, url, httpTag, JSONObject.class, onListener);
    }

    /**
     * 商户评价
     */
    public void uploadmerNum(String id,String num, String httpTag, OnSubscriber onListener) {
        DisTributionBean disBean = CommonMoudle.getDisNumber();
        if (disBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "merchantInfomation/uploadmerNum?merId="+id+"&num="+num);

        // A GET with id as merId and num appended unencoded.
        HttpUtils.httpGet( url, httpTag, JSONObject.class,onListener);
    }


    /**
     * 派送员提成
     */
    public void disProportionList(Context context, String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "disProportion/list");
        ReqInfo gtReqInfo = new ReqInfo();
        // Filters by the record's school only; no page or order is set.
        gtReqInfo.getCondition().add(new Condition("schoolCode",  "EQ", disInfo.getSchoolCode()));
        HttpUtils.httpReList(gtReqInfo, url, httpTag, JSONObject.class,onListener);
    }

    /**
     * Posts the caller's JSON to disProportion/save and reads a JSONObject reply. Like the list
     * call, it returns silently when no distribution record exists.
     */
    public void disProportionSave(JSONObject jsonObject,String httpTag, OnSubscriber onListener) {
        DisTributionBean disInfo = CommonMoudle.getDisNumber();
        if (disInfo == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall",  "disProportion/save");
        HttpUtils.httpRe(jsonObject, url, httpTag, JSONObject.class,onListener);
    }
}
