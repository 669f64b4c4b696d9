/*
 * Models one evaluation detail record as String properties plus an evaluateMessage object. That
 * object carries header fields and five lists of item beans: student items, rank entries, teacher
 * tests, subitem weights and instructor records. Every class declared here is a plain holder whose
 * getters and setters store and return values with no parsing, validation, defaulting or copying,
 * and no method links one object to another. evaluateNumber repeats across several of these
 * classes, and InstructorInstallListBean repeats the outer field set. Nothing keeps those copies
 * in step, so whoever fills the beans must make them agree.
 */
package lib.goaltall.core.db.bean;

import java.util.List;

/**
 * The outer record holds twenty-two String fields and one nested EvaluateMessageBean. Every field
 * starts null, because the class declares no constructor and no initializers.
 */
public class EvaluateDetailBean {

    private String instructorId;
    private String evaluateName;
    private String studentTest;
    private String id;
    /**
     * apprenticeInstructor, txfpInstructor, facultyInstructor, studentInstructor,
     * collegeInstructor and democracyInstructor are six independent String slots. This class
     * neither totals, ranks nor cross-checks them.
     */
    private String apprenticeInstructor;
    private String instructorName;
    private String txfpTime;
    /**
     * selfNumber and synthesisNumber are Strings, so any arithmetic on them needs the caller to
     * parse them. A blank or non-numeric value reaches that parse unchanged; for example, "85.5"
     * stays text here until converted.
     */
    private String selfNumber;
    private String txfpInstructor;
    private String facultyInstructor;
    private String gender;
    private String identityNo;
    private String studentInstructor;
    /**
     * evaluateNumber appears again in EvaluateMessageBean and in each item bean below. No code
     * compares them, so a caller matching a detail to its message or items must compare the
     * strings itself.
     */
    private String evaluateNumber;
    private String synthesisNumber;
    /**
     * evaluateYear is also held separately in EvaluateMessageBean. Setting one does not update the
     * other.
     */
    private String evaluateYear;
    private String collegeInstructor;
    private String modifyTime;
    /**
     * Null until setEvaluateMessage is called. A chained read such as
     * getEvaluateMessage().getEvaluateName() throws NullPointerException on a bean that never
     * received a message, so check for null first.
     */
    private EvaluateMessageBean evaluateMessage;
    private String faculty;
    private String createTime;
    private String democracyInstructor;
    /**
     * deptNumber here is separate from the deptNumber and deptName inside EvaluateMessageBean.
     * Either can be set without the other.
     */
    private String deptNumber;

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public String getStudentTest() {
        return studentTest;
    }

    public void setStudentTest(String studentTest) {
        this.studentTest = studentTest;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApprenticeInstructor() {
        return apprenticeInstructor;
    }

    public void setApprenticeInstructor(String apprenticeInstructor) {
        this.apprenticeInstructor = apprenticeInstructor;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public String getTxfpTime() {
        return txfpTime;
    }

    public void setTxfpTime(String txfpTime) {
        this.txfpTime = txfpTime;
    }

    public String getSelfNumber() {
        return selfNumber;
    }

    public void setSelfNumber(String selfNumber) {
        this.selfNumber = selfNumber;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getStudentInstructor() {
        return studentInstructor;
    }

    public void setStudentInstructor(String studentInstructor) {
        this.studentInstructor = studentInstructor;
    }

    public String getEvaluateNumber() {
        return evaluateNumber;
    }

    public void setEvaluateNumber(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }

    public String getSynthesisNumber() {
        return synthesisNumber;
    }

    public void setSynthesisNumber(String synthesisNumber) {
        this.synthesisNumber = synthesisNumber;
    }

    public String getEvaluateYear() {
        return evaluateYear;
    }

    public void setEvaluateYear(String evaluateYear) {
        this.evaluateYear = evaluateYear;
    }

    public String getCollegeInstructor() {
        return collegeInstructor;
    }

    public void setCollegeInstructor(String collegeInstructor) {
        this.collegeInstructor = collegeInstructor;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * Returns the stored object itself, so setters called on the result change this detail's
     * message directly.
     */
    public EvaluateMessageBean getEvaluateMessage() {
        return evaluateMessage;
    }

    /**
     * Stores the reference given; the same message object may be shared by several details, and a
     * change through one is seen by all.
     */
    public void setEvaluateMessage(EvaluateMessageBean evaluateMessage) {
        this.evaluateMessage = evaluateMessage;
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

    public String getDemocracyInstructor() {
        return democracyInstructor;
    }

    public void setDemocracyInstructor(String democracyInstructor) {
        this.democracyInstructor = democracyInstructor;
    }

    public String getDeptNumber() {
        return deptNumber;
    }

    public void setDeptNumber(String deptNumber) {
        this.deptNumber = deptNumber;
    }

    /**
     * Static nested, so it can be created as new EvaluateDetailBean.EvaluateMessageBean() without
     * an outer instance. It holds header text fields and five lists, each null until its own
     * setter runs.
     */
    public static class EvaluateMessageBean {

        private String remark;
        private String evaluateName;
        /**
         * phone is stored as given, with no format or length check.
         */
        private String phone;
        /**
         * proceessId and processTemplateConfigId are two separate String references. This class
         * never reads or resolves either one.
         */
        private String proceessId;
        /**
         * applyStatus and nextNode are free text. This bean defines no allowed values and moves no
         * state from one to the other.
         */
        private String applyStatus;
        private String createUser;
        private String evaluate;
        private String processTemplateConfigId;
        private String id;
        private String evaluateNumber;
        private String userName;
        private String nextNode;
        private String evaluateYear;
        private String modifyTime;
        private String createTime;
        private String deptName;
        private String deptNumber;
        /**
         * The five lists below are stored and returned by reference, with no copy. Each is null
         * until set, so an absent list and an empty one are different states, and readers should
         * handle both before iterating.
         */
        private List<StudentEvaluateInstallListBean> studentEvaluateInstallList;
        private List<EvaluateRankInstallListBean> evaluateRankInstallList;
        private List<TeacherTestInstallListBean> teacherTestInstallList;
        private List<SubitemWeightsInstallListBean> subitemWeightsInstallList;
        private List<InstructorInstallListBean> instructorInstallList;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getEvaluateName() {
            return evaluateName;
        }

        public void setEvaluateName(String evaluateName) {
            this.evaluateName = evaluateName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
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

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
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

        public String getEvaluateNumber() {
            return evaluateNumber;
        }

        public void setEvaluateNumber(String evaluateNumber) {
            this.evaluateNumber = evaluateNumber;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNextNode() {
            return nextNode;
        }

        public void setNextNode(String nextNode) {
            this.nextNode = nextNode;
        }

        public String getEvaluateYear() {
            return evaluateYear;
        }

        public void setEvaluateYear(String evaluateYear) {
            this.evaluateYear = evaluateYear;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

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
         * Hands back the live list, so sorting or filtering the result reorders or trims this
         * message's own entries.
         */
        public List<StudentEvaluateInstallListBean> getStudentEvaluateInstallList() {
            return studentEvaluateInstallList;
        }

        /**
         * Keeps the caller's list object; later changes the caller makes to it are visible here.
         */
        public void setStudentEvaluateInstallList(List<StudentEvaluateInstallListBean> studentEvaluateInstallList) {
            this.studentEvaluateInstallList = studentEvaluateInstallList;
        }

        public List<EvaluateRankInstallListBean> getEvaluateRankInstallList() {
            return evaluateRankInstallList;
        }

        public void setEvaluateRankInstallList(List<EvaluateRankInstallListBean> evaluateRankInstallList) {
            this.evaluateRankInstallList = evaluateRankInstallList;
        }

        /**
         * The element type TeacherTestInstallListBean is declared outside this class, and this
         * bean only stores and returns the list.
         */
        public List<TeacherTestInstallListBean> getTeacherTestInstallList() {
            return teacherTestInstallList;
        }

        public void setTeacherTestInstallList(List<TeacherTestInstallListBean> teacherTestInstallList) {
            this.teacherTestInstallList = teacherTestInstallList;
        }

        public List<SubitemWeightsInstallListBean> getSubitemWeightsInstallList() {
            return subitemWeightsInstallList;
        }

        public void setSubitemWeightsInstallList(List<SubitemWeightsInstallListBean> subitemWeightsInstallList) {
            this.subitemWeightsInstallList = subitemWeightsInstallList;
        }

        public List<InstructorInstallListBean> getInstructorInstallList() {
            return instructorInstallList;
        }

        public void setInstructorInstallList(List<InstructorInstallListBean> instructorInstallList) {
            this.instructorInstallList = instructorInstallList;
        }

        /**
         * One student evaluation line holding item, target, standard and score text, plus id,
         * evaluateNumber and two timestamps. Like every nested class here it is static, so lists
         * of it can be built without an outer object.
         */
        public static class StudentEvaluateInstallListBean {

            private String studentItem;
            private String studentTarget;
            private String studentStandard;
            private String id;
            private String createTime;
            private String evaluateNumber;
            private String modifyTime;
            /**
             * studentScore is text, so "10" and "10.0" are distinct values here. Summing scores
             * across studentEvaluateInstallList requires parsing each one, and a null score left
             * unset would fail that parse.
             */
            private String studentScore;

            public String getStudentTarget() {
                return studentTarget;
            }

            public void setStudentTarget(String studentTarget) {
                this.studentTarget = studentTarget;
            }

            public String getStudentStandard() {
                return studentStandard;
            }

            public void setStudentStandard(String studentStandard) {
                this.studentStandard = studentStandard;
            }

            public String getStudentItem() {
                return studentItem;
            }

            public void setStudentItem(String studentItem) {
                this.studentItem = studentItem;
            }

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

            public String getEvaluateNumber() {
                return evaluateNumber;
            }

            public void setEvaluateNumber(String evaluateNumber) {
                this.evaluateNumber = evaluateNumber;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(String studentScore) {
                this.studentScore = studentScore;
            }
        }

        /**
         * One rank entry. levels names it, and startStopScore holds a single String that this
         * class never splits or compares.
         */
        public static class EvaluateRankInstallListBean {
            private String levels;
            private String id;
            private String createTime;
            private String evaluateNumber;
            private String modifyTime;
            /**
             * Any parsing of startStopScore, and any check that the entries in one list do not
             * overlap or leave gaps, has to happen in the code that reads the list.
             */
            private String startStopScore;

            public String getLevels() {
                return levels;
            }

            public void setLevels(String levels) {
                this.levels = levels;
            }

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

            public String getEvaluateNumber() {
                return evaluateNumber;
            }

            public void setEvaluateNumber(String evaluateNumber) {
                this.evaluateNumber = evaluateNumber;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getStartStopScore() {
                return startStopScore;
            }

            public void setStartStopScore(String startStopScore) {
                this.startStopScore = startStopScore;
            }
        }

        /**
         * Pairs a subitemName with a subitemWeight string. No weight is parsed here, and nothing
         * checks that the weights in one list add up to any total or that names are unique.
         */
        public static class SubitemWeightsInstallListBean {

            private String subitemWeight;
            private String subitemName;
            private String id;
            private String createTime;
            private String evaluateNumber;
            private String modifyTime;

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

            public String getEvaluateNumber() {
                return evaluateNumber;
            }

            public void setEvaluateNumber(String evaluateNumber) {
                this.evaluateNumber = evaluateNumber;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            /**
             * Returns the weight as stored, so a caller must parse the text and handle null or
             * non-numeric entries itself.
             */
            public String getSubitemWeight() {
                return subitemWeight;
            }

            public void setSubitemWeight(String subitemWeight) {
                this.subitemWeight = subitemWeight;
            }

            public String getSubitemName() {
                return subitemName;
            }

            public void setSubitemName(String subitemName) {
                this.subitemName = subitemName;
            }
        }

        /**
         * Carries the same twenty-two String fields as the outer EvaluateDetailBean, minus
         * evaluateMessage. The two are unrelated types, though, so moving a record from one to the
         * other means copying each field by hand.
         */
        public static class InstructorInstallListBean {

            private String instructorId;
            private String evaluateName;
            private String studentTest;
            private String id;
            private String apprenticeInstructor;
            private String instructorName;
            private String txfpTime;
            private String selfNumber;
            private String txfpInstructor;
            private String facultyInstructor;
            private String gender;
            private String identityNo;
            private String studentInstructor;
            /**
             * This copy of evaluateNumber is independent of both the outer detail's and the
             * enclosing message's. Nothing here ensures that an element in instructorInstallList
             * shares the message's number.
             */
            private String evaluateNumber;
            private String synthesisNumber;
            private String evaluateYear;
            private String collegeInstructor;
            private String modifyTime;
            private String faculty;
            private String createTime;
            private String democracyInstructor;
            private String deptNumber;

            /**
             * instructorId of a list element and instructorId of the outer detail are separate
             * values, so finding the element that matches a detail means scanning the list and
             * comparing strings.
             */
            public String getInstructorId() {
                return instructorId;
            }

            public void setInstructorId(String instructorId) {
                this.instructorId = instructorId;
            }

            public String getEvaluateName() {
                return evaluateName;
            }

            public void setEvaluateName(String evaluateName) {
                this.evaluateName = evaluateName;
            }

            public String getStudentTest() {
                return studentTest;
            }

            public void setStudentTest(String studentTest) {
                this.studentTest = studentTest;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getApprenticeInstructor() {
                return apprenticeInstructor;
            }

            public void setApprenticeInstructor(String apprenticeInstructor) {
                this.apprenticeInstructor = apprenticeInstructor;
            }

            public String getInstructorName() {
                return instructorName;
            }

            public void setInstructorName(String instructorName) {
                this.instructorName = instructorName;
            }

            public String getTxfpTime() {
                return txfpTime;
            }

            public void setTxfpTime(String txfpTime) {
                this.txfpTime = txfpTime;
            }

            public String getSelfNumber() {
                return selfNumber;
            }

            public void setSelfNumber(String selfNumber) {
                this.selfNumber = selfNumber;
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

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getIdentityNo() {
                return identityNo;
            }

            public void setIdentityNo(String identityNo) {
                this.identityNo = identityNo;
            }

            public String getStudentInstructor() {
                return studentInstructor;
            }

            public void setStudentInstructor(String studentInstructor) {
                this.studentInstructor = studentInstructor;
            }

            public String getEvaluateNumber() {
                return evaluateNumber;
            }

            public void setEvaluateNumber(String evaluateNumber) {
                this.evaluateNumber = evaluateNumber;
            }

            public String getSynthesisNumber() {
                return synthesisNumber;
            }

            public void setSynthesisNumber(String synthesisNumber) {
                this.synthesisNumber = synthesisNumber;
            }

            public String getEvaluateYear() {
                return evaluateYear;
            }

            public void setEvaluateYear(String evaluateYear) {
                this.evaluateYear = evaluateYear;
            }

            public String getCollegeInstructor() {
                return collegeInstructor;
            }

            public void setCollegeInstructor(String collegeInstructor) {
                this.collegeInstructor = collegeInstructor;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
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

            public String getDemocracyInstructor() {
                return democracyInstructor;
            }

            public void setDemocracyInstructor(String democracyInstructor) {
                this.democracyInstructor = democracyInstructor;
            }

            public String getDeptNumber() {
                return deptNumber;
            }

            /**
             * Like every setter in this file, stores its argument unchecked, null included, so an
             * element may end up with no deptNumber at all.
             */
            public void setDeptNumber(String deptNumber) {
                this.deptNumber = deptNumber;
            }
        }
    }
}
