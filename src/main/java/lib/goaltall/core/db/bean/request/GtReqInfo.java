/*
 * Request body whose condition list, order list and ReqBean all start non-null, so callers add to
 * getCondition and getOrder in place. Only page has no default and stays null until setPage.
 */
package lib.goaltall.core.db.bean.request;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：列表请求体，查询条件、排序、分页，以及按业务资源查询时的 bean
 */

public class GtReqInfo {

    /**
     * No setter: this list instance is fixed, and filters are added by changing it.
     */
    private List<Condition> condition = new ArrayList<>();
    private List<Order> order = new ArrayList<>();
    private Page page;
    private ReqBean bean = new ReqBean();

    public List<Condition> getCondition() {
        return condition;
    }

    public List<Order> getOrder() {
        return order;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public ReqBean getBean() {
        return bean;
    }

    public static class ReqBean {

        /**
         * Null by default, so a request not tied to a resource carries no id.
         */
        private String resourceId;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }
    }
}
