/*
 * Carries one evaluation row as sixteen String properties. Each property has a plain getter and
 * setter that does no checking or conversion. Several fields come in pairs, such as teacherName
 * and needTeacherName, gender and needGender, identityNo and needIdentityNo, teacherId and
 * needTeacherId, and teacherFaculty and needTeacherFaculty. The bean keeps the two sides of each
 * pair independent and never copies one into the other.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets Java object serialization write the whole bean. Every field is a
 * String, so no field stands in the way of that.
 */
public class DemocraticListBean implements Serializable {

    private String teacherFaculty;
    private String evaluateName;
    /**
     * modifyTime and createTime are held as text, so any comparison or ordering by time is up to
     * callers, who must parse them first. The bean never fills either field itself.
     */
    private String modifyTime;
    private String gender;
    private String needTeacherName;
    private String identityNo;
    /**
     * instructor is a lone String with no need-prefixed partner, unlike the teacher-related fields
     * around it.
     */
    private String instructor;
    private String teacherId;
    private String id;
    private String needGender;
    private String createTime;
    /**
     * evaluateNumber is text as well, so a value such as "007" keeps its leading zeros here, which
     * a numeric field would drop.
     */
    private String evaluateNumber;
    private String teacherName;
    private String needTeacherFaculty;
    private String needIdentityNo;
    private String needTeacherId;

    /**
     * No constructor or initializer fills a field, so every getter returns null until its setter
     * has run. Setters accept null and store it as given.
     */
    public String getTeacherFaculty() {
        return teacherFaculty;
    }

    public void setTeacherFaculty(String teacherFaculty) {
        this.teacherFaculty = teacherFaculty;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Setting needTeacherName leaves teacherName untouched, and the same holds for every
     * need-prefixed field and its plain counterpart.
     */
    public String getNeedTeacherName() {
        return needTeacherName;
    }

    public void setNeedTeacherName(String needTeacherName) {
        this.needTeacherName = needTeacherName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNeedGender() {
        return needGender;
    }

    public void setNeedGender(String needGender) {
        this.needGender = needGender;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEvaluateNumber() {
        return evaluateNumber;
    }

    public void setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getNeedTeacherFaculty() {
        return needTeacherFaculty;
    }

    public void setNeedTeacherFaculty(String needTeacherFaculty) {
        this.needTeacherFaculty = needTeacherFaculty;
    }

    public String getNeedIdentityNo() {
        return needIdentityNo;
    }

    public void setNeedIdentityNo(String needIdentityNo) {
        this.needIdentityNo = needIdentityNo;
    }

    public String getNeedTeacherId() {
        return needTeacherId;
    }

    public void setNeedTeacherId(String needTeacherId) {
        this.needTeacherId = needTeacherId;
    }
}
