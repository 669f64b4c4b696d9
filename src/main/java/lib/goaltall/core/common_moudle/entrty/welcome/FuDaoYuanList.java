/*
 * Carries one row of a combined listing as a flat, mutable bean. The row joins many field groups
 * that share a prefix: student, college, apprentice, faculty, demerit, bonus and democracy, plus
 * instructor, txfp and evaluation fields and the usual id and audit fields. Each group's fields
 * are set on their own, and nothing keeps a group consistent or requires any field to be present.
 * All fields are text except evaluateMessage. Every field has one getter and one setter that
 * assign or return it directly, so the object starts with all fields null.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import java.io.Serializable;

/**
 * Serialization writes evaluateMessage too. When that field is non-null, EvaluateMessage must
 * itself be serializable or writing fails with NotSerializableException.
 */
public class FuDaoYuanList implements Serializable {

    private String id;
    /**
     * createTime and modifyTime are Strings here, but the same-named fields in Fudaoyuan are
     * Dates, so copying between the two classes needs formatting or parsing.
     */
    private String createTime;
    private String createUser;
    private String modifyTime;
    private String modifyUser;
    private String expairationDate;
    /**
     * The student group has seven fields (Id, Number, Numbers, Test, Instructor, People, Need),
     * more than any other group.
     */
    private String studentId;
    private String studentNumber;
    /**
     * studentNumber and studentNumbers are separate fields with separate accessors. Setting one
     * leaves the other unchanged, so a caller must set the one the consumer reads.
     */
    private String studentNumbers;
    private String studentTest;
    private String studentInstructor;
    private String studentPeople;
    private String studentNeed;
    /**
     * The college, apprentice and faculty groups share the same four-part shape of Id, Number,
     * Instructor and Time. The democracy group below adds People and Numbers to that shape.
     */
    private String collegeId;
    private String collegeNumber;
    private String collegeInstructor;
    /**
     * Time values are plain text with no enforced format, so sorting them as strings only works if
     * every writer uses the same fixed-width format.
     */
    private String collegeTime;
    private String apprenticeId;
    private String apprenticeNumber;
    private String apprenticeInstructor;
    private String apprenticeTime;
    /**
     * markId has no companion Number, Instructor or Time field.
     */
    private String markId;
    private String facultyId;
    private String facultyNumber;
    private String facultyInstructor;
    private String facultyTime;
    /**
     * The demerit group has only Id and Number, while the bonus group adds a third field,
     * bonusStaus.
     */
    private String demeritId;
    private String demeritNumber;
    private String bonusId;
    private String bonusNumber;
    private String bonusStaus;
    /**
     * evaluateMessage is the only non-String field. It is held by reference, so changes made
     * through the object returned by getEvaluateMessage are seen by every holder of this row.
     */
    private EvaluateMessage evaluateMessage;
    private String instructorId;
    private String instructorName;
    /**
     * identityNo and gender are unvalidated text; any string, including null, is stored.
     */
    private String identityNo;
    private String gender;
    private String faculty;
    private String deptNumber;
    /**
     * txfpInstructor and txfpTime form a pair like the groups above, but without an Id or Number
     * field.
     */
    private String txfpInstructor;
    private String selfNumber;
    private String txfpTime;
    /**
     * evaluateNumber, evaluateName and evaluateYear match Fudaoyuan's fields of the same names and
     * type, so they copy across without conversion.
     */
    private String evaluateNumber;
    private String evaluateName;
    private String evaluateYear;
    /**
     * synthesisNumber and scoreRank are text. Comparing them as strings puts "10" before "9", so
     * numeric ordering needs parsing first.
     */
    private String synthesisNumber;
    private String scoreRank;
    private String democracyId;
    private String democracyPeople;
    private String democracyNumber;
    /**
     * democracyNumber and democracyNumbers, like the student pair, are distinct fields that never
     * update each other.
     */
    private String democracyNumbers;
    private String democracyInstructor;
    private String democracyTime;

    public String getExpairationDate() {
        return expairationDate;
    }

    public void setExpairationDate(String expairationDate) {
        this.expairationDate = expairationDate;
    }

    /**
     * Any id is accepted, including null; nothing checks uniqueness.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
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

    /**
     * Returns the stored object itself, not a copy, or null if it was never set.
     */
    public EvaluateMessage getEvaluateMessage() {
        return evaluateMessage;
    }

    /**
     * Stores the caller's reference; passing null clears the field.
     */
    public void setEvaluateMessage(EvaluateMessage evaluateMessage) {
        this.evaluateMessage = evaluateMessage;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public String getDeptNumber() {
        return deptNumber;
    }

    public void setDeptNumber(String deptNumber) {
        this.deptNumber = deptNumber;
    }

    public String getTxfpInstructor() {
        return txfpInstructor;
    }

    public void setTxfpInstructor(String txfpInstructor) {
        this.txfpInstructor = txfpInstructor;
    }

    public String getSelfNumber() {
        return selfNumber;
    }

    public void setSelfNumber(String selfNumber) {
        this.selfNumber = selfNumber;
    }

    public String getTxfpTime() {
        return txfpTime;
    }

    public void setTxfpTime(String txfpTime) {
        this.txfpTime = txfpTime;
    }

    public String getEvaluateNumber() {
        return evaluateNumber;
    }

    public void setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public String getEvaluateYear() {
        return evaluateYear;
    }

    public void setEvaluateYear(String evaluateYear) {
        this.evaluateYear = evaluateYear;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getFacultyNumber() {
        return facultyNumber;
    }

    public void setFacultyNumber(String facultyNumber) {
        this.facultyNumber = facultyNumber;
    }

    public String getFacultyInstructor() {
        return facultyInstructor;
    }

    public void setFacultyInstructor(String facultyInstructor) {
        this.facultyInstructor = facultyInstructor;
    }

    public String getFacultyTime() {
        return facultyTime;
    }

    public void setFacultyTime(String facultyTime) {
        this.facultyTime = facultyTime;
    }

    public String getApprenticeId() {
        return apprenticeId;
    }

    public void setApprenticeId(String apprenticeId) {
        this.apprenticeId = apprenticeId;
    }

    public String getApprenticeNumber() {
        return apprenticeNumber;
    }

    public void setApprenticeNumber(String apprenticeNumber) {
        this.apprenticeNumber = apprenticeNumber;
    }

    public String getApprenticeInstructor() {
        return apprenticeInstructor;
    }

    public void setApprenticeInstructor(String apprenticeInstructor) {
        this.apprenticeInstructor = apprenticeInstructor;
    }

    public String getApprenticeTime() {
        return apprenticeTime;
    }

    public void setApprenticeTime(String apprenticeTime) {
        this.apprenticeTime = apprenticeTime;
    }

    public String getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(String collegeId) {
        this.collegeId = collegeId;
    }

    public String getCollegeNumber() {
        return collegeNumber;
    }

    public void setCollegeNumber(String collegeNumber) {
        this.collegeNumber = collegeNumber;
    }

    public String getCollegeInstructor() {
        return collegeInstructor;
    }

    public void setCollegeInstructor(String collegeInstructor) {
        this.collegeInstructor = collegeInstructor;
    }

    public String getCollegeTime() {
        return collegeTime;
    }

    public void setCollegeTime(String collegeTime) {
        this.collegeTime = collegeTime;
    }

    public String getDemocracyId() {
        return democracyId;
    }

    public void setDemocracyId(String democracyId) {
        this.democracyId = democracyId;
    }

    public String getDemocracyPeople() {
        return democracyPeople;
    }

    public void setDemocracyPeople(String democracyPeople) {
        this.democracyPeople = democracyPeople;
    }

    public String getDemocracyNumber() {
        return democracyNumber;
    }

    public void setDemocracyNumber(String democracyNumber) {
        this.democracyNumber = democracyNumber;
    }

    public String getDemocracyNumbers() {
        return democracyNumbers;
    }

    public void setDemocracyNumbers(String democracyNumbers) {
        this.democracyNumbers = democracyNumbers;
    }

    public String getDemocracyInstructor() {
        return democracyInstructor;
    }

    public void setDemocracyInstructor(String democracyInstructor) {
        this.democracyInstructor = democracyInstructor;
    }

    public String getDemocracyTime() {
        return democracyTime;
    }

    public void setDemocracyTime(String democracyTime) {
        this.democracyTime = democracyTime;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getStudentNumbers() {
        return studentNumbers;
    }

    /**
     * Writes only studentNumbers; studentNumber keeps its own value.
     */
    public void setStudentNumbers(String studentNumbers) {
        this.studentNumbers = studentNumbers;
    }

    public String getStudentTest() {
        return studentTest;
    }

    public void setStudentTest(String studentTest) {
        this.studentTest = studentTest;
    }

    public String getStudentInstructor() {
        return studentInstructor;
    }

    public void setStudentInstructor(String studentInstructor) {
        this.studentInstructor = studentInstructor;
    }

    public String getStudentPeople() {
        return studentPeople;
    }

    public void setStudentPeople(String studentPeople) {
        this.studentPeople = studentPeople;
    }

    public String getStudentNeed() {
        return studentNeed;
    }

    public void setStudentNeed(String studentNeed) {
        this.studentNeed = studentNeed;
    }

    public String getBonusId() {
        return bonusId;
    }

    public void setBonusId(String bonusId) {
        this.bonusId = bonusId;
    }

    public String getBonusNumber() {
        return bonusNumber;
    }

    public void setBonusNumber(String bonusNumber) {
        this.bonusNumber = bonusNumber;
    }

    /**
     * The bean property derived from this getter is "bonusStaus", so name-based mappings must
     * spell it exactly that way.
     */
    public String getBonusStaus() {
        return bonusStaus;
    }

    public void setBonusStaus(String bonusStaus) {
        this.bonusStaus = bonusStaus;
    }

    public String getDemeritId() {
        return demeritId;
    }

    public void setDemeritId(String demeritId) {
        this.demeritId = demeritId;
    }

    public String getDemeritNumber() {
        return demeritNumber;
    }

    public void setDemeritNumber(String demeritNumber) {
        this.demeritNumber = demeritNumber;
    }

    public String getSynthesisNumber() {
        return synthesisNumber;
    }

    public void setSynthesisNumber(String synthesisNumber) {
        this.synthesisNumber = synthesisNumber;
    }

    public String getScoreRank() {
        return scoreRank;
    }

    /**
     * The value is stored as given; no rank range or numeric form is checked.
     */
    public void setScoreRank(String scoreRank) {
        this.scoreRank = scoreRank;
    }
}
