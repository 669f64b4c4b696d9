/*
 * Loads pages of car or driver records from the server and keeps them in two in-memory lists that
 * callers read after loading. The caller sets flg (1 for cars, 2 for drivers) and pageNum, then
 * calls loadData, which sends one JSON request with the current page and a newest-first sort. The
 * response callback converts the records, then either replaces the matching list (page 1) or
 * appends to it (later pages), and reports "ok" or "err" to the listener. Both fetch methods share
 * pageNum and pageSize, so changing flg without resetting pageNum asks for a later page of the
 * other list.
 */
package lib.goaltall.core.common_moudle.model.proc;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.common_moudle.entrty.proc.SelCarList;
import lib.goaltall.core.common_moudle.entrty.proc.SelDriverList;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class ProcCarDriverImpl implements ILibModel {
    private String TAG = "ProcCarDriverImpl";
    private Context context;
    /**
     * pageNum starts at 1, and the value 1 is what makes a response replace the list rather than
     * append to it.
     */
    int pageSize = 15;
    int pageNum = 1;
    /**
     * Selects what loadData fetches: 1 for cars, 2 for drivers. Any other value, including the
     * initial 0, makes loadData return without calling the listener.
     */
    int flg =0;
    /**
     * Filled only by the response callbacks. The getters hand out these same instances, so a
     * holder of the list sees rows added by later loads.
     */
    List<SelCarList> carList = new ArrayList<SelCarList>();
    List<SelDriverList> driverList = new ArrayList<SelDriverList>();

    @Override
    public void setContext(Context context) {
        this.context =context;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        if(flg == 1){
            //查询车辆列表
            getCarList(onLoadListener);
        }else  if(flg == 2){
            //查询司机列表
            getDriverList(onLoadListener);
        }


    }

    /**
     * 获取车辆列表数据
     */
    public void getCarList(OnLoadListener onLoadListener){

        // The endpoint is resolved for the "oa" module with the context given to setContext.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"oa","newCarInfo/getHodingTime");

        GtReqInfo gtReqInfo = new GtReqInfo();
        gtReqInfo.getOrder().add(new Order("createTime","DESC"));
        // The page is built from the field values at send time.
        gtReqInfo.setPage(new Page(pageNum, pageSize));
        LogUtil.i(TAG, "车辆列表发送请求>>>>>>" + JSON.toJSONString(gtReqInfo));
        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList res) {
                LogUtil.i(TAG, "车辆列表结果>>>>>>" + JSON.toJSONString(res));
                if(res.isFlag()){
                    // The untyped datas payload is serialized back to JSON text and parsed again
                    // so that it becomes a list of typed SelCarList objects.
                    List<SelCarList> selCarLists = JSONArray.parseArray( JSONArray.toJSONString(res.getDatas()) ).toJavaList(SelCarList.class);
                    // pageNum is read again here, when the response arrives, not when the request
                    // was built. A value of 1 clears the list so a refresh replaces old rows; any
                    // other value appends this page.
                    if(pageNum ==1){
                               carList.clear();
                        carList.addAll(selCarLists);
                    }else {
                        carList.addAll(selCarLists);
                    }

                    onLoadListener.onComplete("ok",res.getMessage());
                }else {
                    onLoadListener.onComplete("err", res.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                // The exception is turned into a readable message. Each path through the callback
                // ends in a single onComplete call.
                ExceptionHandler handler = new ExceptionHandler();
                String errMsg = handler.handlerByException( e);
                LogUtil.i(TAG, "车辆列表：失败结果>>>>>>" + errMsg);
                onLoadListener.onComplete("err", errMsg);
            }
        });


    }

    /**
     * 获取司机列表数据
     */
    public void getDriverList(OnLoadListener onLoadListener){

        // This works the same way as getCarList but uses the driver endpoint and fills driverList.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"oa","newChauffeurInfo/getHodingTime");

        GtReqInfo gtReqInfo = new GtReqInfo();
        gtReqInfo.getOrder().add(new Order("createTime","DESC"));
        gtReqInfo.setPage(new Page(pageNum, pageSize));
        LogUtil.i(TAG, "司机列表发送请求>>>>>>" + JSON.toJSONString(gtReqInfo));
        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList res) {
                LogUtil.i(TAG, "司机列表请求结果>>>>>>" + JSON.toJSONString(res));
                if(res.isFlag()){
                    List<SelDriverList> selDriverLists = JSONArray.parseArray( JSONArray.toJSONString(res.getDatas()) ).toJavaList(SelDriverList.class);
                    // The page-1 check again uses the current pageNum, so a refresh replaces the
                    // driver rows and any other page appends to them.
                    if(pageNum ==1){
                        driverList.clear();
                        driverList.addAll(selDriverLists);
                    }else {
                        driverList.addAll(selDriverLists);
                    }

                    onLoadListener.onComplete("ok",res.getMessage());
                }else {
                    onLoadListener.onComplete("err", res.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                ExceptionHandler handler = new ExceptionHandler();
                String errMsg = handler.handlerByException( e);
                LogUtil.i(TAG, "司机列表：失败结果>>>>>>" + errMsg);
                onLoadListener.onComplete("err", errMsg);
            }
        });


    }


    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }


    public List<SelCarList> getCarList() {
        return carList;
    }

    /**
     * Replacing the list means later car loads clear and fill the list passed in here.
     */
    public void setCarList(List<SelCarList> carList) {
        this.carList = carList;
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

    public List<SelDriverList> getDriverList() {
        return driverList;
    }

    /**
     * Later driver loads write into the list passed in here.
     */
    public void setDriverList(List<SelDriverList> driverList) {
        this.driverList = driverList;
    }
}
