/*
 * Loads one of three school-bus data sets, chosen by flg: the day's bus schedule (1), the
 * signed-in user's bookings (2) or the system notice (3). Before calling absLoadData, the caller
 * sets the Context with setcon, the date with setChooseDate and the page with setPageNum, because
 * each request URL and page is built from those fields when the call is made. The two list loads
 * turn the reply rows into SchoolCarInfo objects and merge them into the shared wList, replacing
 * it on page 1 and appending on later pages. They then report only a status key and message to the
 * OnLoadListener. The notice load passes the raw reply data to the listener, and every failure,
 * whether a false reply flag or a transport exception, is reported as "err" with a text message.
 */
package lib.goaltall.core.common_moudle.model.schoolcar;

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

import lib.goaltall.core.common_moudle.model.BaseicListImple;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SchoolCarInfo;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

/**
 * 校车班次实现类
 */
public class SchoolCarSubmitImpl extends BaseicListImple {

    /**
     * Log tag used by every LogUtil call in this class, so the request and result lines can be
     * filtered together.
     */
    private String TAG = "SchoolCarSubmitImpl";
    /*
     *
     * 传递标识 1，校车列表；2，已预定；3，系统公告
     * */
    int flg = 0;


    /*
     * 一页显示的数量
     * */
    int pageSize = 15;

    /*
     * 页标
     * */
    int pageNum = 1;

    /*
     * 请求的时候的日期
     * */
    public String chooseDate;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getChooseDate() {
        return chooseDate;
    }

    public void setChooseDate(String chooseDate) {
        this.chooseDate = chooseDate;
    }

    /**
     * Returns the live list rather than a copy, so a caller holding it sees later pages appended
     * and sees it emptied when page 1 is loaded again.
     */
    public List<SchoolCarInfo> getwList() {
        return wList;
    }

    /**
     * After a replacement, the next load clears and fills the new instance, and a list the caller
     * held before is no longer changed.
     */
    public void setwList(List<SchoolCarInfo> wList) {
        this.wList = wList;
    }

    /**
     * One result list shared by the schedule load and the bookings load, so its contents belong to
     * whichever of them succeeded last.
     */
    List<SchoolCarInfo> wList = new ArrayList<>();

    /**
     * Every request URL here is built from this context, so setcon must run before absLoadData.
     */
    private Context cont;

    @Override
    public void setcon(Context context) {
        this.cont = context;
    }


    /**
     * Any flg other than 1, 2 or 3, including the starting 0, sends no request and never calls the
     * listener, so a caller waiting on onComplete gets no reply.
     */
    @Override
    public void absLoadData(ILibModel.OnLoadListener onLoadListener) {
        if (flg == 1) {//当天校车列表加载
            getSchoolBusList(onLoadListener);
        } else if (flg == 2) {//已预定的
            getSubmitList(onLoadListener);
        } else if (flg == 3) {//系统通知的公告
            getNotice(onLoadListener);
        }
    }


    /*
     * 获取系统公告
     * */
    private void getNotice(ILibModel.OnLoadListener onLoadListener) {
        // The notice request posts a fresh GtReqInfo with no condition, order or page added to it.
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "schoolBusScheduleCheck/notice");

        GtReqInfo reqInfo = new GtReqInfo();
        LibBaseHttp.sendJsonRequest(reqInfo, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "getNotice 结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {
                    // Unlike the list loads, the notice reply's data goes to the listener as it
                    // is, under the "getNotice" key, and wList and flg are left untouched.
                    onLoadListener.onComplete("getNotice", resmsgInfo.getData());
                } else {
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "getNotice：失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }

    /*
     * 已经预定了的列表
     * */
    private void getSubmitList(ILibModel.OnLoadListener onLoadListener) {
        // The date and sort order travel in the query string, and chooseDate is joined into it
        // without any encoding.
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "schoolBusApply/list?date=" + chooseDate + "&orderBy=DESC");

        GtReqInfo reqInfo = new GtReqInfo();
        // Limits the bookings to the signed-in user, so GT_Config.sysUser must already be set when
        // this runs.
        reqInfo.getCondition().add(new Condition("uid", "EQ", GT_Config.sysUser.getId()));
        // Sorts first by day and then by departure time, both descending.
        reqInfo.getOrder().add(new Order("onTheDay","DESC"));
        reqInfo.getOrder().add(new Order("departureTime","DESC"));
        // pageSize stays at 15 because this class has no setter for it, so only pageNum changes
        // from one call to the next.
        reqInfo.setPage(new Page(pageNum, pageSize));

        LibBaseHttp.sendJsonRequest(reqInfo, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "已经预定的列表结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {

                    // Round-trips the reply rows through a JSON string to turn the generic list
                    // into SchoolCarInfo objects.
                    List<SchoolCarInfo> carList = JSONArray.parseArray(JSONArray.toJSONString(resmsgInfo.getDatas())).toJavaList(SchoolCarInfo.class);

                    //获取返回分页数据
                    if (pageNum == 1) {
                        // Page 1 is a fresh load, so the old rows are dropped before the new ones
                        // go in.
                        wList.clear();
                        wList.addAll(carList);
                    } else {
                        // Traced: with pageNum 2 and a reply page reporting currPage 0, the old
                        // rows are dropped and only the returned rows remain; any other currPage
                        // appends the rows after the existing ones.
                        if (resmsgInfo.getPage().getCurrPage() == 0) {
                            wList.clear();
                        }

                        wList.addAll(carList);
                    }

                    // Success only reports the message; the rows are read from wList through
                    // getwList. flg is set to the list this reply filled, which the screen routes by.
                    flg = 2;
                    onLoadListener.onComplete("ok", resmsgInfo.getMessage());
                } else {
                    // A reply with a false flag leaves wList and flg as they were, and reports the
                    // server's short message.
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                // The exception is turned into a readable message, and that message is what the
                // listener receives with "err".
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "已经预定列表：失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }


    /*
     * 获取校车列表数据
     * */
    private void getSchoolBusList(ILibModel.OnLoadListener onLoadListener) {
        // The day's schedule is fetched with no request body at all, so pageNum is not sent and
        // only decides below whether the reply replaces wList or extends it.
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "schoolBusScheduleCheck/onTheDayList?date=" + chooseDate + "&orderBy=DESC");

        LibBaseHttp.sendJsonRequest(null, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "校车列表结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {

                    List<SchoolCarInfo> carList = JSONArray.parseArray(JSONArray.toJSONString(resmsgInfo.getDatas())).toJavaList(SchoolCarInfo.class);

                    //获取返回分页数据
                    if (pageNum == 1) {
                        wList.clear();
                        wList.addAll(carList);
                    } else {
                        if (resmsgInfo.getPage().getCurrPage() == 0) {
                            wList.clear();
                        }

                        wList.addAll(carList);
                    }

                    // Marks the schedule as the list now held in wList.
                    flg = 1;
                    onLoadListener.onComplete("ok", resmsgInfo.getMessage());
                } else {
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "校车列表：失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }





    /*
     * 获取校车列表数据 司机用(待定)
     * */
    private void getSchoolBusListStart(ILibModel.OnLoadListener onLoadListener) {
        // Uses the same request shape and the same wList merge as getSchoolBusList, but against
        // the driver day list, and it leaves flg unchanged on success.
        String httpurl = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", "schoolBusScheduleCheck/onTheDriverDayList?date=" + chooseDate + "&orderBy=DESC");

        LibBaseHttp.sendJsonRequest(null, httpurl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList resmsgInfo) {
                LogUtil.i(TAG, "司机列表结果>>>>>>" + JSON.toJSONString(resmsgInfo));

                if (resmsgInfo.isFlag()) {

                    List<SchoolCarInfo> carList = JSONArray.parseArray(JSONArray.toJSONString(resmsgInfo.getDatas())).toJavaList(SchoolCarInfo.class);

                    //获取返回分页数据
                    if (pageNum == 1) {
                        wList.clear();
                        wList.addAll(carList);
                    } else {
                        if (resmsgInfo.getPage().getCurrPage() == 0) {
                            wList.clear();
                        }

                        wList.addAll(carList);
                    }

                    onLoadListener.onComplete("ok", resmsgInfo.getMessage());
                } else {
                    onLoadListener.onComplete("err", resmsgInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception throwable) {
                String mess = new ExceptionHandler().handlerByException(throwable);
                LogUtil.i(TAG, "校车列表：失败结果>>>>>>" + mess);
                onLoadListener.onComplete("err", mess);
            }
        });

    }


}
