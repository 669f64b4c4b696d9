/*
 * Holds one student's record in memory: identity, contact details, enrolment data, department,
 * major and class placement, dormitory place, status flags and audit fields. Every value is a
 * String except validFlag, an int. Each getter returns its field unchanged and each setter
 * overwrites it, with no checks, conversion or link between related fields, so keeping ids, codes
 * and names in step is left to callers. toString builds a one-line summary of the fields declared
 * from id through schoolSystem, while the fields declared after them are left out of it.
 */
package lib.goaltall.core.db.bean;

/**
 * 学生信息对象
 */
public class SysStudent {

    /**
     * 主键
     */
    private String id;

    /**
     * 照片
     */
    private String schoolPhotos;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 创建人
     */
    private String createUser;

    /**
     * 操作时间
     */
    private String modifyTime;

    /**
     * 操作人
     */
    private String modifyUser;

    /**
     * 学生姓名
     */
    private String studentName;

    /**
     * 拼音姓名
     */
    private String namePinyin;

    /**
     * 性别
     */
    private String gender;

    /**
     * 国籍地区
     */
    private String countryDiff;

    /**
     * 籍贯
     */
    private String nativePlace;

    /**
     * 民族
     */
    private String nation;

    /**
     * 证件类型
     */
    private String idCardType;

    /**
     * 证件号码
     */
    private String identityNo;

    /**
     * 出生日期
     */
    private String dateOfBirth;

    /**
     * 政治面貌
     */
    private String politicalStatus;

    /**
     * 身份证地址类型（一般代表户口）
     */
    private String identityAddressType;

    /**
     * 身份证地址
     */
    private String identityAddress;

    /**
     * 现住址
     */
    private String nowAddress;

    /**
     * 手机号
     */
    private String mobilePhone;

    /**
     * 电子邮箱地址
     */
    private String email;

    /**
     * QQ号
     */
    private String qq;

    /**
     * 毕业年份
     */
    private String graduateYear;

    /**
     * 入学年份
     */
    private String admissionYear;

    /**
     * 学籍状态
     */
    private String studentStatus;

    /**
     * 现状
     */
    private String studentState;

    /**
     * 在校状态
     */
    private String inSchool;

    /**
     * 学生类别
     */
    private String studentCategory;

    /**
     * 班主任
     */
    private String instructor;

    /**
     * 通知单编号
     */
    private String noticeNumber;

    /**
     * 入学年份
     */
    private String enrollmentYear = "";

    /**
     * 到校时间
     */
    private String arrivalTime;

    /**
     * 到校地点
     */
    private String arrivalPlace;

    /**
     * 衣服尺码
     */
    private String clothingSize;

    /**
     * 鞋码尺寸
     */
    private String shoeSize;

    /**
     * 部门id
     */
    private String deptId;

    /**
     * 系部编号
     */
    private String deptNumber;

    /**
     * 系部名称
     */
    private String deptName;

    /**
     * 专业ID
     */
    private String majorId;

    /**
     * 专业名字
     */
    private String majorName;

    /**
     * 排班信息
     */
    private String majorArrange;

    /**
     * 班级ID
     */
    private String classId;

    /**
     * 班级名字
     */
    private String className;

    /**
     * 班级简称
     */
    private String classShortName;

    /**
     * 班级年级
     */
    private String inGrade;

    /**
     * 学号
     */
    private String studentNo;

    /**
     * 考勤编号
     */
    private String ksNo;

    /**
     * 宿舍id
     */
    private String dormId;

    /**
     * 楼号
     */
    private String buildingName;

    /**
     * 寝室号
     */
    private String dormName;

    /**
     * 楼层
     */
    private String floors;

    /**
     * 床位号
     */
    private String bedNo;

    /**
     * 是否开户
     */
    private String isOpenAccount;

    /**
     * 成绩
     */
    private String score;

    /**
     * 备注
     */
    private String remark;

    /**
     * 有效标识（0:无效 1:有效）
     */
    private int validFlag;

    /**
     * 学制
     */
    private String schoolSystem;
    /**
     * 干部代表
     */
    private String cadres;
    /**
     * 志愿者
     */
    private String volunteer;
    /**
     * 团员/党员
     */
    private String partyMember;

    /**
     * 录取批次
     */
    private String admissionBatch;

    /**
     * 学段
     */
    private String section;

    /**
     * 招生类别
     */
    private String admissionsCategory;
    /**
     * 学籍信息提交状态
     */
    private String studentInfoSubmitState;

    /**
     * Returns classNumber, which only setClassNumber writes. It is kept apart from classId,
     * className and classShortName, so setting one of those does not change it, and toString does
     * not print it.
     */
    public String getClassNumber() {
        return classNumber;
    }

    public void setClassNumber(String classNumber) {
        this.classNumber = classNumber;
    }

    /**
     * 班级编号
     */
    private String classNumber;
    /**
     * 学生头像
     */
    private String img;

    /**
     * img is a separate field from schoolPhotos, so setting one leaves the other as it was. Only
     * schoolPhotos appears in toString.
     */
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * 方向
     */
    private String directionName;

    /**
     * directionCode sits beside directionName, and each one is written only by its own setter.
     * Setting just the name leaves the code null, or at its earlier value, so the two can
     * disagree.
     */
    private String directionCode;

    public String getDirectionName() {
        return directionName;
    }

    public void setDirectionName(String directionName) {
        this.directionName = directionName;
    }

    public String getDirectionCode() {
        return directionCode;
    }

    public void setDirectionCode(String directionCode) {
        this.directionCode = directionCode;
    }

    /**
     * 认证状态
     */
    private String certificationState;

    /**
     * certificationState starts null and stays null until this setter is called. toString leaves
     * it out.
     */
    public String getCertificationState() {
        return certificationState;
    }

    public void setCertificationState(String certificationState) {
        this.certificationState = certificationState;
    }

    /**
     * admissionBatch, section, admissionsCategory and studentInfoSubmitState all start null and
     * take any text. None of them appears in toString.
     */
    public String getAdmissionBatch() {
        return admissionBatch;
    }

    public void setAdmissionBatch(String admissionBatch) {
        this.admissionBatch = admissionBatch;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getAdmissionsCategory() {
        return admissionsCategory;
    }

    public void setAdmissionsCategory(String admissionsCategory) {
        this.admissionsCategory = admissionsCategory;
    }

    public String getStudentInfoSubmitState() {
        return studentInfoSubmitState;
    }

    public void setStudentInfoSubmitState(String studentInfoSubmitState) {
        this.studentInfoSubmitState = studentInfoSubmitState;
    }

    /**
     * volunteer, partyMember and cadres are free-text strings that are stored as given, with no
     * check of their values. toString leaves all three out.
     */
    public String getVolunteer() {
        return volunteer;
    }

    public void setVolunteer(String volunteer) {
        this.volunteer = volunteer;
    }

    public String getPartyMember() {
        return partyMember;
    }

    public void setPartyMember(String partyMember) {
        this.partyMember = partyMember;
    }

    public String getCadres() {
        return cadres;
    }

    public void setCadres(String cadres) {
        this.cadres = cadres;
    }

    /**
     * majorEductionalSystme is kept apart from schoolSystem, and each getter returns only its own
     * field, so the two can hold different values at once. Both accessors use the name exactly as
     * it is spelled.
     */
    private String majorEductionalSystme;

    public String getMajorEductionalSystme() {
        return majorEductionalSystme;
    }

    public void setMajorEductionalSystme(String majorEductionalSystme) {
        this.majorEductionalSystme = majorEductionalSystme;
    }

    /**
     * floors is a String, so any numeric ordering has to parse it first. Compared as text, "10"
     * sorts before "9".
     */
    public String getFloors() {
        return floors;
    }

    public void setFloors(String floors) {
        this.floors = floors;
    }

    /**
     * id starts null and nothing here generates a value for it, so it stays null until a caller
     * sets it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getSchoolPhotos() {
        return schoolPhotos;
    }

    public void setSchoolPhotos(String schoolPhotos) {
        this.schoolPhotos = schoolPhotos;
    }

    /**
     * createTime, like modifyTime, is plain text with no format parsed or enforced, so any string
     * that is set comes back unchanged.
     */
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

    /**
     * modifyUser and createUser are independent fields, so setting one does not fill in the other.
     */
    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    public void setCountryDiff(String countryDiff) {
        this.countryDiff = countryDiff;
    }

    public String getCountryDiff() {
        return countryDiff;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation() {
        return nation;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    /**
     * dateOfBirth is stored as the text it was given. Nothing here checks it against identityNo or
     * parses it as a date.
     */
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public void setIdentityAddressType(String identityAddressType) {
        this.identityAddressType = identityAddressType;
    }

    public String getIdentityAddressType() {
        return identityAddressType;
    }

    public void setIdentityAddress(String identityAddress) {
        this.identityAddress = identityAddress;
    }

    public String getIdentityAddress() {
        return identityAddress;
    }

    public void setNowAddress(String nowAddress) {
        this.nowAddress = nowAddress;
    }

    public String getNowAddress() {
        return nowAddress;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQq() {
        return qq;
    }

    public void setGraduateYear(String graduateYear) {
        this.graduateYear = graduateYear;
    }

    public String getGraduateYear() {
        return graduateYear;
    }

    /**
     * admissionYear starts null, while enrollmentYear, which carries the same field comment,
     * starts as "". The two are set independently and can hold different values.
     */
    public void setAdmissionYear(String admissionYear) {
        this.admissionYear = admissionYear;
    }

    public String getAdmissionYear() {
        return admissionYear;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentState(String studentState) {
        this.studentState = studentState;
    }

    public String getStudentState() {
        return studentState;
    }

    public void setInSchool(String inSchool) {
        this.inSchool = inSchool;
    }

    public String getInSchool() {
        return inSchool;
    }

    public void setStudentCategory(String studentCategory) {
        this.studentCategory = studentCategory;
    }

    public String getStudentCategory() {
        return studentCategory;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setNoticeNumber(String noticeNumber) {
        this.noticeNumber = noticeNumber;
    }

    public String getNoticeNumber() {
        return noticeNumber;
    }

    /**
     * On a freshly created object this returns "" rather than null, because of the field's
     * initializer. Calling setEnrollmentYear(null) replaces that value with null.
     */
    public String getEnrollmentYear() {
        return enrollmentYear;
    }

    public void setEnrollmentYear(String enrollmentYear) {
        this.enrollmentYear = enrollmentYear;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalPlace(String arrivalPlace) {
        this.arrivalPlace = arrivalPlace;
    }

    public String getArrivalPlace() {
        return arrivalPlace;
    }

    public void setClothingSize(String clothingSize) {
        this.clothingSize = clothingSize;
    }

    public String getClothingSize() {
        return clothingSize;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public String getShoeSize() {
        return shoeSize;
    }

    /**
     * deptId, deptNumber and deptName are three independent fields. Changing the id does not
     * refresh the number or the name, so each of them has to be set on its own.
     */
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId() {
        return deptId;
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
     * majorId and majorName are set separately, and nothing here looks up a name from an id.
     */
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

    public void setMajorArrange(String majorArrange) {
        this.majorArrange = majorArrange;
    }

    public String getMajorArrange() {
        return majorArrange;
    }

    /**
     * classId, className, classShortName and inGrade are separate fields with no derived values
     * between them. A class change needs each of them updated.
     */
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

    public void setClassShortName(String classShortName) {
        this.classShortName = classShortName;
    }

    public String getClassShortName() {
        return classShortName;
    }

    public void setInGrade(String inGrade) {
        this.inGrade = inGrade;
    }

    public String getInGrade() {
        return inGrade;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setKsNo(String ksNo) {
        this.ksNo = ksNo;
    }

    public String getKsNo() {
        return ksNo;
    }

    /**
     * dormId, buildingName, dormName, floors and bedNo each describe part of a bed placement, but
     * every one is set on its own. Moving a student means updating all of them.
     */
    public void setDormId(String dormId) {
        this.dormId = dormId;
    }

    public String getDormId() {
        return dormId;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setDormName(String dormName) {
        this.dormName = dormName;
    }

    public String getDormName() {
        return dormName;
    }

    public void setBedNo(String bedNo) {
        this.bedNo = bedNo;
    }

    public String getBedNo() {
        return bedNo;
    }

    /**
     * isOpenAccount is a String rather than a boolean, so whatever text a caller stores comes back
     * exactly as it was stored.
     */
    public void setIsOpenAccount(String isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    public String getIsOpenAccount() {
        return isOpenAccount;
    }

    /**
     * score is kept as text, so arithmetic or numeric comparison needs parsing first.
     */
    public void setScore(String score) {
        this.score = score;
    }

    public String getScore() {
        return score;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Accepts any int with no range check. The field comment names only 0 and 1, but a value such
     * as 2 is stored just as given.
     */
    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }

    /**
     * A new object returns 0, the value the field comment lists as invalid, until setValidFlag(1)
     * is called.
     */
    public int getValidFlag() {
        return validFlag;
    }

    public void setSchoolSystem(String schoolSystem) {
        this.schoolSystem = schoolSystem;
    }

    public String getSchoolSystem() {
        return schoolSystem;
    }



    /**
     * Prints the fields in declaration order from id through schoolSystem. classNumber, img,
     * directionName, directionCode, certificationState, admissionBatch and the other fields
     * declared later do not appear in the output.
     */
    @Override
    public String toString() {
        // Java string concatenation writes a null field as the text null inside the quotes, while
        // validFlag is printed without quotes. For an object where only id "s1" was set, the
        // result starts SysStudent{id='s1', schoolPhotos='null' and later shows enrollmentYear=''
        // and validFlag=0.
        return "SysStudent{" +
                "id='" + id + '\'' +
                ", schoolPhotos='" + schoolPhotos + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createUser='" + createUser + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", modifyUser='" + modifyUser + '\'' +
                ", studentName='" + studentName + '\'' +
                ", namePinyin='" + namePinyin + '\'' +
                ", gender='" + gender + '\'' +
                ", countryDiff='" + countryDiff + '\'' +
                ", nativePlace='" + nativePlace + '\'' +
                ", nation='" + nation + '\'' +
                ", idCardType='" + idCardType + '\'' +
                ", identityNo='" + identityNo + '\'' +
                ", dateOfBirth='" + dateOfBirth + '\'' +
                ", politicalStatus='" + politicalStatus + '\'' +
                ", identityAddressType='" + identityAddressType + '\'' +
                ", identityAddress='" + identityAddress + '\'' +
                ", nowAddress='" + nowAddress + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", email='" + email + '\'' +
                ", qq='" + qq + '\'' +
                ", graduateYear='" + graduateYear + '\'' +
                ", admissionYear='" + admissionYear + '\'' +
                ", studentStatus='" + studentStatus + '\'' +
                ", studentState='" + studentState + '\'' +
                ", inSchool='" + inSchool + '\'' +
                ", studentCategory='" + studentCategory + '\'' +
                ", instructor='" + instructor + '\'' +
                ", noticeNumber='" + noticeNumber + '\'' +
                ", enrollmentYear='" + enrollmentYear + '\'' +
                ", arrivalTime='" + arrivalTime + '\'' +
                ", arrivalPlace='" + arrivalPlace + '\'' +
                ", clothingSize='" + clothingSize + '\'' +
                ", shoeSize='" + shoeSize + '\'' +
                ", deptId='" + deptId + '\'' +
                ", deptNumber='" + deptNumber + '\'' +
                ", deptName='" + deptName + '\'' +
                ", majorId='" + majorId + '\'' +
                ", majorName='" + majorName + '\'' +
                ", majorArrange='" + majorArrange + '\'' +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", classShortName='" + classShortName + '\'' +
                ", inGrade='" + inGrade + '\'' +
                ", studentNo='" + studentNo + '\'' +
                ", ksNo='" + ksNo + '\'' +
                ", dormId='" + dormId + '\'' +
                ", buildingName='" + buildingName + '\'' +
                ", dormName='" + dormName + '\'' +
                ", floors='" + floors + '\'' +
                ", bedNo='" + bedNo + '\'' +
                ", isOpenAccount='" + isOpenAccount + '\'' +
                ", score='" + score + '\'' +
                ", remark='" + remark + '\'' +
                ", validFlag=" + validFlag +
                ", schoolSystem='" + schoolSystem + '\'' +
                '}';
    }
}
