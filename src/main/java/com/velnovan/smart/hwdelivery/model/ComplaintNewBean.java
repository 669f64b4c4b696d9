/*
 * Holds one complaint record as mutable fields with paired accessors and no other logic. Unlike
 * ComplainListBean, many fields are typed Object and the two numeric ones are nullable Integer, so
 * the class keeps whatever value was set without committing to a type. Callers must check or cast
 * Object values before use, and unboxing a null Integer to int throws NullPointerException. The
 * class is Serializable, but serialization only succeeds when every value held in an Object field
 * is itself serializable at write time.
 */
package com.velnovan.smart.hwdelivery.model;

import java.io.Serializable;

/**
 * With no serialVersionUID, Java serialization computes one from the class shape, so any field
 * change breaks reading bytes written before it.
 */
public class ComplaintNewBean implements Serializable {

    /**
     * Three name, number and phone triples appear: sc and sl here as Strings, and distribution
     * further down, whose number and phone are Object rather than String.
     */
    private String scdistributionNumber;
    private String disReply;
    /**
     * This is Object, unlike disTime in ComplainListBean, which is a String; a caller of the
     * getter cannot assume a String and should test with instanceof before casting.
     */
    private Object disTime;
    private String scdistributionPhone;
    private String scdistributionName;

    private String sldistributionNumber;
    private String sldistributionPhone;
    private String sldistributionName;

    private String id;
    private String createTime;
    /**
     * createUser and modifyUser are Object while createTime and modifyTime are String, so the time
     * fields can be used as text directly but the user fields cannot.
     */
    private Object createUser;
    private String modifyTime;
    private Object modifyUser;
    private String schoolCode;
    private String schoolName;
    /**
     * Typed Object; writing this bean with Java serialization throws NotSerializableException if a
     * non-serializable value was stored here or in any other Object field.
     */
    private Object provinceName;
    /**
     * Merchant name and code use the mer prefix here, whereas merchantPhone keeps the full prefix;
     * the getters follow the field names exactly.
     */
    private String merName;
    private String merCode;
    private String merchantPhone;
    private String orderCode;
    private String merReply;
    /**
     * merTime and revocationTime accept any value; a null, a String or a number is stored as
     * given.
     */
    private Object merTime;
    private Object revocationTime;
    private String complaintDetails;
    private String images;
    /**
     * Integer, not int, so it stays null until set; assigning getComplainType() to an int while it
     * is null throws NullPointerException.
     */
    private Integer complainType;
    /**
     * issueType is free text, held apart from the numeric complainType.
     */
    private String issueType;
    private Object distributionNumber;
    private Object distributionPhone;
    private String distributionName;
    private String userName;
    private String userPhone;
    private String userId;
    private String groupId;
    /**
     * masterName and masterNumber are Object, so either may hold a String, a number or anything
     * else the setter received.
     */
    private Object masterName;
    private Object masterNumber;
    /**
     * All four platform handler fields are Object; a String check is needed before treating any of
     * them as text.
     */
    private Object platformHandler;
    private Object platformHandlerUid;
    private Object platformHandlerTime;
    private Object platformHandlerReply;
    /**
     * disGroupReply and disGroupTime are Object even though disReply is a String, so the two
     * replies must be read differently.
     */
    private Object disGroupReply;
    private Object disGroupTime;
    /**
     * A nullable Integer: null means never set, which a primitive would have turned into 0.
     */
    private Integer status;

    public String getScdistributionNumber() {
        return scdistributionNumber;
    }

    public void setScdistributionNumber(String scdistributionNumber) {
        this.scdistributionNumber = scdistributionNumber;
    }

    public String getScdistributionPhone() {
        return scdistributionPhone;
    }

    public void setScdistributionPhone(String scdistributionPhone) {
        this.scdistributionPhone = scdistributionPhone;
    }

    public String getScdistributionName() {
        return scdistributionName;
    }

    public void setScdistributionName(String scdistributionName) {
        this.scdistributionName = scdistributionName;
    }

    public String getSldistributionNumber() {
        return sldistributionNumber;
    }

    public void setSldistributionNumber(String sldistributionNumber) {
        this.sldistributionNumber = sldistributionNumber;
    }

    public String getSldistributionPhone() {
        return sldistributionPhone;
    }

    public void setSldistributionPhone(String sldistributionPhone) {
        this.sldistributionPhone = sldistributionPhone;
    }

    public String getSldistributionName() {
        return sldistributionName;
    }

    public void setSldistributionName(String sldistributionName) {
        this.sldistributionName = sldistributionName;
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

    /**
     * Returns the stored Object as is; testing with instanceof String before casting avoids
     * ClassCastException when another type was set.
     */
    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(Object modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public Object getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(Object provinceName) {
        this.provinceName = provinceName;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getMerCode() {
        return merCode;
    }

    public void setMerCode(String merCode) {
        this.merCode = merCode;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getComplaintDetails() {
        return complaintDetails;
    }

    public void setComplaintDetails(String complaintDetails) {
        this.complaintDetails = complaintDetails;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * May return null, so compare with equals or unbox only after a null check. For example, with
     * complainType null, int t = getComplainType() fails, while Integer t = getComplainType()
     * works.
     */
    public Integer getComplainType() {
        return complainType;
    }

    public void setComplainType(Integer complainType) {
        this.complainType = complainType;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    /**
     * Returns Object; if a Long was stored, a cast to String throws ClassCastException, so
     * String.valueOf is the form that works for any type.
     */
    public Object getDistributionNumber() {
        return distributionNumber;
    }

    public void setDistributionNumber(Object distributionNumber) {
        this.distributionNumber = distributionNumber;
    }

    public Object getDistributionPhone() {
        return distributionPhone;
    }

    public void setDistributionPhone(Object distributionPhone) {
        this.distributionPhone = distributionPhone;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Object getMasterName() {
        return masterName;
    }

    public void setMasterName(Object masterName) {
        this.masterName = masterName;
    }

    public Object getMasterNumber() {
        return masterNumber;
    }

    public void setMasterNumber(Object masterNumber) {
        this.masterNumber = masterNumber;
    }

    public Object getPlatformHandler() {
        return platformHandler;
    }

    public void setPlatformHandler(Object platformHandler) {
        this.platformHandler = platformHandler;
    }

    public Object getPlatformHandlerUid() {
        return platformHandlerUid;
    }

    public void setPlatformHandlerUid(Object platformHandlerUid) {
        this.platformHandlerUid = platformHandlerUid;
    }

    public Object getPlatformHandlerTime() {
        return platformHandlerTime;
    }

    public void setPlatformHandlerTime(Object platformHandlerTime) {
        this.platformHandlerTime = platformHandlerTime;
    }

    public Object getPlatformHandlerReply() {
        return platformHandlerReply;
    }

    public void setPlatformHandlerReply(Object platformHandlerReply) {
        this.platformHandlerReply = platformHandlerReply;
    }

    public String getMerReply() {
        return merReply;
    }

    public void setMerReply(String merReply) {
        this.merReply = merReply;
    }

    public Object getMerTime() {
        return merTime;
    }

    public void setMerTime(Object merTime) {
        this.merTime = merTime;
    }

    public String getDisReply() {
        return disReply;
    }

    public void setDisReply(String disReply) {
        this.disReply = disReply;
    }

    public Object getDisTime() {
        return disTime;
    }

    public void setDisTime(Object disTime) {
        this.disTime = disTime;
    }

    public Object getDisGroupReply() {
        return disGroupReply;
    }

    public void setDisGroupReply(Object disGroupReply) {
        this.disGroupReply = disGroupReply;
    }

    public Object getDisGroupTime() {
        return disGroupTime;
    }

    public void setDisGroupTime(Object disGroupTime) {
        this.disGroupTime = disGroupTime;
    }

    /**
     * Returns null until setStatus is called, unlike ComplainListBean.getStatus, which returns 0.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Accepts null and any Integer; no valid range is enforced.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getRevocationTime() {
        return revocationTime;
    }

    public void setRevocationTime(Object revocationTime) {
        this.revocationTime = revocationTime;
    }
}
