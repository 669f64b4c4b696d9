// In-memory state of the backend stand-in, loaded from seed.json. The fields are public so tests
// can read and change what the server holds (orders, riders, users, SMS codes, tokens, version).
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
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
    /** The address book (newDeptSort): groups with state, showStatus, createTime and deptSorts [{id, deptName, addressBookList [{uid, staffName, phone}]}]. */
    public List<JSONObject> deptSorts = new ArrayList<>();
    /** Merchant ratings riders made (disEvaluate/save). */
    public List<JSONObject> evaluates = new ArrayList<>();
    /** OSS credentials handed out by oss/getToken: SecurityToken → the credential record. */
    public Map<String, JSONObject> ossTokens = new HashMap<>();
    /** Objects put into OSS: "bucket/key" → the bytes. */
    public Map<String, byte[]> ossObjects = new HashMap<>();
    /** The level / benefit rule text (integrationRuleText): textContact. */
    public List<JSONObject> ruleTexts = new ArrayList<>();
    /** Run-order reward periods: id, runType (2 weekly, 1 cumulative), schoolCode, startTime, endTime. */
    public List<JSONObject> runRewards = new ArrayList<>();
    /** The steps of a reward period: runRewardId, runNum (orders to finish), rewardAmount. */
    public List<JSONObject> runRewardSteps = new ArrayList<>();
    /** Complaints for the statistics (complaintManagement): complaintCategory 商户/配送, createTime. */
    public List<JSONObject> complaintManagement = new ArrayList<>();
    /** Wallet accounts: disId, balance, deposit. */
    public List<JSONObject> accounts = new ArrayList<>();
    /** Withdrawal requests: disId, withdrawalBalance, withdrawalState (0/1/3, else refused), payStatus (1 paid, 2 failed), withdrawalReson. */
    public List<JSONObject> withdrawals = new ArrayList<>();
    /** Withdrawal limits and fee (distributionSetting): minAmount, maxAmount, serviceCharge. */
    public List<JSONObject> settings = new ArrayList<>();
    /** Duty riders: disId, hourCount (hours not yet settled), hourlyWage. */
    public List<JSONObject> dutyUsers = new ArrayList<>();
    /** Duty-hour settlements: disId, applyHourCount, hourlyWage, amount, createTime. */
    public List<JSONObject> dutyRecords = new ArrayList<>();
    /** Notices for riders (disMessageInfo): disTitle, disMessage (HTML). */
    public List<JSONObject> messages = new ArrayList<>();
    /** A school's delivery fee settings (disProportion): deliveryFee, memberDeliveryFee, tstqMerBt. */
    public List<JSONObject> proportions = new ArrayList<>();
    /** A school's scan-code pickup switch (ScanCodes): scanCode 0/1. */
    public List<JSONObject> scanCodes = new ArrayList<>();
    /** The library's student records (SysStudent fields); id is the user's id. */
    public List<JSONObject> studentInfos = new ArrayList<>();
    /** Dormitory life teachers (dormLifeTeacher): uid, realName, dormId (the dormitories they look after, comma-joined). */
    public List<JSONObject> dormLifeTeachers = new ArrayList<>();
    /** Wallet accounts (paymicro): id, sourceUid, accountName, accountType, balance, accountState, payPassword. */
    public List<JSONObject> payAccounts = new ArrayList<>();
    /** Bank cards bound to wallet accounts (infoAccountBankInfo): id, accountId, bankcardNo, telephone, createTime. */
    public List<JSONObject> bankCards = new ArrayList<>();
    /** Wallet trade records (microPayOrderRecord): from_uid pays, to_uid receives, total_fee in yuan, pay_state. */
    public List<JSONObject> payRecords = new ArrayList<>();
    /** Library OA (LibOaApi): notices sent (informSend) and each recipient's copy (informReception, readStatus 未读/已读). */
    public List<JSONObject> informSends = new ArrayList<>();
    public List<JSONObject> informReceptions = new ArrayList<>();
    /** Suggestion boxes (IdeaBoxInfo) and the suggestions put in them (IdeaFlow). */
    public List<JSONObject> ideaBoxes = new ArrayList<>();
    public List<JSONObject> ideaFlows = new ArrayList<>();
    /** Announcements (noticeInfo): sendObject 教工 or 学生. */
    public List<JSONObject> noticeInfos = new ArrayList<>();
    /** Records of the files uploaded to the file service (id, srcName, fileType); their bytes are in files. */
    public List<JSONObject> sysFiles = new ArrayList<>();
    /** Process module → resource id (resource/menu/type/batch). */
    public Map<String, String> procResourceIds = new HashMap<>();
    /** Introduction pages by type (collegeIntroduce), shown by the library's browser. */
    public List<JSONObject> collegeIntroduces = new ArrayList<>();
    /** Process definitions by business table (LibProcApi): typeName and nodes {nodeId, nodeName, uids ("@applicant": the applicant)}. */
    public Map<String, JSONObject> procDefs = new HashMap<>();
    /** Running and ended processes: id, table, rowId, typeName, nodes, at (-1 once ended), approvers, history. */
    public List<JSONObject> procs = new ArrayList<>();
    /** Repair requests (guaranteeInfo), the campuses, an approver's common phrases (bxsysUserRemark). */
    public List<JSONObject> repairs = new ArrayList<>();
    public List<JSONObject> campuses = new ArrayList<>();
    public List<JSONObject> remarks = new ArrayList<>();
    /** Campus cards (one-card): studentId (the user's id), student_id, student_name, card_balance, unsettle_amount. */
    public List<JSONObject> cards = new ArrayList<>();
    /** The school bus booking notice (schoolBusScheduleCheck/notice). */
    public String schoolBusNotice;
    /** School bus runs (schoolBusScheduleCheck): onTheDay ("day+N" in the seed), departureTime, licensePlate, maxSubscribeNum, staffFare, studentFare, status (0 open, 2 cancelled, 3 departed), dispatchType (1 once out), dispatchId, schoolBusDrivers. */
    public List<JSONObject> schoolBuses = new ArrayList<>();
    /** Seats booked on runs (schoolBusApply): checkId (the run), uid, userType, ridNum, contact, takeBus, fare, paymentStatus (0 free, 1 paid, 2 unpaid). */
    public List<JSONObject> schoolBusApplies = new ArrayList<>();
    /** Pay orders of bookings (schoolBusPay/generate): orderId, busApplyId, uid, fare, state, and the WeChat order made for it. */
    public List<JSONObject> schoolBusPays = new ArrayList<>();
    /** Departments (newDeptInfo): deptNumber, deptName, parentNumber (none for a top one), createTime. */
    public List<JSONObject> depts = new ArrayList<>();
    /** Teachers (teacherInfo): uid, personName, deptNumber, deptName, personnelStatus (在职 ...), createTime. */
    public List<JSONObject> teachers = new ArrayList<>();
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
        for (List<JSONObject> l : Arrays.asList(s.orders, s.restrictions, s.complaints, s.slowTips, s.merTimeOuts, s.runRewards, s.complaintManagement)) {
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
        LibSchoolCarApi.days(s);
        return s;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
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

    /** The user signed in with the token. */
    public JSONObject libUser(String token) {
        return find(users, "id", tokens.get(token));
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
            case "integrationRuleText": return ruleTexts;
            case "complaintManagement": return complaintManagement;
            case "dictionary": return dictionary;
            case "distributionGroupWithdrawal": return withdrawals;
            case "distributionSetting": return settings;
            case "distributionDutyUser": return dutyUsers;
            case "distributionDutyUserRecord": return dutyRecords;
            case "disMessageInfo": return messages;
            case "disProportion": return proportions;
            case "ScanCodes": return scanCodes;
            case "infoAccountBankInfo": return bankCards;
            case "informSend": return informSends;
            case "informReception": return informReceptions;
            case "IdeaBoxInfo": return ideaBoxes;
            case "IdeaFlow": return ideaFlows;
            case "collegeIntroduce": return collegeIntroduces;
            case "guaranteeInfo": return repairs;
            case "dormLifeTeacher": return dormLifeTeachers;
            case "newCampusInfo": return campuses;
            case "teacherInfo": return teachers;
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
            out.sort((a, b) -> (desc ? -1 : 1) * compare(a.get(col), b.get(col)));
        }
        JSONObject pg = req == null ? null : req.getJSONObject("page");
        if (pg == null) {
            // Without a page the whole table is the first page.
            return Api.rows(out, "1", null);
        }
        return Api.rows(out, pg.getString("currPage"), pg.getString("pageSize"));
    }

    /** Numbers compare as numbers, anything else as its text. */
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static boolean match(JSONObject o, JSONObject c) {
        String col = c.getString("colName"), op = c.getString("ruleType").toUpperCase(), v = c.getString("value");
        String f = o.getString(col);
        if ("orderDetail".equals(col) && f == null) {
            // A grabbed order is taken on by its rider; a dispatched one holds "0" until accepted.
            f = "1";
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
