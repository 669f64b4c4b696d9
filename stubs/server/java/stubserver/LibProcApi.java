// Endpoints of the backend stand-in for the library's process screens: a small workflow engine
// (procDetail, <table>/complete, the to-do and handled lists, transfer candidates, common phrases, the
// process resource ids), the repair requests (guaranteeInfo/start) and the green channel's fee deferrals
// (deferChargeInfo/appStart, cancel, the fees owed) that start one; the cars and drivers a car process assigns; a club activity's members.
// Works on the Store's lists; null when a path is not one of these.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class LibProcApi {
    /** The opinions an approver can give: status → explain. */
    static final String[] OPINIONS = {"不通过", "通过", "转办", "退回"};

    private final Store st;

    LibProcApi(Store st) {
        this.st = st;
    }

    JSONObject route(String[] s, Map<String, String> q, JSONObject json, String body) {
        JSONObject u = Store.find(st.users, "id", st.tokens.get(q.get("token"))), o;
        String k = s[0] + "/" + s[1];
        if (st.procDefs.containsKey(s[0]) && "complete".equals(s[1])) {
            return complete(s[0], u, json);
        }
        switch (k) {
            case "resource/list":
                return Api.ok(JSON.toJSONString(st.procResourceIds));
            case "guaranteeInfo/start":
                o = json.getJSONObject("bean");
                for (String f : new String[]{"guaranteeArea", "guaranteeType", "guaranteePosition", "telephone", "faultContent"}) {
                    if (Store.empty(o.getString(f))) {
                        throw Api.err("报修信息不完整");
                    }
                }
                o.put("id", "g" + (st.repairs.size() + 1));
                o.put("guaranteeNo", "BX" + (1000 + st.repairs.size() + 1));
                o.put("createUser", u.get("id"));
                st.repairs.add(o);
                start("guaranteeInfo", o, u, null);
                return Api.ok(null);
            case "deferChargeInfo/findUidIsApply":
                o = new JSONObject();
                o.put("schoolYear", st.procDefs.get("deferChargeInfo").get("schoolYear"));
                o.put("isApply", greens(q.get("uid"), o.getString("schoolYear")).size() > 0);
                return Api.ok(o.toJSONString());
            case "shouldChargeAmount/shouldAmount":
                List<JSONObject> owed = new ArrayList<>();
                for (JSONObject x : Store.filter(st.shouldAmounts, "identityNo", q.get("identityNo"))) {
                    if (x.getString("chargeYear").equals(q.get("chargeYear"))) {
                        owed.add(x);
                    }
                }
                return Api.ok(JSON.toJSONString(owed));
            case "deferChargeInfo/appStart":
                return deferStart(u, json.getJSONObject("bean"));
            case "deferChargeInfo/delete":
                o = Store.find(st.greens, "id", s[2]);
                if (o == null || !u.getString("id").equals(o.getString("uid"))) {
                    throw Api.err("申请不存在");
                }
                if ("审批完成".equals(o.getString("applyStatus"))) {
                    throw Api.err("申请已审批完成,不能取消");
                }
                st.greens.remove(o);
                JSONObject p = proc(o.getString("proceessId"));
                if (p != null) {
                    p.put("at", -1);
                    p.put("approvers", "");
                }
                return Api.ok(null);
            case "newCarInfo/getHodingTime":
                return Store.query(st.cars, json);
            case "newChauffeurInfo/getHodingTime":
                return Store.query(st.drivers, json);
            case "actStus/findActivityStus":
                // An activity's members, each with the student's record.
                List<JSONObject> members = new ArrayList<>();
                for (JSONObject x : Store.query(st.actStus, json).getJSONArray("datas").toJavaList(JSONObject.class)) {
                    members.add(x.fluentPut("stu", Store.find(st.studentInfos, "id", x.getString("uid"))));
                }
                return Api.rows(members, null, null);
            case "taskUserDo/resource":
            case "processHandleHistory/resource":
                return tasks("taskUserDo".equals(s[0]), u, json);
            case "procDetail/getUser":
                // The users a task can be transferred to: those of the chosen step (procDetail/getUser/{proc}/{step}), but not the one transferring.
                p = proc(s[2]);
                if (p == null) {
                    throw Api.err("流程不存在");
                }
                List<String> who = new ArrayList<>();
                for (int i = 0; i < def(p).getJSONArray("nodes").size(); i++) {
                    JSONObject n = def(p).getJSONArray("nodes").getJSONObject(i);
                    if (n.getString("nodeId").equals(s[3])) {
                        who = ids(users(p, n.getString("uids")));
                    }
                }
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject x : st.users) {
                    if (who.contains(x.getString("id")) && x != u) {
                        l.add(x);
                    }
                }
                return Api.rows(l, null, null);
            case "user/users":
                // The library users searched by the request's conditions (type, name).
                List<JSONObject> people = new ArrayList<>();
                for (JSONObject x : st.users) {
                    if (x.getString("userType") != null) {
                        people.add(x);
                    }
                }
                return Store.query(people, json);
            case "askApply/selectTeachInfo":
                // The teachers of a department, but not the one asking.
                List<JSONObject> teachers = new ArrayList<>();
                for (JSONObject x : Store.filter(st.users, "deptNumber", q.get("deptNumber"))) {
                    if ("1".equals(x.getString("userType")) && !x.getString("id").equals(q.get("id"))) {
                        teachers.add(x);
                    }
                }
                return Api.ok(JSON.toJSONString(teachers));
            case "bxsysUserRemark/findRemarkList":
                return Api.rows(Store.filter(st.remarks, "uid", q.get("uid")), null, null);
            default:
                if ("procDetail".equals(s[0]) && s[1] != null && s[2] == null) {
                    return Api.ok(detail(proc(s[1]), json == null ? null : json.getString("uid")));
                }
                return null;
        }
    }

    /** Starts the table's process for a new row: the row goes to the given users, or else the first node's approvers. */
    void start(String table, JSONObject row, JSONObject u, String uids) {
        JSONObject p = new JSONObject();
        p.put("id", "P" + (st.procs.size() + 1));
        p.put("table", table);
        p.put("rowId", row.get("id"));
        p.put("history", new JSONArray());
        st.procs.add(p);
        row.put("proceessId", p.get("id"));
        row.putIfAbsent("resourceId", st.procResourceIds.get(table));
        row.put("createTime", Store.now(0));
        step(p, "发起申请", "发起申请", u, "");
        move(p, 0, uids);
    }

    /** A student's fee deferral for the year: the items deferred must be owed and the proof attached; it replaces the one it reapplies for. */
    private JSONObject deferStart(JSONObject u, JSONObject o) {
        String year = o.getString("paySchoolYear");
        JSONArray items = o.getJSONArray("deferChargeInfoChildList");
        if (items == null || items.isEmpty()) {
            throw Api.err("您还没有申请缓交项!");
        }
        if (Store.empty(o.getString("accessory"))) {
            throw Api.err("请上传证明材料.");
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject owed = Store.find(st.shouldAmounts, "shouldId", items.getJSONObject(i).getString("payableId"));
            if (owed == null || !owed.getString("identityNo").equals(o.getString("identityNo"))
                    || Double.parseDouble(items.getJSONObject(i).getString("money")) > Double.parseDouble(owed.getString("amount"))) {
                throw Api.err("缓交金额不能大于待缴金额");
            }
        }
        JSONObject old = Store.find(st.greens, "id", o.getString("oldId"));
        for (JSONObject x : greens(u.getString("id"), year)) {
            if (x != old && !"不通过".equals(x.getString("applyStatus"))) {
                throw Api.err("本学年已申请绿色通道");
            }
        }
        st.greens.remove(old);
        o.put("id", "d" + (st.greens.size() + st.procs.size() + 1));
        o.put("uid", u.get("id"));
        o.put("createUser", u.get("id"));
        st.greens.add(o);
        start("deferChargeInfo", o, u, null);
        JSONObject r = Api.ok(null);
        r.put("message", "申请提交成功");
        return r;
    }

    private List<JSONObject> greens(String uid, String year) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : Store.filter(st.greens, "uid", uid)) {
            if (x.getString("paySchoolYear").equals(year)) {
                l.add(x);
            }
        }
        return l;
    }

    /** An approver's answer to the task: 通过 moves on, 退回 goes back a node, 转办 to the chosen node and users, 不通过 ends. */
    private JSONObject complete(String table, JSONObject u, JSONObject json) {
        JSONObject bean = json.getJSONObject("bean");
        JSONObject p = proc(bean == null ? null : bean.getString("proceessId"));
        if (p == null || !table.equals(p.getString("table"))) {
            throw Api.err("流程不存在");
        }
        if (p.getIntValue("at") < 0 || !ids(p.getString("approvers")).contains(u.getString("id"))) {
            throw Api.err("您不是当前审批人");
        }
        int status = json.getIntValue("status");
        if (status < 0 || status >= OPINIONS.length) {
            throw Api.err("审批意见必须选择");
        }
        JSONArray nodes = def(p).getJSONArray("nodes");
        int at = p.getIntValue("at");
        String node = nodes.getJSONObject(at).getString("nodeName");
        JSONObject row = row(p);
        if (status == 2) {
            int to = -1;
            for (int i = 0; i < nodes.size(); i++) {
                if (nodes.getJSONObject(i).getString("nodeId").equals(json.getString("destTask"))) {
                    to = i;
                }
            }
            if (to < 0) {
                throw Api.err("转办必须选择转办步骤");
            }
            step(p, node, OPINIONS[status], u, json.getString("remark"));
            // The users chosen for the step come as uids, or as approverUid where the form names them so.
            String uids = Store.empty(bean.getString("uids")) ? bean.getString("approverUid") : bean.getString("uids");
            move(p, to, Store.empty(uids) ? null : uids);
            return done();
        }
        // The approver's answers written into the form (amounts, scores, the review) are kept.
        bean.remove("id");
        bean.remove("proceessId");
        bean.remove("applyStatus");
        bean.remove("nextNode");
        row.putAll(bean);
        // The cars and drivers assigned to a passed car request are held for its time.
        JSONArray assigned = "carApply".equals(table) && status == 1 ? row.getJSONArray("list") : null;
        for (int i = 0; assigned != null && i < assigned.size(); i++) {
            hold(Store.find(st.cars, "id", assigned.getJSONObject(i).getString("carId")), row);
            hold(Store.find(st.drivers, "id", assigned.getJSONObject(i).getString("driverId")), row);
        }
        step(p, node, OPINIONS[status], u, json.getString("remark"));
        if (status == 0) {
            end(p, "不通过");
        } else if (status == 3) {
            move(p, Math.max(0, at - 1), null);
        } else if (at + 1 < nodes.size()) {
            move(p, at + 1, null);
        } else {
            end(p, "审批完成");
        }
        return done();
    }

    /** Adds the request's time ("from=to") to the car's or driver's held times. */
    private static void hold(JSONObject o, JSONObject row) {
        String t = row.getString("dateFrom") + "=" + row.getString("expiryDate");
        if (o != null) {
            o.put("hodingTime", Store.empty(o.getString("hodingTime")) ? t : o.getString("hodingTime") + "," + t);
        }
    }

    private static JSONObject done() {
        JSONObject r = Api.ok(null);
        r.put("message", "审批成功");
        r.put("shortMessage", "审批成功");
        return r;
    }

    /** The rows of the resource's table whose task waits for the user (to-do) or that the user has handled. */
    private JSONObject tasks(boolean todo, JSONObject u, JSONObject json) {
        String resourceId = json.getJSONObject("bean") == null ? null : json.getJSONObject("bean").getString("resourceId");
        String table = null;
        for (Map.Entry<String, String> e : st.procResourceIds.entrySet()) {
            if (e.getValue().equals(resourceId)) {
                table = e.getKey();
            }
        }
        if (table == null || st.table(table) == null) {
            throw Api.err("资源不存在");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : st.table(table)) {
            JSONObject p = proc(row.getString("proceessId"));
            if (p == null) {
                continue;
            }
            boolean hit = todo && p.getIntValue("at") >= 0 && ids(p.getString("approvers")).contains(u.getString("id"));
            for (int i = 0; !todo && i < p.getJSONArray("history").size(); i++) {
                JSONObject h = p.getJSONArray("history").getJSONObject(i);
                hit |= u.getString("id").equals(h.getString("assigneeUid")) && !"发起申请".equals(h.getString("commentType"));
            }
            if (hit) {
                out.add(row);
            }
        }
        return Store.query(out, json);
    }

    /** The process as the flow chart and the approval screen read it (ProcDetail); each opinion carries the nodes a transfer can go to. */
    private JSONObject detail(JSONObject p, String uid) {
        if (p == null) {
            throw Api.err("流程不存在");
        }
        JSONObject d = new JSONObject(), def = def(p);
        JSONArray nodes = new JSONArray(), history = p.getJSONArray("history"), users = new JSONArray(), acts = new JSONArray();
        int at = p.getIntValue("at");
        nodes.add(node("start", "开始", false, history, "发起申请"));
        for (int i = 0; i < def.getJSONArray("nodes").size(); i++) {
            JSONObject n = def.getJSONArray("nodes").getJSONObject(i);
            nodes.add(node(n.getString("nodeId"), n.getString("nodeName"), i == at, history, n.getString("nodeName")));
        }
        nodes.add(node("end", "结束", false, history, null));
        JSONObject m = new JSONObject();
        m.put("nodes", nodes);
        d.put("activitiProcessMessage", m);
        d.put("historyList", history);
        JSONArray tasks = new JSONArray();
        if (at >= 0) {
            for (String id : ids(p.getString("approvers"))) {
                JSONObject x = Store.find(st.users, "id", id);
                JSONObject su = new JSONObject();
                su.put("id", id);
                su.put("realName", x == null ? id : x.getString("realName"));
                users.add(su);
            }
            if (ids(p.getString("approvers")).contains(uid)) {
                JSONObject n = def.getJSONArray("nodes").getJSONObject(at);
                for (int i = 0; i < OPINIONS.length; i++) {
                    JSONObject a = new JSONObject();
                    a.put("status", i);
                    a.put("explain", OPINIONS[i]);
                    JSONArray pn = new JSONArray();
                    for (int j = 0; j < def.getJSONArray("nodes").size(); j++) {
                        JSONObject t = def.getJSONArray("nodes").getJSONObject(j);
                        pn.add(JSON.parseObject("{}").fluentPut("processTaskId", t.get("nodeId")).fluentPut("processTaskName", t.get("nodeName")));
                    }
                    a.put("processNodes", pn);
                    acts.add(a);
                }
                tasks.add(JSON.parseObject("{formKey:''}").fluentPut("actId", n.get("nodeId")).fluentPut("actName", n.get("nodeName")));
            }
        }
        d.put("sysUserList", users);
        d.put("avtivitiStatusList", acts);
        d.put("taskUserDoList", tasks);
        d.put("bean", JSON.toJSONString(row(p)));
        return d;
    }

    private static JSONObject node(String id, String name, boolean current, JSONArray history, String act) {
        JSONObject n = new JSONObject();
        n.put("nodeId", id);
        n.put("nodeName", name);
        n.put("nodeStstus", current);
        JSONArray h = new JSONArray();
        for (int i = 0; i < history.size(); i++) {
            if (history.getJSONObject(i).getString("actName").equals(act)) {
                h.add(history.getJSONObject(i));
            }
        }
        n.put("history", h);
        return n;
    }

    private void step(JSONObject p, String node, String comment, JSONObject u, String message) {
        JSONObject h = new JSONObject();
        h.put("typeName", def(p).get("typeName"));
        h.put("actName", node);
        h.put("commentType", comment);
        h.put("message", message);
        h.put("assignee", u.get("realName"));
        h.put("assigneeUid", u.get("id"));
        h.put("startTime", Store.now(0));
        h.put("endTime", Store.now(0));
        p.getJSONArray("history").add(h);
    }

    /** Puts the process at node i, with the given users or the node's own as its approvers. */
    private void move(JSONObject p, int i, String uids) {
        JSONObject n = def(p).getJSONArray("nodes").getJSONObject(i), row = row(p);
        p.put("at", i);
        p.put("approvers", users(p, uids != null ? uids : n.getString("uids")));
        row.put("nextNode", n.get("nodeName"));
        row.put("stepNode", n.get("nodeName"));
        row.put("applyStatus", "审批中");
    }

    /** A node's users: the uids, or the applicant for "@applicant". */
    private String users(JSONObject p, String uids) {
        return "@applicant".equals(uids) ? row(p).getString("createUser") : uids;
    }

    private void end(JSONObject p, String status) {
        p.put("at", -1);
        p.put("approvers", "");
        row(p).put("nextNode", "End");
        row(p).put("applyStatus", status);
    }

    private JSONObject proc(String id) {
        return Store.find(st.procs, "id", id);
    }

    private JSONObject def(JSONObject p) {
        return st.procDefs.get(p.getString("table"));
    }

    private JSONObject row(JSONObject p) {
        return Store.find(st.table(p.getString("table")), "id", p.getString("rowId"));
    }

    private static List<String> ids(String s) {
        return s == null ? new ArrayList<>() : Arrays.asList(s.split(","));
    }
}
