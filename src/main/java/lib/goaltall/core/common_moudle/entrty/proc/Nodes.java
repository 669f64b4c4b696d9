/*
 * One workflow node, holding its id, name, current-node flag, approval records, status code and
 * apply time.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

import java.util.List;

public class Nodes {

    private String nodeId;//节点ID
    private String nodeName;//节点名称
    private boolean nodeStstus;//是否当前节点
    private List<History> history;//审批记录
    /**
     * The int codes follow the comment's meaning: 0 not done, 1 done, 2 pending.
     */
    private int status;//0 未完成 1 已完成 2 待处理
    private String applyDatetime;//申请时间

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public boolean getNodeStstus() {
        return nodeStstus;
    }

    /**
     * Returns the same field as getNodeStstus.
     */
    public boolean isNodeStstus() {
        return nodeStstus;
    }

    public void setNodeStstus(boolean nodeStstus) {
        this.nodeStstus = nodeStstus;
    }

    public List<History> getHistory() {
        return history;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApplyDatetime() {
        return applyDatetime;
    }

    public void setApplyDatetime(String applyDatetime) {
        this.applyDatetime = applyDatetime;
    }
}
