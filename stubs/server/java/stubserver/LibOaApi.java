// Endpoints of the backend stand-in for the library's OA screens (issue 9): notices sent and received,
// the address book to pick recipients from, suggestion boxes and suggestions, announcements, and the
// file service's upload and file records. Works on the Store's lists; null when a path is not one of these.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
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
                if (empty(o.getString("sendTitle")) || empty(o.getString("recipientsUserNumber"))) {
                    throw Api.err("标题和接收人不能为空");
                }
                // An edited notice (oldId) takes the place of the one it was made from.
                String old = o.getString("oldId");
                st.informSends.removeIf(x -> x.getString("id").equals(old));
                o.put("id", "n" + UUID.randomUUID().toString().substring(0, 8));
                o.put("createUser", u.get("id"));
                o.put("createTime", Store.now(0));
                o.put("sendTime", Store.now(0));
                o.put("applyStatus", "start".equals(s[1]) ? "审批中" : "已发送");
                st.informSends.add(o);
                for (String id : o.getString("recipientsUserNumber").split(",")) {
                    JSONObject to = Store.find(st.users, "id", id);
                    if (to == null) {
                        throw Api.err("接收人不存在");
                    }
                    JSONObject r = new JSONObject();
                    r.put("id", o.getString("id") + "-" + id);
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
            case "newDeptSort/addressBookDeptSort":
                return Api.rows(addressBook(), null, null);
            case "resource/menu":
                // The process resource ids of the modules asked for (actions=a,b).
                o = new JSONObject();
                for (String m : String.valueOf(q.get("actions")).split(",")) {
                    o.put(m, st.procResourceIds.get(m));
                }
                return Api.ok(o);
            case "IdeaFlow/start":
                o = json.getJSONObject("bean");
                if (empty(o.getString("ideaboxname")) || empty(o.getString("ideaName")) || empty(o.getString("ideacontent"))) {
                    throw Api.err("意见名称和内容不能为空");
                }
                if (Store.find(st.ideaBoxes, "ideaboxname", o.getString("ideaboxname")) == null) {
                    throw Api.err("意见箱不存在");
                }
                o.put("id", "i" + (st.ideaFlows.size() + 1));
                o.put("proceessId", "p-" + o.get("id"));
                o.put("createUser", u.get("userNumber"));
                o.put("createTime", Store.now(0));
                o.put("submittime", Store.now(0));
                o.put("applyStatus", "审批中");
                o.put("nextNode", "意见箱负责人审批");
                st.ideaFlows.add(o);
                return Api.ok(o);
            case "noticeInfo/showNoticeList":
                return Store.query(st.noticeInfos, json);
            case "upload/null":
                return upload(body);
            case "list/null":
                return Store.query(st.sysFiles, json);
            default:
                return null;
        }
    }

    /** The library users grouped as the address book shows them: 教职工 / 学生, then department. */
    private List<JSONObject> addressBook() {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (JSONObject x : st.users) {
            if (x.getString("userType") == null) {
                continue;
            }
            String g = "1".equals(x.getString("userType")) ? "教职工" : "学生";
            JSONObject group = groups.computeIfAbsent(g, k -> new JSONObject());
            group.put("deptName", g);
            group.putIfAbsent("deptSorts", new ArrayList<JSONObject>());
            List<JSONObject> depts = (List<JSONObject>) group.get("deptSorts");
            JSONObject dept = Store.find(depts, "id", x.getString("deptNumber"));
            if (dept == null) {
                dept = new JSONObject();
                dept.put("id", x.get("deptNumber"));
                dept.put("deptName", x.get("deptName"));
                dept.put("addressBookList", new ArrayList<JSONObject>());
                depts.add(dept);
            }
            JSONObject p = new JSONObject();
            p.put("uid", x.get("id"));
            p.put("staffName", x.get("realName"));
            p.put("phone", x.get("mobile"));
            p.put("deptNumber", x.get("deptNumber"));
            ((List<JSONObject>) dept.get("addressBookList")).add(p);
        }
        return new ArrayList<>(groups.values());
    }

    /** A multipart upload: the file part's bytes are kept under a new id, served again by download/<id>. */
    private JSONObject upload(String body) {
        int name = body.indexOf("filename=\"");
        if (name < 0) {
            throw Api.err("上传失败");
        }
        String src = body.substring(name + 10, body.indexOf('"', name + 10));
        String boundary = body.substring(0, body.indexOf("\r\n"));
        int from = body.indexOf("\r\n\r\n", name) + 4;
        String content = body.substring(from, body.indexOf("\r\n" + boundary, from));
        JSONObject f = new JSONObject();
        f.put("id", "f" + (st.sysFiles.size() + 1));
        f.put("srcName", src);
        f.put("fileType", src.contains(".") ? src.substring(src.lastIndexOf('.')) : "");
        f.put("fileurl", "download/" + f.get("id"));
        f.put("fileSize", content.length());
        st.sysFiles.add(f);
        st.files.put(f.getString("id"), content.getBytes(StandardCharsets.UTF_8));
        return Api.ok(f);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
