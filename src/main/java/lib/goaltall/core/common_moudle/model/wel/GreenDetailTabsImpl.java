/*
 * Loads the green-channel record for the detail tabs. With flg 1, `loadData` asks ServiceUtils for
 * the current charge year and stores it in `schoolYear`. With flg 2, it queries the application
 * list and keeps the first match in `deferCharge`. For user type "2", that query filters by the
 * user's uid and the stored year, so flg 1 must run first; for other users it filters by the id of
 * a `deferCharge` set beforehand. Any other flg value does nothing.
 */
package lib.goaltall.core.common_moudle.model.wel;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.welcome.GreenApply;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.db.service.ServiceUtils;

public class GreenDetailTabsImpl implements ILibModel {

    private String TAG = GreenDetailTabsImpl.class.getSimpleName();
    GreenApply deferCharge;
    Context context;
    /**
     * Charge year from flg 1, used as the paySchoolYear filter for user type "2".
     */
    String schoolYear = "";

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Selects the load: 1 for the charge year, 2 for the application record.
     */
    int flg = 0;

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        if (flg == 1) {
            final OnLoadListener finalOnLoadListener = onLoadListener;
            getIsApply(finalOnLoadListener);
        } else if (flg == 2) {
            final OnLoadListener finalOnLoadListener1 = onLoadListener;
            getDetailInfo(finalOnLoadListener1);
        }
    }

    private void getIsApply(final OnLoadListener onLoadListener) {
        final OnLoadListener finalOnLoadListener = onLoadListener;
        ServiceUtils utils = new ServiceUtils();
        utils.getIsApplyGreenAndChargeYear(context);
        utils.setI(new LibBaseCallback() {
            @Override
            public void callback(String flg, Object data) {
                if ("ok".equals(flg)) {
                    JSONObject rs = (JSONObject) data;
                    // An "ok" reply without a schoolYear is still reported as "err", and the
                    // stored year is left unchanged.
                    if (!TextUtils.isEmpty(rs.getString("schoolYear"))) {
                        schoolYear = rs.getString("schoolYear");
                        onLoadListener.onComplete("go", rs.getString("schoolYear"));

                    } else {
                        onLoadListener.onComplete("err", "服务器返回异常,请稍候再试!");
                    }
                } else {
                    onLoadListener.onComplete("err", (String) data);
                }
            }
        });
    }

    public void getDetailInfo(final OnLoadListener onLoadListener) {
        final OnLoadListener finalOnLoadListener1 = onLoadListener;
        String reqUrl = GtHttpUrlUtils.getHttpReqUrl(context, "finance", "deferChargeInfo/list");
        // Without a logged-in user, it reports "err", broadcasts "init_stu" to the main activity
        // and sends no request.
        if (null == GT_Config.sysUser) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> reMap = new HashMap<>();
            reMap.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", reMap);
            return;
        }
        GtReqInfo info = new GtReqInfo();
        // User type "2" is matched by its own uid and year; any other type is matched by the
        // record id, which throws a NullPointerException if deferCharge was never set.
        if (GT_Config.sysUser.getUserType().equals("2")) {
            info.getCondition().add(new Condition("uid", "EQ", GT_Config.sysUser.getId()));
            info.getCondition().add(new Condition("paySchoolYear", "EQ", this.schoolYear));
        }else{
            info.getCondition().add(new Condition("id", "EQ", deferCharge.getId()));
        }
        // Asks for the first page of up to 100 rows, though only the first row is kept.
        Page page = new Page(1, 100);
        info.setPage(page);
        LogUtil.i(TAG, "绿色通道列表请求>>>>>>" + JSON.toJSONString(info));
        LibBaseHttp.sendJsonRequest(info, reqUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList gtHttpResList) {
                LogUtil.i(TAG, "绿色通道列表请求结果>>>>>>" + JSON.toJSONString(gtHttpResList));
                if (gtHttpResList.isFlag()) {
                    // Converts the untyped datas to GreenApply objects by serialising them to a
                    // JSON string and parsing that string back.
                    String dat = JSONArray.toJSONString(gtHttpResList.getDatas());
                    List<GreenApply> list = JSONArray.parseArray(dat).toJavaList(GreenApply.class);
                    if (list != null && list.size() > 0) {
                        deferCharge = list.get(0);
                        finalOnLoadListener1.onComplete("ok", gtHttpResList.getMessage());
                    }else if(list==null || list.size()==0){
                        finalOnLoadListener1.onComplete("err", "暂无数据!");
                    }

                } else {
                    finalOnLoadListener1.onComplete("err", gtHttpResList.getMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String result = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "绿色通道列表:失败结果>>>>>>" + result);
                // A transport failure is reported as "fail", unlike the "err" used for server
                // refusals, so callers can tell the two apart.
                finalOnLoadListener1.onComplete("fail", result);
            }
        });
    }

    public GreenApply getDeferCharge() {
        return deferCharge;
    }

    public void setDeferCharge(GreenApply deferCharge) {
        this.deferCharge = deferCharge;
    }
}
