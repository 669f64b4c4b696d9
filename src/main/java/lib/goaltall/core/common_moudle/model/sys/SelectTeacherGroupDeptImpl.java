/*
 * Loads either the department list with counts or the list of active teachers from the oa service,
 * and lets callers group the teachers by department on the client. loadData dispatches on flg: 1
 * fills deptBeanList, 3 fills teaList, and 2 or any other value does nothing and never calls the
 * listener. On success, both loads clear teaList, deptMap, deptNumList and teaDeptMap, so
 * handGroupTea must run after a teacher load completes to rebuild the groups. setContext and, if
 * needed, setTeacherName go before loadData.
 */
package lib.goaltall.core.common_moudle.model.sys;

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

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.DeptBean;
import lib.goaltall.core.db.bean.Teacher;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class SelectTeacherGroupDeptImpl implements ILibModel {


    private Context context;

    private String TAG = "SelectTeacherGroupDeptImpl";

    /**
     * 1 部门列表
     * 3 教师列表
     */
    int flg = 0;


    List<Teacher> teaList = new ArrayList<>();

    /**
     * deptMap maps a department number to its name, teaDeptMap maps a number to that department's
     * teachers, and deptNumList keeps the numbers in the order handGroupTea first met them; only
     * handGroupTea fills them.
     */
    Map<String, String> deptMap = new HashMap<>();

    Map<String, List<Teacher>> teaDeptMap = new HashMap<>();

    List<String> deptNumList = new ArrayList<>();

    List<DeptBean> deptBeanList = new ArrayList<>();
    /**
     * Optional name filter for the teacher request; null adds no name condition.
     */
    private String teacherName;

    public int getFlg() {

        return flg;
    }

    public void setFlg(int flg) {

        this.flg = flg;
    }

    @Override
    public void setContext(Context con) {

        this.context = con;
    }

    @Override
    public void loadData(final OnLoadListener onLoadListener) {

        switch (flg) {
            case 1:
                getDeptList(onLoadListener);
                break;
            case 2:
                break;
            case 3:
                getTeacherList(onLoadListener);
                break;
            default:
                break;
        }
    }

    public List<DeptBean> getDeptBeanList() {

        return deptBeanList;
    }

    public void setDeptBeanList(List<DeptBean> deptBeanList) {

        this.deptBeanList = deptBeanList;
    }

    private void getDeptList(final OnLoadListener onLoadListener) {
        GtReqInfo dto = new GtReqInfo();
        String URL = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "teacherInfo/findAllDeptAndNum");
        LogUtil.i(TAG, "部门列表请求>>>>>>" + JSON.toJSONString(dto));
        LibBaseHttp.sendJsonRequest(dto, URL, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList body) {
                LogUtil.i(TAG, "部门列表请求结果>>>>>>" + JSON.toJSONString(body));
                if (body.isFlag()) {
                    // A department reload also wipes the teacher data and groups, so they stay
                    // empty until the next teacher load and grouping.
                    teaList.clear();
                    deptMap.clear();
                    deptNumList.clear();
                    teaDeptMap.clear();
                    String s = JSONArray.toJSONString(body.getDatas());
                    deptBeanList = JSONArray.parseArray(s).toJavaList(DeptBean.class);
                    onLoadListener.onComplete("ok", "");
                } else {
                    onLoadListener.onComplete("err", body.getShortMessage());
                }

            }

            @Override
            public void onFailure(Exception error) {

                ExceptionHandler exceptionHandler = new ExceptionHandler();

                String er = exceptionHandler.handlerByException(error);
                LogUtil.i(TAG, "教师列表：失败结果>>>>>>" + er);

                onLoadListener.onComplete("err", er);
            }
        });
    }

    public void getTeacherList(final OnLoadListener onLoadListener) {

        // With no logged-in user no request is sent. The listener gets err first, then a broadcast
        // with arg init_stu goes to BOARD_MAIN_ACTIVITY, and the method returns.
        if (GT_Config.sysUser == null) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");

            Map<String, Object> map = new HashMap<>();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        GtReqInfo dto = new GtReqInfo();

        String URL = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "teacherInfo/list");
        Order order = new Order("createTime", "DESC");
        dto.getOrder().add(order);

        // Requests only teachers with the fixed personnelStatus value, newest createTime first.
        Condition c = new Condition("personnelStatus", "EQ", "在职");
        dto.getCondition().add(c);
        // Any non-null name, even an empty string, adds a LIKE condition on personName.
        if (teacherName != null) {
            Condition teacherNameCondition = new Condition("personName", "LIKE", teacherName);
            dto.getCondition().add(teacherNameCondition);
        }


        // Requests one page of at most 1000 rows; teachers beyond that are not fetched by this
        // call.
        Page page = new Page(1, 1000);
        dto.setPage(page);

        LogUtil.i(TAG, "教师列表请求>>>>>>" + JSON.toJSONString(dto));

        LibBaseHttp.sendJsonRequest(dto, URL, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList body) {
                LogUtil.i(TAG, "教师列表请求结果>>>>>>" + JSON.toJSONString(body));

                if (body.isFlag()) {
                    teaList.clear();
                    deptMap.clear();
                    deptNumList.clear();
                    teaDeptMap.clear();
                    String s = JSONArray.toJSONString(body.getDatas());
                    // teaList becomes a new list object here, which handGroupTea then reads.
                    teaList = JSONArray.parseArray(s).toJavaList(Teacher.class);
                    onLoadListener.onComplete("ok", "");
                } else {
                    onLoadListener.onComplete("err", body.getShortMessage());
                }

            }

            @Override
            public void onFailure(Exception error) {

                ExceptionHandler exceptionHandler = new ExceptionHandler();

                String er = exceptionHandler.handlerByException(error);
                LogUtil.i(TAG, "教师列表：失败结果>>>>>>" + er);

                onLoadListener.onComplete("err", er);
            }
        });
    }

    /**
     * Groups teaList by department number in one pass and skips teachers with a null or empty
     * number. The maps are not cleared first, so a second call on the same teaList adds each
     * teacher to its group twice. Example: A in d1, B in d2 and C in d1 give deptNumList [d1, d2],
     * teaDeptMap d1 to [A, C] and d2 to [B].
     */
    public void handGroupTea() {
        for (Teacher teacher : teaList) {
            if (!deptMap.containsKey(teacher.getDeptNumber())) {
                // The first teacher seen for a number supplies the department name; later names
                // for that number are ignored.
                if (!TextUtils.isEmpty(teacher.getDeptNumber())) {
                    deptMap.put(teacher.getDeptNumber(), teacher.getDeptName());
                    List<Teacher> list = new ArrayList<>();
                    teaDeptMap.put(teacher.getDeptNumber(), list);
                    deptNumList.add(teacher.getDeptNumber());
                }
            }

            if (!TextUtils.isEmpty(teacher.getDeptNumber())) {
                // The list was created above when this number was first seen, so get does not
                // return null here.
                teaDeptMap.get(teacher.getDeptNumber()).add(teacher);
            }
        }
    }

    public List<Teacher> getTeaList() {

        return teaList;
    }

    public void setTeaList(List<Teacher> teaList) {

        this.teaList = teaList;
    }

    /**
     * Getters return the collections themselves, which the next successful load clears.
     */
    public Map<String, List<Teacher>> getTeaDeptMap() {

        return teaDeptMap;
    }

    public Map<String, String> getDeptMap() {

        return deptMap;
    }

    public List<String> getDeptNumList() {

        return deptNumList;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
    public String getTeacherName() {

        return teacherName;
    }
}
