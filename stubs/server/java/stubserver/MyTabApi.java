// Backend stand-in, the My tab's endpoints: profile changes and the head photo upload, complaint
// replies, real-time monitoring and its order lists, slow merchants, run-order rewards and rider
// appeals, all worked out on the Store. route answers null for a path that is not its own.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class MyTabApi {
    /** An order counts as about to run late when it is due within this many minutes. */
    static final int SOON = 15;

    private final Store st;

    MyTabApi(Store st) {
        this.st = st;
    }

    JSONObject route(String[] s, Map<String, String> q, JSONObject json) {
        JSONObject o;
        List<JSONObject> l;
        switch (s[0] + "/" + s[1]) {
            case "user/updatePic":
                if (st.rider(q.get("uid")) == null) {
                    return null;
                }
                Api.rider(st, q.get("uid")).put("distributionHead", q.get("picUrl"));
                return Api.ok(null);
            case "user/updatemsg":
                if (Store.empty(q.get("msg"))) {
                    throw Api.err("请输入" + s[3]);
                }
                Api.rider(st, s[2]).put(s[3], q.get("msg"));
                return Api.ok(null);
            case "userComplaint/save":
                o = Store.find(st.complaints, "id", json.getString("id"));
                if (o == null) {
                    throw Api.err("投诉不存在");
                }
                if (!Store.empty(o.getString("disReply"))) {
                    throw Api.err("该投诉已回复");
                }
                o.put("disReply", json.getString("disReply"));
                o.put("disTime", json.getString("disTime"));
                return Api.rows(Arrays.asList(o), null, null);
            case "distributionInfo/monitoring":
                return Api.ok(monitoring(q));
            case "distributionOrder/pszlist1":
                return Api.rows(Arrays.asList(figures(stage(q.get("schoolCode"), Api.PICK))), null, null);
            case "distributionOrder/pszlist2":
                return Api.rows(Arrays.asList(figures(stage(q.get("schoolCode"), Api.DELIVERING))), null, null);
            case "distributionOrder/pszlist":
                return Api.rows(couriers(q.get("schoolCode")), null, null);
            case "distributionOrder/orderDetailDqdJjCh":
                return Api.rows(sorted(soon(stage(q.get("schoolCode"), Api.PICK)), json), q.get("page"), q.get("pageSize"));
            case "distributionOrder/orderDetailDqdCh":
                return Api.rows(sorted(late(stage(q.get("schoolCode"), Api.PICK)), json), q.get("page"), q.get("pageSize"));
            case "distributionOrder/orderDetailPszJjch":
                return Api.rows(sorted(soon(stage(q.get("schoolCode"), Api.DELIVERING)), json), q.get("page"), q.get("pageSize"));
            case "distributionOrder/orderDetailPszCh":
                return Api.rows(sorted(late(stage(q.get("schoolCode"), Api.DELIVERING)), json), q.get("page"), q.get("pageSize"));
            case "distributionOrder/orderDetailCh":
                return Api.rows(sorted(late(Store.filter(open(null), "distributionId", q.get("disId"))), json), null, null);
            case "distributionOrder/orderDetailJjCh":
                return Api.rows(sorted(soon(Store.filter(open(null), "distributionId", q.get("disId"))), json), null, null);
            case "merSlowTip/save":
                if (Store.find(Store.filter(st.slowTips, "schoolCode", json.getString("schoolCode")), "merId", json.getString("merId")) != null) {
                    throw Api.err("该商户已是出餐慢商户");
                }
                o = json.clone();
                o.put("id", "t" + UUID.randomUUID().toString().substring(0, 8));
                o.put("createTime", Store.now(0));
                st.slowTips.add(o);
                return Api.ok(o);
            case "merSlowTip/delete":
                if (!st.slowTips.remove(Store.find(st.slowTips, "id", s[2]))) {
                    throw Api.err("该商户已恢复正常出餐");
                }
                return Api.ok(null);
            case "merTimeOut/getTjList":
                return Api.rows(reports(s[2], q.get("startTime"), q.get("endTime")), null, null);
            case "runRewardUser/myRunReward":
                return Api.rows(rewards(Api.rider(st, s[2]), s[3]), null, null);
            case "runRewardUser/list":
                return Api.rows(steps(json), null, null);
            case "distributionOrder/dwcl":
                l = new ArrayList<>();
                for (JSONObject x : Store.filter(st.orders, "schoolCode", q.get("schoolCode"))) {
                    int state = x.getIntValue("representationState");
                    if ("1".equals(q.get("state")) ? state == 1 : state == 2 || state == 3) {
                        l.add(x);
                    }
                }
                return Api.rows(l, null, null);
            case "distributionOrder/qssp":
                o = Store.find(st.orders, "id", q.get("id"));
                if (o == null || o.getIntValue("representationState") != 1) {
                    throw Api.err("该申诉已审批");
                }
                // state 1 agrees (同意, 3), state 2 rejects (拒绝, 2).
                o.put("representationState", "1".equals(q.get("state")) ? 3 : 2);
                o.put("approvalTime", Store.now(0));
                return Api.ok(null);
            default:
                return null;
        }
    }

    /** Orders on their way (taken, not yet delivered) of the school; null for every school. */
    private List<JSONObject> open(String school) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : st.orders) {
            if ((school == null || school.equals(o.getString("schoolCode")))
                    && (Api.PICK.equals(o.getString("orderStatus")) || Api.DELIVERING.equals(o.getString("orderStatus")))) {
                l.add(o);
            }
        }
        return l;
    }

    private List<JSONObject> stage(String school, String status) {
        return Store.filter(open(school), "orderStatus", status);
    }

    private static List<JSONObject> late(List<JSONObject> l) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : l) {
            if (o.getString("estimatedTime").compareTo(Store.now(0)) < 0) {
                out.add(o);
            }
        }
        return out;
    }

    private static List<JSONObject> soon(List<JSONObject> l) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : l) {
            String due = o.getString("estimatedTime");
            if (due.compareTo(Store.now(0)) >= 0 && due.compareTo(Store.now(SOON)) <= 0) {
                out.add(o);
            }
        }
        return out;
    }

    /** The orders in the order the request's body asks (orderTime asc). */
    @SuppressWarnings("unchecked")
    private static List<JSONObject> sorted(List<JSONObject> l, JSONObject req) {
        JSONObject order = new JSONObject();
        order.put("order", req == null ? null : req.get("order"));
        return (List<JSONObject>) Store.query(l, order).get("datas");
    }

    /** ddzs orders in the stage, jjcs of them about to run late, csdd already late. */
    private static JSONObject figures(List<JSONObject> l) {
        JSONObject r = new JSONObject();
        r.put("ddzs", l.size());
        r.put("jjcs", soon(l).size());
        r.put("csdd", late(l).size());
        return r;
    }

    /** The couriers with orders on their way, each with the counts of their orders. */
    private List<JSONObject> couriers(String school) {
        Map<String, JSONObject> by = new LinkedHashMap<>();
        for (JSONObject o : open(school)) {
            JSONObject c = by.get(o.getString("distributionId"));
            if (c == null) {
                JSONObject r = st.rider(o.getString("distributionId"));
                c = new JSONObject();
                c.put("distributionId", r.get("id"));
                c.put("distributionNumber", r.get("distributionNumber"));
                c.put("robName", r.get("distributionName"));
                c.put("distributionPhone", r.get("distributionPhone"));
                by.put(r.getString("id"), c);
            }
            List<JSONObject> one = Arrays.asList(o);
            c.put("lcount", c.getIntValue("lcount") + 1);
            c.put("jjcs", c.getIntValue("jjcs") + soon(one).size());
            c.put("csdd", c.getIntValue("csdd") + late(one).size());
        }
        return new ArrayList<>(by.values());
    }

    /** The school's riders on duty (上线) and off duty, and its orders of the day. */
    private JSONObject monitoring(Map<String, String> q) {
        List<JSONObject> on = new ArrayList<>(), off = new ArrayList<>();
        for (JSONObject r : Store.filter(st.riders, "schoolCode", q.get("schoolCode"))) {
            ("上线".equals(r.getString("orderStatus")) ? on : off).add(r);
        }
        int orders = 0;
        for (JSONObject o : Store.filter(st.orders, "schoolCode", q.get("schoolCode"))) {
            String t = String.valueOf(o.getString("orderTime"));
            if (t.compareTo(q.get("startTime")) >= 0 && t.compareTo(q.get("endTime")) <= 0) {
                orders++;
            }
        }
        JSONObject m = new JSONObject();
        m.put("zaigangCount", on.size());
        m.put("zaigangList", on);
        m.put("buzaigangCount", off.size());
        m.put("buzaigangList", off);
        m.put("orderCount", orders);
        return m;
    }

    /** Per merchant of the school, how often riders reported it slow (merTimeOut) in the range. */
    private List<JSONObject> reports(String school, String start, String end) {
        Map<String, JSONObject> by = new LinkedHashMap<>();
        for (JSONObject t : st.merTimeOuts) {
            JSONObject m = Store.find(st.merchants, "id", t.getString("merId"));
            String at = t.getString("createTime");
            if (m != null && school.equals(m.getString("schoolCode")) && at.compareTo(start) >= 0 && at.compareTo(end) <= 0) {
                JSONObject r = by.computeIfAbsent(m.getString("id"), k -> new JSONObject());
                r.put("merId", m.get("id"));
                r.put("merName", m.get("merchantName"));
                r.put("merFile", m.get("iconUrl"));
                r.put("tscs", r.getIntValue("tscs") + 1);
            }
        }
        return new ArrayList<>(by.values());
    }

    /** The number of orders the rider finished in the period. */
    private int finished(JSONObject rider, JSONObject period) {
        int n = 0;
        for (JSONObject o : Store.filter(st.orders, "distributionId", rider.getString("id"))) {
            String at = o.getString("actualTime");
            if (Api.DONE.equals(o.getString("orderStatus")) && at != null
                    && at.compareTo(period.getString("startTime")) >= 0 && at.compareTo(period.getString("endTime")) <= 0) {
                n++;
            }
        }
        return n;
    }

    /** The school's reward periods of the type, with what the rider finished and earned in each. */
    private List<JSONObject> rewards(JSONObject rider, String type) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : Store.filter(st.runRewards, "schoolCode", rider.getString("schoolCode"))) {
            if (type.equals(p.getString("runType"))) {
                int done = finished(rider, p);
                double amount = 0;
                for (JSONObject x : Store.filter(st.runRewardSteps, "runRewardId", p.getString("id"))) {
                    amount += done >= x.getIntValue("runNum") ? x.getDoubleValue("rewardAmount") : 0;
                }
                JSONObject r = new JSONObject();
                r.put("runRewardId", p.get("id"));
                r.put("startTime", p.get("startTime"));
                r.put("endTime", p.get("endTime"));
                r.put("finishNum", done);
                r.put("alrewardAmount", amount);
                l.add(r);
            }
        }
        return l;
    }

    /** The steps of one reward period (conditions disId and runRewardId), fewest orders first. */
    private List<JSONObject> steps(JSONObject req) {
        String dis = null, id = null;
        for (int i = 0; i < req.getJSONArray("condition").size(); i++) {
            JSONObject c = req.getJSONArray("condition").getJSONObject(i);
            if ("disId".equals(c.getString("colName"))) {
                dis = c.getString("value");
            } else if ("runRewardId".equals(c.getString("colName"))) {
                id = c.getString("value");
            }
        }
        JSONObject p = Store.find(st.runRewards, "id", id);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject x : Store.filter(st.runRewardSteps, "runRewardId", id)) {
            JSONObject r = x.clone();
            r.put("startTime", p.get("startTime"));
            r.put("endTime", p.get("endTime"));
            r.put("finishNum", finished(Api.rider(st, dis), p));
            l.add(r);
        }
        l.sort((a, b) -> a.getIntValue("runNum") - b.getIntValue("runNum"));
        return l;
    }
}
