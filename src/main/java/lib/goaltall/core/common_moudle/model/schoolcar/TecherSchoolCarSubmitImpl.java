/*
 * Loads school-bus schedule lists for a teacher screen and keeps them in two lists that callers
 * read through getters once the load listener fires. absLoadData picks the request from flg. With
 * 1 it fetches the day list for chooseDate into wList. With 2 it sends the bean filter to the
 * general list endpoint and fills wList2. Any other flg sends nothing and never calls the
 * listener. Callers set the context with setcon, then flg and chooseDate or bean, before calling
 * absLoadData; each request ends in one onComplete call, either "ok" with the server message or
 * "err" with an error text.
 */
package lib.goaltall.core.common_moudle.model.schoolcar;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.common_moudle.model.BaseicListImple;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SchoolCarInfo;

public class TecherSchoolCarSubmitImpl extends BaseicListImple {

    private String TAG = "SchoolCarSubmitImpl";
    int flg = 0;

    int pageSize = 15;
    /**
     * When this is 1, a successful response replaces the target list; any other value appends to
     * it. Nothing in this class sends pageNum to the server, so the caller advances it.
     */
    int pageNum = 1;
    /**
     * wList holds the day list from flg 1, and wList2 holds the list from flg 2.
     */
    List<SchoolCarInfo> wList = new ArrayList<>();
    List<SchoolCarInfo> wList2 = new ArrayList<>();

    public String chooseDate;
    /**
     * Filter body for the flg 2 request, passed unchanged to sendJsonRequest; null only skips the
     * request log.
     */
    JSONObject bean;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    private Context cont;

    @Override
    public void setcon(Context con) {
        this.cont = con;
    }

    @Override
    public void absLoadData(ILibModel.OnLoadListener onLoadListener) {
        switch (flg){
            case 1:
                getSchoolBusList(onLoadListener);
                break;
            case 2:
                getSchoolBusListStart(onLoadListener);
                break;
        }

    }

    private void getSchoolBusList(ILibModel.OnLoadListener onLoadListener) {
        // The date is joined into the query string by plain concatenation, so chooseDate must be
        // set first; a null value becomes the text null in the URL.
        String apiUrl = "schoolBusScheduleCheck/onTheDayList?date="+ chooseDate + "&orderBy=DESC";
        LibBaseHttp.sendJsonRequest(null, GtHttpUrlUtils.getHttpReqUrl(cont,"oa", apiUrl),
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList body) {
                LogUtil.i(TAG, "校车列表结果>>>>>>" + JSON.toJSONString(body));
                // Empties wList on every response, including an unsuccessful one, so a failed
                // reload leaves an empty list instead of the previous rows.
                if (wList != null&&wList2!=null) { wList.clear();}
                        if (body.isFlag()) {
                            // Turns the untyped datas back into JSON text and parses it, so
                            // fastjson maps each entry onto SchoolCarInfo.
                            String s = JSONArray.toJSONString(body.getDatas());
                            List<SchoolCarInfo> list = JSONArray.parseArray(s).toJavaList(SchoolCarInfo.class);
                            if (pageNum == 1) {
                                wList.clear();
                                if (list != null) {
                                    wList.addAll(list);
                                }
                            } else {
                                if (list != null) {
                                    wList.addAll(list);
                                }
                            }
                            onLoadListener.onComplete("ok", body.getMessage());
                        } else {
                            onLoadListener.onComplete("err", body.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception error) {
                        // ExceptionHandler turns the failure into a readable text that is reported
                        // as err; neither list is touched.
                        ExceptionHandler exceptionHandler = new ExceptionHandler();
                        String er = exceptionHandler.handlerByException(error);
                        LogUtil.i(TAG, "校车列表：失败结果>>>>>>" + er);
                        onLoadListener.onComplete("err", er);
                    }
                });
    }

    private void getSchoolBusListStart(ILibModel.OnLoadListener onLoadListener) {

        String apiUrl = "schoolBusScheduleCheck/list?orderBy=DESC";
        String url = GtHttpUrlUtils.getHttpReqUrl(cont, "oa", apiUrl);

        if (bean != null) {
            LogUtil.i(TAG, " 我已发车列表>>>>>>" + JSON.toJSONString(bean));
        }
        LibBaseHttp.sendJsonRequest(bean, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList body) {

                LogUtil.i(TAG, "我已发车列表>>>>>>" + JSON.toJSONString(body));

                if (body.isFlag()) {
                    // Unlike the day list, wList2 is cleared only after a successful response, so
                    // an err result keeps the previous rows.
                    if (wList2 != null && wList2.size() > 0) {
                        wList2.clear();
                    }
                    String s = JSONArray.toJSONString(body.getDatas());
                    List<SchoolCarInfo> list = JSONArray.parseArray(s).toJavaList(SchoolCarInfo.class);
                    // Example: with pageNum 1, a response of 10 rows leaves 10 entries; with
                    // pageNum 2 after that, another 10 rows give 20.
                    if (pageNum == 1) {
                        wList2.clear();
                        if (list != null) {
                            wList2.addAll(list);
                        }
                    } else {
                        if (list != null) {
                            wList2.addAll(list);
                        }
                    }
                    onLoadListener.onComplete("ok", body.getMessage());
                } else {
                    onLoadListener.onComplete("err", body.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception error) {
                ExceptionHandler exceptionHandler = new ExceptionHandler();
                String er = exceptionHandler.handlerByException(error);
                LogUtil.i(TAG, "校车列表：失败结果>>>>>>" + er);
                onLoadListener.onComplete("err", er);
            }
        });

    }

    /**
     * Returns the list object itself, which later loads clear and refill unless setwList has
     * replaced it.
     */
    public List<SchoolCarInfo> getwList() {
        return wList;
    }

    public void setwList(List<SchoolCarInfo> wList) {
        this.wList = wList;
    }

    public List<SchoolCarInfo> getwList2() {
        return wList2;
    }

    public void setwList2(List<SchoolCarInfo> wList2) {
        this.wList2 = wList2;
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

    public JSONObject getBean() {
        return bean;
    }

    public void setBean(JSONObject bean) {
        this.bean = bean;
    }
}
