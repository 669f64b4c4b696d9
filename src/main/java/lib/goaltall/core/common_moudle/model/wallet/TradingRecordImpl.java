/*
 * Loads one page of the current user's payment records from the payapi service and gathers them in
 * wList for a paged list. The caller sets the Context, the page number and an optional time range,
 * then calls loadData. The request carries the page both in the URL query and in a GtReqInfo body,
 * which also asks for createTime descending. On success the reply rows are converted into
 * TradingRecord objects; they replace wList on page 1 and are appended to it otherwise. The
 * listener is then told the outcome.
 */
package lib.goaltall.core.common_moudle.model.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.support.core.base.common.BaseApplication;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.wallet.TradingRecord;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

/**
 * 交易记录查询
 */
public class TradingRecordImpl implements ILibModel {

    private String TAG = TradingRecordImpl.class.getSimpleName( );

    private Context context;

    int pageSize = 15;
    /**
     * Page numbers start at 1. Page 1 is the signal to discard earlier rows, so a refresh must
     * reset this to 1 before calling loadData.
     */
    int pageNum = 1;

    /**
     * An empty string means no time filter. Non-empty values are appended to the URL exactly as
     * given, with no encoding.
     */
    String startTime = "";
    String endTime = "";

    List<TradingRecord> wList = new ArrayList<>( );


    public void setContext(Context context) {
        this.context = context;
    }


    public void loadData(final OnLoadListener onLoadListener) {
        if (GT_Config.sysUser == null) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> broadmap = new HashMap( );
            broadmap.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", broadmap);
            return;
        }
        // fromUid ties the query to the logged-in user, e.g. currentPage=2&fromUid=42&pageSize=15.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "payapi", "microPayOrderRecord/findPayOrderRecordByFromUid?currentPage=" + pageNum + "&fromUid=" + GT_Config.sysUser.getId( ) + "&pageSize=" + pageSize);
        if (!TextUtils.isEmpty(startTime)) {
            url += "&startTime=" + startTime;
        }
        if (!TextUtils.isEmpty(endTime)) {
            url += "&endTime=" + endTime;
        }
        GtReqInfo reqInfo = new GtReqInfo( );
        List<Order> orders = reqInfo.getOrder( );
        Order order = new Order("createTime", "DESC");
        orders.add(order);
        reqInfo.setPage(new Page(pageNum, pageSize));

        LogUtil.i(TAG, "账单明细请求>>>>>>" + JSON.toJSONString(reqInfo));


        LibBaseHttp.sendJsonRequest(reqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>( ) {
            @Override
            public void onSuccess(GtHttpResList response) {
                LogUtil.i(TAG, "账单明细请求结果>>>>>>" + JSON.toJSONString(response));
                if (response.isFlag( )) {
                    // Round-trips the raw data list through JSON text so that fastjson can map
                    // each row onto TradingRecord.
                    List<TradingRecord> wlist = JSONArray.parseArray(JSONArray.toJSONString(response.getDatas( ))).toJavaList(TradingRecord.class);
                    // With 15 rows per page, loading page 1 leaves 15 rows. Setting page 2 and
                    // loading again leaves 30. Loading page 2 a second time appends the same rows
                    // again.
                    if (pageNum == 1) {
                        wList.clear( );
                        wList.addAll(wlist);
                    } else {
                        wList.addAll(wlist);
                    }
                    // The page number is not advanced here, so the caller must call setPageNum
                    // before fetching the next page.
                    onLoadListener.onComplete("ok", response.getMessage( ));

                } else {
                    onLoadListener.onComplete("err", response.getShortMessage( ));

                }
            }

            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler( ).handlerByException(e);
                LogUtil.i(TAG, "账单明细：失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);


            }
        });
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

    public List<TradingRecord> getwList() {
        return wList;
    }

    public void setwList(List<TradingRecord> wList) {
        this.wList = wList;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
