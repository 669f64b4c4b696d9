/*
 * Holds a monitoring snapshot made of two counts, an order count and two lists of per-person
 * records, all of the nested ZaigangListBean type. Nothing here computes or checks values. Each
 * getter returns the stored field as is and each setter replaces it, so the counts and the lists
 * can disagree unless whoever fills the object keeps them in step. Both classes implement
 * Serializable, so the whole object can be written out only if every list and every Object-typed
 * field holds serializable values.
 */
package com.velnovan.smart.hwdelivery.model;

import java.io.Serializable;
import java.util.List;

/**
 * Counts are boxed Integers, so an unset count reads as null, and unboxing it into an int throws
 * NullPointerException; check for null before doing arithmetic.
 */
public class RealTimeMonitoringBean implements Serializable{

    /**
     * Kept apart from buzaigangList and never set from the list size, so a count of 3 beside a
     * list of 2 records is possible.
     */
    private Integer buzaigangCount;
    /**
     * Order total with no matching list in this class; it is only stored and returned.
     */
    private Integer orderCount;
    private Integer zaigangCount;
    /**
     * Both lists share one element type, so a record does not say by itself which list it came
     * from; only the list holding it places it.
     */
    private List<ZaigangListBean> buzaigangList;
    private List<ZaigangListBean> zaigangList;

    /**
     * Returns null until setZaigangCount or whatever fills the bean has stored a value.
     */
    public Integer getZaigangCount() {
        return zaigangCount;
    }

    public void setZaigangCount(Integer zaigangCount) {
        this.zaigangCount = zaigangCount;
    }

    public Integer getBuzaigangCount() {
        return buzaigangCount;
    }

    public void setBuzaigangCount(Integer buzaigangCount) {
        this.buzaigangCount = buzaigangCount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing records through the result
     * changes this object; it is null if never set.
     */
    public List<ZaigangListBean> getBuzaigangList() {
        return buzaigangList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this bean.
     */
    public void setBuzaigangList(List<ZaigangListBean> buzaigangList) {
        this.buzaigangList = buzaigangList;
    }

    public List<ZaigangListBean> getZaigangList() {
        return zaigangList;
    }

    public void setZaigangList(List<ZaigangListBean> zaigangList) {
        this.zaigangList = zaigangList;
    }

    /**
     * Static nested, so instances exist without an outer RealTimeMonitoringBean and can be built
     * on their own; it must stay Serializable because the outer lists hold it when the outer bean
     * is serialized.
     */
    public static class ZaigangListBean implements Serializable{

        /**
         * Every field is a plain value with a trivial accessor; there is no validation, default or
         * derived value, so an absent field stays null.
         */
        private String id;

        /**
         * Times are kept as raw strings and never parsed here; any date handling or format check
         * belongs to the caller.
         */
        private String createTime;
        private String createUser;

        private String modifyTime;
        private String modifyUser;
        private String uid;

        private String distributionHead;
        private String distributionNumber;
        private String distributionName;
        private String distributionPhone;
        /**
         * distributionStatus and orderStatus are plain strings, not enums, so any text is accepted
         * and comparisons must match it exactly.
         */
        private String distributionStatus;
        private String orderStatus;

        private String campusName;
        private String distributionType;
        private String merchantName;
        private String merchantId;
        /**
         * Typed as Object, so it holds whatever value the filler supplies, such as a number, a
         * string or null; read it with an instanceof check or String.valueOf rather than a blind
         * cast.
         */
        private Object distributionRating;
        private Object distributionSpeedRating;
        private String startingDate;
        private String identityNo;
        private String gender;
        /**
         * Boxed Integer like the outer counts, so a missing value reads as null rather than 0.
         */
        private Integer pleasedNumber;
        private Integer pleasedNumberNo;
        /**
         * A String rather than a boolean, so a test has to compare against the exact text the data
         * uses.
         */
        private String isOpenAccount;
        /**
         * From here on, most group, master and payee fields are Object while groupId alone is a
         * String; each stored Object must itself be Serializable, or writing the bean fails with
         * NotSerializableException.
         */
        private Object isGroup;
        private Object isGroupLeader;
        /**
         * The only group field with a fixed type, so it can be compared with String.equals, while
         * the Object-typed group fields cannot be relied on to be strings.
         */
        private String groupId;
        private Object groupName;
        private Object groupPeoples;
        private Object groupOrder;
        private Object masterId;
        private Object masterName;
        private Object masterNumber;
        /**
         * Payee fields are Object like the group fields and follow the same reading and
         * serialization rules.
         */
        private Object payeeName;
        private Object payeeCard;
        private Object payeeBank;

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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getDistributionStatus() {
            return distributionStatus;
        }

        public void setDistributionStatus(String distributionStatus) {
            this.distributionStatus = distributionStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(String distributionType) {
            this.distributionType = distributionType;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public Object getDistributionRating() {
            return distributionRating;
        }

        public void setDistributionRating(Object distributionRating) {
            this.distributionRating = distributionRating;
        }

        public Object getDistributionSpeedRating() {
            return distributionSpeedRating;
        }

        public void setDistributionSpeedRating(Object distributionSpeedRating) {
            this.distributionSpeedRating = distributionSpeedRating;
        }

        public String getStartingDate() {
            return startingDate;
        }

        public void setStartingDate(String startingDate) {
            this.startingDate = startingDate;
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

        public Integer getPleasedNumber() {
            return pleasedNumber;
        }

        public void setPleasedNumber(Integer pleasedNumber) {
            this.pleasedNumber = pleasedNumber;
        }

        public Integer getPleasedNumberNo() {
            return pleasedNumberNo;
        }

        public void setPleasedNumberNo(Integer pleasedNumberNo) {
            this.pleasedNumberNo = pleasedNumberNo;
        }

        public String getIsOpenAccount() {
            return isOpenAccount;
        }

        public void setIsOpenAccount(String isOpenAccount) {
            this.isOpenAccount = isOpenAccount;
        }

        public Object getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(Object isGroup) {
            this.isGroup = isGroup;
        }

        public Object getIsGroupLeader() {
            return isGroupLeader;
        }

        public void setIsGroupLeader(Object isGroupLeader) {
            this.isGroupLeader = isGroupLeader;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        public Object getGroupPeoples() {
            return groupPeoples;
        }

        public void setGroupPeoples(Object groupPeoples) {
            this.groupPeoples = groupPeoples;
        }

        public Object getGroupOrder() {
            return groupOrder;
        }

        public void setGroupOrder(Object groupOrder) {
            this.groupOrder = groupOrder;
        }

        public Object getMasterId() {
            return masterId;
        }

        public void setMasterId(Object masterId) {
            this.masterId = masterId;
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

        public Object getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(Object payeeName) {
            this.payeeName = payeeName;
        }

        public Object getPayeeCard() {
            return payeeCard;
        }

        public void setPayeeCard(Object payeeCard) {
            this.payeeCard = payeeCard;
        }

        public Object getPayeeBank() {
            return payeeBank;
        }

        public void setPayeeBank(Object payeeBank) {
            this.payeeBank = payeeBank;
        }
    }
}
