/*
 * Holds one activity registration record as a plain serializable bean in which every field is a
 * String. Each field has one getter that returns the stored value and one setter that replaces it.
 * No method reads or changes any other field, so the class enforces no formats, ranges or links
 * between fields. Whatever a caller stores, including null or an empty string, comes back
 * unchanged. Java serialization writes all of these fields, because none is transient and the
 * class adds no custom hooks.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

public class ActivityBaoming implements Serializable
{
	/**
	 * Record key. Nothing here generates it, so a new instance holds null until setId is called.
	 */
	private String id;
	// 活动主题
	private String activityName;
	// 开放对象
	private String openPopulation;
	// 参加对象
	private String classroom;
	// 主办单位
	private String sponsorUnit;
	// 协办单位
	private String xbUnit;
	// 承办单位
	private String undertakeUnit;
	// 活动分类
	private String activityType;
	// 活动类型id
	private String activityTypeId;
	// 参加对象id
	private String classroomId;
	/**
	 * Activity start and end are kept as text in whatever format the caller supplies. Nothing
	 * parses them or checks that activityStart comes before activityEnd.
	 */
	private String activityEnd;
	private String activityStart;
	private String accessory;
	/**
	 * Workflow step text, read and written independently of proceessId and
	 * processTemplateConfigId. The bean does not keep these three consistent with each other.
	 */
	private String nextNode;
	private String activityLocale;
	// 专业，限定领域
	private String discipline;
	// 专业id
	private String disciplineId;
	/**
	 * Modification time is a String here, while Announcement holds modifyTime as a Date, so moving
	 * a value between the two classes needs a conversion by the caller.
	 */
	private String modifyTime;
	/**
	 * number, userNumber and activityNumber are three separate fields; setting one never fills the
	 * others.
	 */
	private String number;
	// 年级
	private String grade;
	// 当前报名环节id
	private String proceessId;
	// 状态
	private String applyStatus;
	/**
	 * Creation fields are only stored, and no method stamps them. They stay null unless a caller
	 * sets them.
	 */
	private String createTime;
	private String createUser;
	// 自动增长序列
	private String userNumber;
	/**
	 * Stored as text with no format check, so leading zeros, spaces or a plus sign are kept
	 * exactly as given.
	 */
	private String contactsPhone;
	// 报名时间限制
	private String enrollStart;
	/**
	 * Ends the enrollment window that starts at enrollStart. As with the activity dates, nothing
	 * orders the two values or ties them to activityStart.
	 */
	private String enrollEnd;
	//活动介绍
	private String activitySynopsis;
	//活动编号
	private String activityNumber;
	//报名现场
	private String activityPoint;
	// 申请人的名字
	private String realName;
	//发布机构
	private String deptName;
	//发布机构id
	private String deptNumber;
	//活动状态
	private String activityStatus;
	//类型条目
	private String activityTypeItem;
	//核心能力（多选）
	private String coreCompetence;
	//核心能力信息表id
	private String coreCompetenceInfoList;
	// 联系人
	private String contacts;
	// 工作流模板id
	private String processTemplateConfigId;
	
	/**
	 * Returns exactly what setCoreCompetenceInfoList stored. This value is separate from
	 * coreCompetence, so changing the chosen abilities does not update it.
	 */
	public String getCoreCompetenceInfoList() {
		return coreCompetenceInfoList;
	}

	public void setCoreCompetenceInfoList(String coreCompetenceInfoList) {
		this.coreCompetenceInfoList = coreCompetenceInfoList;
	}

	public String getAccessory() {
		return accessory;
	}

	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}

	public String getActivityName() {
		return activityName;
	}

	/**
	 * The multiple choices live in one string, and how they are joined is up to whoever calls
	 * setCoreCompetence. This getter returns the text unsplit.
	 */
	public String getCoreCompetence() {
		return coreCompetence;
	}

	public void setCoreCompetence(String coreCompetence) {
		this.coreCompetence = coreCompetence;
	}

	public String getActivityTypeItem()
	{
		return activityTypeItem;
	}

	public void setActivityTypeItem(String activityTypeItem)
	{
		this.activityTypeItem = activityTypeItem;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	public String getOpenPopulation() {
		return openPopulation;
	}
	public void setOpenPopulation(String openPopulation) {
		this.openPopulation = openPopulation;
	}
	public String getClassroom() {
		return classroom;
	}
	public void setClassroom(String classroom) {
		this.classroom = classroom;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getActivityPoint() {
		return activityPoint;
	}
	
	public String getActivityLocale() {
		return activityLocale;
	}
	public String getContactsPhone() {
		return contactsPhone;
	}
	public void setContactsPhone(String contactsPhone) {
		this.contactsPhone = contactsPhone;
	}
	public void setActivityLocale(String activityLocale) {
		this.activityLocale = activityLocale;
	}
	public void setActivityPoint(String activityPoint) {
		this.activityPoint = activityPoint;
	}
	/**
	 * The spelling proceessId is part of the accessor names, so JavaBeans-based tools see the
	 * property as proceessId, not processId.
	 */
	public String getProceessId() {
		return proceessId;
	}
	public String getSponsorUnit() {
		return sponsorUnit;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setSponsorUnit(String sponsorUnit) {
		this.sponsorUnit = sponsorUnit;
	}
	public String getUndertakeUnit() {
		return undertakeUnit;
	}
	public void setUndertakeUnit(String undertakeUnit) {
		this.undertakeUnit = undertakeUnit;
	}
	public String getXbUnit() {
		return xbUnit;
	}
	public void setXbUnit(String xbUnit) {
		this.xbUnit = xbUnit;
	}
	public void setProceessId(String proceessId) {
		this.proceessId = proceessId;
	}
	/**
	 * Returns only the stored id. setClassroom does not touch it, so a caller that changes the
	 * target group must set both the name and the id.
	 */
	public String getClassroomId() {
		return classroomId;
	}
	public void setClassroomId(String classroomId) {
		this.classroomId = classroomId;
	}
	public String getApplyStatus() {
		return applyStatus;
	}
	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	/**
	 * activityType, activityTypeId and activityTypeItem are stored separately. Setting the type
	 * name leaves the id and the item as they were.
	 */
	public String getActivityType() {
		return activityType;
	}
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}
	/**
	 * The discipline id is independent of the discipline text; neither setter updates the other.
	 */
	public String getDisciplineId() {
		return disciplineId;
	}
	public void setDisciplineId(String disciplineId) {
		this.disciplineId = disciplineId;
	}
	public String getEnrollStart() {
		return enrollStart;
	}
	public void setEnrollStart(String enrollStart) {
		this.enrollStart = enrollStart;
	}
	public String getEnrollEnd() {
		return enrollEnd;
	}
	public void setEnrollEnd(String enrollEnd) {
		this.enrollEnd = enrollEnd;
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
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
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
	public String getActivityEnd() {
		return activityEnd;
	}
	public void setActivityEnd(String activityEnd) {
		this.activityEnd = activityEnd;
	}
	public String getModifyTime() {
		return modifyTime;
	}
	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}
	public String getActivityStart() {
		return activityStart;
	}
	public void setActivityStart(String activityStart) {
		this.activityStart = activityStart;
	}
	public String getUserNumber() {
		return userNumber;
	}
	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}
	public String getDiscipline() {
		return discipline;
	}
	public void setDiscipline(String discipline) {
		this.discipline = discipline;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * deptName and deptNumber are set separately, and a record can hold a name whose number is
	 * null or the reverse.
	 */
	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getDeptNumber() {
		return deptNumber;
	}

	public void setDeptNumber(String deptNumber) {
		this.deptNumber = deptNumber;
	}

	/**
	 * Kept apart from applyStatus. The two status strings change independently, and either may be
	 * null while the other holds a value.
	 */
	public String getActivityStatus() {
		return activityStatus;
	}

	public void setActivityStatus(String activityStatus) {
		this.activityStatus = activityStatus;
	}

	public String getActivitySynopsis() {
		return activitySynopsis;
	}

	public void setActivitySynopsis(String activitySynopsis) {
		this.activitySynopsis = activitySynopsis;
	}

	public String getActivityNumber() {
		return activityNumber;
	}

	public void setActivityNumber(String activityNumber) {
		this.activityNumber = activityNumber;
	}

	public String getActivityTypeId() {
		return activityTypeId;
	}

	public void setActivityTypeId(String activityTypeId)
	{
		this.activityTypeId = activityTypeId;
	}
}
