/*
 * Groups, in one serializable mutable bean, three kinds of data: approval-workflow tracking
 * fields, five lists of row objects typed from lib.goaltall.core.db.bean, and descriptive text
 * about an evaluation and its assigned teacher. Every accessor reads or assigns its field
 * directly, with no validation or defaults. Fields stay null until set, and lists are shared by
 * reference with callers rather than copied.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lib.goaltall.core.db.bean.EvaluateRankInstallList;
import lib.goaltall.core.db.bean.InstructorInstallList;
import lib.goaltall.core.db.bean.StudentEvaluateInstallList;
import lib.goaltall.core.db.bean.SubitemWeightsInstallList;
import lib.goaltall.core.db.bean.TeacherTestInstallList;

/**
 * When serialized, each non-null list goes into the stream along with its elements, so both the
 * List implementation and the element types must be serializable for writing to succeed.
 */
public class Fudaoyuan implements Serializable{
    private String id;
    /**
     * createTime and modifyTime are Dates here, while expairationDate stays a String.
     * FuDaoYuanList holds its times as Strings, so moving values between the classes needs
     * conversion.
     */
    private Date createTime;
    private String createUser;
    private Date modifyTime;
    private String modifyUser;
    private String expairationDate;

    /**
     * The bean property name is "proceessId", taken from the accessors, so name-based mappings
     * must use that exact spelling.
     */
    private String proceessId;//流程id

    private String applyStatus;//审批状态

    /**
     * processTemplateConfigId, nextNode and attachment are free text, and nothing ties them to
     * proceessId or stepNode.
     */
    private String processTemplateConfigId;

    private String nextNode;

    private String attachment;

    private String stepNode;//当前流转节点

    private String resourceId;//与此业务相关的类表id（业务中使用）

    /**
     * readId and readStatus are set independently; one may be present without the other.
     */
    private String readId;

    private String readStatus;

    private String urgency;//紧急程度

    /**
     * None of the five lists has a default, so each is null until set. Code that iterates them
     * must check for null rather than expect an empty list.
     */
    private List<EvaluateRankInstallList> evaluateRankInstallList;
    private List<InstructorInstallList> instructorInstallList;
    private List<StudentEvaluateInstallList> studentEvaluateInstallList;
    private List<SubitemWeightsInstallList> subitemWeightsInstallList;
    private List<TeacherTestInstallList> teacherTestInstallList;


    /**
     * evaluateNumber, evaluateName and evaluateYear have the same names and String type as in
     * FuDaoYuanList, so they copy directly between the two.
     */
    private String evaluateNumber;//测评表编号
    private String userNumber;//对应指导老师编号
    private String userName;//对应指导老师姓名
    private String deptNumber;//对应指导老师部门编号
    /**
     * deptName has no counterpart in FuDaoYuanList, which carries deptNumber alone.
     */
    private String deptName;//对应指导老师部门
    private String phone;//联系电话
    private String evaluateName;//测评名称
    private String evaluateYear;//测评年份
    private String remark;//备注
    /**
     * evaluate is a String rather than a boolean, and no set of allowed values is enforced.
     */
    private String evaluate;//是否测评

    public String getExpairationDate() {
        return expairationDate;
    }

    public void setExpairationDate(String expairationDate) {
        this.expairationDate = expairationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Date getModifyTime() {
        return modifyTime;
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
     * Stores the caller's list itself. Later changes the caller makes to that list appear in this
     * object too.
     */
    public void setEvaluateRankInstallList(List<EvaluateRankInstallList> evaluateRankInstallList) {
        this.evaluateRankInstallList = evaluateRankInstallList;
    }

    /**
     * Returns the live list, or null, so adding to it changes this object's contents.
     */
    public List<EvaluateRankInstallList> getEvaluateRankInstallList() {
        return evaluateRankInstallList;
    }

    public void setInstructorInstallList(List<InstructorInstallList> instructorInstallList) {
        this.instructorInstallList = instructorInstallList;
    }

    public List<InstructorInstallList> getInstructorInstallList() {
        return instructorInstallList;
    }

    public void setStudentEvaluateInstallList(List<StudentEvaluateInstallList> studentEvaluateInstallList) {
        this.studentEvaluateInstallList = studentEvaluateInstallList;
    }

    public List<StudentEvaluateInstallList> getStudentEvaluateInstallList() {
        return studentEvaluateInstallList;
    }

    public void setSubitemWeightsInstallList(List<SubitemWeightsInstallList> subitemWeightsInstallList) {
        this.subitemWeightsInstallList = subitemWeightsInstallList;
    }

    public List<SubitemWeightsInstallList> getSubitemWeightsInstallList() {
        return subitemWeightsInstallList;
    }

    public void setTeacherTestInstallList(List<TeacherTestInstallList> teacherTestInstallList) {
        this.teacherTestInstallList = teacherTestInstallList;
    }

    public List<TeacherTestInstallList> getTeacherTestInstallList() {
        return teacherTestInstallList;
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

    /**
     * Any string is accepted, with no phone format check.
     */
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

    /**
     * Accepts any text, including null, as the evaluate value.
     */
    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getEvaluate() {
        return evaluate;
    }
}
