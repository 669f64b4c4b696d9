/*
 * Sends one school-bus action to the server, chosen by flg: book a seat (2), cancel a booking (3),
 * dispatch a vehicle (4), start a trip as the driver (5) or pay for a booking (6). The caller
 * first fills the inputs, sets flg and the Context, and then calls loadData. The inputs are info
 * for booking, dispatch and start; tdId for cancelling; and busApplyId, payUid and type for
 * paying. Each simple action makes one request and reports "subok" with the server's short
 * message, or "err". Payment takes two requests in order: it first creates a bus-pay order and
 * keeps the reply in jiaofeiOrderInfo, then builds a payment-gateway order from it and stores the
 * gateway's answer in paymentObj, which the caller reads after "subok_2".
 */
package lib.goaltall.core.common_moudle.model.schoolcar;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;
import com.support.core.utils.Tools;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.common_moudle.entrty.oa.SchoolCarSubInfo;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;

/**
 * 校车预定课程P层
 * */
public class ShuttleBusInformationP implements ILibModel {

    /**
     * Log tag for every LogUtil call in this class.
     */
    private String TAG = "ShuttleBusInformationP";

    /**
     *  预定映射表ID
     * */
    String tdId;

    /**
     * Booking id, used only as the last path segment of the cancel URL.
     */
    public String getTdId() {
        return tdId;
    }

    public void setTdId(String tdId) {
        this.tdId = tdId;
    }

    /**
     * Read only when paying: the value "teacher" selects the CAT and appcarT service codes, and
     * any other value, including null or empty, selects CA and appcar.
     */
    private String  type;

    public void setType(String type) {
        this.type = type;
    }


    /*
     * 一页显示的数量
     * */
    int pageSize = 15;

    /*
     * 页标
     * */
    int pageNum = 1;

    /**
     * Every request URL is built from this context, so setContext must run before loadData.
     */
    private Context context;


    /**
     * 操作标识 2，预定；3，取消预定；4，调度出车；5，司机发车；6，订单支付
     */
    int flg = 0;

    List<String> wList = new ArrayList<>();
    /**
     * Starts as a new SchoolCarSubInfo, and its fields are read at request time, so the caller
     * must fill or replace it before booking, dispatch or start.
     */
    SchoolCarSubInfo info =new SchoolCarSubInfo();

    public SchoolCarSubInfo getInfo() {
        return info;
    }

    public void setInfo(SchoolCarSubInfo info) {
        this.info = info;
    }


    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Any flg outside 2 to 6, including the starting 0, sends nothing and never calls the
     * listener.
     */
    @Override
    public void loadData(OnLoadListener onLoadListener) {
        if (flg == 2) {   //提交预定
            subSuggestion(onLoadListener);
        } else if (flg == 3) {   //取消预定
            unsubscribeInterface(onLoadListener);
        } else if (flg == 4) {   //调度出车
            driverOut(onLoadListener);
        } else if (flg == 5) {   //司机发车
            driverStart(onLoadListener);
        }else if( flg == 6  ) {//支付接口
            payoOrder(onLoadListener);
        }
    }


    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }


    /*
     * 提交校车预定
     * */

    private void subSuggestion(OnLoadListener onLoadListener) {
        // The booking body is copied field by field from info, so only these six values reach the
        // server.
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "schoolBusApply/reserve");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("checkId", info.getCheckId());
        jsonObject.put("userType", info.getUserType());
        jsonObject.put("uid", info.getUid());
        jsonObject.put("ridNum", info.getRidNum());
        jsonObject.put("contact", info.getContact());
        jsonObject.put("takeBus", info.getTakeBus());

        LibBaseHttp.sendJsonRequest(jsonObject, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "提交意见内容结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {
                    // Booking, cancelling, dispatch and start all report success under the same
                    // "subok" key, so the caller has to tell from flg which action it sent.
                    onLoadListener.onComplete("subok", resmsgInfo.getShortMessage());
                } else {
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "提交意见内容:失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }


    /*
     * 取消预定接口
     * */
    private void unsubscribeInterface(OnLoadListener onLoadListener) {

        //取消预定接口 schoolBusApply/cancelReservation/{id}
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "schoolBusApply/cancelReservation/" + tdId);

        // Cancelling sends no body, so the booking id travels only in the URL path.
        LibBaseHttp.sendJsonRequest(null, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {

            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "提交意见内容结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {
                    onLoadListener.onComplete("subok", resmsgInfo.getShortMessage());
                } else {
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "提交意见内容:失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }


    /*
     * 调度出车请求
     * */
    private void driverOut(OnLoadListener onLoadListener) {
        // The dispatch body mixes fields from info with the signed-in user's id.
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "schoolBusScheduleCheck/dispatchVehicle");
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("id", info.getId());
        jsonObject.put("userCode", info.getUserCode());
        jsonObject.put("contact", info.getContact());
        // The dispatcher id comes from GT_Config.sysUser rather than from info, so the signed-in
        // user must be set.
        jsonObject.put("dispatchId", GT_Config.sysUser.getId());
        jsonObject.put("licensePlate", info.getLicensePlate());

        LogUtil.i(TAG, "提交意见请求>>>>>>" + JSON.toJSONString(jsonObject));
        LibBaseHttp.sendJsonRequest(jsonObject, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "提交意见内容结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {
                    onLoadListener.onComplete("subok", resmsgInfo.getShortMessage());
                } else {
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "提交意见内容:失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }


    /*
     * 司机发车请求
     * */
    private void driverStart(OnLoadListener onLoadListener) {
        LogUtil.i(TAG, "发车请求接口参数>>>>>>" + info.getId());
        //  schoolBusScheduleCheck/vehicleDepart/{id}
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "schoolBusScheduleCheck/vehicleDepart/"+info.getId());

        LibBaseHttp.sendJsonRequest(null, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "发车接口结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {
                    onLoadListener.onComplete("subok", resmsgInfo.getShortMessage());
                } else {
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "发车接口:失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }



    /**
     *  支付订单生成
     * */
    private void payoOrder(OnLoadListener onLoadListener) {
        // First of the two payment steps: creates the bus-pay order from busApplyId and payUid,
        // which the caller must set beforehand.
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "schoolBusPay/generate");
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("busApplyId", getBusApplyId());
        jsonObject.put("uid", getPayUid());
        //  schoolBusPay/generate
        LogUtil.i(TAG, "支付接口>>>>>>" + JSON.toJSONString(jsonObject));
        LibBaseHttp.sendJsonRequest( jsonObject, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "发车接口结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {
                    // The order reply's data is kept for subPayment, which reads its orderId and
                    // fare from it. The listener is not called here, only when the second request
                    // ends.
                    jiaofeiOrderInfo = JSONObject.parseObject(resmsgInfo.getData());
                    subPayment(onLoadListener);
                } else {
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "发车接口:失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }

    /**
     * Set only by a successful order creation in payoOrder and read by subPayment straight after.
     */
    JSONObject  jiaofeiOrderInfo;


    /**
     * 订单缴费
     */
    private void subPayment(OnLoadListener onLoadListener) {
        // Top level of the gateway request; the order details go under its "data" member, built
        // below.
        JSONObject jiaofeiObtJson = new JSONObject();
        jiaofeiObtJson.put("payChannel", "WEIXIN");
        jiaofeiObtJson.put("serviceName", "校车支付");

        if (!TextUtils.isEmpty(type) && "teacher".equals(type)) {
            jiaofeiObtJson.put("serviceType", "CAT");
            jiaofeiObtJson.put("useType", "appcarT");
        }else {
            jiaofeiObtJson.put("serviceType", "CA");
            jiaofeiObtJson.put("useType", "appcar");

        }

        //data 节点中的数据
        JSONObject dataContentObj = new JSONObject();
        // subPayment must run only after payoOrder has stored the order, because the fare below is
        // read from jiaofeiOrderInfo with no check.
        if (jiaofeiOrderInfo != null) {
            dataContentObj.put("serviceOrderNo", jiaofeiOrderInfo.getString("orderId"));
        }
        dataContentObj.put("qrcodeUserUid", "");
        dataContentObj.put("transType", "APP");
        dataContentObj.put("useFlag", "");
        dataContentObj.put("feeRatio", 0);
        String orgname = "";
        String userName = "";
        // Traced: for a signed-in user with no student record, orgname stays "" and the body text
        // ends in "(realName-)".
        if (GT_Config.sysUser != null) {
            userName = GT_Config.sysUser.getRealName();
        }
        if (GT_Config.sysStudent != null) {
            orgname = GT_Config.sysStudent.getStudentNo();
        }
        dataContentObj.put("body", "校车支付" + "(" + userName + "-" + orgname + ")");
        dataContentObj.put("authCode", "");
        dataContentObj.put("channelFlag", "");
        // userUid comes from the signed-in user's id, so sysUser must be set by the time payment
        // runs.
        dataContentObj.put("userUid", GT_Config.sysUser.getId());
        dataContentObj.put("merchantId", "");
        //totalFee
        double totalMoney = Double.parseDouble(jiaofeiOrderInfo.getString("fare"));
        if (!TextUtils.isEmpty("" + totalMoney)) {
            //将元转为分
            totalMoney = totalMoney * 100;
            int money = (int) Math.round(totalMoney);
            dataContentObj.put("totalFee", "" + money);
        }
        dataContentObj.put("opts", "");
        dataContentObj.put("goodsTag", "");
        dataContentObj.put("sysOrderNo", "");
        dataContentObj.put("deviceInfo", "");
        // The device's own host IP is sent as the source address.
        dataContentObj.put("sourceIp", Tools.getHostIP());
        jiaofeiObtJson.put("data", dataContentObj);


        // This step goes to the "paygw" service, not the "oa" service used by every other request
        // here.
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(context, "paygw", "wxunifiedorder/order");
        LogUtil.i(TAG, "报名缴费请求>>>>>>" + JSON.toJSONString(jiaofeiObtJson));
        LibBaseHttp.sendJsonRequest(jiaofeiObtJson, httpurl, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "报名缴费结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // The gateway's data is kept in paymentObj and unwrapped to its retObj
                            // member when that member is present, so getPaymentObj returns the
                            // inner object in that case.
                            paymentObj = JSONObject.parseObject(info.getData());
                            if (paymentObj.getJSONObject("retObj") != null) {
                                paymentObj = paymentObj.getJSONObject("retObj");
                            }
                            // "subok_2" sets a finished payment order apart from the single-step
                            // "subok", and the message is a fixed text rather than the server's.
                            onLoadListener.onComplete("subok_2", "报名成功");
                        } else {
                            // A refused gateway order also reports a fixed message, so the
                            // server's own text is not passed on.
                            onLoadListener.onComplete("err", "报名缴费下单失败");
                        }
                    }

                    @Override
                    public void onFailure(Exception throwable) {
                        String mess = new ExceptionHandler().handlerByException(throwable);
                        LogUtil.i(TAG, "报名缴费添加:失败结果>>>>>>" + mess);
                        onLoadListener.onComplete("err", mess);
                    }
                });
    }

    /**
     * Null until the gateway step succeeds; the setter lets a caller clear or replace it between
     * payments.
     */
    JSONObject paymentObj;

    public JSONObject getPaymentObj() {
        return paymentObj;
    }

    public void setPaymentObj(JSONObject paymentObj) {
        this.paymentObj = paymentObj;
    }


    public String getBusApplyId() {
        return busApplyId;
    }

    public void setBusApplyId(String busApplyId) {
        this.busApplyId = busApplyId;
    }

    /**
     * Read only by payoOrder, as the busApplyId of the order it creates.
     */
    private String busApplyId;

    public String getPayUid() {
        return payUid;
    }

    public void setPayUid(String payUid) {
        this.payUid = payUid;
    }

    /**
     * Read only by payoOrder, as the uid of the order it creates.
     */
    private String payUid;




    public List<String> getwList() {
        return wList;
    }

    public void setwList(List<String> wList) {
        this.wList = wList;
    }


    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }


}
