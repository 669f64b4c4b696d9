/*
 * Serializable holder for one received notice, with every field a string and null until set. Times
 * and attachments are kept as raw text and nothing here parses them.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

public class NoticeReceve implements Serializable {

    private String id;//主键
    private String receptionTitle;//接收标题
    private String receptionContent;//接收内容
    /**
     * Attachment reference kept as a single string.
     */
    private String accessory;//附件
    private String sender;//发件人
    private String deptName;//部门名称
    private String createUser;//创建人
    /**
     * Creation time kept as text.
     */
    private String createTime;//创建时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceptionTitle() {
        return receptionTitle;
    }

    public void setReceptionTitle(String receptionTitle) {
        this.receptionTitle = receptionTitle;
    }

    public String getReceptionContent() {
        return receptionContent;
    }

    public void setReceptionContent(String receptionContent) {
        this.receptionContent = receptionContent;
    }

    public String getAccessory() {
        return accessory;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
