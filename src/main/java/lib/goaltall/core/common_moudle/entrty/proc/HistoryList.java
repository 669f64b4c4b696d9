/*
 * Flat approval record that adds the process type name to the node, approver, opinion and remark
 * strings.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

public class HistoryList {

    private String typeName;//流程类型
    private String actName;//节点名称
    private String assignee;//审批人
    private String commentType;//审批意见
    private String message;//备注说明

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
