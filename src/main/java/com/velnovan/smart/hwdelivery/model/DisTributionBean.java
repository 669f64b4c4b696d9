/*
 * Holds one delivery staff record as a mutable set of fields: identity and contact text, school
 * and area links, payee and account details, group membership, ratings and several numeric flags,
 * each with a plain getter and setter. Apart from storage, the only logic is in four getters, for
 * disGenre, upstairsAreaId, adminId and disTypes, which replace a null field with a fixed default
 * when read. Nothing is validated, parsed or kept consistent between fields. Setters may be called
 * in any order, and no static state is involved.
 */
package com.velnovan.smart.hwdelivery.model;

/**
 * Integer fields start as null and so can show that a value is absent. The int fields, such as
 * showSet, the ratings and groupOrder, start at 0, so a value that was never set looks the same as
 * an explicit 0.
 */
public class DisTributionBean {
    private String id;
    /**
     * Times and dates are plain Strings here. No format is parsed or checked, so the getter
     * returns exactly the text a caller set.
     */
    private String createTime;
    private String createUser;
    private String modifyTime;
    private String modifyUser;
    private String gender;
    private String merchantId;
    private String merchantName;

    private String distributionName;//配送员姓名
    private String distributionNumber;//配送员编号

    private String schoolCode;
    private String schoolName;

    private String deliveryTeam;

    /**
     * Payee name, card, bank and sub-bank are free text. This class does not validate or mask
     * them, and the getters return the stored values as they are.
     */
    private String payeeName;
    private String payeeCard;
    private String payeeBank;//银行名称
    private String payeeSubBank;//支行名称
    private String userSchool;

    private String url;

    private String groupId;
    /**
     * isGroupLeader is a String and teamLeader is an Integer. They are independent fields, and
     * nothing here keeps them consistent with each other or with isGroup and groupId.
     */
    private String isGroupLeader;
    private Integer teamLeader;
    /**
     * This field is read through getAdminId, which substitutes the literal "2" while it is null.
     */
    private String adminId;

    private String deliveryTeamId;
    private String identityPhoto;
    private String studentPhoto;
    private String stairStepId;
    private String stairStepName;
    private String secondStepId;
    private String secondStepName;

    private String provinceName;
    private String healthCertificate;
    private String jobTitle;
    private String masterId;
    private String masterName;
    private String masterNumber;

    /**
     * ping has no default when read: getPing returns null until it is set, and unboxing that null
     * into an int throws NullPointerException.
     */
    private Integer ping;
    private String secondStepNames;

    private String aliAccount;
    private String threeAccount;

    private String openId;

    /**
     * Stored as a String, so nothing limits it to the two codes in the comment. Any text, null
     * included, is kept and returned unchanged.
     */
    private String autoAccept;//0全部订单 1只接收近期订单

    private String expectedReceivingArea;//期望接单区域

    private String upstairsArea;//上级区域
    /**
     * Unlike upstairsArea, this id has a default when read: getUpstairsAreaId yields an empty
     * string while it is null. A record can therefore report a null area name next to an empty id.
     */
    private String upstairsAreaId;

    private int showSet;


    /**
     * This field is read through getDisTypes, which turns null into 0.
     */
    private Integer disTypes;

    private Integer appTx;//提现功能 0开启状态

    private Integer disGenre;//0普通配送员，1校风校纪配送员

    /**
     * Returns the field as stored, so an unset value reads as null, not 0 as with getDisGenre.
     * Callers that unbox it to int must check for null first.
     */
    public Integer getAppTx() {

        return appTx;
    }

    public void setAppTx(Integer appTx) {
        this.appTx = appTx;
    }

    public Integer getDisGenre() {
        // A null field reads as 0, so this getter never returns null. If it was never set it gives
        // 0, setDisGenre(1) gives 1, and setDisGenre(null) gives 0 again, so an explicit 0 cannot
        // be told from no value.
        return disGenre == null ? 0 : disGenre;
    }

    public void setDisGenre(Integer disGenre) {
        this.disGenre = disGenre;
    }

    public String getUpstairsArea() {
        return upstairsArea;
    }

    public void setUpstairsArea(String upstairsArea) {
        this.upstairsArea = upstairsArea;
    }

    public String getUpstairsAreaId() {
        // Only null is replaced. An empty or blank id set by a caller is returned unchanged, and
        // the stored field itself stays null.
        return upstairsAreaId == null ? "" : upstairsAreaId;
    }

    public void setUpstairsAreaId(String upstairsAreaId) {
        this.upstairsAreaId = upstairsAreaId;
    }

    public int getShowSet() {
        return showSet;
    }

    public void setShowSet(int showSet) {
        this.showSet = showSet;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterNumber() {
        return masterNumber;
    }

    public void setMasterNumber(String masterNumber) {
        this.masterNumber = masterNumber;
    }

    public Integer getPing() {
        return ping;
    }

    public void setPing(Integer ping) {
        this.ping = ping;
    }

    public String getSecondStepNames() {
        return secondStepNames;
    }

    public void setSecondStepNames(String secondStepNames) {
        this.secondStepNames = secondStepNames;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getAutoAccept() {
        return autoAccept;
    }

    public void setAutoAccept(String autoAccept) {
        this.autoAccept = autoAccept;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getPayeeSubBank() {
        return payeeSubBank;
    }

    public void setPayeeSubBank(String payeeSubBank) {
        this.payeeSubBank = payeeSubBank;
    }

    /**
     * uid is declared here among the methods, but in Java the position of a field has no effect.
     * It is an ordinary instance field like the rest.
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAdminId() {
        // The default applies only on read: while adminId is null this returns "2", for example
        // after setAdminId(null). An empty string is not null, so it comes back as "" rather than
        // "2".
        return adminId == null ? "2" : adminId;
    }

    public String getUserSchool() {
        return userSchool;
    }

    public void setUserSchool(String userSchool) {
        this.userSchool = userSchool;
    }

    public String getHealthCertificate() {
        return healthCertificate;
    }

    public void setHealthCertificate(String healthCertificate) {
        this.healthCertificate = healthCertificate;
    }

    public String getDeliveryTeam() {
        return deliveryTeam;
    }

    public void setDeliveryTeam(String deliveryTeam) {
        this.deliveryTeam = deliveryTeam;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getIdentityPhoto() {
        return identityPhoto;
    }

    public void setIdentityPhoto(String identityPhoto) {
        this.identityPhoto = identityPhoto;
    }

    public String getStudentPhoto() {
        return studentPhoto;
    }

    public void setStudentPhoto(String studentPhoto) {
        this.studentPhoto = studentPhoto;
    }

    public String getStairStepId() {
        return stairStepId;
    }

    public void setStairStepId(String stairStepId) {
        this.stairStepId = stairStepId;
    }

    public String getStairStepName() {
        return stairStepName;
    }

    public void setStairStepName(String stairStepName) {
        this.stairStepName = stairStepName;
    }

    public String getSecondStepId() {
        return secondStepId;
    }

    public void setSecondStepId(String secondStepId) {
        this.secondStepId = secondStepId;
    }

    public String getSecondStepName() {
        return secondStepName;
    }

    public void setSecondStepName(String secondStepName) {
        this.secondStepName = secondStepName;
    }

    public String getDeliveryTeamId() {
        return deliveryTeamId;
    }

    public void setDeliveryTeamId(String deliveryTeamId) {
        this.deliveryTeamId = deliveryTeamId;
    }

    public String getThreeAccount() {
        return threeAccount;
    }

    public void setThreeAccount(String threeAccount) {
        this.threeAccount = threeAccount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getExpectedReceivingArea() {
        return expectedReceivingArea;
    }

    public void setExpectedReceivingArea(String expectedReceivingArea) {
        this.expectedReceivingArea = expectedReceivingArea;
    }

    public Integer getDisTypes() {
        // Null becomes 0 here, so calling setDisTypes(null) and then this getter returns 0, never
        // null.
        return disTypes == null ? 0 : disTypes;
    }

    public void setDisTypes(Integer disTypes) {
        this.disTypes = disTypes;
    }

    /**
     * No default: this returns null until setTeamLeader is called with a value.
     */
    public Integer getTeamLeader() {
        return teamLeader;
    }

    public void setTeamLeader(Integer teamLeader) {
        this.teamLeader = teamLeader;
    }

    /**
     * Stores the argument as given, null included. The "2" fallback exists only in getAdminId, so
     * the field itself can still be null.
     */
    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public String getIsGroupLeader() {
        return isGroupLeader;
    }

    public void setIsGroupLeader(String isGroupLeader) {
        this.isGroupLeader = isGroupLeader;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeCard() {
        return payeeCard;
    }

    public void setPayeeCard(String payeeCard) {
        this.payeeCard = payeeCard;
    }

    public String getPayeeBank() {
        return payeeBank;
    }

    public void setPayeeBank(String payeeBank) {
        this.payeeBank = payeeBank;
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

    //手机号码

    private String distributionPhone;


    private String distributionHead;

    //审核状态

    private String distributionStatus;

    private String orderStatus;

    //学校名字

    private String campusName;

    //配送类型

    private String distributionType;

    /**
     * Both rating fields are ints with no range check. Any value, negative or very large, is
     * accepted, and an unset rating reads as 0.
     */
    private int distributionRating;

    private int distributionSpeedRating;

    //入职时间
    private String startingDate;

    //身份证号

    private String identityNo;

    //满意度

    private int pleasedNumber;

    //差评度

    private int pleasedNumberNo;

    /**
     * A flag held as a String, with no fixed set of allowed values; null means it was never set.
     */
    private String isOpenAccount;


    private String isGroup;

    private String groupNumber;

    private String groupName;

    /**
     * groupPeoples is text, not a count. Nothing here derives it from other fields or checks that
     * it is numeric.
     */
    private String groupPeoples;

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int groupOrder;



    /**
     * Under JavaBean naming, getIsGroup and setIsGroup define a property called isGroup, not
     * group, unlike a boolean is-getter.
     */
    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupPeoples() {
        return groupPeoples;
    }

    public void setGroupPeoples(String groupPeoples) {
        this.groupPeoples = groupPeoples;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    public String getIsOpenAccount() {
        return isOpenAccount;
    }

    public void setIsOpenAccount(String isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    /**
     * Returns the satisfaction count as stored. Nothing here updates it or pleasedNumberNo, and
     * both start at 0.
     */
    public int getPleasedNumber() {
        return pleasedNumber;
    }

    public void setPleasedNumber(int pleasedNumber) {
        this.pleasedNumber = pleasedNumber;
    }

    public int getPleasedNumberNo() {
        return pleasedNumberNo;
    }

    public void setPleasedNumberNo(int pleasedNumberNo) {
        this.pleasedNumberNo = pleasedNumberNo;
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

    public String getStartingDate() {
        return startingDate;
    }

    public void setStartingDate(String startingDate) {
        this.startingDate = startingDate;
    }

    public int getDistributionSpeedRating() {
        return distributionSpeedRating;
    }

    public void setDistributionSpeedRating(int distributionSpeedRating) {
        this.distributionSpeedRating = distributionSpeedRating;
    }

    public int getDistributionRating() {
        return distributionRating;
    }

    public void setDistributionRating(int distributionRating) {
        this.distributionRating = distributionRating;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(String distributionType) {
        this.distributionType = distributionType;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getDistributionHead() {
        return distributionHead;
    }

    public void setDistributionHead(String distributionHead) {
        this.distributionHead = distributionHead;
    }

    public String getDistributionNumber() {
        return distributionNumber;
    }

    public void setDistributionNumber(String distributionNumber) {
        this.distributionNumber = distributionNumber;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public String getDistributionPhone() {
        return distributionPhone;
    }

    public void setDistributionPhone(String distributionPhone) {
        this.distributionPhone = distributionPhone;
    }

    /**
     * The review status is plain text. This class does not check its values or tie it to
     * orderStatus.
     */
    public String getDistributionStatus() {
        return distributionStatus;
    }

    public void setDistributionStatus(String distributionStatus) {
        this.distributionStatus = distributionStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * The last plain setter: it stores whatever String it is given, null included, and has no
     * effect on other fields.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
