// The parcel (express) endpoints of the backend stand-in: expressageOrder/form, grobOrder, feeEstimate,
// qdan, smrz, cxxd and printOrder on Store.expressOrders (the list is Store.query's).
// orderStatus 1 下单成功 → 2 待取件 (grabbed) → 3 待支付 (picked up, weighed) → 4 已支付 → 6 已完成; 5 已取消.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class ExpressApi {
    /** The fee: the first kilogram, then each kilogram begun after it. */
    static final double FIRST_KG = 10, NEXT_KG = 2;

    private final Store st;

    ExpressApi(Store st) {
        this.st = st;
    }

    JSONObject route(String[] s, Map<String, String> q, JSONObject json) {
        JSONObject o, r;
        switch (s[1]) {
            case "form":
                return Api.ok(order(s[2]));
            case "grobOrder":
                r = st.rider(q.get("psId"));
                if (r == null) {
                    throw Api.err("配送员不存在");
                }
                o = order(q.get("orderId"));
                if (o.getIntValue("orderStatus") != 1) {
                    throw Api.err("该订单已被抢");
                }
                o.put("orderStatus", 2);
                o.put("psId", r.get("id"));
                o.put("pickupCode", r.get("distributionNumber"));
                o.put("pickupClerk", r.get("distributionName"));
                o.put("grobTime", Store.now(0));
                return Api.ok(null);
            case "feeEstimate":
                o = json == null ? null : json.clone();
                if (o == null) {
                    throw Api.err("没有此订单");
                }
                o.put("amountPayableForOrder", fee(o.getString("goodsWeight")));
                return Api.ok(o);
            case "qdan":
                o = order(q.get("orderId"));
                if (o.getIntValue("orderStatus") != 2) {
                    throw Api.err("该订单不是待取件订单");
                }
                if (o.getIntValue("smrz") != 1) {
                    throw Api.err("寄件人未实名认证");
                }
                o.put("amountPayableForOrder", fee(q.get("goodsWeight")));
                o.put("goodsWeight", q.get("goodsWeight"));
                o.put("goodsType", q.get("goodsType"));
                o.put("orderStatus", 3);
                o.put("receivedTime", Store.now(0));
                return Api.ok(null);
            case "smrz":
                o = order(q.get("orderId"));
                if (Store.empty(q.get("name")) || Store.empty(q.get("numberOfID"))) {
                    throw Api.err("请填写寄件人姓名和身份证号");
                }
                o.put("smrz", 1);
                o.put("smrzName", q.get("name"));
                o.put("smrzSex", q.get("sex"));
                o.put("numberOfID", q.get("numberOfID"));
                return Api.ok(null);
            case "cxxd":
                // Places the parcel with the courier company again: it gets a waybill number and its sorting marks.
                o = order(q.get("orderId"));
                if (o.getIntValue("orderStatus") != 4 && o.getIntValue("orderStatus") != 6) {
                    throw Api.err("该订单未支付");
                }
                o.put("billCode", String.format("7%011d", Math.abs(o.getString("orderCode").hashCode())));
                o.put("mark", o.getString("receiveCity") + o.getString("receiveCounty"));
                o.put("bagAddr", o.getString("receiveCity") + "集散中心");
                o.put("xdStatusReson", "");
                return Api.ok(null);
            case "printOrder":
                o = order(q.get("orderId"));
                if (o.getIntValue("orderStatus") != 4 && o.getIntValue("orderStatus") != 6) {
                    throw Api.err("该订单未支付，不能打印");
                }
                o.put("printStatus", 1);
                o.put("printTime", Store.now(0));
                return Api.ok(null);
            default:
                throw new Api.Err(404, "404:expressageOrder/" + s[1]);
        }
    }

    private JSONObject order(String id) {
        JSONObject o = Store.find(st.expressOrders, "id", id);
        if (o == null) {
            throw Api.err("没有此订单");
        }
        return o;
    }

    /** The fee for the weight in kilograms, e.g. "2.5" → 10 + 2 × 2 = "14.00". */
    static String fee(String weight) {
        double w;
        try {
            w = Double.parseDouble(weight);
        } catch (RuntimeException e) {
            throw Api.err("请输入正确的重量");
        }
        if (w <= 0) {
            throw Api.err("请输入正确的重量");
        }
        return String.format("%.2f", FIRST_KG + NEXT_KG * Math.max(0, Math.ceil(w) - 1));
    }
}
