/*
 * Fetches the department tree from the oa service in one request and keeps the parsed Dept list
 * for callers to read after the listener reports. setContext must come before loadData, because
 * the request URL is built from the context. A success replaces deptList with a new list and
 * reports "ok" with an empty message. A server refusal or a failure reports "err" and leaves
 * deptList unchanged.
 */
package lib.goaltall.core.common_moudle.model.sys;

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

import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.Dept;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class SelectGroupDeptImpl implements ILibModel {


    private Context context;

    private String TAG = "SelectGroupDeptImpl";
    /**
     * Starts empty. Each successful load assigns a new list, so a reference taken earlier keeps
     * the old rows.
     */
    List<Dept> deptList = new ArrayList<>();

    public void setDeptList(List<Dept> deptList) {
        this.deptList = deptList;
    }

    public List<Dept> getDeptList() {
        return deptList;
    }


    @Override
    public void setContext(Context con) {
        this.context = con;
    }

    @Override
    public void loadData(final OnLoadListener onLoadListener) {

        GtReqInfo dto = new GtReqInfo();

        String URL = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "newDeptInfo/treeDept");
        Order order = new Order("createTime", "DESC");
        dto.getOrder().add(order);
        // Asks for page 1 with size 10000, so the whole tree normally comes back in one response,
        // ordered by createTime descending.
        Page page = new Page(1, 10000);
        dto.setPage(page);

        LogUtil.i(TAG, "部门列表请求>>>>>>" + JSON.toJSONString(dto));

        LibBaseHttp.sendJsonRequest(dto, URL, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList body) {
                LogUtil.i(TAG, "部门列表请求结果>>>>>>" + JSON.toJSONString(body));
                if (body.isFlag()) {
                    String s = JSONArray.toJSONString(body.getDatas());
                    // Round-trips datas through JSON text to map each entry onto Dept.
                    deptList = JSONArray.parseArray(s).toJavaList(Dept.class);
                    onLoadListener.onComplete("ok", "");
                } else {
                    onLoadListener.onComplete("err", body.getShortMessage());
                }

            }

            @Override
            public void onFailure(Exception error) {

                ExceptionHandler exceptionHandler = new ExceptionHandler();
                String er = exceptionHandler.handlerByException(error);
                LogUtil.i(TAG, "部门列表：失败结果>>>>>>" + er);
                onLoadListener.onComplete("err", er);
            }
        });
    }
}
