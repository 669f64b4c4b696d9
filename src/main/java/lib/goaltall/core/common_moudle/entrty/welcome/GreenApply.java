/*
 * Holds one application record as plain serializable fields, almost all of them strings, with a
 * getter and a setter for each field. The empty constructor leaves every reference field null and
 * the int flag at 0. The SysStudent constructor copies the applicant's identity, department,
 * major, class and phone from the student, and also uses the student's name as transactPerson.
 * Nothing here validates, parses or converts values, so times, amounts and statuses are kept as
 * the exact text that was set, and the child list is held by reference.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import java.io.Serializable;
import java.util.List;

import lib.goaltall.core.db.bean.SysStudent;

/**
 * Because it is Serializable, the whole record can travel as one object, for example as an Intent
 * extra; no field is transient, so all of them are part of the serialized form.
 */
public class GreenApply implements Serializable {

    /**
     * This is the only primitive field, so unlike the others it reads 0 rather than null until it
     * is set.
     */
    private int deferPaymentRecordFlag;
    private String deferPaymentType;

    /**
     * Neither constructor assigns this, so a new record has a null id until the caller sets one.
     */
    private String id;
    private String createTime;//申请时间
    private String createUser;
    private String modifyTime;
    private String modifyUser;
    /**
     * The getter and setter keep this same spelling, so any code that refers to the property by
     * name must use it exactly as written.
     */
    private String proceessId;//流程实例id
    private String applyStatus;//申请状态
    private String processTemplateConfigId;//申请流程id
    private String nextNode;//下一步操作
    private String attachment;//申请附件
    private String stepNode;//节点
    private String resourceId;//资源主键id
    private String readId;//查看用id
    private String readStatus;//是否有代办得状态
    private String urgency;//紧急程度
    /**
     * The SysStudent constructor fills this from the student's getId.
     */
    private String uid;//申请人id
    private String studentName;//学生姓名
    private String studentNo;//学生学号
    private String identityNo;//身份证号
    private String inGrade;//年级
    private String deptNumber;//学院编号
    private String deptName;//学院名称
    private String majorId;//专业id
    private String majorName;//专业名称
    private String classId;//班级id
    private String className;//班级名称
    private String type;//申请类型
    /**
     * The SysStudent constructor fills this from getMobilePhone, which has a different name.
     */
    private String contactNumber;//通讯号码 手机号
    /**
     * Both constructors leave this null, and the same goes for paySchoolYear and type, so the
     * caller must set them.
     */
    private String enrollmentYear;
    /**
     * The amount is held as text, so any sum or comparison needs parsing by the caller, and
     * whatever format the text has is passed through unchanged.
     */
    private String sumAmount;

    private String paySchoolYear;//学年

    /**
     * Of the fields from transactTime to receipts, only transactPerson gets a value at
     * construction; the others stay null until set.
     */
    private String transactTime;
    private String transactPerson;
    private String transactType;
    private String accessory;
    private String causeDescription;
    private String receipts;

    private String refundTime;

    /**
     * This can be set only through setOldId, and nothing here links it to id.
     */
    private String oldId;
    /**
     * Holds whatever list reference the setter receives and is null until then; the getter returns
     * that same reference, so changes made through it show up in this record.
     */
    private List<DeferChargeInfoChildList> deferChargeInfoChildList;


    /**
     * Leaves every reference field null and deferPaymentRecordFlag at 0; callers fill in the
     * fields through the setters.
     */
    public GreenApply() {
    }

    /**
     * Copies the student's values one field at a time, so a null on the student becomes a null
     * here. sysStudent itself must not be null, or the first getter call throws a
     * NullPointerException.
     */
    public GreenApply(SysStudent sysStudent) {
        this.uid = sysStudent.getId();
        this.studentName = sysStudent.getStudentName();
        this.studentNo = sysStudent.getStudentNo();
        this.inGrade = sysStudent.getInGrade();
        this.identityNo = sysStudent.getIdentityNo();
        this.deptName = sysStudent.getDeptName();
        this.deptNumber = sysStudent.getDeptNumber();
        this.majorId = sysStudent.getMajorId();
        this.majorName = sysStudent.getMajorName();
        this.classId = sysStudent.getClassId();
        this.className = sysStudent.getClassName();
        this.contactNumber = sysStudent.getMobilePhone();
        // transactPerson starts out equal to studentName but is a separate field, so setting one
        // later leaves the other unchanged.
        this.transactPerson = sysStudent.getStudentName();
    }


    public int getDeferPaymentRecordFlag() {
        return deferPaymentRecordFlag;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setDeferPaymentRecordFlag(int deferPaymentRecordFlag) {
        this.deferPaymentRecordFlag = deferPaymentRecordFlag;
    }

    public String getDeferPaymentType() {
        return deferPaymentType;
    }

    public void setDeferPaymentType(String deferPaymentType) {
        this.deferPaymentType = deferPaymentType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyTime() {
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
     * Overwrites the id copied from the student without checking that it still matches studentNo
     * or studentName.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setPaySchoolYear(String paySchoolYear) {
        this.paySchoolYear = paySchoolYear;
    }

    public String getPaySchoolYear() {
        return paySchoolYear;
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

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setEnrollmentYear(String enrollmentYear) {
        this.enrollmentYear = enrollmentYear;
    }

    public String getEnrollmentYear() {
        return enrollmentYear;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    /**
     * Stores the text unparsed, so an empty or non-numeric value is kept exactly as given.
     */
    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setTransactTime(String transactTime) {
        this.transactTime = transactTime;
    }

    public String getTransactTime() {
        return transactTime;
    }

    public void setTransactPerson(String transactPerson) {
        this.transactPerson = transactPerson;
    }

    public String getTransactPerson() {
        return transactPerson;
    }

    public void setTransactType(String transactType) {
        this.transactType = transactType;
    }

    public String getTransactType() {
        return transactType;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public String getAccessory() {
        return accessory;
    }

    public void setCauseDescription(String causeDescription) {
        this.causeDescription = causeDescription;
    }

    public String getCauseDescription() {
        return causeDescription;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getInGrade() {
        return inGrade;
    }

    public void setInGrade(String inGrade) {
        this.inGrade = inGrade;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public String getOldId() {
        return oldId;
    }

    public List<DeferChargeInfoChildList> getDeferChargeInfoChildList() {
        return deferChargeInfoChildList;
    }

    /**
     * Stores the reference itself, not a copy, so the caller and this record share one list.
     */
    public void setDeferChargeInfoChildList(List<DeferChargeInfoChildList> deferChargeInfoChildList) {
        this.deferChargeInfoChildList = deferChargeInfoChildList;
    }

    public String getReceipts() {
        return receipts;
    }

    public void setReceipts(String receipts) {
        this.receipts = receipts;
    }
}
