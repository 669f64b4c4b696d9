// Endpoints of the backend stand-in for the library's OA screens: notices sent and received,
// the address book to pick recipients from, suggestion boxes and suggestions, announcements, and the
// file service's upload and file records. Works on the Store's lists; null when a path is not one of these.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class LibOaApi {
    private final Store st;

    LibOaApi(Store st) {
        this.st = st;
    }

    JSONObject route(String[] s, Map<String, String> q, JSONObject json, String body) {
        JSONObject u = st.libUser(q.get("token")), o;
        switch (s[0] + "/" + s[1]) {
            case "informSend/start":
            case "informSend/sendInform":
                // A notice needing approval comes wrapped in "bean"; both are stored and handed to the recipients.
                o = json.containsKey("bean") ? json.getJSONObject("bean") : json;
                if (Store.empty(o.getString("sendTitle")) || Store.empty(o.getString("recipientsUserNumber"))) {
                    throw Api.err("标题和接收人不能为空");
                }
                // Every recipient is checked before anything is stored.
                List<JSONObject> recipients = new ArrayList<>();
                for (String id : o.getString("recipientsUserNumber").split(",")) {
                    JSONObject to = Store.find(st.users, "id", id);
                    if (to == null) {
                        throw Api.err("接收人不存在");
                    }
                    recipients.add(to);
                }
                // An edited notice (oldId) takes the place of the one it was made from.
                String old = o.getString("oldId");
                st.informSends.removeIf(x -> x.getString("id").equals(old));
                st.informReceptions.removeIf(x -> x.getString("sendId").equals(old));
                o.put("id", "n" + UUID.randomUUID().toString().substring(0, 8));
                o.put("createUser", u.get("id"));
                o.put("createTime", Store.now(0));
                o.put("sendTime", Store.now(0));
                o.put("applyStatus", "start".equals(s[1]) ? "审批中" : "已发送");
                st.informSends.add(o);
                for (JSONObject to : recipients) {
                    JSONObject r = new JSONObject();
                    r.put("id", o.getString("id") + "-" + to.getString("id"));
                    r.put("sendId", o.get("id"));
                    r.put("receptionTitle", o.get("sendTitle"));
                    r.put("receptionContent", o.get("sendContent"));
                    r.put("accessory", o.get("accessory"));
                    r.put("sender", o.get("sender"));
                    r.put("deptName", o.get("deptName"));
                    r.put("createUser", o.get("sender"));
                    r.put("createTime", o.get("createTime"));
                    r.put("recipientsUserNumber", to.get("userNumber"));
                    r.put("readStatus", "未读");
                    st.informReceptions.add(r);
                }
                return Api.ok(null);
            case "informReception/form":
                // Opening a received notice marks it read, for its recipient only.
                o = Store.find(st.informReceptions, "id", s[2]);
                if (o == null || !o.getString("recipientsUserNumber").equals(u.getString("userNumber"))) {
                    throw Api.err("通知不存在");
                }
                o.put("readStatus", "已读");
                return Api.ok(o);
            case "resource/menu":
                // The process resource ids of the modules asked for (actions=a,b).
                o = new JSONObject();
                for (String m : String.valueOf(q.get("actions")).split(",")) {
                    o.put(m, st.procResourceIds.get(m));
                }
                return Api.ok(o);
            case "IdeaFlow/start":
                o = json.getJSONObject("bean");
                if (Store.empty(o.getString("ideaboxname")) || Store.empty(o.getString("ideaName")) || Store.empty(o.getString("ideacontent"))) {
                    throw Api.err("意见名称和内容不能为空");
                }
                JSONObject box = Store.find(st.ideaBoxes, "ideaboxname", o.getString("ideaboxname"));
                if (box == null) {
                    throw Api.err("意见箱不存在");
                }
                o.put("id", "i" + (st.ideaFlows.size() + 1));
                o.put("createUser", u.get("userNumber"));
                o.put("submittime", Store.now(0));
                st.ideaFlows.add(o);
                // Its process goes to the box's owner.
                new LibProcApi(st).start("IdeaFlow", o, u, box.getString("userId"));
                JSONObject r = Api.ok(o);
                r.put("message", "提交成功");
                return r;
            case "noticeInfo/showNoticeList":
                return Store.query(st.noticeInfos, json);
            case "list/null":
                return Store.query(st.sysFiles, json);
            default:
                return null;
        }
    }
}
