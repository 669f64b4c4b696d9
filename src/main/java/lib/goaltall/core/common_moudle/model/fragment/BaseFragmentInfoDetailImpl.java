/*
 * Model that performs one of three requests per loadData call, chosen by flg: posting bean as JSON
 * to one of two oa service endpoints, or loading a process's detail through ServiceUtils. Callers
 * set flg and, as needed, bean or processId before loadData, then read the outcome from the action
 * string passed to onComplete, or from getProcDetail after a "processDetail" action. Every started
 * request reports back, with "err" for failures.
 */
package lib.goaltall.core.common_moudle.model.fragment;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import lib.goaltall.core.common_moudle.entrty.proc.ProcDetail;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.service.ServiceUtils;

public class BaseFragmentInfoDetailImpl implements ILibModel {
    private Context context;
    private String TAG = "BaseFragmentInfoDetailImpl";
    String processId;
    /**
     * Request body for both JSON posts; must be set before loadData runs with flg 1 or 2.
     */
    JSONObject bean;
    String bussnession = "";
    /**
     * Starts at 0, which matches no branch in loadData, so loadData does nothing and the listener
     * is never called until setFlg picks 1, 2 or 3.
     */
    int flg = 0;
    ProcDetail procDetail;


    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    // flg selects the request: 1 submit evaluation, 2 confirm repair result, 3 load process detail
    @Override
    public void loadData(OnLoadListener onLoadListener) {
        if (flg == 1) {
            sub(onLoadListener);
        } else if (flg == 2) {
            complete(onLoadListener);
        } else if (flg == 3) {
            getProcessDetail(onLoadListener);
        }
    }

    private void getProcessDetail(final OnLoadListener onLoadListener) {
        ServiceUtils serviceUtils = new ServiceUtils();
        // Detail is requested from the oa service for processId, which must be set beforehand.
        serviceUtils.getProcDetailInfo(context, "oa", processId);
        serviceUtils.setI(new LibBaseCallback() {
            @Override
            public void callback(String action, Object data) {
                // On "ok" the data is cast to ProcDetail; any other action reports "err" and
                // leaves procDetail as it was.
                if ("ok".equals(action)){
                    procDetail = (ProcDetail) data;

                    onLoadListener.onComplete("processDetail","");
                }else{
                    onLoadListener.onComplete("err","");
                }
            }
        });
    }

    /**
     * Null until a detail load succeeds; after an "err" it still holds the earlier result, if any.
     */
    public ProcDetail getProcDetail(){
        return procDetail;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    private void complete(final OnLoadListener onLoadListener) {

        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "guaranteeInfo/complete");
        LogUtil.i(TAG, "报修人员确认维修结果并评价请求>>>>>>" + JSON.toJSONString(bean));
        LibBaseHttp.sendJsonRequest(bean, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList res) {
                LogUtil.i(TAG, "报修人员确认维修结果并评价结果>>>>>>" + JSON.toJSONString(res));
                if (res.isFlag()) {
                    // A true flag is reported as "commentok" with the server message; a false flag
                    // gives "err" with that message instead.
                    onLoadListener.onComplete("commentok",res.getMessage());

                } else {
                    onLoadListener.onComplete("err",res.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String errorText = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "意见评价:失败结果>>>>>>" + errorText);
                // Exceptions are turned into display text by ExceptionHandler and reported as
                // "err".
                onLoadListener.onComplete("err",errorText);
            }
        });

    }

    private void sub(final OnLoadListener onLoadListener) {

        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "IdeaFlow/complete");
        LogUtil.i(TAG, "意见评价>>>>>>" + JSON.toJSONString(bean));
        LibBaseHttp.sendJsonRequest(bean, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList res) {
                LogUtil.i(TAG, "意见评价结果>>>>>>" + JSON.toJSONString(res));
                if (res.isFlag()) {
                    // Same shape as complete but reports "subok", so callers tell the two posts
                    // apart by the action string.
                    onLoadListener.onComplete("subok",res.getMessage());

                } else {
                    onLoadListener.onComplete("err",res.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String errorText = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "意见评价:失败结果>>>>>>" + errorText);
                onLoadListener.onComplete("err",errorText);
            }
        });

    }

    public String getBussnession() {
        return bussnession;
    }

    public void setBussnession(String bussnession) {
        this.bussnession = bussnession;
    }

    public JSONObject getBean() {
        return bean;
    }

    public void setBean(JSONObject bean) {
        this.bean = bean;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }


}
