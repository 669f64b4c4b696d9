/*
 * Carries one notice sent through the approval workflow: its title, content, type and send time,
 * the sender and recipients with their ids, the department, and the same process-tracking fields
 * that LineRepair uses. Setters assign the argument as given and getters return it, so fields that
 * were never set read as null, and no value is checked or converted.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable without an explicit serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or retyping members changes it, and previously serialized
 * instances then fail to deserialize.
 */
public class NoticeSend implements Serializable {

	private String id;//主键

	private String createTime;//创建时间

	private String createUser;//创建人ID

	/**
	 * modifyTime is a java.util.Date while createTime and sendTime are Strings, so the timestamps
	 * need different handling when they are formatted, compared or copied between objects.
	 */
	private Date modifyTime;//修改时间

	private String modifyUser;//修改人ID

	private String proceessId;//流程ID

	private String applyStatus;//申请状态

	private String processTemplateConfigId;//流程模板配置ID

	private String nextNode;//流程下一节点

	private String attachment;//附件

	private String stepNode;//流程当前所处节点

	private String resourceId;//资源ID

	private String readId;//阅读Id

	private String readStatus;//阅读状态

	/**
	 * recipients and recipientsUserNumber are independent strings, as are sender and
	 * senderUserNumber; nothing pairs a name with its id, so callers must update both sides
	 * together.
	 */
	private String recipients;//接收人

	private String recipientsUserNumber;//接收人ID

	private String sendTitle;//发送标题

	private String sendType;//发送类型

	private String sender;//发送人

	private String senderUserNumber;//发送人ID

	private String deptName;//部门名称

	private String deptNumber;//部门ID

	private String sendTime;//发送时间

	private String sendContent;//发送内容

	private String auditType;//审核类型

	/**
	 * accessory and attachment are separate fields with separate accessors; setting one never
	 * copies into or clears the other.
	 */
	private String accessory;//附件

	private String submitStatus;//提交状态

	public void setId(String id){
		this.id=id;
	}

	public String getId(){
		return id;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUser(String createUser){
		this.createUser=createUser;
	}

	public String getCreateUser(){
		return createUser;
	}

	/**
	 * Stores the caller's Date without copying it, so later changes to that Date object show
	 * through in this notice.
	 */
	public void setModifyTime(Date modifyTime){
		this.modifyTime=modifyTime;
	}

	/**
	 * Returns the stored mutable Date itself; a caller that calls setTime on the result changes
	 * this object's modifyTime too.
	 */
	public Date getModifyTime(){
		return modifyTime;
	}

	public void setModifyUser(String modifyUser){
		this.modifyUser=modifyUser;
	}

	public String getModifyUser(){
		return modifyUser;
	}

	public void setProceessId(String proceessId){
		this.proceessId=proceessId;
	}

	public String getProceessId(){
		return proceessId;
	}

	public void setApplyStatus(String applyStatus){
		this.applyStatus=applyStatus;
	}

	public String getApplyStatus(){
		return applyStatus;
	}

	public void setProcessTemplateConfigId(String processTemplateConfigId){
		this.processTemplateConfigId=processTemplateConfigId;
	}

	public String getProcessTemplateConfigId(){
		return processTemplateConfigId;
	}

	public void setNextNode(String nextNode){
		this.nextNode=nextNode;
	}

	public String getNextNode(){
		return nextNode;
	}

	public void setAttachment(String attachment){
		this.attachment=attachment;
	}

	public String getAttachment(){
		return attachment;
	}

	public void setStepNode(String stepNode){
		this.stepNode=stepNode;
	}

	public String getStepNode(){
		return stepNode;
	}

	public void setResourceId(String resourceId){
		this.resourceId=resourceId;
	}

	public String getResourceId(){
		return resourceId;
	}

	public void setReadId(String readId){
		this.readId=readId;
	}

	public String getReadId(){
		return readId;
	}

	public void setReadStatus(String readStatus){
		this.readStatus=readStatus;
	}

	public String getReadStatus(){
		return readStatus;
	}

	public void setRecipients(String recipients){
		this.recipients=recipients;
	}

	public String getRecipients(){
		return recipients;
	}

	public void setRecipientsUserNumber(String recipientsUserNumber){
		this.recipientsUserNumber=recipientsUserNumber;
	}

	public String getRecipientsUserNumber(){
		return recipientsUserNumber;
	}

	public void setSendTitle(String sendTitle){
		this.sendTitle=sendTitle;
	}

	public String getSendTitle(){
		return sendTitle;
	}

	public void setSendType(String sendType){
		this.sendType=sendType;
	}

	public String getSendType(){
		return sendType;
	}

	public void setSender(String sender){
		this.sender=sender;
	}

	public String getSender(){
		return sender;
	}

	public void setSenderUserNumber(String senderUserNumber){
		this.senderUserNumber=senderUserNumber;
	}

	public String getSenderUserNumber(){
		return senderUserNumber;
	}

	public void setDeptName(String deptName){
		this.deptName=deptName;
	}

	public String getDeptName(){
		return deptName;
	}

	public void setDeptNumber(String deptNumber){
		this.deptNumber=deptNumber;
	}

	public String getDeptNumber(){
		return deptNumber;
	}

	public void setSendTime(String sendTime){
		this.sendTime=sendTime;
	}

	public String getSendTime(){
		return sendTime;
	}

	public void setSendContent(String sendContent){
		this.sendContent=sendContent;
	}

	public String getSendContent(){
		return sendContent;
	}

	public void setAuditType(String auditType){
		this.auditType=auditType;
	}

	public String getAuditType(){
		return auditType;
	}

	public void setAccessory(String accessory){
		this.accessory=accessory;
	}

	public String getAccessory(){
		return accessory;
	}

	public void setSubmitStatus(String submitStatus){
		this.submitStatus=submitStatus;
	}

	public String getSubmitStatus(){
		return submitStatus;
	}
}
