/*
 * Extends fastjson's JSONObject, so every field of the record stays in the map. Typed access is
 * given only to the doubleCreditScoreDetails array, whose elements are wrapped as ScoreDetail
 * items.
 */
package lib.goaltall.core.db.bean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 学分申请：保留申请的全部字段，审批时只改 doubleCreditScoreDetails 中每项的 applyCreditHour
 */
public class CreditBean extends JSONObject {

    /**
     * 每次取都新建列表，但其中每项改的是本对象里的数据
     */
    public List<ScoreDetail> getDoubleCreditScoreDetails() {
        List<ScoreDetail> list = new ArrayList<>();
        JSONArray details = getJSONArray("doubleCreditScoreDetails");
        // A missing array yields an empty list rather than null.
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                // Each ScoreDetail keeps the element getJSONObject returns, so its setter writes
                // into that element.
                list.add(new ScoreDetail(details.getJSONObject(i)));
            }
        }
        return list;
    }

    public static class ScoreDetail {

        private final JSONObject detail;

        ScoreDetail(JSONObject detail) {
            this.detail = detail;
        }

        public void setApplyCreditHour(double applyCreditHour) {
            // Autoboxed and stored as a Double under the applyCreditHour key.
            detail.put("applyCreditHour", applyCreditHour);
        }
    }
}
