// The backend stand-in's wallet and management endpoints: the balance, settlement totals, withdrawals,
// the payout account, duty-hour settlement, salary preview, the group's riders, delivery fees,
// merchant promotion numbers and the scan-code switch. Works on the Store like Api; null = not mine.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

class WalletApi {
    private final Store st;

    WalletApi(Store st) {
        this.st = st;
    }

    JSONObject route(String[] s, Map<String, String> q, JSONObject json, String body) {
        JSONObject r, o;
        switch (s[0] + "/" + s[1]) {
            case "distributionGroupAccount/getDisAccount":
                return Api.ok(account(s[2]));
            case "distributionGroupAccount/getMsg":
                r = Api.rider(st, s[3]);
                if (!s[2].equals(r.getString("distributionPhone"))) {
                    throw Api.err("手机号与配送员不符");
                }
                st.smsCodes.put(s[2], String.format("%06d", (int) (Math.random() * 1000000)));
                return Api.ok(null);
            case "distributionGroupAccount/bankAli":
                useCode(s[2], s[3]);
                r = Api.rider(st, q.get("disId"));
                r.put("threeAccount", q.get("aliAccount"));
                r.put("aliAccount", q.get("aliAccount"));
                r.put("payeeName", q.get("payeeName"));
                return Api.ok(null);
            case "distributionGroupAccount/bankCard":
                useCode(s[2], s[3]);
                r = Api.rider(st, json.getString("disId"));
                json.remove("disId");
                r.putAll(json);
                return Api.ok(null);
            case "distributionGroupWithdrawal/withdrawalTest":
                r = new JSONObject();
                r.put("serviceCharge", fee(q.get("disId")));
                return Api.ok(r);
            case "distributionGroupWithdrawal/withdrawal":
                return withdraw(json);
            case "distributionInfo/groupFundSettlement":
                return Api.ok(settlement(json));
            case "distributionInfo/batchGroup":
                for (Object x : JSON.parseArray(body)) {
                    Api.rider(st, ((JSONObject) x).getString("id")).put("groupId", "");
                }
                return Api.ok(null);
            case "distributionDutyWithdraw/getUserCountAmount":
                return Api.ok(duty(q.get("disId"), q.get("hour")));
            case "distributionDutyWithdraw/selfHelp":
                o = duty(q.get("disId"), q.get("hour"));
                r = Store.find(st.dutyUsers, "disId", q.get("disId"));
                if (r.getDoubleValue("hourCount") < o.getDoubleValue("applyHourCount")) {
                    throw Api.err("可结算的值班时长不足");
                }
                r.put("hourCount", r.getBigDecimal("hourCount").subtract(o.getBigDecimal("applyHourCount")));
                o.put("disId", q.get("disId"));
                o.put("createTime", Store.now(0));
                st.dutyRecords.add(0, o);
                JSONObject a = account(q.get("disId"));
                a.put("balance", a.getBigDecimal("balance").add(o.getBigDecimal("amount")));
                return Api.ok(null);
            case "distributionOrder/deliverySettlementPreview":
                return Api.ok(salary(q));
            case "merchantInfomation/listNow":
                return Store.query(st.merchants, json);
            case "merchantInfomation/uploadmerNum":
                o = Store.find(st.merchants, "id", q.get("merId"));
                if (o == null || q.get("num") == null || !q.get("num").matches("\\d+")) {
                    throw Api.err("请输入正确的推广数量");
                }
                o.put("cyNum", Integer.parseInt(q.get("num")));
                return Api.ok(null);
            case "disProportion/save":
                // the fees come as the text of the screen; they are kept as numbers, as the seed holds them
                for (String k : new String[]{"deliveryFee", "memberDeliveryFee", "tstqMerBt"}) {
                    json.computeIfPresent(k, (key, v) -> new BigDecimal(String.valueOf(v)));
                }
                save(st.proportions, json, q);
                return Api.ok(null);
            case "ScanCodes/save":
                save(st.scanCodes, json, q);
                return Api.ok(null);
            default:
                return null;
        }
    }

    private void useCode(String phone, String code) {
        if (code == null || !code.equals(st.smsCodes.get(phone))) {
            throw Api.err("验证码错误");
        }
        st.smsCodes.remove(phone);
    }

    /** The rider's account; one with a zero balance is opened on first use. */
    private JSONObject account(String disId) {
        JSONObject a = Store.find(st.accounts, "disId", Api.rider(st, disId).getString("id"));
        if (a == null) {
            a = JSON.parseObject("{balance:0}");
            a.put("disId", disId);
            st.accounts.add(a);
        }
        return a;
    }

    /** Free while the rider has free withdrawals left this month (the level benefit), else the school's fee. */
    private BigDecimal fee(String disId) {
        JSONObject b = Store.find(st.benefits, "disId", disId);
        int used = 0;
        for (JSONObject w : Store.filter(st.withdrawals, "disId", disId)) {
            used += w.getString("createTime").startsWith(Store.now(0).substring(0, 7)) ? 1 : 0;
        }
        return b != null && used < b.getIntValue("freeWithdrawal") ? BigDecimal.ZERO : st.settings.get(0).getBigDecimal("serviceCharge");
    }

    private JSONObject withdraw(JSONObject w) {
        JSONObject a = account(w.getString("disId")), set = st.settings.get(0);
        BigDecimal amount = w.getBigDecimal("withdrawalBalance");
        if (amount.compareTo(a.getBigDecimal("balance")) > 0) {
            throw Api.err("提现金额不能大于可用余额");
        }
        if (amount.compareTo(set.getBigDecimal("minAmount")) < 0 || amount.compareTo(set.getBigDecimal("maxAmount")) > 0) {
            throw Api.err("单次提现金额不得高于" + set.get("maxAmount") + "元,不得低于" + set.get("minAmount") + "元");
        }
        w.put("serviceCharge", fee(w.getString("disId")));
        w.put("id", "w" + (st.withdrawals.size() + 1));
        w.put("withdrawalState", 0);
        w.put("payStatus", 0);
        w.put("createTime", Store.now(0));
        st.withdrawals.add(0, w);
        a.put("balance", a.getBigDecimal("balance").subtract(amount));
        return Api.ok(null);
    }

    /** The rider's finished orders in the range: their fees, packing fees, the deposit held and what is due. */
    private JSONObject settlement(JSONObject q) {
        JSONObject rider = Store.find(st.riders, "distributionNumber", q.getString("userId"));
        BigDecimal fees = BigDecimal.ZERO, packing = BigDecimal.ZERO;
        for (JSONObject o : done(q.getString("userId"), q.getString("startTime"), q.getString("endTime"))) {
            fees = fees.add(o.getBigDecimal("orderPaid"));
            packing = packing.add(o.containsKey("packFee") ? o.getBigDecimal("packFee") : BigDecimal.ZERO);
        }
        BigDecimal deposit = rider == null ? BigDecimal.ZERO : account(rider.getString("id")).getBigDecimal("deposit");
        deposit = deposit == null ? BigDecimal.ZERO : deposit;
        JSONObject r = new JSONObject();
        r.put("ddzs", fees.add(packing));
        r.put("tsdd", fees);
        r.put("csdd", packing);
        r.put("bzje", deposit);
        r.put("yjsje", fees.add(packing));
        return r;
    }

    private List<JSONObject> done(String disNumber, String start, String end) {
        List<JSONObject> l = Store.filter(st.orders, "distributionNumber", disNumber);
        l.removeIf(o -> !Api.DONE.equals(o.getString("orderStatus")) || o.getString("actualTime").compareTo(start) < 0 || o.getString("actualTime").compareTo(end) > 0);
        return l;
    }

    /** ¥1 off per complaint against the rider (complainType 2) and per overtime order in the range. */
    private JSONObject salary(Map<String, String> q) {
        List<JSONObject> l = done(q.get("distributionNumber"), q.get("startTime"), q.get("endTime"));
        JSONObject rider = Store.find(st.riders, "distributionNumber", q.get("distributionNumber"));
        int complaints = 0, late = 0;
        BigDecimal paid = BigDecimal.ZERO;
        for (JSONObject o : l) {
            paid = paid.add(o.getBigDecimal("orderPaid"));
            late += o.getIntValue("timeOut");
        }
        for (JSONObject c : Store.filter(st.complaints, "distributionNumber", rider.getString("id"))) {
            complaints += "2".equals(c.getString("complainType")) && c.getString("createTime").compareTo(q.get("startTime")) >= 0 && c.getString("createTime").compareTo(q.get("endTime")) <= 0 ? 1 : 0;
        }
        JSONObject r = new JSONObject();
        r.put("distributionNumber", q.get("distributionNumber"));
        r.put("distributionName", rider.get("distributionName"));
        r.put("packageNumber", l.size());
        r.put("completionAmount", paid);
        r.put("complaintCount", complaints);
        r.put("complaintDeduction", complaints);
        r.put("timeoutCount", late);
        r.put("timeoutDeduction", late);
        r.put("realWages", paid.subtract(BigDecimal.valueOf(complaints + late)));
        return r;
    }

    /** The duty pay for the hours asked: the rider's hourly wage times the hours. */
    private JSONObject duty(String disId, String hour) {
        JSONObject d = Store.find(st.dutyUsers, "disId", Api.rider(st, disId).getString("id"));
        if (d == null) {
            throw Api.err("您不是值班人员");
        }
        JSONObject r = new JSONObject();
        r.put("applyHourCount", new BigDecimal(hour));
        r.put("hourlyWage", d.getBigDecimal("hourlyWage"));
        r.put("amount", d.getBigDecimal("hourlyWage").multiply(new BigDecimal(hour)));
        return r;
    }

    /** Saves a record by id into the table, or adds it for the caller's school. */
    private void save(List<JSONObject> table, JSONObject json, Map<String, String> q) {
        JSONObject o = Store.find(table, "id", json.getString("id"));
        if (o == null) {
            o = new JSONObject();
            o.put("id", "n" + (table.size() + 1));
            o.put("schoolCode", Store.find(st.riders, "uid", st.tokens.get(q.get("token"))).get("schoolCode"));
            table.add(o);
        }
        o.putAll(json);
    }
}
