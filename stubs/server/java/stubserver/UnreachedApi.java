// Endpoints of the backend stand-in for the app screens that no other screen opens: the complaint
// rankings (RankingActivity), setting a password (SetPwdActivity), the address book (SelectAreaActivity),
// the cumulative run rewards (AddUpOrderRewardListActivity) and accepting or rejecting a dispatched
// order (WaitingActivity 已派单), and the riders to transfer an order to (DistributorsListActivity
// sign 2). route answers null for any other path.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UnreachedApi {

    static JSONObject route(Store st, String[] s, Map<String, String> q, JSONObject json) {
        JSONObject r, o;
        switch (s[0] + "/" + s[1]) {
            case "complaintManagement/merchantStatistics":
                return Api.rows(tally(st, q, "商户", "merchantName"), null, null);
            case "complaintManagement/deliveryStatistics":
                return Api.rows(tally(st, q, "配送", "distributionName"), null, null);
            case "user/v6":
                if (!"reset".equals(s[2]) || !"pwd".equals(s[3])) {
                    return null;
                }
                // reset/pwd?type=0&userNumber&newPwd&confirmPwd: the two are MD5(password + userNumber).
                JSONObject u = st.user(q.get("userNumber"));
                if (u == null) {
                    throw Api.err("用户不存在");
                }
                if (q.get("newPwd") == null || !q.get("newPwd").equals(q.get("confirmPwd"))) {
                    throw Api.err("两次密码不一致");
                }
                u.put("pwdMd5", q.get("newPwd"));
                u.put("pwdSalt", q.get("userNumber"));
                return Api.ok(null);
            case "distributionOrder/transferOrderPeople":
                // The riders of the group (path) and school an order can be handed to: all but the caller.
                List<JSONObject> people = Store.filter(Store.filter(st.riders, "groupId", s[2]), "schoolCode", q.get("schoolCode"));
                people.removeIf(x -> x.getString("uid").equals(st.tokens.get(q.get("token"))));
                return Store.query(people, json);
            case "newDeptSort/addressBookDeptSort":
                return Store.query(st.deptSorts, json);
            case "distributionOrder/accept":
            case "distributionOrder/reject":
                r = st.rider(s[2]);
                o = Store.find(st.orders, "id", s[3]);
                if (r == null || o == null || !Api.PICK.equals(o.getString("orderStatus"))
                        || !r.getString("id").equals(o.getString("distributionId")) || !"0".equals(o.getString("orderDetail"))) {
                    throw Api.err("该订单不是派给您的待接订单");
                }
                if ("accept".equals(s[1])) {
                    o.put("orderDetail", "1");
                    o.put("robName", r.get("distributionName"));
                    o.put("robPeople", r.get("distributionNumber"));
                    o.put("robTime", Store.now(0));
                    return Api.ok(null);
                }
                // Back to the pool; a refusal within the day's free quota uses one of them up.
                for (String k : new String[]{"distributionId", "distributionNumber", "distributionName", "distributionPhone", "orderDetail", "timeOutTime"}) {
                    o.remove(k);
                }
                o.put("orderStatus", Api.WAITING);
                o.put("newStep", 0);
                JSONObject b = Store.find(st.benefits, "disId", r.getString("id"));
                if (b != null && b.getIntValue("refusedCount") > 0) {
                    b.put("refusedCount", b.getIntValue("refusedCount") - 1);
                }
                return Api.ok(null);
            default:
                return null;
        }
    }

    /** The school's complaints of the category (complaintManagement) made between startTime and endTime, counted by the name, most first. */
    private static List<JSONObject> tally(Store st, Map<String, String> q, String category, String name) {
        Map<String, JSONObject> by = new LinkedHashMap<>();
        for (JSONObject c : st.complaintManagement) {
            String t = c.getString("createTime");
            if (t == null || t.compareTo(q.get("startTime")) < 0 || t.compareTo(q.get("endTime")) > 0 || !category.equals(c.getString("complaintCategory"))
                    || !String.valueOf(st.school.getString("schoolCode")).equals(c.getString("schoolCode"))) {
                continue;
            }
            JSONObject row = by.computeIfAbsent(c.getString(name), k -> new JSONObject());
            row.put(name, c.get(name));
            row.put("merchantTotal", row.getIntValue("merchantTotal") + 1);
            JSONObject m = Store.find(st.merchants, "merchantName", c.getString(name));
            if (m != null) {
                row.put("merchantPhone", m.get("merchantPhone"));
            }
        }
        List<JSONObject> l = new ArrayList<>(by.values());
        l.sort((a, b) -> b.getIntValue("merchantTotal") - a.getIntValue("merchantTotal"));
        return l;
    }
}
