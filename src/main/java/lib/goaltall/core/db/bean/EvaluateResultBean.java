/*
 * Holds one evaluation result record as plain mutable properties. A nested EvaluateMessageBean
 * carries the evaluation's own header values and five typed lists of rows. Data moves only by
 * assignment: each setter stores the value it is given and the matching getter returns that same
 * reference. There is no parsing, validation, default value or derived value anywhere in the file.
 * Almost everything is a String, including values named as numbers, scores, ranks and times; only
 * studentPeople, democracyPeople and studentNeed are int. The classes share no state and need no
 * call order, and a property never set reads back as null for Strings and lists and 0 for ints.
 */
package lib.goaltall.core.db.bean;

import java.util.List;

/**
 * @Package: lib.goaltall.core.db.bean
 * @Description: 老师绩效详情表
 */
public class EvaluateResultBean {


    /**
     * Every field is private, non-final and reached only through its getter and setter pair, so
     * any holder of the object can overwrite any value at any time, and the last write wins.
     */
    private String id;
    /**
     * instructorId, studentId, instructorName and studentNumber are independent Strings; nothing
     * in this class ties one to another, so keeping them consistent is left to whatever code fills
     * the bean.
     */
    private String instructorId;
    /**
     * evaluateNumber also appears on EvaluateMessageBean and on every row type nested in it. The
     * shown code never compares these copies, so a result whose evaluateNumber differs from its
     * message's is stored without complaint.
     */
    private String evaluateNumber;
    private String studentId;
    private String faculty;
    /**
     * A field named order is legal Java and its accessors are getOrder and setOrder. Because it is
     * a String, sorting by it is lexicographic: "10" sorts before "9" unless a caller parses it
     * first.
     */
    private String order;
    private String studentNumber;
    private String deptNumber;
    /**
     * modifyTime, createTime and the other fields ending in Time are Strings with no format
     * enforced here. Comparing two of them as text only matches time order when both use the same
     * zero-padded layout; "9:05" compares after "10:05".
     */
    private String modifyTime;
    /**
     * Kept as text and never parsed here, so a caller that needs a numeric rank must convert it
     * itself and decide what to do with null or non-numeric input.
     */
    private String scoreRank;
    private String evaluateYear;
    private String facultyTime;
    private String facultyNumber;
    private String collegeTime;
    private String collegeNumber;
    private String synthesisNumber;
    /**
     * The faculty, college, democracy and apprentice groups each have an Instructor, a Time and a
     * Number field. txfp has txfpInstructor and txfpTime but no Number field, and student has no
     * Time field; each value is stored on its own and none is computed from another.
     */
    private String facultyInstructor;
    private String studentInstructor;
    private String selfNumber;
    private String collegeInstructor;
    private String createTime;
    private String txfpInstructor;
    private String democracyTime;
    private String demeritNumber;
    private String demeritId;
    /**
     * studentNumbers and studentNumber are distinct properties that differ only by a trailing s,
     * as are democracyNumbers and democracyNumber. A setter for one never touches the other, so an
     * edit must name the intended one exactly.
     */
    private String studentNumbers;
    private String democracyNumber;
    private String evaluateName;
    /**
     * de, ji, qin and neng are four separate String properties with no accessor logic; they are
     * read and written only as whole values.
     */
    private String de;
    private String apprenticeInstructor;
    private String apprenticeTime;
    private String ji;
    /**
     * One of the three int fields, with democracyPeople and studentNeed. An unset int reads 0
     * rather than null, so 0 cannot tell a real zero apart from a value that was never supplied.
     */
    private int studentPeople;
    private String qin;
    private int democracyPeople;
    /**
     * A plain display String, not looked up from instructorId; changing instructorId leaves this
     * value as it was.
     */
    private String instructorName;
    private int studentNeed;
    private String neng;
    private String studentTest;
    private String bonusNumber;
    private String democracyInstructor;
    private String democracyNumbers;
    private String apprenticeNumber;
    /**
     * identityNo and gender are held as free Strings with no length or format check; any value,
     * including an empty string, is accepted.
     */
    private String identityNo;

    /**
     * Exists only on this outer class, not on InstructorInstallListBean. Its accessors use the
     * same spelling, so the JavaBeans property name is expairationDate.
     */
    private String expairationDate;

    /**
     * Like every getter in this file, this returns the stored field unchanged, so it yields null
     * until the setter has been called.
     */
    public String getExpairationDate() {
        return expairationDate;
    }

    /**
     * Like every setter in this file, this assigns without any check: null, an empty string or the
     * same value twice are all accepted, and only the last call is kept.
     */
    public void setExpairationDate(String expairationDate) {
        this.expairationDate = expairationDate;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getDe() {
        return de;
    }

    public void setDe(String de) {
        this.de = de;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    /**
     * Returns a primitive int, so callers never see null from this getter.
     */
    public int getDemocracyPeople() {
        return democracyPeople;
    }

    /**
     * Takes a primitive int. A caller passing a null Integer gets a NullPointerException from
     * auto-unboxing before this method body runs.
     */
    public void setDemocracyPeople(int democracyPeople) {
        this.democracyPeople = democracyPeople;
    }

    public String getEvaluateName() {
        return evaluateName;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public String getQin() {
        return qin;
    }

    public void setQin(String qin) {
        this.qin = qin;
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

    public String getDemocracyNumber() {
        return democracyNumber;
    }

    public void setDemocracyNumber(String democracyNumber) {
        this.democracyNumber = democracyNumber;
    }

    public String getApprenticeInstructor() {
        return apprenticeInstructor;
    }

    public void setApprenticeInstructor(String apprenticeInstructor) {
        this.apprenticeInstructor = apprenticeInstructor;
    }

    public String getBonusNumber() {
        return bonusNumber;
    }

    public void setBonusNumber(String bonusNumber) {
        this.bonusNumber = bonusNumber;
    }

    public String getCollegeTime() {
        return collegeTime;
    }

    public void setCollegeTime(String collegeTime) {
        this.collegeTime = collegeTime;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getInstructorName() {
        return instructorName;
    }

    public void setInstructorName(String instructorName) {
        this.instructorName = instructorName;
    }

    public String getDemeritId() {
        return demeritId;
    }

    public void setDemeritId(String demeritId) {
        this.demeritId = demeritId;
    }

    public int getStudentNeed() {
        return studentNeed;
    }

    public void setStudentNeed(int studentNeed) {
        this.studentNeed = studentNeed;
    }

    /**
     * txfpTime is declared further down, after the accessors. Java instance fields are visible
     * throughout the class body whatever their position, so this behaves like any other field.
     */
    public String getTxfpTime() {
        return txfpTime;
    }

    public void setTxfpTime(String txfpTime) {
        this.txfpTime = txfpTime;
    }

    public String getStudentNumbers() {
        return studentNumbers;
    }

    public void setStudentNumbers(String studentNumbers) {
        this.studentNumbers = studentNumbers;
    }

    public String getDemocracyNumbers() {
        return democracyNumbers;
    }

    public void setDemocracyNumbers(String democracyNumbers) {
        this.democracyNumbers = democracyNumbers;
    }

    public String getCollegeNumber() {
        return collegeNumber;
    }

    public void setCollegeNumber(String collegeNumber) {
        this.collegeNumber = collegeNumber;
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

    public String getScoreRank() {
        return scoreRank;
    }

    public void setScoreRank(String scoreRank) {
        this.scoreRank = scoreRank;
    }

    public String getFacultyInstructor() {
        return facultyInstructor;
    }

    public void setFacultyInstructor(String facultyInstructor) {
        this.facultyInstructor = facultyInstructor;
    }

    public String getNeng() {
        return neng;
    }

    public void setNeng(String neng) {
        this.neng = neng;
    }

    /**
     * The gender field is declared near the end of the class, which has no effect on how this
     * getter behaves.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getApprenticeNumber() {
        return apprenticeNumber;
    }

    public void setApprenticeNumber(String apprenticeNumber) {
        this.apprenticeNumber = apprenticeNumber;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getDemeritNumber() {
        return demeritNumber;
    }

    public void setDemeritNumber(String demeritNumber) {
        this.demeritNumber = demeritNumber;
    }

    public String getDemocracyTime() {
        return democracyTime;
    }

    public void setDemocracyTime(String democracyTime) {
        this.democracyTime = democracyTime;
    }

    public String getFacultyNumber() {
        return facultyNumber;
    }

    public void setFacultyNumber(String facultyNumber) {
        this.facultyNumber = facultyNumber;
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

    public String getApprenticeTime() {
        return apprenticeTime;
    }

    public void setApprenticeTime(String apprenticeTime) {
        this.apprenticeTime = apprenticeTime;
    }

    public String getSynthesisNumber() {
        return synthesisNumber;
    }

    public void setSynthesisNumber(String synthesisNumber) {
        this.synthesisNumber = synthesisNumber;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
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
     * Returns the nested message by reference. A change made through the returned
     * EvaluateMessageBean is seen by every holder of this result, because the setter keeps the
     * reference without copying it.
     */
    public EvaluateMessageBean getEvaluateMessage() {
        return evaluateMessage;
    }

    /**
     * Passing null detaches the message, after which a chained call such as
     * getEvaluateMessage().getDeptName() throws NullPointerException; readers must test for null
     * first.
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

    public String getFacultyTime() {
        return facultyTime;
    }

    public void setFacultyTime(String facultyTime) {
        this.facultyTime = facultyTime;
    }

    public String getJi() {
        return ji;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public int getStudentPeople() {
        return studentPeople;
    }

    public void setStudentPeople(int studentPeople) {
        this.studentPeople = studentPeople;
    }

    public String getDeptNumber() {
        return deptNumber;
    }

    public void setDeptNumber(String deptNumber) {
        this.deptNumber = deptNumber;
    }

    /**
     * The only field that is neither a String nor an int. It links one result to one
     * EvaluateMessageBean, which in turn holds the lists, giving the object graph result, then
     * message, then five lists of rows.
     */
    private EvaluateMessageBean evaluateMessage;
    private String gender;
    private String txfpTime;

    /**
     * Static nested, so it needs no outer EvaluateResultBean instance and can be created on its
     * own as new EvaluateResultBean.EvaluateMessageBean(). None of the nested classes overrides
     * equals or hashCode, so two rows with identical values are still different objects to
     * List.contains, List.remove or a HashSet.
     */
    public static class EvaluateMessageBean {
        private String id;
        private String evaluateNumber;
        private String evaluateName;
        private String evaluateYear;
        private String modifyTime;
        private String createTime;
        private String deptName;
        private String deptNumber;
        /**
         * nextNode, isEnd, applyStatus and proceessId are plain Strings; there is no state machine
         * or allowed-value check here, so each can be set to any text, including null, in any
         * order.
         */
        private String nextNode;
        private String phone;
        private String remark;
        /**
         * The accessors use the same spelling, so introspection-based code sees the property name
         * proceessId exactly.
         */
        private String proceessId;
        private String applyStatus;
        private String createUser;
        private String evaluate;
        private String processTemplateConfigId;
        /**
         * getIsEnd and setIsEnd give the bean property isEnd. Because the type is String rather
         * than boolean, there is no isIsEnd accessor and no default of false; an unset value reads
         * null.
         */
        private String isEnd;
        /**
         * List fields start as null, not as empty lists, so iterating one before its setter has
         * been called throws NullPointerException.
         */
        private List<StudentEvaluateInstallListBean> studentEvaluateInstallList;
        private String userName;


        /**
         * Each list accepts duplicates in any order; java.util.List imposes neither rule, and
         * nothing here sorts, deduplicates or limits size.
         */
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

        public String getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(String isEnd) {
            this.isEnd = isEnd;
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
         * Returns the stored list itself, so adding or removing items through the returned
         * reference changes this bean's contents directly.
         */
        public List<StudentEvaluateInstallListBean> getStudentEvaluateInstallList() {
            return studentEvaluateInstallList;
        }

        /**
         * Keeps the caller's list reference, so a later change the caller makes to that list also
         * shows up here. Passing null resets the property to null.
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

        /**
         * Same reference semantics as the other list getters; a null result means the list was
         * never set, not that it is empty.
         */
        public List<InstructorInstallListBean> getInstructorInstallList() {
            return instructorInstallList;
        }

        /**
         * Replaces the whole list at once; no item is merged with or checked against the previous
         * contents.
         */
        public void setInstructorInstallList(List<InstructorInstallListBean> instructorInstallList) {
            this.instructorInstallList = instructorInstallList;
        }

        /**
         * Repeats nearly every property of the outer EvaluateResultBean as one row inside the
         * message. It adds bonusStaus and lacks expairationDate and evaluateMessage, so copying
         * properties by name between the two leaves those fields unset on the receiving side.
         */
        public static class InstructorInstallListBean {

            private String id;
            private String instructorId;
            private String evaluateNumber;
            private String studentId;
            private String faculty;
            private String order;
            private String studentNumber;
            private String deptNumber;
            private String modifyTime;
            private String scoreRank;
            private String evaluateYear;
            private String facultyTime;
            private String facultyNumber;
            private String collegeTime;
            private String collegeNumber;
            private String synthesisNumber;
            private String facultyInstructor;
            private String studentInstructor;
            private String selfNumber;
            private String collegeInstructor;
            private String createTime;
            private String txfpInstructor;
            private String txfpTime;
            private String democracyTime;
            private String democracyInstructor;
            private String demeritNumber;
            private String demeritId;
            private String studentNumbers;
            private String democracyNumber;
            /**
             * Fields in this class are declared in two runs, split by the studentPeople accessors;
             * the placement has no effect on behaviour in Java.
             */
            private int studentPeople;


            public int getStudentPeople() {
                return studentPeople;
            }

            public void setStudentPeople(int studentPeople) {
                this.studentPeople = studentPeople;
            }

            /**
             * studentNeed, studentPeople and democracyPeople are the int fields here, matching the
             * outer class; the same null-unboxing rule applies to their setters.
             */
            private int studentNeed;
            private String neng;
            private String de;
            private String qin;
            private String ji;

            private int democracyPeople;
            private String instructorName;
            private String apprenticeNumber;
            private String studentTest;
            private String bonusNumber;
            private String apprenticeInstructor;
            private String apprenticeTime;
            /**
             * Present only on this row type, not on the outer result. Its accessors use the same
             * spelling, so the property name is bonusStaus.
             */
            private String bonusStaus;
            private String evaluateName;
            private String gender;
            private String identityNo;

            /**
             * Separate from democracyNumber, as on the outer class; setting one never changes the
             * other.
             */
            private String democracyNumbers;


            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getDe() {
                return de;
            }

            public void setDe(String de) {
                this.de = de;
            }

            public String getInstructorId() {
                return instructorId;
            }

            public void setInstructorId(String instructorId) {
                this.instructorId = instructorId;
            }

            public int getDemocracyPeople() {
                return democracyPeople;
            }

            public void setDemocracyPeople(int democracyPeople) {
                this.democracyPeople = democracyPeople;
            }

            public String getEvaluateName() {
                return evaluateName;
            }

            public void setEvaluateName(String evaluateName) {
                this.evaluateName = evaluateName;
            }


            public String getQin() {
                return qin;
            }

            public void setQin(String qin) {
                this.qin = qin;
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

            public String getDemocracyNumber() {
                return democracyNumber;
            }

            public void setDemocracyNumber(String democracyNumber) {
                this.democracyNumber = democracyNumber;
            }

            public String getApprenticeInstructor() {
                return apprenticeInstructor;
            }

            public void setApprenticeInstructor(String apprenticeInstructor) {
                this.apprenticeInstructor = apprenticeInstructor;
            }

            public String getBonusNumber() {
                return bonusNumber;
            }

            public void setBonusNumber(String bonusNumber) {
                this.bonusNumber = bonusNumber;
            }

            public String getCollegeTime() {
                return collegeTime;
            }

            public void setCollegeTime(String collegeTime) {
                this.collegeTime = collegeTime;
            }

            public String getStudentNumber() {
                return studentNumber;
            }

            public void setStudentNumber(String studentNumber) {
                this.studentNumber = studentNumber;
            }

            public String getInstructorName() {
                return instructorName;
            }

            public void setInstructorName(String instructorName) {
                this.instructorName = instructorName;
            }

            public String getDemeritId() {
                return demeritId;
            }

            public void setDemeritId(String demeritId) {
                this.demeritId = demeritId;
            }

            public int getStudentNeed() {
                return studentNeed;
            }

            public void setStudentNeed(int studentNeed) {
                this.studentNeed = studentNeed;
            }

            public String getTxfpTime() {
                return txfpTime;
            }

            public void setTxfpTime(String txfpTime) {
                this.txfpTime = txfpTime;
            }

            public String getStudentNumbers() {
                return studentNumbers;
            }

            public void setStudentNumbers(String studentNumbers) {
                this.studentNumbers = studentNumbers;
            }

            public String getDemocracyNumbers() {
                return democracyNumbers;
            }

            public void setDemocracyNumbers(String democracyNumbers) {
                this.democracyNumbers = democracyNumbers;
            }

            public String getCollegeNumber() {
                return collegeNumber;
            }

            public void setCollegeNumber(String collegeNumber) {
                this.collegeNumber = collegeNumber;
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

            public String getScoreRank() {
                return scoreRank;
            }

            public void setScoreRank(String scoreRank) {
                this.scoreRank = scoreRank;
            }

            public String getFacultyInstructor() {
                return facultyInstructor;
            }

            public void setFacultyInstructor(String facultyInstructor) {
                this.facultyInstructor = facultyInstructor;
            }

            public String getNeng() {
                return neng;
            }

            public void setNeng(String neng) {
                this.neng = neng;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getApprenticeNumber() {
                return apprenticeNumber;
            }

            public void setApprenticeNumber(String apprenticeNumber) {
                this.apprenticeNumber = apprenticeNumber;
            }

            public String getIdentityNo() {
                return identityNo;
            }

            public void setIdentityNo(String identityNo) {
                this.identityNo = identityNo;
            }

            public String getDemeritNumber() {
                return demeritNumber;
            }

            public void setDemeritNumber(String demeritNumber) {
                this.demeritNumber = demeritNumber;
            }

            public String getDemocracyTime() {
                return democracyTime;
            }

            public void setDemocracyTime(String democracyTime) {
                this.democracyTime = democracyTime;
            }

            public String getFacultyNumber() {
                return facultyNumber;
            }

            public void setFacultyNumber(String facultyNumber) {
                this.facultyNumber = facultyNumber;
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

            public String getApprenticeTime() {
                return apprenticeTime;
            }

            public void setApprenticeTime(String apprenticeTime) {
                this.apprenticeTime = apprenticeTime;
            }

            public String getSynthesisNumber() {
                return synthesisNumber;
            }

            public void setSynthesisNumber(String synthesisNumber) {
                this.synthesisNumber = synthesisNumber;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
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

            public String getFacultyTime() {
                return facultyTime;
            }

            public void setFacultyTime(String facultyTime) {
                this.facultyTime = facultyTime;
            }

            public String getJi() {
                return ji;
            }

            public void setJi(String ji) {
                this.ji = ji;
            }


            public String getDeptNumber() {
                return deptNumber;
            }

            public void setDeptNumber(String deptNumber) {
                this.deptNumber = deptNumber;
            }

            /**
             * Returns null until setBonusStaus is called, since there is no default.
             */
            public String getBonusStaus() {
                return bonusStaus;
            }

            public void setBonusStaus(String bonusStaus) {
                this.bonusStaus = bonusStaus;
            }

        }

        /**
         * Pairs a subitemName with a subitemWeight, both Strings. Nothing here checks how the
         * weights in one list relate to each other, and a caller must parse each weight before
         * doing arithmetic: "30", "30" and "40" parse and add to 100, while joining them as
         * Strings gives "303040".
         */
        public static class SubitemWeightsInstallListBean {
            private String id;
            private String createTime;
            private String evaluateNumber;
            /**
             * Unparsed text; Integer.parseInt or Double.parseDouble on a blank or null value
             * throws NumberFormatException, so a caller must handle that case.
             */
            private String subitemWeight;
            private String subitemName;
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
         * One test row. testItem, checkTarget and checkStandard are free text, and testScore is a
         * String, so totalling scores across teacherTestInstallList needs a parse of each entry.
         */
        public static class TeacherTestInstallListBean {

            private String id;
            private String checkStandard;
            private String createTime;
            private String modifyTime;
            /**
             * Stored as text, so "8" and "8.0" are different Strings even though they parse to the
             * same number; compare parsed values, not the Strings.
             */
            private String testScore;
            private String checkTarget;
            private String testItem;
            private String evaluateNumber;

            public String getTestScore() {
                return testScore;
            }

            public void setTestScore(String testScore) {
                this.testScore = testScore;
            }

            public String getTestItem() {
                return testItem;
            }

            public void setTestItem(String testItem) {
                this.testItem = testItem;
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


            public String getCheckTarget() {
                return checkTarget;
            }

            public void setCheckTarget(String checkTarget) {
                this.checkTarget = checkTarget;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public String getCheckStandard() {
                return checkStandard;
            }

            public void setCheckStandard(String checkStandard) {
                this.checkStandard = checkStandard;
            }
        }


        /**
         * Pairs a levels value with a startStopScore String. Both are stored unparsed, so any
         * bounds inside startStopScore must be extracted by callers before a score can be tested
         * against them.
         */
        public static class EvaluateRankInstallListBean {

            private String id;
            private String createTime;
            private String modifyTime;
            private String evaluateNumber;
            /**
             * Free text with no link to scoreRank on the result; nothing here assigns a level from
             * a score.
             */
            private String levels;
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
         * Uses student-prefixed names for its item, target, standard and score text, all Strings,
         * plus the shared id, evaluateNumber and time fields that every row type here has.
         */
        public static class StudentEvaluateInstallListBean {

            private String id;
            private String studentStandard;
            /**
             * Kept as text like testScore, so the same parsing and null handling apply before any
             * sum or comparison.
             */
            private String studentScore;
            private String studentTarget;
            private String createTime;
            private String modifyTime;
            private String evaluateNumber;
            private String studentItem;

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

            /**
             * Returns the stored text unchanged; a null result means the score was never set.
             */
            public String getStudentScore() {
                return studentScore;
            }

            public void setStudentScore(String studentScore) {
                this.studentScore = studentScore;
            }
        }
    }
}
