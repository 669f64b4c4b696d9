/*
 * Holds one club application record: the club's number, name, type and description, the applicant
 * and their department, the principal and their phone, and the workflow fields also used by the
 * other OA entities here. Accessors store and return values unchanged, without checks, so unset
 * fields read as null. Two status fields coexist: applyStatus, and status, whose comment lists
 * lifecycle stages from creation to cancellation. Each has its own setter, and neither updates the
 * other.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

/**
 * Declares no constructor, so objects start with every field null. As a Serializable class with no
 * serialVersionUID, changing its members alters the derived version id, and instances serialized
 * before the change no longer deserialize.
 */
public class SheTuanInfo implements Serializable {

    private String id;

    private String number; //社团编号

    private String nextNode; //流程下一节点

    private String principal; //负责人

    private String applicantDept; //申请部门

    private String applicant; //申请人

    private String clubName; //社团名称

    private String clubType; //社团类别

    /**
     * modifyTime, createTime and createUser have no comment, but they follow the same pattern:
     * text kept as given, with no format imposed and no automatic stamping when other fields
     * change.
     */
    private String modifyTime;

    private String createTime;

    private String createUser;

    private String description; //描述

    private String proceessId;//流程ID

    private String applyStatus;//申请状态

    private String processTemplateConfigId;//流程模板配置ID

    private String attachment;//附件

    private String stepNode;//流程当前所处节点

    private String resourceId;//资源ID

    private String readId;//阅读Id

    private String readStatus;//阅读状态

    private String urgency;//紧急程度

    /**
     * stuId is stored beside applicant and principal with nothing linking them; no field is
     * derived from another.
     */
    private String stuId;

    private String status;//申请状态（新创建，新建申请，新建申请中，新建申请通过，变更申请，删除申请，注销申请）

    /**
     * A String, so leading zeros and any separators are kept exactly as entered; no length or
     * digit check is made.
     */
    private String principalPhone;//负责人手机号

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getProceessId() {
        return proceessId;
    }

    public void setProceessId(String proceessId) {
        this.proceessId = proceessId;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    /**
     * The matching setCreateUser sits further down, after setUrgency; the pair still forms one
     * createUser property for bean tools.
     */
    public String getCreateUser() {
        return createUser;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getStepNode() {
        return stepNode;
    }

    public void setStepNode(String stepNode) {
        this.stepNode = stepNode;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getReadId() {
        return readId;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getUrgency() {
        return urgency;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProcessTemplateConfigId() {
        return processTemplateConfigId;
    }

    public void setProcessTemplateConfigId(String processTemplateConfigId) {
        this.processTemplateConfigId = processTemplateConfigId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNextNode() {
        return nextNode;
    }

    public void setNextNode(String nextNode) {
        this.nextNode = nextNode;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getApplicantDept() {
        return applicantDept;
    }

    public void setApplicantDept(String applicantDept) {
        this.applicantDept = applicantDept;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClubType() {
        return clubType;
    }

    public void setClubType(String clubType) {
        this.clubType = clubType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPrincipalPhone() {
        return principalPhone;
    }

    public void setPrincipalPhone(String principalPhone) {
        this.principalPhone = principalPhone;
    }
}
