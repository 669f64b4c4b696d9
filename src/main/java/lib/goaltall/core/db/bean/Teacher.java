/*
 * Holds one staff member's profile as a plain mutable object: identity, contact, education,
 * employment, housing and assignment details, plus creation and modification stamps. Every profile
 * value is a String, including dates, counts and yes/no flags, so any parsing, formatting or
 * validation happens in the code that fills or reads the object. The getters and setters read and
 * write the fields directly with no checks, so null, empty or malformed text passes through
 * unchanged. The one non-String member is a boolean selection flag that starts false and is
 * independent of every profile field.
 */
package lib.goaltall.core.db.bean;

public class Teacher {
    /**
     * This is the only constructor, so a new instance has every String field null and the
     * selection flag false; callers must set each value they need through the setters.
     */
    public Teacher() {
    }
    
    /*
	 * 教师表
	 */
	private String id;

	// 创建时间
	private String createTime;
	// 创建人
	private String createUser;
	// 修改时间
	private String modifyTime;
	// 修改人
	private String modifyUser;
	// 地区id
	private String uid;

	// 教工姓名
	private String personName;
	// 教工姓名拼音
	private String personNameSpell;
	// 性别
	private String gender;
	// 国籍
	private String country;
	// 籍贯
	private String nativePlace;
	// 民族
	private String nation;
	// 证件类型
	private String identityType;
	// 证件号码
	private String identityNo;
	// 出生日期
	private String birthDate;
	// 政治面貌
	private String politicalOutlook;
	// 户口类型
	private String householdType;
	// 户籍住址
	private String householdAddress;
	// 现住地址
	private String presentAddress;
	// 手机号
	private String mobilePhone;
	// 邮箱
	private String email;
	// QQ
	private String qq;

	// 教工号
	private String facultyNo;
	// 单位id
	private String deptNumber;
	// 单位名称
	private String deptName;// 待定
	// 岗位信息
	private String adjustableTime;

	// 毕业院校
	private String graduationSchool;
	// 专业
	private String graduationSpecialty;
	// 毕业时间
	private String graduationTime;
	// 学历
	private String education;
	// 学位
	private String degree;
	// 组织结构要素（专业+年级+班级+学生/院系（院系）+专业+年级+学生）
	private String instituteStructure;

	// 参加工作时间
	private String workTime;
	// 现单位工作时间
	private String takingWorkTime;
	// 离职时间
	private String dimissionTime;
	// 是否编制
	private String isEnrolled;
	// 是否为事业
	private String isPermanent;
	// 是否开户
	private String isOpenAccount;
	// 人员状态
	private String personnelStatus;

	// 合同签订情况
	private String contractSignedCase;
	// 是否住校
	private String isBoarder;
	// 教师宿舍楼
	private String building;
	// 宿舍位置
	private String teacherDormitory;
	// 床位号
	private String bedId;// 待定
	// 备注
	private String remark;
	// 是否考勤
	private String clockAttendance;
	// 是否教师
	private String ifTeacher;
	// 头像路径
	private String headPortraits;
	// 试用期满日期
	private String probationOverTime;
	// 入职方式
	private String entryMode;
	// 学生人数
	private String studentNum;
	// 班级人数
	private String classNum;
	// 是否辅导员
	private String counselorOrNot;
	// 岗位类型（默认是专任教师）
	private String jobType;
	// 任职情况
	private String teacherTakeOffices;
	// 调配情况
	private String alueSchedulingList;
	// 考核情况
	private String checkedArr;

	/**
	 * Explicitly starts false, which is also Java's default for boolean, so a new instance is
	 * unselected until setSel is called; no other method reads or changes it.
	 */
	private boolean isSel=false;

	/**
	 * Stores the id as given, with no check on format or uniqueness; with no equals or hashCode
	 * override, two instances holding the same id still compare unequal.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	/**
	 * The creation and modification stamps are plain text that this class never fills in or
	 * compares, so their format depends entirely on whoever calls the setters.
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
	 * Declared among the audit setters but pairs with getBirthDate further down; the date is kept
	 * as raw text, so "1980-05-01" and "01/05/1980" are both accepted and a caller needing a real
	 * date must parse it.
	 */
	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}

	public String getModifyUser() {
		return modifyUser;
	}

	/**
	 * Stores the region id without any lookup, so an unknown id is kept as is.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid() {
		return uid;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonNameSpell(String personNameSpell) {
		this.personNameSpell = personNameSpell;
	}

	public String getPersonNameSpell() {
		return personNameSpell;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGender() {
		return gender;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountry() {
		return country;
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

	public void setIdentityType(String identityType) {
		this.identityType = identityType;
	}

	public String getIdentityType() {
		return identityType;
	}

	/**
	 * The identity number is kept verbatim, with no check that it fits the type set through
	 * setIdentityType.
	 */
	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public String getIdentityNo() {
		return identityNo;
	}
	
	public String getBirthDate(){
		return birthDate;
	}

	public void setPoliticalOutlook(String politicalOutlook) {
		this.politicalOutlook = politicalOutlook;
	}

	public String getPoliticalOutlook() {
		return politicalOutlook;
	}

	public void setHouseholdType(String householdType) {
		this.householdType = householdType;
	}

	public String getHouseholdType() {
		return householdType;
	}

	public void setHouseholdAddress(String householdAddress) {
		this.householdAddress = householdAddress;
	}

	public String getHouseholdAddress() {
		return householdAddress;
	}

	public void setPresentAddress(String presentAddress) {
		this.presentAddress = presentAddress;
	}

	public String getPresentAddress() {
		return presentAddress;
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

	public void setFacultyNo(String facultyNo) {
		this.facultyNo = facultyNo;
	}

	public String getFacultyNo() {
		return facultyNo;
	}

	/**
	 * Department number and department name are separate fields with no link between them; setting
	 * one does not update the other, so a caller changing a department must set both.
	 */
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

	public void setAdjustableTime(String adjustableTime) {
		this.adjustableTime = adjustableTime;
	}

	public String getAdjustableTime() {
		return adjustableTime;
	}

	public void setGraduationSchool(String graduationSchool) {
		this.graduationSchool = graduationSchool;
	}

	public String getGraduationSchool() {
		return graduationSchool;
	}

	public void setGraduationSpecialty(String graduationSpecialty) {
		this.graduationSpecialty = graduationSpecialty;
	}

	public String getGraduationSpecialty() {
		return graduationSpecialty;
	}

	public void setGraduationTime(String graduationTime) {
		this.graduationTime = graduationTime;
	}

	public String getGraduationTime() {
		return graduationTime;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getEducation() {
		return education;
	}

	public void setDegree(String degree) {
		this.degree = degree;
	}

	public String getDegree() {
		return degree;
	}
	public void setInstituteStructure(String instituteStructure) {
		this.instituteStructure = instituteStructure;
	}

	public String getInstituteStructure() {
		return instituteStructure;
	}

	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}

	public String getWorkTime() {
		return workTime;
	}

	public void setTakingWorkTime(String takingWorkTime) {
		this.takingWorkTime = takingWorkTime;
	}

	public String getTakingWorkTime() {
		return takingWorkTime;
	}

	public void setDimissionTime(String dimissionTime) {
		this.dimissionTime = dimissionTime;
	}

	public String getDimissionTime() {
		return dimissionTime;
	}

	/**
	 * Like the other yes/no fields this is a String rather than a boolean, so checks must compare
	 * text; null means the value was never set, which differs from an explicit no.
	 */
	public void setIsEnrolled(String isEnrolled) {
		this.isEnrolled = isEnrolled;
	}

	public String getIsEnrolled() {
		return isEnrolled;
	}

	public void setIsPermanent(String isPermanent) {
		this.isPermanent = isPermanent;
	}

	public String getIsPermanent() {
		return isPermanent;
	}

	public void setIsOpenAccount(String isOpenAccount) {
		this.isOpenAccount = isOpenAccount;
	}

	public String getIsOpenAccount() {
		return isOpenAccount;
	}

	public void setPersonnelStatus(String personnelStatus) {
		this.personnelStatus = personnelStatus;
	}

	public String getPersonnelStatus() {
		return personnelStatus;
	}

	public void setContractSignedCase(String contractSignedCase) {
		this.contractSignedCase = contractSignedCase;
	}

	public String getContractSignedCase() {
		return contractSignedCase;
	}

	public void setIsBoarder(String isBoarder) {
		this.isBoarder = isBoarder;
	}

	public String getIsBoarder() {
		return isBoarder;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public String getBuilding() {
		return building;
	}

	public void setTeacherDormitory(String teacherDormitory) {
		this.teacherDormitory = teacherDormitory;
	}

	public String getTeacherDormitory() {
		return teacherDormitory;
	}

	public void setBedId(String bedId) {
		this.bedId = bedId;
	}

	public String getBedId() {
		return bedId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRemark() {
		return remark;
	}

	public void setClockAttendance(String clockAttendance) {
		this.clockAttendance = clockAttendance;
	}

	public String getClockAttendance() {
		return clockAttendance;
	}
	public void setIfTeacher(String ifTeacher) {
		this.ifTeacher = ifTeacher;
	}
	public String getIfTeacher() {
		return ifTeacher;
	}
	public void setHeadPortraits(String headPortraits) {
		this.headPortraits = headPortraits;
	}
	public String getHeadPortraits() {
		return headPortraits;
	}
	public void setProbationOverTime(String probationOverTime) {
		this.probationOverTime = probationOverTime;
	}
	public String getProbationOverTime() {
		return probationOverTime;
	}
	public void setEntryMode(String entryMode) {
		this.entryMode = entryMode;
	}
	public String getEntryMode() {
		return entryMode;
	}
	/**
	 * Counts are stored as text; to use one as a number, parse it, e.g. Integer.parseInt("30")
	 * gives 30, and guard against null or empty first, since either makes parseInt throw
	 * NumberFormatException.
	 */
	public void setStudentNum(String studentNum) {
		this.studentNum = studentNum;
	}
	public String getStudentNum() {
		return studentNum;
	}
	public void setClassNum(String classNum) {
		this.classNum = classNum;
	}
	public String getClassNum() {
		return classNum;
	}
	public void setCounselorOrNot(String counselorOrNot) {
		this.counselorOrNot = counselorOrNot;
	}
	public String getCounselorOrNot() {
		return counselorOrNot;
	}
	/**
	 * No default job type is assigned in this class; getJobType returns null until this setter
	 * runs.
	 */
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	public String getJobType() {
		return jobType;
	}
	/**
	 * Held as a single String, so any list of posts must be encoded into text and decoded by the
	 * caller; this class does not convert to or from TeacherTakeOffices objects.
	 */
	public void setTeacherTakeOffices(String teacherTakeOffices) {
		this.teacherTakeOffices = teacherTakeOffices;
	}
	public String getTeacherTakeOffices() {
		return teacherTakeOffices;
	}
	public void setAlueSchedulingList(String alueSchedulingList) {
		this.alueSchedulingList = alueSchedulingList;
	}
	public String getAlueSchedulingList() {
		return alueSchedulingList;
	}
	/**
	 * Like the post data above, the assessment data is one opaque String with no structure
	 * enforced here.
	 */
	public void setCheckedArr(String checkedArr) {
		this.checkedArr = checkedArr;
	}
	public String getCheckedArr() {
		return checkedArr;
	}
	/**
	 * The getter is named isSel and the setter setSel, so under JavaBeans naming the property is
	 * "sel", not "isSel"; tools that map by property name use that key.
	 */
	public boolean isSel() {
		return isSel;
	}
	/**
	 * The only way to change the selection flag; it has no effect on any other field.
	 */
	public void setSel(boolean isSel) {
		this.isSel = isSel;
	}

	
	
	
}
