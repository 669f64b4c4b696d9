// The backend stand-in's endpoints of the history tab: a rider rates a merchant (disEvaluate/save),
// appeals an overtime order (distributionOrder/qsss), and gets the OSS credentials its photos go up
// with (oss/getToken, see OssApi).
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class HistoryApi {
    static final List<String> PATHS = Arrays.asList("disEvaluate/save", "distributionOrder/qsss", "oss/getToken");

    private final Store st;

    HistoryApi(Store st) {
        this.st = st;
    }

    JSONObject route(String k, Map<String, String> q, JSONObject json) {
        if ("oss/getToken".equals(k)) {
            return OssApi.token(st);
        }
        JSONObject r = Store.find(st.riders, "uid", st.tokens.get(q.get("token")));
        if (r == null) {
            throw Api.err("配送员不存在");
        }
        if ("disEvaluate/save".equals(k)) {
            for (JSONObject e : st.evaluates) {
                if (r.getString("id").equals(e.getString("disId")) && e.getString("orderCode") != null && e.getString("orderCode").equals(json.getString("orderCode"))) {
                    throw Api.err("该订单已评价");
                }
            }
            JSONObject e = json.clone();
            e.put("id", "e" + (st.evaluates.size() + 1));
            e.put("createTime", Store.now(0));
            st.evaluates.add(e);
            return Api.ok(null);
        }
        // An appeal of one of the rider's own overtime orders, once.
        JSONObject o = Store.find(st.orders, "id", json.getString("id"));
        if (o == null || !r.getString("distributionNumber").equals(o.getString("distributionNumber"))) {
            throw Api.err("没有此订单号");
        }
        if (o.getIntValue("timeOut") != 1) {
            throw Api.err("该订单未超时，无需申诉");
        }
        if (o.getIntValue("representationState") != 0) {
            throw Api.err("该订单已申诉");
        }
        o.put("representationState", 1);
        o.put("reason", json.getString("reson"));
        o.put("file", json.getString("file"));
        o.put("representationTime", Store.now(0));
        return Api.ok(null);
    }
}
