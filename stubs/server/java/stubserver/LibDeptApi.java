// Stand-in endpoint of the library's department picker (oa newDeptInfo/treeDept): the Store's
// departments, ordered as the request asks, nested under their parents by parentNumber.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LibDeptApi {
    /** The reply to the path, or null when it is none of this area's. */
    static JSONObject route(Store st, String[] s, Map<String, String> q, JSONObject json) {
        if (!"newDeptInfo/treeDept".equals(s[0] + "/" + s[1])) {
            return null;
        }
        List<JSONObject> all = Store.query(st.depts, json).getJSONArray("datas").toJavaList(JSONObject.class);
        return Api.rows(children(all, null), null, null);
    }

    /** The departments under the parent (the top ones for null), each with its own children. */
    private static List<JSONObject> children(List<JSONObject> all, String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : all) {
            String p = d.getString("parentNumber");
            if (parent == null ? p == null || p.isEmpty() : parent.equals(p)) {
                JSONObject r = d.clone();
                List<JSONObject> c = children(all, d.getString("deptNumber"));
                r.put("isLeaf", c.isEmpty() ? 1 : 0);
                r.put("children", new JSONArray(new ArrayList<>(c)));
                out.add(r);
            }
        }
        return out;
    }
}
