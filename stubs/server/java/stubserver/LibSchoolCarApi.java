// Stand-in endpoints of the library's school bus screens (oa schoolBusScheduleCheck, schoolBusApply,
// schoolBusPay and the paygw WeChat order of a booking): real logic on the Store's runs, bookings and
// pay orders. A run's seats, the user's booking mark and its passengers are worked out from the
// bookings on each request. The WeChat order stays unpaid: no WeChat pays it here.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

class LibSchoolCarApi {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The reply to the path, or null when it is none of this area's. */
    static JSONObject route(Store st, String[] s, Map<String, String> q, JSONObject json) {
        String uid = st.tokens.get(q.get("token"));
        JSONObject u = Store.find(st.users, "id", uid), run, a;
        List<JSONObject> l = new ArrayList<>();
        switch (s[0] + "/" + s[1]) {
            case "schoolBusScheduleCheck/notice":
                return Api.ok(st.schoolBusNotice);
            case "schoolBusScheduleCheck/onTheDayList":
                for (JSONObject r : Store.filter(st.schoolBuses, "onTheDay", q.get("date"))) {
                    l.add(shown(st, r, uid));
                }
                boolean desc = "DESC".equalsIgnoreCase(q.get("orderBy"));
                l.sort((x, y) -> (desc ? -1 : 1) * x.getString("departureTime").compareTo(y.getString("departureTime")));
                return Api.rows(l, null, null);
            case "schoolBusScheduleCheck/list":
                for (JSONObject r : st.schoolBuses) {
                    l.add(shown(st, r, uid));
                }
                return Store.query(l, json);
            case "schoolBusScheduleCheck/dispatchVehicle":
                run = run(st, json.getString("id"));
                if (u == null || !"7".equals(u.getString("userType"))) {
                    throw Api.err("只有司机可以出车");
                }
                if (run.getIntValue("status") != 0 || run.getIntValue("dispatchType") != 0) {
                    throw Api.err("该班次已出车或已取消");
                }
                if (Store.empty(json.getString("contact"))) {
                    throw Api.err("请输入司机联系方式");
                }
                run.put("dispatchType", 1);
                run.put("dispatchId", json.get("dispatchId"));
                run.put("dispatchName", u.get("realName"));
                run.put("dispatchCode", json.get("userCode"));
                run.put("dispatchDate", Store.now(0));
                run.put("driver", u.get("realName"));
                run.put("contact", json.get("contact"));
                return msg("出车成功");
            case "schoolBusScheduleCheck/vehicleDepart":
                run = run(st, s[2]);
                if (run.getIntValue("dispatchType") != 1 || run.getIntValue("status") != 0) {
                    throw Api.err("该班次未出车，不能发车");
                }
                if (!run.getString("dispatchId").equals(uid)) {
                    throw Api.err("只有出车的司机可以发车");
                }
                run.put("status", 3);
                return msg("发车成功");
            case "schoolBusApply/reserve":
                run = run(st, json.getString("checkId"));
                int n = json.getIntValue("ridNum");
                if (Store.empty(json.getString("contact"))) {
                    throw Api.err("请填写联系方式");
                }
                if (run.getIntValue("status") != 0 || run.getIntValue("dispatchType") != 0) {
                    throw Api.err("该班次不可预约");
                }
                for (JSONObject x : Store.filter(st.schoolBusApplies, "checkId", run.getString("id"))) {
                    if (x.getString("uid").equals(json.getString("uid"))) {
                        throw Api.err("您已预定该班次");
                    }
                }
                if (n < 1 || seats(st, run) + n > run.getIntValue("maxSubscribeNum")) {
                    throw Api.err("该班次剩余座位不足");
                }
                a = new JSONObject();
                a.put("id", "ba" + System.nanoTime());
                a.put("checkId", run.get("id"));
                a.put("uid", json.get("uid"));
                a.put("userType", json.getIntValue("userType"));
                a.put("ridNum", n);
                a.put("contact", json.get("contact"));
                a.put("takeBus", json.get("takeBus"));
                double fare = n * run.getDoubleValue(json.getIntValue("userType") == 1 ? "staffFare" : "studentFare");
                a.put("fare", fare);
                a.put("paymentStatus", fare > 0 ? 2 : 0);
                a.put("createTime", Store.now(0));
                st.schoolBusApplies.add(a);
                return msg("预定成功");
            case "schoolBusApply/list":
                // The bookings on runs of the date asked for.
                for (JSONObject x : st.schoolBusApplies) {
                    l.add(booking(st, x));
                }
                return Store.query(Store.filter(l, "onTheDay", q.get("date")), json);
            case "schoolBusApply/cancelReservation":
                a = Store.find(st.schoolBusApplies, "id", s[2]);
                if (a == null || !a.getString("uid").equals(uid)) {
                    throw Api.err("预定记录不存在");
                }
                run = run(st, a.getString("checkId"));
                if (run.getIntValue("status") == 3 || run.getIntValue("dispatchType") == 1) {
                    throw Api.err("该班次校车已出车，不能退订");
                }
                st.schoolBusApplies.remove(a);
                return msg("退订成功");
            case "schoolBusPay/generate":
                a = Store.find(st.schoolBusApplies, "id", json.getString("busApplyId"));
                if (a == null || !a.getString("uid").equals(json.getString("uid"))) {
                    throw Api.err("预定记录不存在");
                }
                if (a.getIntValue("paymentStatus") != 2) {
                    throw Api.err("该预定无需支付");
                }
                JSONObject p = new JSONObject();
                p.put("orderId", "BUS" + System.currentTimeMillis() + st.schoolBusPays.size());
                p.put("busApplyId", a.get("id"));
                p.put("uid", a.get("uid"));
                p.put("fare", String.format("%.2f", a.getDoubleValue("fare")));
                p.put("state", "NOTPAY");
                p.put("createTime", Store.now(0));
                st.schoolBusPays.add(p);
                return Api.ok(p);
            case "wxunifiedorder/order":
                // Only the order of a booking's pay order; other WeChat orders are the wallet's.
                JSONObject d = json.getJSONObject("data");
                p = d == null ? null : Store.find(st.schoolBusPays, "orderId", d.getString("serviceOrderNo"));
                if (p == null) {
                    return null;
                }
                if (d.getIntValue("totalFee") != Math.round(p.getDoubleValue("fare") * 100)) {
                    throw Api.err("支付金额与订单不符");
                }
                p.put("serviceType", json.get("serviceType"));
                p.put("useType", json.get("useType"));
                p.put("totalFee", d.getIntValue("totalFee"));
                // The prepay id is made up here from the clock, and nothing is sent to WeChat Pay,
                // whose unified order would issue it.
                p.put("prepayid", "wx" + Long.toHexString(System.nanoTime()));
                JSONObject ret = new JSONObject();
                ret.put("appid", LibWalletApi.appId(st));
                ret.put("partnerid", "1900000109");
                ret.put("prepayid", p.get("prepayid"));
                ret.put("package", "Sign=WXPay");
                ret.put("noncestr", Long.toHexString(System.nanoTime()));
                ret.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is only the upper-case MD5 of the prepay id, unlike WeChat Pay's
                // app-payment signature, which covers every returned field together with the
                // merchant's API key.
                ret.put("sign", LibAccountApi.md5(p.getString("prepayid")).toUpperCase());
                JSONObject data = new JSONObject();
                data.put("retObj", ret);
                return Api.ok(data);
            default:
                return null;
        }
    }

    /** Turns the seed's "day+N" dates into dates N days from today, with their weekday. */
    static void days(Store st) {
        for (JSONObject r : st.schoolBuses) {
            for (String k : new String[]{"onTheDay", "dispatchDate"}) {
                String v = r.getString(k);
                if (v != null && v.matches("day[+-]\\d+")) {
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.DATE, Integer.parseInt(v.substring(3).replace("+", "")));
                    r.put(k, new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()));
                    if ("onTheDay".equals(k)) {
                        r.put("week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
                    }
                }
            }
        }
    }

    private static JSONObject run(Store st, String id) {
        JSONObject r = Store.find(st.schoolBuses, "id", id);
        if (r == null) {
            throw Api.err("班次不存在");
        }
        return r;
    }

    private static int seats(Store st, JSONObject run) {
        int n = 0;
        for (JSONObject x : Store.filter(st.schoolBusApplies, "checkId", run.getString("id"))) {
            n += x.getIntValue("ridNum");
        }
        return n;
    }

    /** A run as the user sees it: the seats taken, whether the user booked it and can book it, its passengers. */
    private static JSONObject shown(Store st, JSONObject run, String uid) {
        JSONObject r = run.clone();
        JSONArray passengers = new JSONArray();
        int staff = 0, students = 0;
        r.put("reserve", 0);
        for (JSONObject x : Store.filter(st.schoolBusApplies, "checkId", run.getString("id"))) {
            JSONObject u = Store.find(st.users, "id", x.getString("uid"));
            JSONObject p = new JSONObject();
            p.put("userName", u == null ? "" : u.get("realName"));
            p.put("userType", x.get("userType"));
            p.put("ridNum", x.get("ridNum"));
            p.put("paymentStatus", x.get("paymentStatus"));
            passengers.add(p);
            if (x.getIntValue("userType") == 1) {
                staff += x.getIntValue("ridNum");
            } else {
                students += x.getIntValue("ridNum");
            }
            if (x.getString("uid").equals(uid)) {
                r.put("reserve", 1);
            }
        }
        r.put("noOfApplicants", staff + students);
        r.put("staffNum", staff);
        r.put("studentNum", students);
        r.put("schoolBusApplies", passengers);
        r.put("whether", run.getIntValue("status") == 0 && run.getIntValue("dispatchType") == 0 && staff + students < run.getIntValue("maxSubscribeNum"));
        return r;
    }

    /** A booking with its run and its user, as the booking list and detail read it. */
    private static JSONObject booking(Store st, JSONObject a) {
        JSONObject run = run(st, a.getString("checkId"));
        JSONObject r = new JSONObject();
        for (String k : new String[]{"columnName", "onTheDay", "week", "departureTime", "departLocation", "licensePlate", "maxSubscribeNum", "status", "schoolBusDrivers"}) {
            r.put(k, run.get(k));
        }
        r.putAll(a);
        r.put("reserve", 1);
        JSONObject u = Store.find(st.users, "id", a.getString("uid"));
        JSONObject stu = Store.find(st.studentInfos, "id", a.getString("uid"));
        if (u != null) {
            r.put("userName", u.get("realName"));
            r.put("userNumber", u.get("userNumber"));
            r.put("deptName", u.get("deptName"));
        }
        if (stu != null) {
            r.put("studentNo", stu.get("studentNo"));
            r.put("className", stu.get("className"));
        }
        return r;
    }

    private static JSONObject msg(String text) {
        JSONObject r = Api.ok(null);
        r.put("shortMessage", text);
        return r;
    }
}
