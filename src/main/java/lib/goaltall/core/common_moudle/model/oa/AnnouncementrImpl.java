/*
 * Fetches one page of notices from the OA service and keeps the accumulated rows in wList for the
 * caller to read after the listener fires. The caller sets pageNum before each loadData call, with
 * 1 to start over and a higher number to load more; page 1 replaces the list and any other page
 * appends to it. The request targets staff or students depending on the signed-in user's type and
 * asks for the highest ids first. Every outcome, success or failure, reaches the listener as an
 * "ok" or "err" code with a message.
 */
package lib.goaltall.core.common_moudle.model.oa;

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

import lib.goaltall.core.common_moudle.entrty.oa.Announcement;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class AnnouncementrImpl implements ILibModel {
    private String TAG = "AnnouncementrImpl";
    private Context context;
    int pageSize = 15;
    int pageNum = 1;
    List<Announcement> wList = new ArrayList<>();
    @Override
    public void setContext(Context con) {
        context = con;
    }
    @Override
    public void loadData(OnLoadListener onLoadListener) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"oa","noticeInfo/showNoticeList");
        GtReqInfo req = new GtReqInfo();
        // Without a signed-in user the listener gets an error at once and no request is sent.
        if (GT_Config.sysUser == null) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            return;
        }
        // User type "1" asks only for notices sent to staff and "2" only for those sent to
        // students; any other type adds no audience condition, so the list comes back without that
        // filter.
        if ("1".equals(GT_Config.sysUser.getUserType())){
            req.getCondition().add(new Condition("sendObject","EQ","教工"));
        }else if ("2".equals(GT_Config.sysUser.getUserType())){
            req.getCondition().add(new Condition("sendObject","EQ","学生"));
        }
        req.getOrder().add(new Order("id","desc"));
        final int reqPageNum = pageNum;
        req.setPage(new Page(reqPageNum, pageSize));
        LogUtil.i(TAG, "公告列表请求>>>>>>" + JSON.toJSONString(req));
        LibBaseHttp.sendJsonRequest(req, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList response) {
                LogUtil.i(TAG, "公告列表请求结果>>>>>>" + JSON.toJSONString(response));
                // A response with flag false is reported with its short message and leaves wList
                // untouched.
                if (response.isFlag()) {
                    JSONArray dt = JSONArray.parseArray(JSONArray.toJSONString(response.getDatas()));
                    List<Announcement> list = dt.toJavaList(Announcement.class);
                    // The page number is taken when the request is sent, so a later change to
                    // pageNum does not change whether these rows replace or extend the list.
                    if (reqPageNum == 1) {
                        wList.clear();
                        wList.addAll(list);
                    } else {
                        wList.addAll(list);
                    }
                    onLoadListener.onComplete("ok", response.getMessage());
                } else {
                    onLoadListener.onComplete("err", response.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception mExceptionObj) {
                // Failures are turned into a readable message by ExceptionHandler and reported as
                // err, so the earlier rows stay in wList.
                String errMsg = new ExceptionHandler().handlerByException(mExceptionObj);
                LogUtil.i(TAG, "公告列表：失败结果>>>>>>" + errMsg);
                onLoadListener.onComplete("err", errMsg);
            }
        });
    }
    /**
     * Returns the same list object the callback clears and fills, so a holder of this reference
     * sees later pages without fetching it again.
     */
    public List<Announcement> getwList() {
        return wList;
    }
    public void setwList(List<Announcement> wList) {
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
