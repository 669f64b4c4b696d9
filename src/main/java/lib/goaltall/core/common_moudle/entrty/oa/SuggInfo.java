/*
 * Carries a submission record together with its approval-flow state as a Serializable bean made
 * only of String fields, each read and written through a plain getter and setter pair. The
 * accessors come first and the fields are declared at the end. Java permits this because methods
 * may refer to fields declared later in the class. Setters assign without validation, so any field
 * may be null. Times, statuses and flags are all kept as uninterpreted text, with no parsing or
 * range checks.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization handles the whole object without extra
 * code.
 */
public class SuggInfo implements Serializable{


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns the stored text as is; no format or set of allowed values is enforced on it.
         */
        public String getSatisficing() {
            return satisficing;
        }

        public void setSatisficing(String satisficing) {
            this.satisficing = satisficing;
        }

        public String getIdeaReview() {
            return ideaReview;
        }

        public void setIdeaReview(String ideaReview) {
            this.ideaReview = ideaReview;
        }

        /**
         * The property name derived from these accessors is all lower case, "submittime", unlike
         * createTime. Name-based mapping must use that exact form.
         */
        public String getSubmittime() {
            return submittime;
        }

        public void setSubmittime(String submittime) {
            this.submittime = submittime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setModifyUser(String modifyUser) {
            this.modifyUser = modifyUser;
        }

        public String getModifyUser() {
            return modifyUser;
        }

        /**
         * JavaBeans introspection derives the property name "proceessId" from this setter and its
         * getter. Any name-based mapping must use that exact form to reach the field.
         */
        public void setProceessId(String proceessId) {
            this.proceessId = proceessId;
        }

        public String getProceessId() {
            return proceessId;
        }

        /**
         * The status is free text; no transition order between statuses is checked, so any value
         * can replace any other.
         */
        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setProcessTemplateConfigId(String processTemplateConfigId) {
            this.processTemplateConfigId = processTemplateConfigId;
        }

        public String getProcessTemplateConfigId() {
            return processTemplateConfigId;
        }

        public void setNextNode(String nextNode) {
            this.nextNode = nextNode;
        }

        public String getNextNode() {
            return nextNode;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setStepNode(String stepNode) {
            this.stepNode = stepNode;
        }

        public String getStepNode() {
            return stepNode;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getResourceId() {
            return resourceId;
        }

        public void setReadId(String readId) {
            this.readId = readId;
        }

        public String getReadId() {
            return readId;
        }

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public void setUrgency(String urgency) {
            this.urgency = urgency;
        }

        public String getUrgency() {
            return urgency;
        }

        public void setIdeaName(String ideaName) {
            this.ideaName = ideaName;
        }

        public String getIdeaName() {
            return ideaName;
        }

        /**
         * Yields the property name "ideaid" in lower case. It stays a separate property from
         * ideaName and is not derived from it.
         */
        public void setIdeaid(String ideaid) {
            this.ideaid = ideaid;
        }

        public String getIdeaid() {
            return ideaid;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Kept separately from ideaName. Setting one never updates the other.
         */
        public void setIdeaboxname(String ideaboxname) {
            this.ideaboxname = ideaboxname;
        }

        public String getIdeaboxname() {
            return ideaboxname;
        }

        public void setIdeacontent(String ideacontent) {
            this.ideacontent = ideacontent;
        }

        public String getIdeacontent() {
            return ideacontent;
        }

        public void setSubmitPerson(String submitPerson) {
            this.submitPerson = submitPerson;
        }

        public String getSubmitPerson() {
            return submitPerson;
        }

        public void setContactway(String contactway) {
            this.contactway = contactway;
        }

        public String getContactway() {
            return contactway;
        }

        /**
         * The flag is held as a String, not a boolean, so the accessors use get rather than is,
         * and the property name is "isanonymity". What values mean is left to callers.
         */
        public void setIsanonymity(String isanonymity) {
            this.isanonymity = isanonymity;
        }

        public String getIsanonymity() {
            return isanonymity;
        }

        public void setAccessory(String accessory) {
            this.accessory = accessory;
        }

        public String getAccessory() {
            return accessory;
        }

        /**
         * Stored independently of stepNode and nextNode; nothing here keeps the three node fields
         * consistent.
         */
        public void setProcStepNode(String procStepNode) {
            this.procStepNode = procStepNode;
        }

        public String getProcStepNode() {
            return procStepNode;
        }


    /**
     * None of these fields has an initializer, so each reads as null until its setter is called.
     */
    private String  id;//主键id
    private String  modifyTime;//修改时间
    private String  userId;//用户id
    private String  satisficing;
    private String  ideaReview;//审核意见
    private String  submittime;//提交时间
    private String  createTime;//创建时间
    private String  createUser;//创建人
    private String  modifyUser;//最后一次修改人
    private String  proceessId;//流程id
    private String  applyStatus;//申请状态
    private String  processTemplateConfigId;//流程类别id
    private String  nextNode;//下一节点
    private String  attachment;//附件id
    private String  stepNode;//当前节点
    private String  resourceId;//审批意见id
    private String  readId;//审核人id
    private String  readStatus;//阅读状态
    private String  urgency;//紧急程度
    private String  ideaName;//信箱名称
    private String  ideaid;//信箱id
    private String  remarks;//备注
    private String  ideaboxname;
    private String  ideacontent;//内容
    private String  submitPerson;//提交人
    private String  contactway;//联系方式
    private String  isanonymity;//是否匿名
    private String  accessory;//附件地址
    private String  procStepNode;
}
