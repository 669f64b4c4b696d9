/*
 * Holds one delivery order as a tree of plain mutable beans. The outer order record carries its
 * own order, delivery and settlement fields, and references a merchant record and an order-manager
 * record; the merchant record in turn holds a list of YingyesBean entries. Nothing is computed
 * here: callers fill the fields through setters and read them back through getters, and the only
 * getters that change what they return are getXwd and getOutsideSchool, which turn a stored null
 * into 0. Several names recur across the nested types, such as orderPaid, orderStatus and
 * deliveryTime, but each is separate storage that no code here keeps in step.
 */
package com.velnovan.smart.hwdelivery.model;

import java.util.List;

/**
 * Top-level order record. It declares no superclass and no equals, hashCode or toString, so it
 * inherits identity equality from Object. Two instances filled with identical values compare
 * unequal and hash differently, which matters if orders are put in sets or used as map keys.
 */
public class OrderInfoBean {

    /**
     * Every time-like field in this class is a String, and nothing here parses or checks it.
     * Sorting or comparing these values with String methods compares characters, not instants, so
     * the result is only chronological if every producer writes the same fixed-width format.
     */
    private String actualTime;
    private String contactWay;
    private String createTime;
    private String createUser;
    /**
     * Typed Object, so the setter accepts any value and the getter returns it unchanged. A caller
     * that casts the result must check its runtime type first, because a cast to the wrong type
     * throws ClassCastException.
     */
    private Object deliveryClerkTel;
    private String deliveryTime;
    /**
     * The distribution name, number, phone and time fields are independent strings; setting one
     * never clears or updates the others.
     */
    private String distributionName;
    private String distributionNumber;
    private String distributionPhone;
    private String distributionTime;
    /**
     * estimatedTime and estimatedTime1 are two separate fields with separate accessors. Writing
     * one leaves the other untouched, so code that needs both must set both.
     */
    private String estimatedTime;
    private String estimatedTime1;
    /**
     * Another Object-typed slot, like modifyUser, newPeople, orderType, photoUrl, reason and
     * robTime below. Each is returned exactly as stored, including null when it was never set.
     */
    private Object file;
    /**
     * Primitive booleans start as false and can't be null, so an order whose picking or delivery
     * flag was never set reads the same as one explicitly set to false.
     */
    private boolean hasDelivery;
    private boolean hasPicking;
    private String id;
    /**
     * Null until setMerchantInfomation is called. A chained call such as
     * getMerchantInfomation().getMerchantName() on an unfilled order therefore throws
     * NullPointerException, so callers reading the merchant should test the reference first.
     */
    private MerchantInfomationBean merchantInfomation;
    private String modifyTime;
    private Object modifyUser;
    private Object newPeople;
    private String newTime;
    private String orderCode;
    /**
     * Null until setOrderManager is called, with the same chained-call hazard as
     * merchantInfomation. The manager record keeps its own orderPaid, orderStatus, receiveAddress,
     * contactWay and regional fields, which are not linked to the same-named fields of this class.
     */
    private OrderManagerBean orderManager;
    private String orderNumber;
    /**
     * Separate from OrderManagerBean.orderPaid: setting 12.5 here leaves the manager's value at
     * whatever it held before, 0.0 by default. Primitive double, so an unset order reads 0.0.
     */
    private double orderPaid;
    /**
     * A String here, while OrderManagerBean has its own String orderStatus. The two can disagree,
     * and no code here reconciles them.
     */
    private String orderStatus;
    private String orderTime;
    private Object orderType;
    /**
     * Wrapper Integer, so it can hold null; the getter maps null to 0.
     */
    private Integer outsideSchool; //校内校外订单
    private Object photoUrl;
    private String pickingTime;
    private Object reason;
    private String receiveAddress;
    private String receiveName;
    private String regionalCode;
    private String regionalName;
    private String robName;
    private String robPeople;
    private Object robTime;
    /**
     * String here, but OrderManagerBean declares its own settlementStatus as Object, so the two
     * can't be compared directly without a type check.
     */
    private String settlementStatus;
    /**
     * Primitive boolean, false by default. Its accessor follows the JavaBeans is-prefix form,
     * isTimeOut.
     */
    private boolean timeOut;
    /**
     * Wrapper Integer that may be null; getXwd reports null as 0.
     */
    private Integer xwd;


    /**
     * Returns estimatedTime1 as stored, null if never set. It has no tie to getEstimatedTime.
     */
    public String getEstimatedTime1() {
        return estimatedTime1;
    }

    public void setEstimatedTime1(String estimatedTime1) {
        this.estimatedTime1 = estimatedTime1;
    }

    /**
     * Substitutes 0 for a stored null, so callers never need a null check. The cost is that "never
     * set" and "set to 0" read the same: after setXwd(null) this returns 0, after setXwd(7) it
     * returns 7. The return type is still Integer, but with this guard it never yields null, and
     * unboxing it into an int can't throw.
     */
    public Integer getXwd() {
        return xwd == null ? 0 : xwd;
    }

    /**
     * Accepts null without complaint and stores it; the null only disappears at read time through
     * getXwd.
     */
    public void setXwd(Integer xwd) {
        this.xwd = xwd;
    }

    /**
     * Same null-to-0 rule as getXwd: a stored null and a stored 0 both come back as 0, so code
     * that must tell "unknown" from 0 can't do it through this getter.
     */
    public Integer getOutsideSchool() {
        return outsideSchool == null ? 0 : outsideSchool;
    }

    /**
     * Stores the argument as given, null included. getOutsideSchool is the place where null turns
     * into 0.
     */
    public void setOutsideSchool(Integer outsideSchool) {
        this.outsideSchool = outsideSchool;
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

    /**
     * Returns the Object as stored. Its runtime type is whatever the last setModifyUser call
     * passed.
     */
    public Object getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(Object modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRegionalCode() {
        return regionalCode;
    }

    public void setRegionalCode(String regionalCode) {
        this.regionalCode = regionalCode;
    }

    public String getRegionalName() {
        return regionalName;
    }

    public void setRegionalName(String regionalName) {
        this.regionalName = regionalName;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns the stored reference itself, not a copy. Changes made through the returned
     * OrderManagerBean are seen by every later call here.
     */
    public OrderManagerBean getOrderManager() {
        return orderManager;
    }

    public void setOrderManager(OrderManagerBean orderManager) {
        this.orderManager = orderManager;
    }

    /**
     * Reads 0.0 when never set, because the field is a primitive double.
     */
    public double getOrderPaid() {
        return orderPaid;
    }

    /**
     * Takes a primitive double, so passing a null Double auto-unboxes and throws
     * NullPointerException before the body runs. NaN and infinities are accepted and stored
     * unchanged.
     */
    public void setOrderPaid(double orderPaid) {
        this.orderPaid = orderPaid;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getActualTime() {
        return actualTime;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public String getRobPeople() {
        return robPeople;
    }

    public void setRobPeople(String robPeople) {
        this.robPeople = robPeople;
    }

    public String getRobName() {
        return robName;
    }

    public void setRobName(String robName) {
        this.robName = robName;
    }

    public Object getRobTime() {
        return robTime;
    }

    public void setRobTime(Object robTime) {
        this.robTime = robTime;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public Object getNewPeople() {
        return newPeople;
    }

    public void setNewPeople(Object newPeople) {
        this.newPeople = newPeople;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDistributionNumber() {
        return distributionNumber;
    }

    public void setDistributionNumber(String distributionNumber) {
        this.distributionNumber = distributionNumber;
    }

    public Object getReason() {
        return reason;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    /**
     * JavaBeans naming for a boolean property: the accessor is isTimeOut and the setter
     * setTimeOut, giving the property name timeOut.
     */
    public boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public String getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public Object getFile() {
        return file;
    }

    public void setFile(Object file) {
        this.file = file;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPickingTime() {
        return pickingTime;
    }

    public void setPickingTime(String pickingTime) {
        this.pickingTime = pickingTime;
    }

    /**
     * Under JavaBeans naming the property is hasPicking, read through isHasPicking and written
     * through setHasPicking.
     */
    public boolean isHasPicking() {
        return hasPicking;
    }

    public void setHasPicking(boolean hasPicking) {
        this.hasPicking = hasPicking;
    }

    /**
     * Same naming pattern as isHasPicking: property hasDelivery, false until set.
     */
    public boolean isHasDelivery() {
        return hasDelivery;
    }

    public void setHasDelivery(boolean hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    /**
     * Object-typed, so a phone value may come back as a String, a number or any other type the
     * writer used. Check before casting.
     */
    public Object getDeliveryClerkTel() {
        return deliveryClerkTel;
    }

    public void setDeliveryClerkTel(Object deliveryClerkTel) {
        this.deliveryClerkTel = deliveryClerkTel;
    }

    /**
     * Returns the live nested bean. Edits through it change this order's merchant data, and it is
     * null until setMerchantInfomation is called.
     */
    public MerchantInfomationBean getMerchantInfomation() {
        return merchantInfomation;
    }

    /**
     * Stores the reference without copying. Mutating the passed bean afterwards still affects this
     * order, and sharing one merchant bean between two orders makes them see each other's edits.
     */
    public void setMerchantInfomation(MerchantInfomationBean merchantInfomation) {
        this.merchantInfomation = merchantInfomation;
    }

    public Object getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(Object photoUrl) {
        this.photoUrl = photoUrl;
    }


    /**
     * Merchant record nested inside an order. Being a static nested class, it can be created as
     * new OrderInfoBean.MerchantInfomationBean() with no outer order instance, filled, and
     * attached later. It also inherits identity-only equality from Object.
     */
    public static class MerchantInfomationBean {

        private String id;
        private String createTime;
        private String createUser;
        private String modifyTime;
        private String modifyUser;
        private String merchantCode;
        private String accountCode;
        /**
         * First of many Object-typed fields in this class. Each setter stores any value, and each
         * getter returns it as stored with no conversion.
         */
        private Object pay;
        private String mainUrl;
        private String uid;
        private Object adminUser;
        private String iconUrl;
        /**
         * Held as a String, not a number, so arithmetic or numeric sorting needs an explicit parse
         * by the caller. For example, "100" sorts before "9" as a String.
         */
        private String monthlySalesVolume;
        private String merchantPhone;
        private String alternatePhone;
        private Object isCasePayment;
        private String merchantProfile;
        private String offlineOperation;
        private Object totalEvaluation;
        private String businessAdministratorId;
        private String paymentMethod;
        private String onlineOperation;
        private Object manageCode;
        private String merchantUid;
        private String iconPictures;
        private String mainPictures;
        private String merchantName;
        /**
         * Primitive int, so an unset merchant reads 0, indistinguishable from an explicit 0.
         */
        private int merchantType;
        private String merchantAddress;
        private Object merchantPosition;
        private Object merchantDescription;
        private String merchantState;
        /**
         * The merchant-level begin and end times are separate from the fields of the same names in
         * each YingyesBean entry. Nothing here copies one set into the other or checks that begin
         * precedes end.
         */
        private String businessBeginTime;
        private String businessEndTime;
        private String remark;
        private Object fileUrl;
        private Object syncTime;
        private Object syncTag;
        private Object merchantServerScore;
        private Object merchantSpeedScore;
        private Object merchantHealthScore;
        private Object merchantScore;
        private Object merchantBagimg;
        private String accountName;
        private Object roomName;
        private Object merchantClassificationId;
        private Object merchantClassification;
        private Object modeOfOperation;
        private Object commodityScore;
        private Object packagingScore;
        private String addMerchantType;
        private Object distributionType;
        private Object recommendation;
        private Object recommendedOrder;
        private Object deliveryCost;
        /**
         * Declared Object here, whereas OrderInfoBean and OrderManagerBean both declare
         * deliveryTime as String. Code reading deliveryTime generically must allow for both types.
         */
        private Object deliveryTime;
        private Object notice;
        private Object personInCharge;
        private Object merchantArea;
        private Object location;
        private Object businessLicense;
        private Object effectiveDeadline;
        private Object businessScope;
        private Object distributionFees;
        /**
         * Held as a String, so any ratio arithmetic needs a parse by the caller first.
         */
        private String merchantAccountsRatio;
        private Object feeType;
        private Object startingPrice;
        private Object basicFee;
        private Object basicHeft;
        private Object basicObesity;
        /**
         * Null until setYingyes is called. It holds YingyesBean entries, each with its own weekday
         * strings and begin/end times.
         */
        private List<YingyesBean> yingyes;
        /**
         * Unbounded wildcard: through this reference elements can only be read as Object, and
         * nothing except null can be added. Callers that need typed access must keep their own
         * typed reference or cast each element.
         */
        private List<?> youhui;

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

        public String getMerchantCode() {
            return merchantCode;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public String getAccountCode() {
            return accountCode;
        }

        public void setAccountCode(String accountCode) {
            this.accountCode = accountCode;
        }

        public Object getPay() {
            return pay;
        }

        public void setPay(Object pay) {
            this.pay = pay;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Object getAdminUser() {
            return adminUser;
        }

        public void setAdminUser(Object adminUser) {
            this.adminUser = adminUser;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getMonthlySalesVolume() {
            return monthlySalesVolume;
        }

        public void setMonthlySalesVolume(String monthlySalesVolume) {
            this.monthlySalesVolume = monthlySalesVolume;
        }

        public String getMerchantPhone() {
            return merchantPhone;
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public String getAlternatePhone() {
            return alternatePhone;
        }

        public void setAlternatePhone(String alternatePhone) {
            this.alternatePhone = alternatePhone;
        }

        public Object getIsCasePayment() {
            return isCasePayment;
        }

        public void setIsCasePayment(Object isCasePayment) {
            this.isCasePayment = isCasePayment;
        }

        public String getMerchantProfile() {
            return merchantProfile;
        }

        public void setMerchantProfile(String merchantProfile) {
            this.merchantProfile = merchantProfile;
        }

        public String getOfflineOperation() {
            return offlineOperation;
        }

        public void setOfflineOperation(String offlineOperation) {
            this.offlineOperation = offlineOperation;
        }

        public Object getTotalEvaluation() {
            return totalEvaluation;
        }

        public void setTotalEvaluation(Object totalEvaluation) {
            this.totalEvaluation = totalEvaluation;
        }

        public String getBusinessAdministratorId() {
            return businessAdministratorId;
        }

        public void setBusinessAdministratorId(String businessAdministratorId) {
            this.businessAdministratorId = businessAdministratorId;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getOnlineOperation() {
            return onlineOperation;
        }

        public void setOnlineOperation(String onlineOperation) {
            this.onlineOperation = onlineOperation;
        }

        public Object getManageCode() {
            return manageCode;
        }

        public void setManageCode(Object manageCode) {
            this.manageCode = manageCode;
        }

        public String getMerchantUid() {
            return merchantUid;
        }

        public void setMerchantUid(String merchantUid) {
            this.merchantUid = merchantUid;
        }

        public String getIconPictures() {
            return iconPictures;
        }

        public void setIconPictures(String iconPictures) {
            this.iconPictures = iconPictures;
        }

        public String getMainPictures() {
            return mainPictures;
        }

        public void setMainPictures(String mainPictures) {
            this.mainPictures = mainPictures;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        /**
         * Reads 0 for a merchant whose type was never set.
         */
        public int getMerchantType() {
            return merchantType;
        }

        /**
         * Primitive int parameter, so a null Integer argument throws NullPointerException on
         * unboxing.
         */
        public void setMerchantType(int merchantType) {
            this.merchantType = merchantType;
        }

        public String getMerchantAddress() {
            return merchantAddress;
        }

        public void setMerchantAddress(String merchantAddress) {
            this.merchantAddress = merchantAddress;
        }

        public Object getMerchantPosition() {
            return merchantPosition;
        }

        public void setMerchantPosition(Object merchantPosition) {
            this.merchantPosition = merchantPosition;
        }

        public Object getMerchantDescription() {
            return merchantDescription;
        }

        public void setMerchantDescription(Object merchantDescription) {
            this.merchantDescription = merchantDescription;
        }

        public String getMerchantState() {
            return merchantState;
        }

        public void setMerchantState(String merchantState) {
            this.merchantState = merchantState;
        }

        public String getBusinessBeginTime() {
            return businessBeginTime;
        }

        public void setBusinessBeginTime(String businessBeginTime) {
            this.businessBeginTime = businessBeginTime;
        }

        public String getBusinessEndTime() {
            return businessEndTime;
        }

        public void setBusinessEndTime(String businessEndTime) {
            this.businessEndTime = businessEndTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public Object getSyncTime() {
            return syncTime;
        }

        public void setSyncTime(Object syncTime) {
            this.syncTime = syncTime;
        }

        public Object getSyncTag() {
            return syncTag;
        }

        public void setSyncTag(Object syncTag) {
            this.syncTag = syncTag;
        }

        public Object getMerchantServerScore() {
            return merchantServerScore;
        }

        public void setMerchantServerScore(Object merchantServerScore) {
            this.merchantServerScore = merchantServerScore;
        }

        public Object getMerchantSpeedScore() {
            return merchantSpeedScore;
        }

        public void setMerchantSpeedScore(Object merchantSpeedScore) {
            this.merchantSpeedScore = merchantSpeedScore;
        }

        public Object getMerchantHealthScore() {
            return merchantHealthScore;
        }

        public void setMerchantHealthScore(Object merchantHealthScore) {
            this.merchantHealthScore = merchantHealthScore;
        }

        public Object getMerchantScore() {
            return merchantScore;
        }

        public void setMerchantScore(Object merchantScore) {
            this.merchantScore = merchantScore;
        }

        public Object getMerchantBagimg() {
            return merchantBagimg;
        }

        public void setMerchantBagimg(Object merchantBagimg) {
            this.merchantBagimg = merchantBagimg;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public Object getRoomName() {
            return roomName;
        }

        public void setRoomName(Object roomName) {
            this.roomName = roomName;
        }

        public Object getMerchantClassificationId() {
            return merchantClassificationId;
        }

        public void setMerchantClassificationId(Object merchantClassificationId) {
            this.merchantClassificationId = merchantClassificationId;
        }

        public Object getMerchantClassification() {
            return merchantClassification;
        }

        public void setMerchantClassification(Object merchantClassification) {
            this.merchantClassification = merchantClassification;
        }

        public Object getModeOfOperation() {
            return modeOfOperation;
        }

        public void setModeOfOperation(Object modeOfOperation) {
            this.modeOfOperation = modeOfOperation;
        }

        public Object getCommodityScore() {
            return commodityScore;
        }

        public void setCommodityScore(Object commodityScore) {
            this.commodityScore = commodityScore;
        }

        public Object getPackagingScore() {
            return packagingScore;
        }

        public void setPackagingScore(Object packagingScore) {
            this.packagingScore = packagingScore;
        }

        public String getAddMerchantType() {
            return addMerchantType;
        }

        public void setAddMerchantType(String addMerchantType) {
            this.addMerchantType = addMerchantType;
        }

        public Object getDistributionType() {
            return distributionType;
        }

        public void setDistributionType(Object distributionType) {
            this.distributionType = distributionType;
        }

        public Object getRecommendation() {
            return recommendation;
        }

        public void setRecommendation(Object recommendation) {
            this.recommendation = recommendation;
        }

        public Object getRecommendedOrder() {
            return recommendedOrder;
        }

        public void setRecommendedOrder(Object recommendedOrder) {
            this.recommendedOrder = recommendedOrder;
        }

        public Object getDeliveryCost() {
            return deliveryCost;
        }

        public void setDeliveryCost(Object deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public Object getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(Object deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public Object getNotice() {
            return notice;
        }

        public void setNotice(Object notice) {
            this.notice = notice;
        }

        public Object getPersonInCharge() {
            return personInCharge;
        }

        public void setPersonInCharge(Object personInCharge) {
            this.personInCharge = personInCharge;
        }

        public Object getMerchantArea() {
            return merchantArea;
        }

        public void setMerchantArea(Object merchantArea) {
            this.merchantArea = merchantArea;
        }

        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public Object getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(Object businessLicense) {
            this.businessLicense = businessLicense;
        }

        public Object getEffectiveDeadline() {
            return effectiveDeadline;
        }

        public void setEffectiveDeadline(Object effectiveDeadline) {
            this.effectiveDeadline = effectiveDeadline;
        }

        public Object getBusinessScope() {
            return businessScope;
        }

        public void setBusinessScope(Object businessScope) {
            this.businessScope = businessScope;
        }

        public Object getDistributionFees() {
            return distributionFees;
        }

        public void setDistributionFees(Object distributionFees) {
            this.distributionFees = distributionFees;
        }

        public String getMerchantAccountsRatio() {
            return merchantAccountsRatio;
        }

        public void setMerchantAccountsRatio(String merchantAccountsRatio) {
            this.merchantAccountsRatio = merchantAccountsRatio;
        }

        public Object getFeeType() {
            return feeType;
        }

        public void setFeeType(Object feeType) {
            this.feeType = feeType;
        }

        public Object getStartingPrice() {
            return startingPrice;
        }

        public void setStartingPrice(Object startingPrice) {
            this.startingPrice = startingPrice;
        }

        public Object getBasicFee() {
            return basicFee;
        }

        public void setBasicFee(Object basicFee) {
            this.basicFee = basicFee;
        }

        public Object getBasicHeft() {
            return basicHeft;
        }

        public void setBasicHeft(Object basicHeft) {
            this.basicHeft = basicHeft;
        }

        public Object getBasicObesity() {
            return basicObesity;
        }

        public void setBasicObesity(Object basicObesity) {
            this.basicObesity = basicObesity;
        }

        /**
         * Returns the stored list itself. Adding or removing entries through the result changes
         * this merchant's list directly, and the result is null if the setter was never called.
         */
        public List<YingyesBean> getYingyes() {
            return yingyes;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes the caller makes
         * to that list show up here.
         */
        public void setYingyes(List<YingyesBean> yingyes) {
            this.yingyes = yingyes;
        }

        /**
         * Result is typed List<?>, so elements come out as Object and the list can't take
         * additions through this reference.
         */
        public List<?> getYouhui() {
            return youhui;
        }

        /**
         * Accepts a list of any element type, for example a List<String> or a List<Integer>. The
         * element type is not recorded, so later readers can't recover it from this field.
         */
        public void setYouhui(List<?> youhui) {
            this.youhui = youhui;
        }

        /**
         * Static nested inside MerchantInfomationBean, so it is named
         * OrderInfoBean.MerchantInfomationBean.YingyesBean and can be created without either
         * enclosing instance. Entries are reached through getYingyes on the merchant bean.
         */
        public static class YingyesBean {

            private String id;
            private String createTime;
            /**
             * Object-typed here, although MerchantInfomationBean declares createUser as String.
             * The same name in different beans does not imply the same type.
             */
            private Object createUser;
            private String modifyTime;
            private Object modifyUser;
            private String merchantallId;
            /**
             * Object here, while MerchantInfomationBean.merchantName is a String. The two are
             * independent, and this one needs a type check before being used as text.
             */
            private Object merchantName;
            /**
             * The seven weekday fields are separate Strings with no constraint on their content.
             * Nothing here derives one from another or from withinWeeks.
             */
            private String sunday;
            private String monday;
            private String tuesday;
            private String wednesday;
            private String thursday;
            private String friday;
            /**
             * Object-typed, placed between friday and saturday. Field order has no effect in this
             * class, because every accessor reads its own field by name.
             */
            private Object withinWeeks;
            private String saturday;
            /**
             * Per-entry begin and end times, stored as text with no ordering check. A value later
             * than businessEndTime is accepted as is.
             */
            private String businessBeginTime;
            private String businessEndTime;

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

            public String getMerchantallId() {
                return merchantallId;
            }

            public void setMerchantallId(String merchantallId) {
                this.merchantallId = merchantallId;
            }

            public Object getMerchantName() {
                return merchantName;
            }

            public void setMerchantName(Object merchantName) {
                this.merchantName = merchantName;
            }

            /**
             * Returns the weekday string as stored, null if never set. The other six weekday
             * getters behave the same way.
             */
            public String getSunday() {
                return sunday;
            }

            public void setSunday(String sunday) {
                this.sunday = sunday;
            }

            public String getMonday() {
                return monday;
            }

            public void setMonday(String monday) {
                this.monday = monday;
            }

            public String getTuesday() {
                return tuesday;
            }

            public void setTuesday(String tuesday) {
                this.tuesday = tuesday;
            }

            public String getWednesday() {
                return wednesday;
            }

            public void setWednesday(String wednesday) {
                this.wednesday = wednesday;
            }

            public String getThursday() {
                return thursday;
            }

            public void setThursday(String thursday) {
                this.thursday = thursday;
            }

            public String getFriday() {
                return friday;
            }

            public void setFriday(String friday) {
                this.friday = friday;
            }

            public Object getWithinWeeks() {
                return withinWeeks;
            }

            public void setWithinWeeks(Object withinWeeks) {
                this.withinWeeks = withinWeeks;
            }

            public String getSaturday() {
                return saturday;
            }

            public void setSaturday(String saturday) {
                this.saturday = saturday;
            }

            public String getBusinessBeginTime() {
                return businessBeginTime;
            }

            public void setBusinessBeginTime(String businessBeginTime) {
                this.businessBeginTime = businessBeginTime;
            }

            public String getBusinessEndTime() {
                return businessEndTime;
            }

            public void setBusinessEndTime(String businessEndTime) {
                this.businessEndTime = businessEndTime;
            }
        }
    }

    /**
     * Order-manager record nested inside an order, static so it can be built on its own. Several
     * of its fields repeat names found on OrderInfoBean, yet each instance keeps its own copies.
     */
    public static class OrderManagerBean {

        /**
         * Independent of OrderInfoBean.orderPaid. An order can hold 10.0 at the top level and 0.0
         * here if only one setter was called.
         */
        private double orderPaid;
        private String id;
        private String createTime;
        private String createUser;
        private String modifyTime;
        private Object modifyUser;
        /**
         * Declared Object, unlike the String settlementStatus on the outer order.
         */
        private Object settlementStatus;
        /**
         * Primitive int, 0 until set; a null Integer passed to its setter throws
         * NullPointerException on unboxing.
         */
        private int signOnConsumerMachine;
        private String paymentTimeout;
        private String orderCode;
        private String merchantCode;
        private Object orderStatuSetting;
        private String tradeSn;
        /**
         * The amount fields from totalAmount through packCharge are stored separately, and no code
         * here derives orderAmount or amountPayableForOrder from them. For example, calling
         * setDiscountAmount(2.0) leaves orderAmount exactly as it was.
         */
        private double totalAmount;
        private double discountAmount;
        private double kdDiscountAmount;
        /**
         * Amounts are binary doubles, so arithmetic on them rounds in binary; 0.1 + 0.2 evaluates
         * to 0.30000000000000004. Callers that add or compare amounts should round to the needed
         * scale first.
         */
        private double orderAmount;
        private double deliveryFee;
        private double packCharge;
        private String orderStatus;
        private String deliveryMode;
        private Object sceneSeq;
        private String deliveryRoomCode;
        private String deliveryAddress;
        /**
         * Volume and weight are primitive doubles and default to 0.0 when unset. No unit is
         * recorded in this class.
         */
        private double deliveryVolume;
        private double deliveryWeight;
        private String receiveName;
        private Object replaceUid;
        private String contactWay;
        private Object tablewareNumber;
        private String deliveryDate;
        private String deliveryTime;
        private Object isParent;
        private Object parentOrderCode;
        private String payTime;
        private Object payMethod;
        private Object payStatus;
        private Object payAccountCode;
        private Object payUid;
        private String regionalName;
        private String regionalCode;
        private String remark;
        private Object syncTime;
        private Object syncTag;
        private Object payChannel;
        private String merchantName;
        private Object distributionArea;
        /**
         * Separate from deliveryWeight above. Setting one does not change the other.
         */
        private double orderWeight;
        private String orderTime;
        /**
         * A stored value, not computed from totalAmount, discountAmount or deliveryFee. It reads
         * 0.0 until set.
         */
        private double amountPayableForOrder;
        private Object orderClosingTime;
        private Object paymentTime;
        private String timeoutOfOrderWaiting;
        private Object goodId;
        private String merchantId;
        private String receiveAddress;
        private String receptionTime;
        /**
         * Primitive int, 0 by default, and no uniqueness is enforced here. Two manager beans may
         * carry the same serialNumber.
         */
        private int serialNumber;
        private String dayCode;
        private String issueTime;
        private Object bookingDeliveryTime;
        private Object iconPictures;
        private Object uid;
        /**
         * Null until setOrderDetails is called. Holds OrderDetailsBean entries by reference.
         */
        private List<OrderDetailsBean> orderDetails;

        public double getOrderPaid() {
            return orderPaid;
        }

        public void setOrderPaid(double orderPaid) {
            this.orderPaid = orderPaid;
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

        public Object getModifyUser() {
            return modifyUser;
        }

        public void setModifyUser(Object modifyUser) {
            this.modifyUser = modifyUser;
        }

        public Object getSettlementStatus() {
            return settlementStatus;
        }

        public void setSettlementStatus(Object settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        public int getSignOnConsumerMachine() {
            return signOnConsumerMachine;
        }

        public void setSignOnConsumerMachine(int signOnConsumerMachine) {
            this.signOnConsumerMachine = signOnConsumerMachine;
        }

        public String getPaymentTimeout() {
            return paymentTimeout;
        }

        public void setPaymentTimeout(String paymentTimeout) {
            this.paymentTimeout = paymentTimeout;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getMerchantCode() {
            return merchantCode;
        }

        public void setMerchantCode(String merchantCode) {
            this.merchantCode = merchantCode;
        }

        public Object getOrderStatuSetting() {
            return orderStatuSetting;
        }

        public void setOrderStatuSetting(Object orderStatuSetting) {
            this.orderStatuSetting = orderStatuSetting;
        }

        public String getTradeSn() {
            return tradeSn;
        }

        public void setTradeSn(String tradeSn) {
            this.tradeSn = tradeSn;
        }

        /**
         * Returns the stored total as is; it is not recomputed from the other amount fields.
         */
        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public double getKdDiscountAmount() {
            return kdDiscountAmount;
        }

        public void setKdDiscountAmount(double kdDiscountAmount) {
            this.kdDiscountAmount = kdDiscountAmount;
        }

        /**
         * Returns the stored value. Changing the discount or fee fields does not change what this
         * returns.
         */
        public double getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(double orderAmount) {
            this.orderAmount = orderAmount;
        }

        public double getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(double deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public double getPackCharge() {
            return packCharge;
        }

        public void setPackCharge(double packCharge) {
            this.packCharge = packCharge;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public void setDeliveryMode(String deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public Object getSceneSeq() {
            return sceneSeq;
        }

        public void setSceneSeq(Object sceneSeq) {
            this.sceneSeq = sceneSeq;
        }

        public String getDeliveryRoomCode() {
            return deliveryRoomCode;
        }

        public void setDeliveryRoomCode(String deliveryRoomCode) {
            this.deliveryRoomCode = deliveryRoomCode;
        }

        public String getDeliveryAddress() {
            return deliveryAddress;
        }

        public void setDeliveryAddress(String deliveryAddress) {
            this.deliveryAddress = deliveryAddress;
        }

        public double getDeliveryVolume() {
            return deliveryVolume;
        }

        public void setDeliveryVolume(double deliveryVolume) {
            this.deliveryVolume = deliveryVolume;
        }

        public double getDeliveryWeight() {
            return deliveryWeight;
        }

        public void setDeliveryWeight(double deliveryWeight) {
            this.deliveryWeight = deliveryWeight;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public Object getReplaceUid() {
            return replaceUid;
        }

        public void setReplaceUid(Object replaceUid) {
            this.replaceUid = replaceUid;
        }

        public String getContactWay() {
            return contactWay;
        }

        public void setContactWay(String contactWay) {
            this.contactWay = contactWay;
        }

        public Object getTablewareNumber() {
            return tablewareNumber;
        }

        public void setTablewareNumber(Object tablewareNumber) {
            this.tablewareNumber = tablewareNumber;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public Object getIsParent() {
            return isParent;
        }

        public void setIsParent(Object isParent) {
            this.isParent = isParent;
        }

        public Object getParentOrderCode() {
            return parentOrderCode;
        }

        public void setParentOrderCode(Object parentOrderCode) {
            this.parentOrderCode = parentOrderCode;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public Object getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(Object payMethod) {
            this.payMethod = payMethod;
        }

        public Object getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(Object payStatus) {
            this.payStatus = payStatus;
        }

        public Object getPayAccountCode() {
            return payAccountCode;
        }

        public void setPayAccountCode(Object payAccountCode) {
            this.payAccountCode = payAccountCode;
        }

        public Object getPayUid() {
            return payUid;
        }

        public void setPayUid(Object payUid) {
            this.payUid = payUid;
        }

        public String getRegionalName() {
            return regionalName;
        }

        public void setRegionalName(String regionalName) {
            this.regionalName = regionalName;
        }

        public String getRegionalCode() {
            return regionalCode;
        }

        public void setRegionalCode(String regionalCode) {
            this.regionalCode = regionalCode;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Object getSyncTime() {
            return syncTime;
        }

        public void setSyncTime(Object syncTime) {
            this.syncTime = syncTime;
        }

        public Object getSyncTag() {
            return syncTag;
        }

        public void setSyncTag(Object syncTag) {
            this.syncTag = syncTag;
        }

        public Object getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(Object payChannel) {
            this.payChannel = payChannel;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public Object getDistributionArea() {
            return distributionArea;
        }

        public void setDistributionArea(Object distributionArea) {
            this.distributionArea = distributionArea;
        }

        public double getOrderWeight() {
            return orderWeight;
        }

        public void setOrderWeight(double orderWeight) {
            this.orderWeight = orderWeight;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        /**
         * Returns whatever was last set, 0.0 if never set. There is no fallback to orderAmount or
         * orderPaid.
         */
        public double getAmountPayableForOrder() {
            return amountPayableForOrder;
        }

        public void setAmountPayableForOrder(double amountPayableForOrder) {
            this.amountPayableForOrder = amountPayableForOrder;
        }

        public Object getOrderClosingTime() {
            return orderClosingTime;
        }

        public void setOrderClosingTime(Object orderClosingTime) {
            this.orderClosingTime = orderClosingTime;
        }

        public Object getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(Object paymentTime) {
            this.paymentTime = paymentTime;
        }

        public String getTimeoutOfOrderWaiting() {
            return timeoutOfOrderWaiting;
        }

        public void setTimeoutOfOrderWaiting(String timeoutOfOrderWaiting) {
            this.timeoutOfOrderWaiting = timeoutOfOrderWaiting;
        }

        public Object getGoodId() {
            return goodId;
        }

        public void setGoodId(Object goodId) {
            this.goodId = goodId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getReceiveAddress() {
            return receiveAddress;
        }

        public void setReceiveAddress(String receiveAddress) {
            this.receiveAddress = receiveAddress;
        }

        public String getReceptionTime() {
            return receptionTime;
        }

        public void setReceptionTime(String receptionTime) {
            this.receptionTime = receptionTime;
        }

        /**
         * Reads 0 when never set, the same as an explicit 0.
         */
        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getDayCode() {
            return dayCode;
        }

        public void setDayCode(String dayCode) {
            this.dayCode = dayCode;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(String issueTime) {
            this.issueTime = issueTime;
        }

        public Object getBookingDeliveryTime() {
            return bookingDeliveryTime;
        }

        public void setBookingDeliveryTime(Object bookingDeliveryTime) {
            this.bookingDeliveryTime = bookingDeliveryTime;
        }

        public Object getIconPictures() {
            return iconPictures;
        }

        public void setIconPictures(Object iconPictures) {
            this.iconPictures = iconPictures;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        /**
         * Returns the live list. Edits through it change this manager's details, and it is null
         * until the setter has run.
         */
        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        /**
         * Stores the given list reference without copying or checking for null, so passing null
         * clears the details and a later getOrderDetails returns null.
         */
        public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
            this.orderDetails = orderDetails;
        }

    }
}
