/*
 * Holds the data behind one detail screen: a JSON bean, a business string, a list of
 * BaseDetailViewItem groups, an approval flag and several status and node strings. It has no
 * logic, and every member is a plain getter and setter pair over a package-private field. Most
 * strings start as empty strings, so their getters return non-null until a caller sets null. The
 * bean and business fields start as null.
 */
package lib.goaltall.core.db.bean.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：基础详情model
 */

public class BaseDetailModel implements Serializable {

    JSONObject bean;
    String business;
    /**
     * Starts as an empty mutable list, so callers can add groups without a null check;
     * setGroupList replaces the reference and does not copy the entries.
     */
    List<BaseDetailViewItem> groupList = new ArrayList<>();
    /**
     * Stored as an int rather than a boolean, so callers compare it against numbers; it starts at
     * 0.
     */
    int isApproval = 0;
    String applyStatus = "";
    String registrationStatus = "";
    String model = "";
    String url = "";
    String processId = "";
    String nextNode = "";
    String nodeName = "";

    public String getRegistrationStatus() {
        return registrationStatus;
    }

    public void setRegistrationStatus(String registrationStatus) {
        this.registrationStatus = registrationStatus;
    }

    public String getNextNode() {
        return nextNode;
    }

    public void setNextNode(String nextNode) {
        this.nextNode = nextNode;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public List<BaseDetailViewItem> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<BaseDetailViewItem> groupList) {
        this.groupList = groupList;
    }

    public int getIsApproval() {
        return isApproval;
    }

    public void setIsApproval(int isApproval) {
        this.isApproval = isApproval;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProcessId() {
        return this.processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public JSONObject getBean() {
        return this.bean;
    }

    public void setBean(JSONObject bean) {
        this.bean = bean;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public String getBusiness() {
        return this.business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

}
