// Stand-in endpoints of the library's wallet screens (paymicro accounts, pay password and pay codes,
// paygw WeChat and bank orders, bank cards, payapi trade records): real logic on the Store's wallet
// accounts, bound cards, campus cards and trade records. The WeChat order stays unpaid: no WeChat pays it here.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class LibWalletApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The reply to the path, or null when it is none of this area's. */
    static JSONObject route(Store st, String[] s, Map<String, String> q, JSONObject json) {
        String uid = st.tokens.get(q.get("token"));
        JSONObject a, d, r, ret, card;
        switch (s[0] + "/" + s[1]) {
            case "account/info":
                a = Store.find(st.payAccounts, "sourceUid", s[2]);
                return Api.ok(a == null ? null : shown(a));
            case "account/addAccount":
                if (Store.find(st.payAccounts, "sourceUid", q.get("sourceUid")) != null) {
                    throw Api.err("该用户已开通账户");
                }
                a = new JSONObject();
                a.put("id", "pa" + (st.payAccounts.size() + 1));
                a.put("sourceUid", q.get("sourceUid"));
                a.put("accountName", q.get("accountName"));
                a.put("accountType", q.get("accountType"));
                a.put("balance", "0.00");
                a.put("accountState", "正常");
                a.put("payPassword", "123456");
                st.payAccounts.add(a);
                return Api.ok(null);
            case "account/checkPassword":
                checkPass(Store.find(st.payAccounts, "id", q.get("accountId")), q.get("passward"));
                return Api.ok(null);
            case "account/modifyPasswd":
                a = Store.find(st.payAccounts, "sourceUid", json.getString("sourceUid"));
                checkPass(a, json.getString("oldPasswd"));
                a.put("payPassword", json.get("newPasswd"));
                return Api.ok(null);
            case "app/authcode":
                // A new pay code each time; the last one issued is the one a till would accept. A frozen account gets none.
                a = account(Store.find(st.payAccounts, "sourceUid", s[2]));
                if (!"正常".equals(a.getString("accountState"))) {
                    throw Api.err("您的账户已被冻结");
                }
                StringBuilder c = new StringBuilder("28");
                for (int i = 0; i < 16; i++) {
                    c.append(RANDOM.nextInt(10));
                }
                a.put("authcode", c.toString());
                r = Api.ok(null);
                r.put("datas", Arrays.asList(c.toString()));
                return r;
            case "wxunifiedorder/order":
                d = json.getJSONObject("data");
                r = record(st, "微信充值", "", d.getString("userUid"), d.getIntValue("totalFee"), "NOTPAY");
                ret = new JSONObject();
                ret.put("appid", appId(st));
                ret.put("partnerid", "1900000109");
                ret.put("prepayid", r.get("prepay_id"));
                ret.put("package", "Sign=WXPay");
                ret.put("noncestr", r.get("nonce_str"));
                ret.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay signs an app payment over appid, noncestr, package, partnerid,
                // prepayid and timestamp, sorted by name, together with the merchant's API key.
                // This stub hashes only prepay_id and nonce_str, so WeChat itself would not accept
                // this sign.
                ret.put("sign", LibAccountApi.md5(r.getString("prepay_id") + r.getString("nonce_str")).toUpperCase());
                return retObj(ret);
            case "qzBankController/bankAccountInfoCheck":
                JSONObject u = Store.find(st.users, "id", uid);
                if (u == null || !String.valueOf(json.get("identityNo")).equals(u.getString("idCardNo")) || !String.valueOf(json.get("studentName")).equals(u.getString("realName"))) {
                    throw Api.err("身份信息与账户不符");
                }
                return Api.ok(null);
            case "qzBankController/order":
                d = json.getJSONObject("data");
                ret = new JSONObject();
                if ("qzbanksign".equals(json.getString("useType"))) {
                    // Signing a card: the bank's SMS code sent to the card's phone.
                    if (d.getString("smsCode") == null || !d.getString("smsCode").equals(st.smsCodes.get(d.getString("telephone")))) {
                        ret.put("return_code", "FALT");
                        ret.put("return_msg", "短信验证码错误");
                        return retObj(ret);
                    }
                    st.smsCodes.remove(d.getString("telephone"));
                    card = new JSONObject();
                    card.put("id", "bc" + System.nanoTime());
                    card.put("accountId", d.get("accountId"));
                    card.put("bankcardNo", d.get("bankcardNo"));
                    card.put("telephone", d.get("telephone"));
                    card.put("identityType", d.get("identityType"));
                    card.put("createTime", Store.now(0));
                    st.bankCards.add(card);
                } else {
                    // Topping the wallet up from a bound card.
                    if (Store.find(st.bankCards, "id", d.getString("qzBankTableId")) == null) {
                        throw Api.err("银行卡不存在");
                    }
                    a = account(Store.find(st.payAccounts, "sourceUid", d.getString("userUid")));
                    a.put("balance", String.format("%.2f", a.getDoubleValue("balance") + d.getIntValue("totalFee") / 100.0));
                    record(st, "银行卡充值", "", d.getString("userUid"), d.getIntValue("totalFee"), "SUCCESS");
                }
                ret.put("return_code", "SUCCESS");
                return retObj(ret);
            case "qzBankController/bankUntie":
                if (!st.bankCards.remove(Store.find(st.bankCards, "id", json.getString("id")))) {
                    throw Api.err("银行卡不存在");
                }
                return Api.ok(null);
            case "microPayOrderRecord/findPayOrderRecordByFromUid":
                List<JSONObject> l = new ArrayList<>();
                String from = q.get("startTime"), to = q.get("endTime");
                if (from != null && to == null) {
                    // A start alone (the month view) asks for the month it falls in.
                    from = from.substring(0, 7);
                    to = from;
                }
                for (JSONObject x : st.payRecords) {
                    String t = x.getString("create_time");
                    if ((q.get("fromUid").equals(x.getString("from_uid")) || q.get("fromUid").equals(x.getString("to_uid")))
                            && (from == null || t.compareTo(from) >= 0)
                            && (to == null || t.substring(0, to.length()).compareTo(to) <= 0)) {
                        l.add(x);
                    }
                }
                l.sort((x, y) -> y.getString("create_time").compareTo(x.getString("create_time")));
                return Api.rows(l, q.get("currentPage"), q.get("pageSize"));
            case "walletCardUnifiedorder/walletCardRechargeFind":
                d = Store.find(st.cards, "studentId", q.get("studentId"));
                if (d == null) {
                    throw Api.err("未查询到一卡通信息");
                }
                return Api.ok(d);
            case "walletCardUnifiedorder/order":
                // A campus-card top-up paid from the wallet: the order first, the payment after.
                d = json.getJSONObject("data");
                if (Store.find(st.cards, "studentId", d.getString("userUid")) == null) {
                    throw Api.err("未查询到一卡通信息");
                }
                r = record(st, "一卡通充值", d.getString("userUid"), "card", d.getIntValue("totalFee"), "NOTPAY");
                ret = new JSONObject();
                ret.put("result_code", "SUCCESS");
                ret.put("out_trade_no", r.get("out_trade_no"));
                ret.put("prepay_id", r.get("prepay_id"));
                ret.put("out_id", "O" + r.get("id"));
                ret.put("apply_id", "A" + r.get("id"));
                return retObj(ret);
            case "walletcardnotify/cardNotifyPay":
                d = json.getJSONObject("data");
                r = Store.find(st.payRecords, "out_trade_no", d.getString("sysOrderNo"));
                if (r == null || !"NOTPAY".equals(r.getString("pay_state"))) {
                    throw Api.err("订单不存在或已支付");
                }
                a = account(Store.find(st.payAccounts, "sourceUid", d.getString("userUid")));
                checkPass(a, d.getString("payPass"));
                double fee = r.getDoubleValue("total_fee");
                if (a.getDoubleValue("balance") < fee) {
                    throw Api.err("钱包余额不足");
                }
                a.put("balance", String.format("%.2f", a.getDoubleValue("balance") - fee));
                // The money waits on the card's account until the card is next read at a terminal.
                card = Store.find(st.cards, "studentId", d.getString("userUid"));
                card.put("unsettle_amount", String.format("%.2f", card.getDoubleValue("unsettle_amount") + fee));
                r.put("pay_state", "SUCCESS");
                return Api.ok(null);
            default:
                return null;
        }
    }

    private static JSONObject account(JSONObject a) {
        if (a == null) {
            throw Api.err("没有您的支付账户");
        }
        return a;
    }

    private static void checkPass(JSONObject a, String pass) {
        if (!account(a).getString("payPassword").equals(pass)) {
            throw Api.err("支付密码错误");
        }
    }

    /** A trade record: total_fee in yuan as the list shows it, from_uid pays, to_uid receives. */
    private static JSONObject record(Store st, String type, String from, String to, int fen, String state) {
        JSONObject r = new JSONObject();
        r.put("id", "tr" + (st.payRecords.size() + 1));
        r.put("out_trade_no", "WX" + System.currentTimeMillis() + st.payRecords.size());
        r.put("prepay_id", "wx" + Long.toHexString(RANDOM.nextLong()));
        r.put("nonce_str", Long.toHexString(RANDOM.nextLong()));
        r.put("service_type", type);
        r.put("from_uid", from);
        r.put("to_uid", to);
        r.put("total_fee", String.format("%.2f", fen / 100.0));
        r.put("pay_state", state);
        r.put("create_time", Store.now(0));
        st.payRecords.add(r);
        return r;
    }

    /** The WeChat app id: the dictionary's entry of key appId. */
    static Object appId(Store st) {
        JSONObject a = Store.find(st.dictionary, "dataKey", "appId");
        return a == null ? "" : a.get("dataName");
    }

    private static JSONObject retObj(JSONObject ret) {
        JSONObject d = new JSONObject();
        d.put("retObj", ret);
        return Api.ok(d);
    }

    private static JSONObject shown(JSONObject a) {
        JSONObject r = a.clone();
        r.remove("payPassword");
        r.remove("authcode");
        r.remove("resetVerified");
        return r;
    }
}
