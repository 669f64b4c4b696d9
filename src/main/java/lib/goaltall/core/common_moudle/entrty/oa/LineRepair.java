/*
 * Holds one repair request as a mutable bean: who reported it and how to reach them, where the
 * fault is and what it looks like, where the request sits in the approval workflow, who repairs
 * it, and the ratings and fee recorded afterwards. Every setter stores its argument unchanged and
 * every getter returns the stored value, so nothing is validated, trimmed or defaulted, and a
 * field that was never set reads as null. Apart from averageScore, a BigDecimal, every field is a
 * String. Numbers such as fees, star scores and times therefore enter and leave as text, and any
 * parsing or arithmetic happens in the callers.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.math.BigDecimal;

/**
 * Declares no constructor, so only the implicit no-argument one exists; an object starts with
 * every field null and is filled one property at a time through the setters.
 */
public class LineRepair {

	private String id;//主键

	private String createTime;//创建时间

	private String createUser;//创建人ID

	private String modifyTime;//修改时间

	private String modifyUser;//修改人ID

	/**
	 * The spelling proceessId is carried into getProceessId and setProceessId, so bean tools see
	 * the property under that exact name; renaming the accessors changes the property name that
	 * any name-based mapping must match.
	 */
	private String proceessId;//流程ID

	private String applyStatus;//申请状态

	private String processTemplateConfigId;//流程模板配置ID

	/**
	 * The workflow fields (proceessId through stepNode, plus procStepNode and checkState) are only
	 * stored here. No method moves a request from one node to the next, so keeping nextNode,
	 * stepNode and applyStatus consistent is up to the code that sets them.
	 */
	private String nextNode;//流程下一节点

	private String attachment;//附件

	private String stepNode;//流程当前所处节点

	private String resourceId;//资源ID

	private String readId;//阅读Id
	
	private String readStatus;//阅读状态

	private String urgency;//紧急程度

	private String guaranteeNo;//保障编号

	private String guaranteeType;//保障类型

	private String guaranteePosition;//保障位置

	private String userNumber;//用户Id

	private String realName;//用户名称

	private String telephone;//用户电话

	private String realType;//角色/岗位（老师，学生，教工）

	private String faultPhotos;//故障照片

	private String faultContent;//故障现象

	private String remark;//备注

	private String procStepNode;//节点描述

	private String checkState;//审核状态（通过，驳回）
	
	private String userUid;//用户UID
	
	private String schoolType;//校区
	
	private String guaranteeArea;//故障区域
	
	/**
	 * maintainName and maintainIds, maintainNames and maintainId are four independent strings.
	 * Nothing here links a name to its id or the single-person fields to the multi-person ones, so
	 * a caller that changes one must update the others itself.
	 */
	private String maintainName;//故障维修人员
	
	private String maintainIds;//故障维修人员id
	
	private String maintainNames;//故障维修人员(多人维修）
	
	private String maintainId;//待办用于点击是否重复
	
	private String maintainExplain;//维修完成说明
	
	private String repairsResult;//维修结果结果（完成，未完成）
	
	/**
	 * userType and realType both describe the reporter's role but are separate fields; setting one
	 * leaves the other as it was.
	 */
	private String userType;//报修人员身份
	
	private String buildingName;//宿舍楼栋名称
	
	private String dormitoryName;//宿舍名称
	
	/**
	 * The three star ratings are kept as text and are not combined here. averageScore has its own
	 * setter, so it only reflects these scores if the caller computes it and stores it.
	 */
	private String speedScore;//速度评价星级评分
	
	private String skillScore;//技能评价星级评分
	
	private String attitudeScore;//态度评价星级评分
	
	private String ideaReview;//评价意见
	
	/**
	 * BigDecimal keeps the scale it was given, so equals treats 4.5 and 4.50 as different values
	 * while compareTo returns 0 for them; compare averages with compareTo.
	 */
	private BigDecimal averageScore;
	
	private String guaranteeExpenseType;//保修费用类型
	
	/**
	 * Kept as a String, so no rounding or scale is applied here; a caller that needs arithmetic
	 * must parse it first, for example new BigDecimal("12.50").
	 */
	private String guaranteeMoney;//保修费用金额
	
	private String guaranteeGrade;//期望等级
	
	private String satisficing;
	
	/**
	 * Like the other times in this class it is text, so its format is whatever the caller wrote.
	 */
	private String estimateTime;//预计完成时间

	public String getEstimateTime() {
		return estimateTime;
	}
	public void setEstimateTime(String estimateTime) {
		this.estimateTime = estimateTime;
	}
	public String getMaintainExplain() {
		return maintainExplain;
	}
	public void setMaintainExplain(String maintainExplain) {
		this.maintainExplain = maintainExplain;
	}
	public String getRepairsResult() {
		return repairsResult;
	}
	public void setRepairsResult(String repairsResult) {
		this.repairsResult = repairsResult;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public String getMaintainName() {
		return maintainName;
	}
	public void setMaintainName(String maintainName) {
		this.maintainName = maintainName;
	}
	public String getMaintainIds() {
		return maintainIds;
	}
	public void setMaintainIds(String maintainIds) {
		this.maintainIds = maintainIds;
	}
	public String getMaintainNames() {
		return maintainNames;
	}
	public void setMaintainNames(String maintainNames) {
		this.maintainNames = maintainNames;
	}
	/**
	 * BigDecimal is immutable, so returning the stored reference gives callers no way to change
	 * the score in place.
	 */
	public BigDecimal getAverageScore() {
		return averageScore;
	}
	public void setAverageScore(BigDecimal averageScore) {
		this.averageScore = averageScore;
	}
	public String getGuaranteeGrade() {
		return guaranteeGrade;
	}
	public void setGuaranteeGrade(String guaranteeGrade) {
		this.guaranteeGrade = guaranteeGrade;
	}
	public String getDormitoryName() {
		return dormitoryName;
	}
	public void setDormitoryName(String dormitoryName) {
		this.dormitoryName = dormitoryName;
	}
	public String getBuildingName() {
		return buildingName;
	}
	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}
	public String getSkillScore() {
		return skillScore;
	}
	public void setSkillScore(String skillScore) {
		this.skillScore = skillScore;
	}
	public String getSpeedScore() {
		return speedScore;
	}
	public void setSpeedScore(String speedScore) {
		this.speedScore = speedScore;
	}
	public String getAttitudeScore() {
		return attitudeScore;
	}
	public void setAttitudeScore(String attitudeScore) {
		this.attitudeScore = attitudeScore;
	}
	public String getIdeaReview() {
		return ideaReview;
	}
	public void setIdeaReview(String ideaReview) {
		this.ideaReview = ideaReview;
	}
	public String getGuaranteeExpenseType() {
		return guaranteeExpenseType;
	}
	public void setGuaranteeExpenseType(String guaranteeExpenseType) {
		this.guaranteeExpenseType = guaranteeExpenseType;
	}
	public String getGuaranteeMoney() {
		return guaranteeMoney;
	}
	public void setGuaranteeMoney(String guaranteeMoney) {
		this.guaranteeMoney = guaranteeMoney;
	}
	public String getUserUid() {
		return userUid;
	}
	public void setUserUid(String userUid) {
		this.userUid = userUid;
	}
	public String getSatisficing() {
		return satisficing;
	}
	public void setSatisficing(String satisficing) {
		this.satisficing = satisficing;
	}
	/**
	 * Accessors for idea_review, which is a field of its own, separate from ideaReview. Writing
	 * through setIdeaReview leaves idea_review unchanged and the reverse, so the two can hold
	 * different text.
	 */
	public String getIdea_review() {
		return idea_review;
	}
	public void setIdea_review(String idea_review) {
		this.idea_review = idea_review;
	}
	/**
	 * Declared after the accessors that use it; Java resolves fields across the whole class body,
	 * so this position has no effect.
	 */
	private String idea_review;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
	public String getModifyUser() {
		return modifyUser;
	}
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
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
	public String getProcessTemplateConfigId() {
		return processTemplateConfigId;
	}
	public void setProcessTemplateConfigId(String processTemplateConfigId) {
		this.processTemplateConfigId = processTemplateConfigId;
	}
	public String getNextNode() {
		return nextNode;
	}
	public void setNextNode(String nextNode) {
		this.nextNode = nextNode;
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
	public String getGuaranteeNo() {
		return guaranteeNo;
	}
	public void setGuaranteeNo(String guaranteeNo) {
		this.guaranteeNo = guaranteeNo;
	}
	public String getGuaranteeType() {
		return guaranteeType;
	}
	public void setGuaranteeType(String guaranteeType) {
		this.guaranteeType = guaranteeType;
	}
	public String getGuaranteePosition() {
		return guaranteePosition;
	}
	public void setGuaranteePosition(String guaranteePosition) {
		this.guaranteePosition = guaranteePosition;
	}
	public String getUserNumber() {
		return userNumber;
	}
	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}
	public String getRealName() {
		return realName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getRealType() {
		return realType;
	}
	public void setRealType(String realType) {
		this.realType = realType;
	}
	public String getFaultPhotos() {
		return faultPhotos;
	}
	public void setFaultPhotos(String faultPhotos) {
		this.faultPhotos = faultPhotos;
	}
	public String getFaultContent() {
		return faultContent;
	}
	public void setFaultContent(String faultContent) {
		this.faultContent = faultContent;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getProcStepNode() {
		return procStepNode;
	}
	public void setProcStepNode(String procStepNode) {
		this.procStepNode = procStepNode;
	}
	public String getCheckState() {
		return checkState;
	}
	public void setCheckState(String checkState) {
		this.checkState = checkState;
	}
	public String getSchoolType() {
		return schoolType;
	}
	public void setSchoolType(String schoolType) {
		this.schoolType = schoolType;
	}
	public String getGuaranteeArea() {
		return guaranteeArea;
	}
	public void setGuaranteeArea(String guaranteeArea) {
		this.guaranteeArea = guaranteeArea;
	}
	public String getMaintainId() {
		return maintainId;
	}
	public void setMaintainId(String maintainId) {
		this.maintainId = maintainId;
	}

}
