// The endpoints of the backend stand-in: routes a request path (with the service prefix removed)
// to the logic working on the Store, and builds the {"flag","data"/"datas","page","shortMessage"} replies.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Api {
    static final String WAITING = "下单成功", PICK = "待取货", DELIVERING = "配送中", DONE = "已完成";

    /** A refusal: status 200 gives {"flag":false,"shortMessage":msg}; other statuses are HTTP errors. */
    static class Err extends RuntimeException {
        final int status;

        Err(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private final Store st;
    private final SecureRandom random = new SecureRandom();

    Api(Store st) {
        this.st = st;
    }

    static Err err(String msg) {
        return new Err(200, msg);
    }

    static JSONObject ok(Object data) {
        JSONObject r = new JSONObject();
        r.put("flag", true);
        if (data != null) {
            r.put("data", data);
        }
        return r;
    }

    /** A list reply: one page of rows in "datas", the full count in page.total and the page asked for in page.currPage. */
    static JSONObject rows(List<JSONObject> all, String page, String size) {
        long n = page == null || page.isEmpty() ? 1 : Long.parseLong(page);
        long z = size == null || size.isEmpty() ? Integer.MAX_VALUE : Long.parseLong(size);
        JSONObject r = ok(null);
        r.put("datas", all.subList((int) Math.min(all.size(), (n - 1) * z), (int) Math.min(all.size(), n * z)));
        JSONObject pg = new JSONObject();
        pg.put("total", all.size());
        if (page != null && !page.isEmpty()) {
            pg.put("currPage", n);
        }
        r.put("page", pg);
        return r;
    }

    JSONObject route(String path, Map<String, String> q, JSONObject json, String body) {
        String p = path.replaceFirst("^/+", "").replaceFirst("^(api/(mall|auth|oa|paygw|finance|paymicro|payapi|hwbass|teaching|multisource|survey|educational|ce)|zuul/api/file)/", "");
        String[] s = Arrays.copyOf(p.split("/"), 6);
        String k = s[0] + "/" + s[1];
        if ("upload".equals(p)) {
            return upload(body);
        }
        if (!p.startsWith("api/") && !p.startsWith("newuser/") && st.tokens.get(q.get("token")) == null) {
            throw new Err(401, "401:登录已过期,或您的帐号在别处登录,请您重新登录!");
        }
        if ("list".equals(s[1]) && s[2] == null && st.table(s[0]) != null) {
            return Store.query(st.table(s[0]), json);
        }
        JSONObject o, r;
        switch (k) {
            case "api/login":
                return "new".equals(s[2]) || s[2] == null ? login(q, json) : sms(q.get("phoneNumber"));
            case "api/apkVersion":
                return ok(st.version);
            case "newuser/o2oapi":
                if ("code".equals(s[3])) {
                    if (st.user(s[4]) == null) {
                        throw err("该手机号未注册");
                    }
                    return sms(s[4]);
                }
                if (st.user(q.get("phoneNum")) == null) {
                    throw err("该手机号未注册");
                }
                useCode(q.get("phoneNum"), q.get("msg"));
                st.user(q.get("phoneNum")).put("password", q.get("pwd"));
                st.user(q.get("phoneNum")).remove("pwdMd5");
                return ok(null);
            case "disRestrictionsOn/findUid":
                o = Store.find(st.restrictions, "uid", s[2]);
                r = new JSONObject();
                r.put("restrictions", o != null && Store.now(0).compareTo(o.getString("endTime")) < 0);
                r.put("restrictionsData", o);
                r.put("disInfo", Store.find(st.riders, "uid", s[2]));
                return ok(r);
            case "distributionInfo/startStatus":
                r = rider(st, q.get("id"));
                r.put("orderStatus", q.get("orderStatus"));
                return ok(r);
            case "distributionInfo/save":
                r = st.rider(json.getString("id"));
                if (r == null) {
                    r = st.school.clone();
                    r.putAll(JSON.parseObject("{orderStatus:'下线',disGenre:1,disTypes:1,showSet:1,appTx:0,ping:0,autoAccept:'0',upstairsAreaId:''}"));
                    r.put("uid", "u" + UUID.randomUUID().toString().substring(0, 8));
                    st.riders.add(r);
                    json.put("id", "r" + st.riders.size());
                    json.putIfAbsent("distributionNumber", "PS" + (100 + st.riders.size()));
                }
                r.putAll(json);
                return ok(null);
            case "substitutionOrder/getOrderCount":
                r = new JSONObject();
                r.put("orderCount", 0);
                for (JSONObject x : st.expressOrders) {
                    if (s[2].equals(x.getString("schoolCode")) && "1".equals(x.getString("orderStatus"))) {
                        r.put("orderCount", r.getIntValue("orderCount") + 1);
                    }
                }
                return ok(r);
            case "merTimeOut/createOrder":
                r = rider(st, s[2]);
                o = order(Store.find(st.orders, "id", s[3]));
                if (o.getIntValue("appear") == 1) {
                    throw err("该订单已上报超时");
                }
                o.put("appear", 1);
                o.put("appearTime", Store.now(0));
                JSONObject t = new JSONObject();
                t.put("merId", o.get("merchantId"));
                t.put("merName", o.get("merchantName"));
                t.put("orderId", o.get("id"));
                t.put("disId", r.get("id"));
                t.put("disName", r.get("distributionName"));
                t.put("createTime", Store.now(0));
                st.merTimeOuts.add(t);
                return ok(null);
            case "dictionary/all":
                return rows(Store.filter(st.dictionary, "dataKey", q.get("key")), null, null);
            case "distributionNowStatus/findDis":
                return ok(Store.find(st.benefits, "disId", s[2]));
            case "indexHomePort/o2oapi":
                // The school's merchants grouped by where they are.
                Map<String, JSONObject> at = new LinkedHashMap<>();
                for (JSONObject m : Store.filter(st.merchants, "schoolCode", q.get("schoolCode"))) {
                    o = at.computeIfAbsent(m.getString("locationDetail"), d -> JSON.parseObject("{merInDetails:[]}"));
                    o.put("locationDetail", m.get("locationDetail"));
                    o.getJSONArray("merInDetails").add(m);
                }
                return rows(new ArrayList<>(at.values()), null, null);
            default:
                if ((r = UnreachedApi.route(st, s, q, json)) != null) {
                    return r;
                }
                if (HistoryApi.PATHS.contains(k)) return new HistoryApi(st).route(k, q, json);
                if ((r = new MyTabApi(st).route(s, q, json)) != null) {
                    return r;
                }
                if ((r = new WalletApi(st).route(s, q, json, body)) != null) {
                    return r;
                }
                if ("expressageOrder".equals(s[0])) {
                    return new ExpressApi(st).route(s, q, json);
                }
                if ("distributionOrder".equals(s[0])) {
                    return order(s, q, body);
                }
                if ((r = LibSchoolCarApi.route(st, s, q, json)) != null || (r = LibDeptApi.route(st, s, q, json)) != null) return r;
                if ((r = LibAccountApi.route(st, s, q, json, body)) != null || (r = LibWalletApi.route(st, s, q, json)) != null
                        || (r = new LibOaApi(st).route(s, q, json, body)) != null || (r = new LibProcApi(st).route(s, q, json, body)) != null) {
                    return r;
                }
                throw new Err(404, "404:" + p);
        }
    }

    private JSONObject order(String[] s, Map<String, String> q, String body) {
        JSONObject o, r;
        List<JSONObject> l;
        switch (s[1]) {
            case "pdqOrder":
                return rows(pool(q), q.get("page"), q.get("size"));
            case "pdqOrderGroup":
                return group(pool(q));
            case "standbyOrderdqd":
                l = mine(q.get("disNumber"), PICK);
                if (!empty(q.get("merchantId"))) {
                    l.removeIf(x -> !q.get("merchantId").equals(x.getString("merchantId")));
                }
                l.removeIf(x -> !in(q.get("pickingAreaName"), x.getString("pickingAreaName")) || !in(q.get("regionalName"), x.getString("regionalName")));
                return rows(l, q.get("page"), q.get("pageSize"));
            case "standbyOrderGroup":
                return group(mine(q.get("disNumber"), PICK));
            case "standbyOrderpsz":
                l = mine(q.get("disNumber"), DELIVERING);
                l.removeIf(x -> !in(q.get("regionalName"), x.getString("regionalName")));
                return rows(l, q.get("page"), q.get("pageSize"));
            case "grabOrder":
                r = rider(st, q.get("distributionId"));
                o = order(Store.find(st.orders, "id", q.get("orderId")));
                if (!free(o) && !transferOpen(o, r)) {
                    throw err("该订单已被抢");
                }
                assign(o, r);
                return ok(null);
            case "confirm":
                r = rider(st, q.get("distributionId"));
                o = order(st.order(q.get("orderCode")));
                // A scanned or listed pool order is grabbed and picked up in one step.
                if (q.get("scanCode") != null && (free(o) || transferOpen(o, r))) {
                    assign(o, r);
                }
                if (WAITING.equals(o.getString("orderStatus")) || PICK.equals(o.getString("orderStatus")) && !r.getString("id").equals(o.getString("distributionId"))) {
                    throw err("非抢单人不能取单");
                }
                if (!PICK.equals(o.getString("orderStatus"))) {
                    throw err("此单已被取单");
                }
                o.put("orderStatus", DELIVERING);
                o.put("pickingTime", Store.now(0));
                o.put("newStep", 2);
                if (!empty(q.get("locationName"))) {
                    o.put("locationName", q.get("locationName"));
                    o.put("locationDetail", q.get("locationDeatil"));
                }
                return ok(null);
            case "slpd":
                r = rider(st, q.get("distributionId"));
                o = order(st.order(q.get("orderCode")));
                JSONObject tip = new JSONObject();
                tip.put("tip", String.valueOf(r.getString("upstairsAreaId")).contains(String.valueOf(o.getString("stairStepId"))) ? 0 : 1);
                tip.put("stairStepName", o.get("stairStepName"));
                return ok(tip);
            case "transferOrder":
                r = rider(st, q.get("distributionId"));
                o = order(Store.find(st.orders, "id", q.get("orderId")));
                if (!PICK.equals(o.getString("orderStatus")) || !r.getString("id").equals(o.getString("distributionId"))) {
                    throw err("只能转出自己待取单的订单");
                }
                if (transferOpen(o, null)) {
                    throw err("该订单正在转单中");
                }
                if ("1".equals(q.get("status")) && !q.get("amount").matches("\\d+(\\.\\d*)?|\\.\\d+")) {
                    throw err("请输入正确的转单金额");
                }
                double amount = "1".equals(q.get("status")) ? Double.parseDouble(q.get("amount")) : 0;
                o.put("transferStatus", 1);
                o.put("transferAmount", amount);
                o.put("transferOutTime", Store.now(5));
                o.put("orderPaid", o.getDoubleValue("orderPaid") + amount);
                return ok(null);
            case "findDisOder":
                String text = String.valueOf(q.get("orderCode"));
                l = new ArrayList<>();
                for (JSONObject x : st.orders) {
                    if (String.valueOf(q.get("schoolCode")).equals(x.getString("schoolCode"))
                            && Arrays.asList(WAITING, PICK).contains(x.getString("orderStatus"))
                            && (String.valueOf(x.getString("orderCode")).contains(text) || String.valueOf(x.getString("contactWay")).contains(text))) {
                        l.add(x);
                    }
                }
                return rows(l, null, null);
            case "confirmService":
                deliver(Store.find(st.orders, "orderNumber", q.get("orderNumber")), Store.find(st.riders, "distributionNumber", q.get("disNum")));
                return ok(null);
            case "mdelivery":
                r = rider(st, s[2]);
                for (Object id : JSON.parseArray(body)) {
                    o = Store.find(st.orders, "id", String.valueOf(id));
                    deliver(o, r);
                    if ("1".equals(q.get("szkh"))) {
                        o.put("szkh", 1);
                    }
                }
                return ok(null);
            case "delivery":
                r = rider(st, s[2]);
                for (JSONObject x : mine(r.getString("distributionNumber"), DELIVERING)) {
                    deliver(x, r);
                }
                return ok(null);
            case "qbsdcx":
                r = rider(st, q.get("disId"));
                JSONObject xw = new JSONObject();
                xw.put("xwOrder", 0);
                for (JSONObject x : mine(r.getString("distributionNumber"), DELIVERING)) {
                    if (x.getIntValue("xwd") == 1) {
                        xw.put("xwOrder", 1);
                    }
                }
                return ok(xw);
            case "listApp1":
                // The rider's finished orders in the date range, with the totals over all of them.
                l = new ArrayList<>();
                r = new JSONObject();
                double paid = 0, settled = 0;
                int late = 0;
                for (JSONObject x : mine(q.get("distributionNumber"), DONE)) {
                    if (x.getString("actualTime").compareTo(q.get("startTime")) >= 0 && x.getString("actualTime").compareTo(q.get("endTime")) <= 0
                            && (empty(q.get("timeOut")) || q.get("timeOut").equals(x.getString("timeOut")))) {
                        l.add(x);
                        paid += x.getDoubleValue("orderPaid");
                        settled += x.getIntValue("settled") == 1 ? x.getDoubleValue("orderPaid") : 0;
                        late += x.getIntValue("timeOut");
                    }
                }
                r.put("orderTotal", l.size());
                r.put("orderPaidTotal", paid);
                r.put("settled", settled);
                r.put("unsettlement", paid - settled);
                r.put("timeOutCount", late);
                r.put("distributionOrderList", rows(l, q.get("page"), q.get("pageSize")).get("datas"));
                return ok(r);
            case "getOneA":
                return ok(order(Store.find(st.orders, "id", q.get("id"))));
            default:
                throw new Err(404, "404:distributionOrder/" + s[1]);
        }
    }

    private JSONObject login(Map<String, String> q, JSONObject json) {
        String type = q.containsKey("loginType") || json == null ? q.get("loginType") : json.getString("loginType");
        String token = UUID.randomUUID().toString().replace("-", "");
        JSONObject r = new JSONObject();
        if ("JM".equals(type)) {
            st.tokens.put(token, "");
            r.put("token", token);
            return ok(r);
        }
        String account = aes(q.get("account"), q.get("user_number")), pwd = aes(q.get("password"), q.get("pwd"));
        JSONObject u = st.user(account);
        if ("SMS".equals(type)) {
            useCode(account, pwd);
        } else if (u == null || !LibAccountApi.password(u, pwd)) {
            throw err("账号或密码错误");
        }
        if (u == null) {
            throw err("该手机号未注册");
        }
        r.putAll(u);
        r.remove("password");
        r.put("uid", u.get("id"));
        r.put("token", token);
        st.tokens.put(token, u.getString("id"));
        return ok(r);
    }

    /** The file service's upload (multipart, bytes one char each): the file part is kept and served again by download/<id>. */
    private JSONObject upload(String body) {
        int name = body.indexOf("filename=\"");
        if (name < 0) {
            throw err("请选择文件");
        }
        String src = new String(body.substring(name + 10, body.indexOf('"', name + 10)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        String boundary = body.substring(0, body.indexOf("\r\n"));
        int from = body.indexOf("\r\n\r\n", name) + 4;
        String content = body.substring(from, body.indexOf("\r\n" + boundary, from));
        JSONObject f = new JSONObject();
        f.put("id", "f" + (st.sysFiles.size() + 1));
        f.put("srcName", src);
        f.put("fileType", src.contains(".") ? src.substring(src.lastIndexOf('.')) : "");
        f.put("fileurl", "/download/" + f.get("id"));
        f.put("fileSize", content.length());
        st.sysFiles.add(f);
        st.files.put(f.getString("id"), content.getBytes(StandardCharsets.ISO_8859_1));
        return ok(f);
    }

    /** Undoes the app's AESCBCUtil.encrypt; a value that does not decrypt gives the plain fallback. */
    private static String aes(String value, String fallback) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("hwdeliveryAESKey".getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec("hwdeliveryAES_IV".getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getUrlDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return fallback;
        }
    }

    private JSONObject sms(String phone) {
        if (empty(phone)) {
            throw err("请输入手机号码");
        }
        st.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    private void useCode(String phone, String code) {
        if (code == null || !code.equals(st.smsCodes.get(phone))) {
            throw err("验证码错误");
        }
        st.smsCodes.remove(phone);
    }

    /** The rider with the id; a refusal when there is none. */
    static JSONObject rider(Store st, String id) {
        JSONObject r = st.rider(id);
        if (r == null) {
            throw err("配送员不存在");
        }
        return r;
    }

    private static JSONObject order(JSONObject o) {
        if (o == null) {
            throw err("没有此订单号");
        }
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    private static boolean free(JSONObject o) {
        return WAITING.equals(o.getString("orderStatus")) && o.get("distributionId") == null;
    }

    /** A transferred order whose 5 minutes are not over can be taken by another rider. */
    private static boolean transferOpen(JSONObject o, JSONObject r) {
        return PICK.equals(o.getString("orderStatus")) && o.getIntValue("transferStatus") == 1
                && Store.now(0).compareTo(o.getString("transferOutTime")) < 0
                && (r == null || !r.getString("id").equals(o.getString("distributionId")));
    }

    private static void assign(JSONObject o, JSONObject r) {
        if (o.get("distributionId") != null) {
            o.put("transferId", o.get("distributionId"));
        }
        o.put("orderStatus", PICK);
        o.put("distributionId", r.get("id"));
        o.put("distributionNumber", r.get("distributionNumber"));
        o.put("distributionName", r.get("distributionName"));
        o.put("distributionPhone", r.get("distributionPhone"));
        o.put("robName", r.get("distributionName"));
        o.put("robPeople", r.get("distributionNumber"));
        o.put("robTime", Store.now(0));
        o.put("newStep", 1);
        o.put("transferStatus", 0);
    }

    private static void deliver(JSONObject o, JSONObject r) {
        if (o == null || r == null || !DELIVERING.equals(o.getString("orderStatus")) || !r.getString("id").equals(o.getString("distributionId"))) {
            throw err("该订单不在您的配送中订单里");
        }
        String now = Store.now(0);
        o.put("orderStatus", DONE);
        o.put("actualTime", now);
        o.put("distributionTime", now);
        o.put("newStep", 3);
        o.put("timeOut", now.compareTo(String.valueOf(o.getString("estimatedTime"))) > 0 ? 1 : 0);
    }

    private List<JSONObject> mine(String disNumber, String status) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : st.orders) {
            if (status.equals(o.getString("orderStatus")) && disNumber != null && disNumber.equals(o.getString("distributionNumber")) && !"0".equals(o.getString("orderDetail"))) {
                l.add(o);
            }
        }
        return l;
    }

    /** The grab pool: free orders and open transfers, filtered as pdqOrder / pdqOrderGroup ask. */
    private List<JSONObject> pool(Map<String, String> q) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : st.orders) {
            if ((free(o) || transferOpen(o, null))
                    && in(q.get("schoolCode"), o.getString("schoolCode"))
                    && in(q.get("disTypes"), o.getString("orderDisType"))
                    && in(q.get("pickingAreaName"), o.getString("pickingAreaName"))
                    && in(q.get("regionalName"), o.getString("regionalName"))
                    && in(q.get("merId"), o.getString("merchantId"))
                    && in(q.get("disAreaName"), o.getString("stairStepId"))
                    && in(q.get("dexpectedReceivingArea"), o.getString("pickingAreaName"))
                    && (empty(q.get("merName")) || String.valueOf(o.getString("merchantName")).contains(q.get("merName")))) {
                JSONObject row = o.clone();
                row.put("disId", o.get("id"));
                l.add(row);
            }
        }
        return l;
    }

    /** True when the filter is empty or its comma-joined values hold the value. */
    private static boolean in(String filter, String value) {
        return empty(filter) || Arrays.asList(filter.split(",")).contains(value);
    }

    private static JSONObject group(List<JSONObject> l) {
        Map<String, JSONObject> g = new LinkedHashMap<>();
        for (JSONObject o : l) {
            JSONObject m = g.get(o.getString("merchantId"));
            if (m == null) {
                m = new JSONObject();
                m.put("merchantId", o.get("merchantId"));
                m.put("merchantName", o.get("merchantName"));
                m.put("pickingAreaName", o.get("pickingAreaName"));
                g.put(o.getString("merchantId"), m);
            }
            m.put("totalOrder", m.getIntValue("totalOrder") + 1);
            m.put("yccCount", m.getIntValue("yccCount") + o.getIntValue("merGoodsSuccessStatus"));
        }
        return rows(new ArrayList<>(g.values()), null, null);
    }
}
