/*
 * Builds the HTTP requests behind a delivery worker's order actions: listing pickup areas and
 * waiting orders, grabbing, confirming, delivering, failing, delaying, transferring and looking up
 * orders. Each server reply goes to one OrderView callback. Ten methods first read the stored
 * DisTributionBean from CommonMoudle and return without a request if it is null; nine of them also
 * need its id or distribution number to be non-empty. Apart from the multipart image upload, each
 * request serializes a ReqInfo to a JSON body with fastjson and registers it through addDisposable
 * with a BaseSubscriber. Image upload is a chain: files go up one at a time, their ids are
 * collected, and only then is orderOverTime called.
 */
package com.velnovan.smart.hwdelivery.presenter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.api.BaseSubscriber;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.AreaListBean;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.HistoryBean;
import com.velnovan.smart.hwdelivery.model.OrderInfoBean;
import com.velnovan.smart.hwdelivery.model.OrderListBean;
import com.velnovan.smart.hwdelivery.model.ReqInfo;
import com.velnovan.smart.hwdelivery.model.UpFileBean;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.view.OrderView;
import com.support.core.ui.dialog.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.utils.log.LogOperate;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 订单控制
 *
 */
public class OrderPresenter extends BasePresenter<OrderView> {
    /**
     * Passes the view to BasePresenter; the callbacks below reach it through the inherited
     * baseView.
     */
    public OrderPresenter(OrderView baseView) {
        super(baseView);
    }

    /**
     * 获取取餐区域列表
     */
    public void getAreaList(int pickingAreaType) {
        // Without a DisTributionBean there is no school code to filter on, so nothing is requested
        // and the view gets no callback.
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionArea/list");

        ReqInfo reqInfo = new ReqInfo();

        reqInfo.setUrl(url);
        // Two EQ conditions narrow the list: the worker's school code, and the area type sent as
        // its decimal string, for example 2 becomes "2".
        reqInfo.getCondition().add(new Condition("schoolCode", "EQ", bean.getSchoolCode()));
        reqInfo.getCondition().add(new Condition("ateaType", "EQ", String.valueOf(pickingAreaType)));
        // The whole ReqInfo, URL included, becomes the JSON body, and the same JSON is logged on
        // the next line.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        LogUtils.e(JSON.toJSONString(reqInfo));
        // onSuccess closes the loading dialog before passing the areas to onAreaSucc, so the view
        // receives the list with the dialog already gone.
        addDisposable(apiServer.getAreaList(requestBody), new BaseSubscriber<List<AreaListBean>>(baseView, true) {
            @Override
            public void onSuccess(List<AreaListBean> areaListBeans) {
                DialogUtils.cencelLoadingDialog();
                baseView.onAreaSucc(areaListBeans);
            }
        });
    }

    /**
     * 获取企业区域列表
     */
    public void getMerchantList(int pickingAreaType) {
        // Same endpoint and callback as getAreaList, but with only the area-type condition and no
        // school filter, and it reads no DisTributionBean.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionArea/list");

        ReqInfo reqInfo = new ReqInfo();

        reqInfo.setUrl(url);
        reqInfo.getCondition().add(new Condition("ateaType", "EQ", String.valueOf(pickingAreaType)));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        LogUtils.e(JSON.toJSONString(reqInfo));
        addDisposable(apiServer.getAreaList(requestBody), new BaseSubscriber<List<AreaListBean>>(baseView, true) {
            @Override
            public void onSuccess(List<AreaListBean> areaListBeans) {
                DialogUtils.cencelLoadingDialog();
                baseView.onAreaSucc(areaListBeans);
            }
        });
    }

    /**
     * 获取订单列表
     *
     * @param orderCode        订单编号
     * @param pickingAreaName  取餐区域
     * @param regionalOrgName  送餐区域
     * @param tag              订单状态
     * @param page             页码
     * @param merchantOrgCodes 商家id
     */
    public void pickOrderList(String orderCode, String tag, String pickingAreaName, String regionalOrgName, int page, String merchantOrgCodes) {
        // The distribution number feeds the status filter below, so a missing bean or an empty
        // number sends nothing.
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null || TextUtils.isEmpty(bean.getDistributionNumber())) {
            return;
        }
        String distributionNumber = bean.getDistributionNumber();
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/standbyOrder");
        ReqInfo reqInfo = new ReqInfo();
        // Pages hold 10 orders, and page is passed through unchanged as the page number.
        reqInfo.setPage(new Page(page, 10));
        if (!TextUtils.isEmpty(orderCode)) {
            reqInfo.getCondition().add(new Condition("orderCode", "EQ", orderCode));
        }
        // orderDetail=1 is sent on every call, alongside the optional orderCode and merchantId
        // filters that are added only when non-empty.
        reqInfo.getCondition().add(new Condition("orderDetail", "EQ", "1"));
        if (!TextUtils.isEmpty(merchantOrgCodes)) {
            reqInfo.getCondition().add(new Condition("merchantId", "EQ", merchantOrgCodes));
        }
        // orderStatus is added with tag exactly as given, including when it is null or empty.
        reqInfo.getCondition().add(new Condition("orderStatus", "EQ", (tag)));
        // Only a non-empty tag other than "下单成功" adds the worker's distributionNumber condition;
        // for "下单成功" or an empty tag no such condition is sent.
        if (!TextUtils.isEmpty(tag) && !"下单成功".equals(tag)) {
            reqInfo.getCondition().add(new Condition("distributionNumber", "EQ", distributionNumber));
        }
        // An empty name or "全部" adds no region filter.
        if (!TextUtils.isEmpty(regionalOrgName)) {
            if (!"全部".equals(regionalOrgName)) {
                reqInfo.getCondition().add(new Condition("regionalName", "EQ", regionalOrgName));
            }
        }
        // The picking area follows the same rule as the region: an empty value or "全部" adds no
        // condition.
        if (!TextUtils.isEmpty(pickingAreaName)) {
            if (!"全部".equals(pickingAreaName)) {
                reqInfo.getCondition().add(new Condition("pickingAreaName", "EQ", pickingAreaName));
            }
        }


        reqInfo.setUrl(url);
        // Results are sorted by orderTime ascending, so on each page the earliest order comes
        // first.
        reqInfo.getOrder().add(new Order("orderTime", "asc"));
        Log.i("取餐区域筛选", JSONObject.toJSONString(reqInfo));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        LogUtils.e(JSON.toJSONString(reqInfo));
        // The returned page of orders goes to onWaitSucc, the same callback pickpdqOrderList uses.
        addDisposable(apiServer.waitOrderList(requestBody), new BaseSubscriber<List<OrderListBean>>(baseView, true) {
            @Override
            public void onSuccess(List<OrderListBean> orderTitleBeans) {
                baseView.onWaitSucc(orderTitleBeans);
            }
        });
    }


    /**
     * 配单器获取订单列表
     */
    public void pickpdqOrderList(String pickingAreaName, int page) {
        // Unlike pickOrderList, the filters travel in the URL query string, and the ReqInfo
        // carries only that URL.
        DisTributionBean bean = CommonMoudle.getDisNumber();

        String url="";
        if (bean == null || TextUtils.isEmpty(bean.getDistributionNumber())) {
            return;
        }
         String distributionNumber = bean.getDistributionNumber();
        // For "全部" the pickingAreaName parameter is left out entirely. For example, area "A" and
        // page 2 give pickingAreaName=A&page=2&size=10&schoolCode=<school code>.
        if ("全部".equals(pickingAreaName)){
             url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pdqOrder?page="+page+"&size="+10+"&schoolCode="+bean.getSchoolCode());

        }else {
             url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/pdqOrder?pickingAreaName="+pickingAreaName+"&page="+page+"&size="+10+"&schoolCode="+bean.getSchoolCode());

        }

        ReqInfo reqInfo = new ReqInfo();



        reqInfo.setUrl(url);
        Log.i("取餐区域筛选", JSONObject.toJSONString(reqInfo));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        LogUtils.e(JSON.toJSONString(reqInfo));
        addDisposable(apiServer.waitOrderList(requestBody), new BaseSubscriber<List<OrderListBean>>(baseView, true) {
            @Override
            public void onSuccess(List<OrderListBean> orderTitleBeans) {
                baseView.onWaitSucc(orderTitleBeans);
            }
        });
    }


    /**
     * 确认取单
     */
    public void pickOrder(String orderNumber) {
        // Grabbing an order needs the bean id, which is sent as distributionId with orderNumber as
        // orderId.
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/grabOrder?distributionId=" + bean.getId() + "&orderId=" + orderNumber);
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        // This subscriber uses the one-argument BaseSubscriber constructor. On error it closes the
        // lib.alibaba loading dialog before the base error handling runs.
        addDisposable(apiServer.pickOrder(requestBody), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onPickSucc();
            }

            @Override
            public void onError(Throwable e) {
                lib.alibaba.core.ui.dialog.DialogUtils.cencelLoadingDialog();
                super.onError(e);
            }
        });

    }

    /**
     * 点击配送,记录位置信息
     */
    public void confirmOrder(String orderNumber, String locationName, String locationDetail, Integer scanCode) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return;
        }
        // Optional parameters are appended only when present. For example, name "Gate", no detail
        // and scanCode 1 give ...&locationName=Gate&scanCode=1, with the name URL-encoded.
        String orderUrl = "distributionOrder/confirm?orderCode=" + orderNumber + "&distributionId=" + bean.getId() ;
        if (!TextUtils.isEmpty(locationName)){
            orderUrl=orderUrl+"&locationName="+Uri.encode(locationName);
        }
        if (!TextUtils.isEmpty(locationDetail)){
            orderUrl=orderUrl+"&locationDeatil="+Uri.encode(locationDetail);
        }
        // scanCode must not be null, because it is unboxed for the comparison; values other than 1
        // or 2, such as 0, add no parameter.
        if (scanCode==1||scanCode==2){
            orderUrl=orderUrl+"&scanCode="+scanCode;

        }
        String url = CommonMoudle.getHttpReqUrl("mall",orderUrl);

        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));

        // This uses the same apiServer.pickOrder call as grabbing; on success the view gets the
        // order number back through onConfirmSucc.
        addDisposable(apiServer.pickOrder(requestBody), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onConfirmSucc(orderNumber);
            }
        });
    }


    /**
     * 送达【确认送达】
     *
     * @param orderNumber 订单编号
     */
    public void confirmDelivery(String orderNumber) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null || TextUtils.isEmpty(bean.getDistributionNumber())) {
            return;
        }
        // This endpoint takes the bean's distribution number as disNum, not the bean id that
        // pickOrder and confirmOrder send.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/confirmService?orderNumber=" + orderNumber + "&disNum=" + bean.getDistributionNumber());
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));

        // The lib.alibaba loading dialog is closed on success, completion and error, so it does
        // not stay up whichever path ends the call. onConfirmSucc receives an empty string rather
        // than the order number.
        addDisposable(apiServer.pickOrder(requestBody), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                lib.alibaba.core.ui.dialog.DialogUtils.cencelLoadingDialog();
                baseView.onConfirmSucc("");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                lib.alibaba.core.ui.dialog.DialogUtils.cencelLoadingDialog();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                lib.alibaba.core.ui.dialog.DialogUtils.cencelLoadingDialog();

            }
        });
    }


    /**
     * 订单无法配送
     *
     * @param orderNumber 订单编号
     */
    public void orderFail(String orderNumber, String error) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null || TextUtils.isEmpty(bean.getDistributionNumber())) {
            return;
        }
        // The reason text is URL-encoded before it is appended to the query string.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/reason?orderNumber=" + orderNumber + "&distributionNumber=" + bean.getDistributionNumber() + "&reason=" + Uri.encode(error));
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        // The reply text is ignored; onOrderUnable only signals that the call succeeded.
        addDisposable(apiServer.orderFail(requestBody), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                baseView.onOrderUnable();
            }
        });
    }


    /**
     * 历史订单
     *
     * @param startTime    查询开始时间
     * @param endTime      查询结束时间
     * @param pagesize     页码
     */
    public void orderHistory(String startTime, String endTime, String disNumber, int pagesize) {
        LogOperate.e("日期");

        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null || TextUtils.isEmpty(bean.getDistributionNumber())) {
            return;
        }
        // pagesize fills the page parameter, pageSize is fixed at 10, and the distribution number
        // comes from the stored bean.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/listApp1?startTime=" + startTime + "&endTime=" + endTime + "&page=" + pagesize + "&pageSize=10" + "&distributionNumber=" + bean.getDistributionNumber());
        ReqInfo reqInfo = new ReqInfo();

        reqInfo.setUrl(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        LogUtils.e(JSON.toJSONString(reqInfo));
        addDisposable(apiServer.orderHistory(requestBody), new BaseSubscriber<HistoryBean>(baseView, true) {
            @Override
            public void onSuccess(HistoryBean account) {
                baseView.onHistory(account);
            }
        });
    }

    /**
     * 获取订单详情
     *
     * @param orderNumber 订单编号
     */
    public void orderDetail(String orderNumber) {
        // There is no bean check here; the id alone forms the query, and the result goes to
        // onOrderDetail, the callback orderDetailByCode also uses.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/orderDetail?id=" + orderNumber);
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));

        addDisposable(apiServer.orderDetail(requestBody), new BaseSubscriber<OrderInfoBean>(baseView, true) {
            @Override
            public void onSuccess(OrderInfoBean orderInfoBean) {
                baseView.onOrderDetail(orderInfoBean);
            }
        });
    }


    /**
     * 延时配送
     *
     * @param orderNumber 订单编号
     */
    public void orderOverTime(String orderNumber, String files) {
        // files is the comma-joined id list that upFile builds, sent as the file parameter, for
        // example id=<order>&file=12,34.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/uploadFile?id=" + orderNumber + "&file=" + files);
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));

        addDisposable(apiServer.orderOverTime(requestBody), new BaseSubscriber<String>(baseView, true) {
            @Override
            public void onSuccess(String s) {
                baseView.onOrderOverTime();
            }
        });
    }

    /**
     * 上传图片
     *
     * @param files   图片列表
     * @param orderId 订单id
     */
    public void upFile(ArrayList<String> files, String orderId) {
        // A null or empty list does nothing. Paths are removed from the caller's own list, so
        // after a fully successful chain that list is empty.
        if (files != null && files.size() > 0) {
            StringBuilder ids = new StringBuilder();
            String file = files.remove(0);
            upFile(file, files, ids, orderId);
        }
    }

    /**
     * Each call uploads one file. The next upload starts only from the previous call's onSuccess,
     * so files go up strictly in list order, and a failed upload ends the chain before
     * orderOverTime runs.
     */
    public void upFile(String filePath, ArrayList<String> files, StringBuilder ids, String orderId) {
        String url = CommonMoudle.getHttpReqUrl("file_ser", "upload");
        File file = new File(filePath);
        RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);//创建 RequestBody，把上传的文件放入
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), reqFile);//通过表单上传
        //上传参数通过表单体上传
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), url);
        addDisposable(apiServer.upLoadImg(part, body), new BaseSubscriber<UpFileBean>(baseView, true) {
            @Override
            public void onSuccess(UpFileBean upFileBean) {
                // Ids are joined with commas; for example "12" followed by "34" gives
                // "12,34".
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(upFileBean.getId());
                // Once the list is drained, the joined ids are passed with orderId to
                // orderOverTime.
                if (files != null && files.size() > 0) {
                    String fileNew = files.remove(0);
                    upFile(fileNew, files, ids, orderId);
                } else {
                    orderOverTime(orderId, ids.toString());
                }

            }
        });
    }


    /**
     * 点击转单
     */
    public void transferOrder(String orderNumber, String distributionId) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null || TextUtils.isEmpty(bean.getDistributionNumber())) {
            return;
        }
        // The target is the distributionId argument, while transferId is the stored bean's
        // groupId; the distribution number is checked but not sent.
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/transferOrder?orderId=" + orderNumber + "&distributionId=" + distributionId + "&transferId=" + bean.getGroupId());

        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));

        addDisposable(apiServer.pickOrder(requestBody), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String s) {
                // onTransferOrder receives the server's reply string after the dialog is closed.
                lib.alibaba.core.ui.dialog.DialogUtils.cencelLoadingDialog();
                baseView.onTransferOrder(s);
            }
        });
    }


    /**
     * 通过订单编号获取详情
     *
     * @param orderCode 订单编号
     */
    public void orderDetailByCode(String orderCode) {
        DisTributionBean bean = CommonMoudle.getDisNumber();
        if (bean == null || TextUtils.isEmpty(bean.getDistributionNumber())) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionOrder/list");
        ReqInfo reqInfo = new ReqInfo();
        // Only the first page of 10 is requested, which is enough because only the first match is
        // used below.
        reqInfo.setPage(new Page(1, 10));
        reqInfo.setUrl(url);
        //订单详情
        reqInfo.getCondition().add(new Condition("orderCode", "EQ", orderCode));
        // The IN value is comma-joined, so an order with this code matches only while its status
        // is "待取货" or "下单成功".
        reqInfo.getCondition().add(new Condition("orderStatus", "IN", "待取货" + "," + "下单成功"));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        LogUtils.e(JSON.toJSONString(reqInfo));
        addDisposable(apiServer.waitOrderList(requestBody), new BaseSubscriber<List<OrderListBean>>(baseView, true) {
            @Override
            public void onSuccess(List<OrderListBean> orderTitleBeans) {

                // Only the first match is shown. A null or empty list shows a toast instead, and
                // the view gets no callback.
                if (orderTitleBeans != null && orderTitleBeans.size() > 0) {
                    baseView.onOrderDetail(orderTitleBeans.get(0));

                } else {

                    LKToastUtil.showToastShort("该订单已被取走或者已关闭，不能进行取单。");

                }
            }
        });
    }


}
