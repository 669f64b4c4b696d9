/*
 * One approval record within a workflow node. The five text fields are strings and the attachments
 * are a list of strings.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

import java.util.List;

public class History {

    private String actName;//节点名称
    private String commentType;//审批意见
    private String message;//备注说明
    private String assignee;//审批人
    private String startTime;//开始时间
    private String endTime;//审批时间
    /**
     * Stays null until set, so callers must check before iterating.
     */
    private List<String> files;//附件

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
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

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }
}
