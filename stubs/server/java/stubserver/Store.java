// In-memory state of the backend stand-in, loaded from seed.json. The fields are public so tests
// can read and change what the server holds (orders, riders, users, SMS codes, tokens, version).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public JSONObject school = new JSONObject();
    /** apkVersion record: version (versionCode), isStop, download, versionRemark. */
    public JSONObject version = new JSONObject();
    /** Login accounts: id, account, password, phone, staffName. */
    public List<JSONObject> users = new ArrayList<>();
    /** Rider records (DisTributionBean fields); uid points at users.id. */
    public List<JSONObject> riders = new ArrayList<>();
    /** uid, restrictionsRemark, restrictionsDay, createTime, endTime. */
    public List<JSONObject> restrictions = new ArrayList<>();
    public List<JSONObject> areas = new ArrayList<>();
    public List<JSONObject> deliveryAreas = new ArrayList<>();
    public List<JSONObject> merchants = new ArrayList<>();
    public List<JSONObject> locations = new ArrayList<>();
    /** Meal orders; orderStatus 下单成功 → 待取货 → 配送中 → 已完成. */
    public List<JSONObject> orders = new ArrayList<>();
    public List<JSONObject> complaints = new ArrayList<>();
    public List<JSONObject> slowTips = new ArrayList<>();
    /** Late-food reports made by riders (merTimeOut/createOrder). */
    public List<JSONObject> merTimeOuts = new ArrayList<>();
    public List<JSONObject> expressOrders = new ArrayList<>();
    /** Dictionary entries: dataKey, dataName, dataValue (key appId: the WeChat app id and secret). */
    public List<JSONObject> dictionary = new ArrayList<>();
    /** A rider's level benefits (distributionNowStatus): disId, receivingCount, transferCount, ... */
    public List<JSONObject> benefits = new ArrayList<>();
    /** Credit scores: disId, integral. */
    public List<JSONObject> integrals = new ArrayList<>();
    /** Campus maps: schoolCode, mapUrl. */
    public List<JSONObject> maps = new ArrayList<>();
    /** name → the file served under /download/name (the package a version record's download names). */
    public Map<String, byte[]> files = new HashMap<>();
    /** phone → the SMS code last issued. */
    public Map<String, String> smsCodes = new HashMap<>();
    /** token → user id ("" for the silent JM login). Remove entries to expire a session. */
    public Map<String, String> tokens = new HashMap<>();
    /** Process module → resource id (resource/list/menu). */
    public Map<String, String> procResourceIds = new HashMap<>();
    /** Process definitions by business table (LibProcApi): typeName and nodes {nodeId, nodeName, uids ("@applicant": the applicant)}. */
    public Map<String, JSONObject> procDefs = new HashMap<>();
    /** Running and ended processes: id, table, rowId, typeName, nodes, at (-1 once ended), approvers, history. */
    public List<JSONObject> procs = new ArrayList<>();
    /** Repair requests (guaranteeInfo), the campuses, an approver's common phrases (bxsysUserRemark). */
    public List<JSONObject> repairs = new ArrayList<>();
    public List<JSONObject> campuses = new ArrayList<>();
    public List<JSONObject> remarks = new ArrayList<>();
    /** The college's texts by type (collegeIntroduce): 报修说明 is the repair price notice. */
    public List<JSONObject> introduces = new ArrayList<>();
    /** Records of the files uploaded to the file service (id, srcName, fileurl); their bytes are in files. */
    public List<JSONObject> uploads = new ArrayList<>();
    /** The library's student records (SysStudent fields); id is the user's id. */
    public List<JSONObject> studentInfos = new ArrayList<>();
    /** Green channel: fee deferrals (deferChargeInfo), their kinds (greenWayInfo) and the fees each student owes (shouldChargeAmount). */
    public List<JSONObject> greens = new ArrayList<>();
    public List<JSONObject> greenTypes = new ArrayList<>();
    public List<JSONObject> shouldAmounts = new ArrayList<>();
    /** Cars and drivers (newCarInfo / newChauffeurInfo) with the times they are taken: hodingTime "start=end,...". */
    public List<JSONObject> cars = new ArrayList<>();
    public List<JSONObject> drivers = new ArrayList<>();
    /** The items of past purchase orders (purchaseOrderDetail). */
    public List<JSONObject> purchaseDetails = new ArrayList<>();
    /** The students signed up for club activities (actStus): actId, uid, actPhone, createTime; the student's record joins as "stu". */
    public List<JSONObject> actStus = new ArrayList<>();
    /** Requests for a car (carApply); the car administrator's approval assigns the cars and drivers ("list"). */
    public List<JSONObject> carApplies = new ArrayList<>();
    /** Requests for instructions (askApply), transferred to the executing department's chosen approvers. */
    public List<JSONObject> askApplies = new ArrayList<>();

    static Store load(String file) throws IOException {
        Store s = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Store.class);
        // Time values written as "now", "now+30" or "now-5" are minutes from the moment of loading.
        for (List<JSONObject> l : Arrays.asList(s.orders, s.restrictions, s.complaints, s.slowTips)) {
            for (JSONObject o : l) {
                for (Map.Entry<String, Object> e : o.entrySet()) {
                    if (e.getValue() instanceof String && ((String) e.getValue()).matches("now([+-]\\d+)?")) {
                        String v = ((String) e.getValue()).substring(3);
                        e.setValue(now(v.isEmpty() ? 0 : Integer.parseInt(v.replace("+", ""))));
                    }
                }
            }
        }
        for (JSONObject o : s.orders) {
            JSONObject m = find(s.merchants, "id", o.getString("merchantId"));
            if (m != null) {
                o.put("merchantName", m.get("merchantName"));
                o.put("merchantPhone", m.get("merchantPhone"));
                o.put("pickingAreaName", m.get("pickingAreaName"));
            }
            o.putIfAbsent("orderNumber", o.get("orderCode"));
        }
        return s;
    }

    public static String now(int minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutes * 60000L));
    }

    public static JSONObject find(List<JSONObject> l, String key, String value) {
        for (JSONObject o : l) {
            if (value != null && value.equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    public static List<JSONObject> filter(List<JSONObject> l, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : l) {
            if (value != null && value.equals(o.getString(key))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The user whose account or phone is the given text. */
    public JSONObject user(String accountOrPhone) {
        JSONObject u = find(users, "account", accountOrPhone);
        return u != null ? u : find(users, "phone", accountOrPhone);
    }

    public JSONObject rider(String id) {
        return find(riders, "id", id);
    }

    /** The order with the given orderCode. */
    public JSONObject order(String code) {
        return find(orders, "orderCode", code);
    }

    List<JSONObject> table(String name) {
        switch (name) {
            case "distributionArea": return areas;
            case "deliveryArea": return deliveryAreas;
            case "xwDisLocation": return locations;
            case "distributionOrder": return orders;
            case "distributionInfo": return riders;
            case "merchantInfomation": return merchants;
            case "userComplaint": return complaints;
            case "merSlowTip": return slowTips;
            case "merTimeOut": return merTimeOuts;
            case "expressageOrder": return expressOrders;
            case "distributionIntegral": return integrals;
            case "merMap": return maps;
            case "guaranteeInfo": return repairs;
            case "newCampusInfo": return campuses;
            case "collegeIntroduce": return introduces;
            case "deferChargeInfo": return greens;
            case "greenWayInfo": return greenTypes;
            case "purchaseOrderDetail": return purchaseDetails;
            case "carApply": return carApplies;
            case "askApply": return askApplies;
            default: return null;
        }
    }

    /** Filters, sorts and pages a table by a ReqInfo body (condition / order / page). */
    static JSONObject query(List<JSONObject> l, JSONObject req) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray cs = req == null ? null : req.getJSONArray("condition");
        for (JSONObject o : l) {
            boolean ok = true;
            for (int i = 0; cs != null && i < cs.size(); i++) {
                ok &= match(o, cs.getJSONObject(i));
            }
            if (ok) {
                out.add(o);
            }
        }
        JSONArray os = req == null ? null : req.getJSONArray("order");
        for (int i = os == null ? -1 : os.size() - 1; i >= 0; i--) {
            String col = os.getJSONObject(i).getString("colName");
            boolean desc = "desc".equalsIgnoreCase(os.getJSONObject(i).getString("orderType"));
            out.sort((a, b) -> (desc ? -1 : 1) * String.valueOf(a.getString(col)).compareTo(String.valueOf(b.getString(col))));
        }
        JSONObject pg = req == null ? null : req.getJSONObject("page");
        if (pg == null) {
            return Api.rows(out, null, null);
        }
        return Api.rows(out, pg.getString("currPage"), pg.getString("pageSize"));
    }

    private static boolean match(JSONObject o, JSONObject c) {
        String col = c.getString("colName"), op = c.getString("ruleType").toUpperCase(), v = c.getString("value");
        String f = o.getString(col);
        if ("orderDetail".equals(col)) {
            return true;
        }
        if (v == null) {
            return "NE".equals(op) == (f != null);
        }
        switch (op) {
            case "EQ": return v.equals(f);
            case "NE": return !v.equals(f);
            case "IN": return Arrays.asList(v.split(",")).contains(f);
            case "LIKE": return f != null && f.contains(v);
            case "GT": return f != null && f.compareTo(v) > 0;
            case "LT": return f != null && f.compareTo(v) < 0;
            case "GE": return f != null && f.compareTo(v) >= 0;
            case "LE": return f != null && f.compareTo(v) <= 0;
            default: return true;
        }
    }
}
