/*
 * Describes one class group: its name, abbreviation and number, grade, department, major and
 * second-major codes and names, instructors, head count and expected graduation date. A flag
 * records whether it is an applying class. All accessors store and return values directly, with no
 * checks. createUser, modifyUser and professionalLevel are typed Object, so they accept any value,
 * and callers must check and cast what they read back.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

public class SmartClassBean implements Serializable {

    /**
     * A primitive boolean, so it reads false until set. Its accessors are named isWhether and
     * setWhether, which JavaBeans introspection maps to a property called whether, not isWhether;
     * name-based binders look for that name.
     */
    private boolean isWhether;//判断是否是申请班级

    private String secondMajor;//第二学位

    private String directionName;//专业类别

    /**
     * An Integer rather than an int, so an unset value is null; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer show;

    private String directionCode;

    private String modifyTime;

    private Object createUser;

    private Object modifyUser;

    private String professionalId;//所属专业

    private String instructor;//辅导员

    /**
     * instructor and instructorIds are separate strings with no link kept here; changing one
     * leaves the other untouched, so callers must keep names and ids in step.
     */
    private String instructorIds;//辅导员IDS

    private String className;//班级名称

    private String secondMajorCode;//第二学位代码

    /**
     * Each second-major and second-direction code and name is set on its own; the class never
     * derives a name from its code.
     */
    private String secondDirectionCode;//第二专业类别代码

    private String secondDirectionName;//第二专业类别名称

    private String classType;//实验班类型

    /**
     * The comment lists 0, 1 and 2, but an Object field can hold an Integer, a String or anything
     * else. Integer.valueOf(1).equals("1") is false, so compare only after normalising the type.
     */
    private Object professionalLevel;//专业 0：专科 1：本科 2：研究生

    /**
     * Kept as text, so no date parsing or range check happens here.
     */
    private String graduationDate;//预计毕业日期

    private String deptName;//部门名称

    private String majorCode;//专业代码

    private String createTime;//创建时间

    private String majorFullName;//专业描述

    private String classNameAbbrev;//班级缩写

    private String classNumber;//班级编号

    /**
     * An Integer, so null means the count was never set, which is distinct from a class of zero;
     * arithmetic on it must check for null first.
     */
    private Integer studentNumber;//班级人数

    private String id;//ID

    private String grade;//年级

    private String deptNumber;//部门编码

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getSecondMajor() {
        return secondMajor;
    }

    public void setSecondMajor(String secondMajor) {
        this.secondMajor = secondMajor;
    }

    public boolean isWhether() {
        return isWhether;
    }

    public void setWhether(boolean whether) {
        isWhether = whether;
    }

    public Integer getShow() {
        return show;
    }

    public void setShow(Integer show) {
        this.show = show;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getProfessionalId() {
        return professionalId;
    }

    public void setProfessionalId(String professionalId) {
        this.professionalId = professionalId;
    }

    public String getClassNumber() {
        return classNumber;
    }

    public void setClassNumber(String classNumber) {
        this.classNumber = classNumber;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassNameAbbrev() {
        return classNameAbbrev;
    }

    public void setClassNameAbbrev(String classNameAbbrev) {
        this.classNameAbbrev = classNameAbbrev;
    }

    public Integer getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(Integer studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getSecondDirectionCode() {
        return secondDirectionCode;
    }

    public void setSecondDirectionCode(String secondDirectionCode) {
        this.secondDirectionCode = secondDirectionCode;
    }

    public Object getProfessionalLevel() {
        return professionalLevel;
    }

    public void setProfessionalLevel(Object professionalLevel) {
        this.professionalLevel = professionalLevel;
    }

    public String getDirectionCode() {
        return directionCode;
    }

    public void setDirectionCode(String directionCode) {
        this.directionCode = directionCode;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getGraduationDate() {
        return graduationDate;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public String getSecondMajorCode() {
        return secondMajorCode;
    }

    public void setSecondMajorCode(String secondMajorCode) {
        this.secondMajorCode = secondMajorCode;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMajorFullName() {
        return majorFullName;
    }

    public void setMajorFullName(String majorFullName) {
        this.majorFullName = majorFullName;
    }

    public Object getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(Object modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getSecondDirectionName() {
        return secondDirectionName;
    }

    public void setSecondDirectionName(String secondDirectionName) {
        this.secondDirectionName = secondDirectionName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getInstructorIds() {
        return instructorIds;
    }

    public void setInstructorIds(String instructorIds) {
        this.instructorIds = instructorIds;
    }

    public String getDeptNumber() {
        return deptNumber;
    }

    public void setDeptNumber(String deptNumber) {
        this.deptNumber = deptNumber;
    }
}
