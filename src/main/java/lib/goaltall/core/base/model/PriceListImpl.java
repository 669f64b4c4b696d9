/*
 * Fetches the repair price list entry from the oa service's collegeIntroduce/list endpoint and
 * keeps the first record for getPriceListInfo. loadData sends the request only when flg is 1, so
 * setFlg(1) must come first; with any other flag the listener is never called. Results reach the
 * listener as ("ok", message) or ("err", text). Transport failures are turned into text by
 * ExceptionHandler.
 */
package lib.goaltall.core.base.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.List;

import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.PriceListInfo;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;

/**
 * 报修价格清单的Impl类
 */

public class PriceListImpl implements ILibModel {
    public String TAG = "PriceListImpl";
    private Context context;
    int flg = 0;
    private PriceListInfo info;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        if (flg == 1) {
            getInfo(onLoadListener);
        }
    }

    private void getInfo(final OnLoadListener onLoadListener) {
        final String baseUrl = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "collegeIntroduce/list");

        GtReqInfo jsonReq = new GtReqInfo();
        // Filters the records whose type field equals the repair-instructions category.
        Condition condition = new Condition("type", "EQ", "报修说明");
        jsonReq.getCondition().add(condition);

        LibBaseHttp.sendJsonRequest(jsonReq, baseUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList obj) {
                LogUtil.i(TAG, "在线报修价格清单列表结果>>>>>>" + JSON.toJSONString(obj));
                if (obj.isFlag()) {
                    // The datas payload is serialized back to JSON and parsed again, so fastjson
                    // can map each element into a PriceListInfo.
                    JSONArray jsonArray = JSONArray.parseArray(JSONArray.toJSONString(obj.getDatas()));
                    List<PriceListInfo> li = jsonArray.toJavaList(PriceListInfo.class);
                    // With an empty result, info keeps its earlier value (null if nothing has
                    // loaded yet), yet the listener still hears "ok".
                    if(li.size() > 0){
                        info = li.get(0);
                    }
                    onLoadListener.onComplete("ok", obj.getMessage());
                } else {
                    onLoadListener.onComplete("err", obj.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ExceptionHandler eh = new ExceptionHandler();
                final String text = eh.handlerByException(e);
                LogUtil.i(TAG, "在线报修价格清单列表结果：失败结果>>>>>>" + text);
                onLoadListener.onComplete("err", text);
            }
        });
    }

    public PriceListInfo getPriceListInfo() {
        return info;
    }
}
