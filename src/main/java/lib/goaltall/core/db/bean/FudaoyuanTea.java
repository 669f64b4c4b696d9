/*
 * Holds one evaluation record as a plain mutable bean, with no validation, conversion or logic
 * between the stored values and the caller. Every field is private and is read and written only
 * through its own getter and setter. All scalar values are kept as String, including the create
 * and modify times, the year and the expairationDate, so any parsing or formatting is left to
 * callers. Five list fields attach nested rows of other bean types, each stored and returned by
 * reference. The class has no shared state and needs no call order: any setter may run at any
 * time, and the last write wins.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, the five lists included, so the runtime
 * list implementation and each element type must also be serializable, or writing the bean throws
 * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the class
 * structure. Adding, removing or retyping a field therefore changes that id, and previously
 * serialized instances will no longer deserialize.
 */
public class FudaoyuanTea implements Serializable {
	
	private String id;
	/**
	 * The create and modify times are plain strings, not dates, so the bean never checks their
	 * format. Comparing two of them compares text rather than time.
	 */
	private String createTime;
    private String createUser;
    private String attachment;
    private String modifyTime;
	private String modifyUser;
	/**
	 * Accessor names follow the field spelling proceessId exactly, so any lookup of bean
	 * properties by name must use that same spelling.
	 */
	private String proceessId;
	private String readStatus;
	private String remark;
	private String deptNumber;
	private String phone;
	private String evaluateYear;
	private String expairationDate;
	private String evaluateNumber;
	private String userNumber;
	private String userName;
	private String deptName;
	private String resourceId;
	private String evaluateName;
	private String evaluate;

    /**
     * Unlike the other scalar fields, these seven start as the empty string, so their getters
     * return "" rather than null until set. A setter passed null still replaces that default with
     * null.
     */
    private String txfpInstructor ="";//团学分配指导老师
    
    private String facultyInstructor="";//院系
    
    private String apprenticeInstructor="";//拜师
    
    private String collegeInstructor="";//校级
    
    private String democracyInstructor="";//民主
    
    private String studentInstructor="";//学生
    
    private String bonusStaus ="";//是否获得加分奖励
	public String getExpairationDate() {
		return expairationDate;
	}
	/**
	 * Stores the text as given: no date parsing, no range check, and null is accepted.
	 */
	public void setExpairationDate(String expairationDate) {
		this.expairationDate = expairationDate;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return id;
	}
	/**
	 * These fields are declared after some methods, which Java allows with no effect here. None of
	 * them has an initializer, so each still reads null until its setter runs.
	 */
	private String urgency;//紧急程度
	private String readId;//阅读顺序
	private String instructorName;
	private String faculty;
	
	private String applyStatus;
	private String processTemplateConfigId;
	private String nextNode;
	private String stepNode;
	
	/**
	 * The list fields start null, not empty, so callers must check for null before iterating. Each
	 * setter keeps the caller's list object itself, so later changes to that list show through
	 * this bean.
	 */
	private List<EvaluateRankInstallList> evaluateRankInstallList;//辅导员评价排名
	private List<InstructorInstallList> instructorInstallList;//指导老师
	private List<StudentEvaluateInstallList> studentEvaluateInstallList;//学生评价
	private List<SubitemWeightsInstallList> subitemWeightsInstallList;//分项扣分
	private List<TeacherTestInstallList> teacherTestInstallList;//老师意见
	
	
	
	public String getInstructorName() {
		return instructorName;
	}
	public void setInstructorName(String instructorName) {
		this.instructorName = instructorName;
	}
	public String getFaculty() {
		return faculty;
	}
	public void setFaculty(String faculty) {
		this.faculty = faculty;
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
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public String getModifyUser() {
		return modifyUser;
	}
	public void setProceessId(String proceessId) {
		this.proceessId = proceessId;
	}
	public String getProceessId() {
		return proceessId;
	}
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
	
	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this bean's contents directly.
	 */
	public List<EvaluateRankInstallList> getEvaluateRankInstallList() {
		return evaluateRankInstallList;
	}
	
	public String getTxfpInstructor() {
		return txfpInstructor;
	}
	public void setTxfpInstructor(String txfpInstructor) {
		this.txfpInstructor = txfpInstructor;
	}
	public String getFacultyInstructor() {
		return facultyInstructor;
	}
	public void setFacultyInstructor(String facultyInstructor) {
		this.facultyInstructor = facultyInstructor;
	}
	public String getApprenticeInstructor() {
		return apprenticeInstructor;
	}
	public void setApprenticeInstructor(String apprenticeInstructor) {
		this.apprenticeInstructor = apprenticeInstructor;
	}
	public String getCollegeInstructor() {
		return collegeInstructor;
	}
	public void setCollegeInstructor(String collegeInstructor) {
		this.collegeInstructor = collegeInstructor;
	}
	public String getDemocracyInstructor() {
		return democracyInstructor;
	}
	public void setDemocracyInstructor(String democracyInstructor) {
		this.democracyInstructor = democracyInstructor;
	}
	public String getStudentInstructor() {
		return studentInstructor;
	}
	public void setStudentInstructor(String studentInstructor) {
		this.studentInstructor = studentInstructor;
	}

	/**
	 * For a bean whose status was never set this returns "", because of the field's initializer.
	 * It returns null only if a caller stored null.
	 */
	public String getBonusStaus() {
		return bonusStaus;
	}
	public void setBonusStaus(String bonusStaus) {
		this.bonusStaus = bonusStaus;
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
	
	/**
	 * Passing null puts the list back into its unset state. No copy is taken, so the bean and the
	 * caller share one list afterwards.
	 */
	public void setEvaluateRankInstallList(
			List<EvaluateRankInstallList> evaluateRankInstallList) {
		this.evaluateRankInstallList = evaluateRankInstallList;
	}
	public List<InstructorInstallList> getInstructorInstallList() {
		return instructorInstallList;
	}
	public void setInstructorInstallList(
			List<InstructorInstallList> instructorInstallList) {
		this.instructorInstallList = instructorInstallList;
	}
	public List<StudentEvaluateInstallList> getStudentEvaluateInstallList() {
		return studentEvaluateInstallList;
	}
	public void setStudentEvaluateInstallList(
			List<StudentEvaluateInstallList> studentEvaluateInstallList) {
		this.studentEvaluateInstallList = studentEvaluateInstallList;
	}
	public List<SubitemWeightsInstallList> getSubitemWeightsInstallList() {
		return subitemWeightsInstallList;
	}
	public void setSubitemWeightsInstallList(
			List<SubitemWeightsInstallList> subitemWeightsInstallList) {
		this.subitemWeightsInstallList = subitemWeightsInstallList;
	}
	public List<TeacherTestInstallList> getTeacherTestInstallList() {
		return teacherTestInstallList;
	}
	/**
	 * Like the other list setters, this keeps the given reference unchanged. An empty list and
	 * null are both stored as they are.
	 */
	public void setTeacherTestInstallList(List<TeacherTestInstallList> teacherTestInstallList) {
		this.teacherTestInstallList = teacherTestInstallList;
	}
	public void setEvaluateNumber(String evaluateNumber) {
		this.evaluateNumber = evaluateNumber;
	}
	public String getEvaluateNumber() {
		return evaluateNumber;
	}
	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}
	public String getUserNumber() {
		return userNumber;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserName() {
		return userName;
	}
	public void setDeptNumber(String deptNumber) {
		this.deptNumber = deptNumber;
	}
	public String getDeptNumber() {
		return deptNumber;
	}
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	public String getDeptName() {
		return deptName;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone() {
		return phone;
	}
	public void setEvaluateName(String evaluateName) {
		this.evaluateName = evaluateName;
	}
	public String getEvaluateName() {
		return evaluateName;
	}
	public void setEvaluateYear(String evaluateYear) {
		this.evaluateYear = evaluateYear;
	}
	public String getEvaluateYear() {
		return evaluateYear;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemark() {
		return remark;
	}
	public void setEvaluate(String evaluate) {
		this.evaluate = evaluate;
	}
	public String getEvaluate() {
		return evaluate;
	}
	
	
}
