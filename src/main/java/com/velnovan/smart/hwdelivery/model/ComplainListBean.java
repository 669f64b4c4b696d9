/*
 * Holds one complaint record as plain mutable fields with paired getters and setters, and no logic
 * beyond storing and returning values. Nearly every field is a String, including times, codes and
 * phone numbers, so nothing is parsed or checked here. The two exceptions are the primitive
 * complaintSituation flag and the int status. Because it is Serializable, an instance can be
 * written and read back whole through Java serialization, since each field type is serializable.
 */
package com.velnovan.smart.hwdelivery.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written under the older shape then fail to
 * deserialize with InvalidClassException.
 */
public class ComplainListBean implements Serializable {

    /**
     * Reply and time text are kept as given, with no format enforced; an unset value stays null.
     */
    private String disReply;
    private String disTime;
    private String deliveryGroupName;
    private String schoolName;
    private String schoolCode;
    private String url;
    private String id;
    private String reply;
    private String complaintDetails;
    private String platformHandler;
    private String merchantCode;
    /**
     * Images are one String rather than a collection, so several values would arrive and leave in
     * that single string unchanged.
     */
    private String images;
    private String assessStatus;
    private String platformHandlerReply;
    private String distributionNumber;
    private String userPhone;
    private String userName;
    private String groupId;
    /**
     * Every time field here is a String, so a caller must parse them before ordering or comparing;
     * this class never reads their contents.
     */
    private String customerProcessingTime;
    private String userId;
    private String masterNumber;
    private String replyTime;
    private String merchantPhone;
    private String complainType;
    private String createTime;
    private String distributionName;
    private String merchantAddress;
    private String createUser;
    private String orderCode;
    /**
     * Primitive boolean, so a record whose flag was never set reads false, the same as an explicit
     * false.
     */
    private boolean complaintSituation;
    /**
     * Primitive int, so an unset status reads 0 and cannot be told apart from a real status of 0.
     */
    private int status;
    private String masterName;
    private String platformHandlerTime;
    private String merchantName;
    private String modifyUser;
    private String modifyTime;
    private String platformHandlerUid;
    private String distributionPhone;
    /**
     * Six more Strings hold two further name, number and phone triples (sc and sl), mirroring the
     * distributionName, distributionNumber and distributionPhone trio.
     */
    private String scdistributionName;
    private String scdistributionNumber;
    private String scdistributionPhone;
    private String sldistributionName;
    private String sldistributionNumber;
    private String sldistributionPhone;

    /**
     * Accessors follow one pattern throughout: a setter stores the argument without checks, null
     * included, and the getter returns that same reference.
     */
    public String getDisReply() {
        return disReply;
    }

    public void setDisReply(String disReply) {
        this.disReply = disReply;
    }

    public String getDisTime() {
        return disTime;
    }

    public void setDisTime(String disTime) {
        this.disTime = disTime;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The phone is kept as a String, so a leading zero or plus sign survives, which an integer
     * type would lose.
     */
    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * The is-prefix is the JavaBeans form for a boolean getter, so bean-based mappers see a
     * property named complaintSituation.
     */
    public boolean isComplaintSituation() {
        return complaintSituation;
    }

    public void setComplaintSituation(boolean complaintSituation) {
        this.complaintSituation = complaintSituation;
    }

    public String getPlatformHandlerTime() {
        return platformHandlerTime;
    }

    public void setPlatformHandlerTime(String platformHandlerTime) {
        this.platformHandlerTime = platformHandlerTime;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPlatformHandlerUid() {
        return platformHandlerUid;
    }

    public void setPlatformHandlerUid(String platformHandlerUid) {
        this.platformHandlerUid = platformHandlerUid;
    }

    public String getDeliveryGroupName() {
        return deliveryGroupName;
    }

    public void setDeliveryGroupName(String deliveryGroupName) {
        this.deliveryGroupName = deliveryGroupName;
    }

    public String getDistributionPhone() {
        return distributionPhone;
    }

    public void setDistributionPhone(String distributionPhone) {
        this.distributionPhone = distributionPhone;
    }

    /**
     * The id is a String, so comparing ids between records needs equals, not ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getComplaintDetails() {
        return complaintDetails;
    }

    public void setComplaintDetails(String complaintDetails) {
        this.complaintDetails = complaintDetails;
    }

    public String getPlatformHandler() {
        return platformHandler;
    }

    public void setPlatformHandler(String platformHandler) {
        this.platformHandler = platformHandler;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getAssessStatus() {
        return assessStatus;
    }

    public void setAssessStatus(String assessStatus) {
        this.assessStatus = assessStatus;
    }

    public String getPlatformHandlerReply() {
        return platformHandlerReply;
    }

    public void setPlatformHandlerReply(String platformHandlerReply) {
        this.platformHandlerReply = platformHandlerReply;
    }

    public String getDistributionNumber() {
        return distributionNumber;
    }

    public void setDistributionNumber(String distributionNumber) {
        this.distributionNumber = distributionNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCustomerProcessingTime() {
        return customerProcessingTime;
    }

    public void setCustomerProcessingTime(String customerProcessingTime) {
        this.customerProcessingTime = customerProcessingTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMasterNumber() {
        return masterNumber;
    }

    public void setMasterNumber(String masterNumber) {
        this.masterNumber = masterNumber;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getComplainType() {
        return complainType;
    }

    public void setComplainType(String complainType) {
        this.complainType = complainType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns 0 when setStatus was never called.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; no range of valid statuses is enforced here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }
}
