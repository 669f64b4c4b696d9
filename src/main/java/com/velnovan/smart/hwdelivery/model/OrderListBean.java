/*
 * Holds one order as a tree of objects: the outer record owns an optional MerchantInfomationBean,
 * with its list of YingyesBean entries, and an optional OrderManagerBean, with its list of
 * OrderDetailsBean entries. No setter checks its input, and no field is computed from another, so
 * related fields agree only if the caller keeps them in step. A few outer getters replace missing
 * data: four Integer getters turn null into 0, two String getters turn null into an empty string,
 * and both delivery-date getters turn null or empty into five spaces. All nested types are static
 * and Serializable, so a whole order serializes when every Object or List value it holds is
 * serializable.
 */
package com.velnovan.smart.hwdelivery.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Equality is inherited from Object, so two instances with the same id are still unequal and hash
 * differently; code that deduplicates orders in sets or maps has to compare ids itself. No
 * serialVersionUID is declared, so the runtime derives one from the class shape. Adding, removing
 * or retyping a field in this class or a nested one makes earlier serialized forms of that class
 * fail to read back with InvalidClassException. The implicit no-argument constructor leaves every
 * reference field null, every number 0 and every boolean false.
 */
public class OrderListBean implements Serializable {

    /**
     * Stays null until setMerchantInfomation is called, and its getter adds no default, so a
     * chained call such as getMerchantInfomation().getMerchantName() throws NullPointerException
     * while it is unset. Its merchantName and merchantPhone are separate from the outer fields of
     * the same names, and setting one side leaves the other unchanged.
     */
    private MerchantInfomationBean merchantInfomation;
    /**
     * Identity and audit values are kept as strings exactly as set. No time field in this class is
     * parsed or validated, so their format and time zone are whatever the producer supplied.
     */
    private String id;
    private String createTime;
    private String createUser;
    private String modifyTime;
    /**
     * Typed Object here and in OrderManagerBean but String in MerchantInfomationBean, so moving
     * the value between them needs an explicit conversion or cast.
     */
    private Object modifyUser;
    /**
     * orderNumber, orderCode and distributionNumber are three independent strings, and
     * OrderManagerBean keeps its own orderCode. None is copied into another, so a change to one
     * code has to be repeated wherever the others are read.
     */
    private String orderNumber;
    private String regionalCode;
    private String regionalName;
    private String receiveAddress;
    private String receiveName;
    private String contactWay;
    private String orderCode;
    /**
     * Holds a second view of the order whose fields overlap the outer ones by name, including
     * orderStatus, deliveryType, receiveName, contactWay and regionalCode. The copies are
     * independent: after setOrderStatus on this bean, getOrderManager().getOrderStatus() still
     * returns its earlier value.
     */
    private OrderManagerBean orderManager;
    private String orderTime;
    /**
     * A String here but an Object in OrderManagerBean. Code comparing the two must convert one
     * side, since String.equals returns false for any argument that is not a String.
     */
    private String dayCode;
    /**
     * Stored as a double and never recomputed from the OrderManagerBean amounts, so it can differ
     * from orderAmount or amountPayableForOrder there. Arithmetic on it is binary floating point
     * and nothing here rounds it; for example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double orderPaid;
    /**
     * estimatedTime and estimatedTime1 are separate strings, and neither getter falls back to the
     * other. Both return null when unset, unlike deliveryDate and deliveryDate1, whose getters
     * substitute five spaces.
     */
    private String estimatedTime;
    private String estimatedTime1;
    private String actualTime;
    private String robPeople;
    private String robName;
    /**
     * robTime is an Object while robPeople and robName are strings. Only robName has a
     * null-to-empty default in its getter, so robPeople and robTime can still come back null.
     */
    private Object robTime;
    private String newTime;
    private Object newPeople;
    /**
     * orderType and newPeople are Object-typed and nothing here limits what they hold. Readers
     * must check the runtime type before casting, and serialization fails with
     * NotSerializableException if the held value is not serializable.
     */
    private Object orderType;
    private String orderStatus;
    private String distributionNumber;
    private String reason;
    /**
     * This flag is not derived from timeOutTime, timeOutCount or timedOoStatus, and none of those
     * is updated when it changes; each holds only what was last set.
     */
    private boolean timeOut;
    private String distributionTime;
    private String file;
    private String deliveryTime;
    private String pickingTime;
    /**
     * hasPicking and hasDelivery are independent of pickingTime and deliveryTime. A true flag does
     * not mean the matching time string is present, and a present time string does not mean the
     * flag is true.
     */
    private boolean hasPicking;
    private boolean hasDelivery;
    private String settlementStatus;
    /**
     * deliveryClerkTel is an Object while distributionPhone and merchantPhone are strings; only
     * distributionPhone gets an empty-string default on read.
     */
    private Object deliveryClerkTel;
    /**
     * Read back through getDeliveryDate1, which pads a null or empty value to five spaces; the
     * field itself keeps exactly what was set.
     */
    private String deliveryDate1;
    private String merchantName;
    private String merchantPhone;
    /**
     * The only field with an explicit initializer, and its value matches the default for boolean.
     * Java deserialization of this class does not run field initializers, so a restored instance
     * carries the serialized value of listSign instead.
     */
    private boolean listSign=false;
    private String remark;
    private String deliveryType;
    private String deliveryDate;
    private String locationName;
    private String locationDetail;
    private String areaName;
    /**
     * A primitive int, so an unset value and an explicit 0 read the same. The same holds for
     * evaluate, merGoodsSuccessStatus, newStep and representationState.
     */
    private int timedOoStatus;
    private String pickingAreaName;
    private String timeOutTime;
    private String disId;
    private int evaluate;
    private String distributionName;
    private String distributionPhone;
    /**
     * outsideSchool, reminder, appear and xwd are nullable Integer fields, but their getters map
     * null to 0. Callers therefore always get a number, while the stored field may still be null,
     * for example after setOutsideSchool(null).
     */
    private Integer outsideSchool;
    private String transferOutTime;
    private String content;
    /**
     * A primitive long with no unit attached in this class. It defaults to 0 and is not derived
     * from any of the time strings.
     */
    private long useTime;
    private boolean timeFlag;
    private String transferStatus;
    private String transferAmount;
    private String stairStepId;
    private String stairStepName;
    private String secondStepId;
    private String secondStepName;
    private String transferId;
    private Integer reminder;
    private Integer appear;
    private String goodsSuccessTime;
    private Integer xwd;
    private int merGoodsSuccessStatus;
    private String merchantId;
    private String timeOutCount;
    private String reminderTime;
    private String appearTime;
    private int newStep;
    /**
     * reson is a separate field from reason, with its own getter and setter. Writing one leaves
     * the other untouched, so code must use the accessor that matches the field it means.
     */
    private String reson;
    private int representationState;

    public int getRepresentationState() {
        return representationState;
    }

    public void setRepresentationState(int representationState) {
        this.representationState = representationState;
    }

    public String getReson() {
        return reson;
    }

    public void setReson(String reson) {
        this.reson = reson;
    }

    public String getTimeOutCount() {
        return timeOutCount;
    }

    public void setTimeOutCount(String timeOutCount) {
        this.timeOutCount = timeOutCount;
    }

    public int getNewStep() {
        return newStep;
    }

    public void setNewStep(int newStep) {
        this.newStep = newStep;
    }

    public String getAppearTime() {
        return appearTime;
    }

    public void setAppearTime(String appearTime) {
        this.appearTime = appearTime;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getMerGoodsSuccessStatus() {
        return merGoodsSuccessStatus;
    }

    public void setMerGoodsSuccessStatus(int merGoodsSuccessStatus) {
        this.merGoodsSuccessStatus = merGoodsSuccessStatus;
    }

    /**
     * The conditional mixes the int literal 0 with an Integer, so Java unboxes appear and boxes
     * the int result again; the method therefore never returns null. A stored null and a stored 0
     * both read as 0: after setAppear(null), getAppear() returns 0, and after setAppear(3) it
     * returns 3.
     */
    public Integer getAppear() {
        return appear==null?0:appear;
    }

    public void setAppear(Integer appear) {
        this.appear = appear;
    }

    public String getGoodsSuccessTime() {
        return goodsSuccessTime;
    }

    public void setGoodsSuccessTime(String goodsSuccessTime) {
        this.goodsSuccessTime = goodsSuccessTime;
    }

    /**
     * Uses the same null-to-0 rule as getAppear, so a caller cannot tell an absent value from an
     * explicit 0 through this getter; only the field itself keeps the difference.
     */
    public Integer getReminder() {
        return reminder==null?0:reminder;
    }

    public void setReminder(Integer reminder) {
        this.reminder = reminder;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    /**
     * Replaces only null with an empty string. An empty or whitespace value passes through
     * unchanged, so setDistributionPhone(" ") reads back as a single space. This differs from
     * getDeliveryDate, which treats empty like null.
     */
    public String getDistributionPhone() {
        return distributionPhone==null?"":distributionPhone;
    }

    public void setDistributionPhone(String distributionPhone) {
        this.distributionPhone = distributionPhone;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    /**
     * Same null-to-0 rule as getAppear. Because the result is boxed, comparing two results with ==
     * works only inside the Integer cache range of -128 to 127; equals compares by value in every
     * case.
     */
    public Integer getXwd() {
        return xwd==null?0:xwd;
    }

    public String getTransferOutTime() {
        return transferOutTime;
    }

    public void setTransferOutTime(String transferOutTime) {
        this.transferOutTime = transferOutTime;
    }

    public void setXwd(Integer xwd) {
        this.xwd = xwd;
    }

    /**
     * Also maps null to 0, so a caller that branches on this value takes the 0 branch both for an
     * unset field and for an explicit 0.
     */
    public Integer getOutsideSchool() {
        return outsideSchool==null?0:outsideSchool;
    }

    public void setOutsideSchool(Integer outsideSchool) {
        this.outsideSchool = outsideSchool;
    }

    public int  getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int  evaluate) {
        this.evaluate = evaluate;
    }

    public long getUseTime() {
        return useTime;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public boolean isTimeFlag() {
        return timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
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

    public String getTimeOutTime() {
        return timeOutTime;
    }

    public void setTimeOutTime(String timeOutTime) {
        this.timeOutTime = timeOutTime;
    }

    /**
     * Returns false until setListSign(true) is called on this instance; nothing else in the class
     * changes the flag.
     */
    public boolean isListSign() {
        return listSign;
    }

    public void setListSign(boolean listSign) {
        this.listSign = listSign;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, and in both cases a string
     * of five spaces is returned instead. Any other value, even a single space, is returned as
     * stored. So setDeliveryDate(null) and setDeliveryDate("") both read back with length 5, and a
     * caller's own isEmpty check on the result is false. A caller that needs to detect a missing
     * date must trim the result before testing it.
     */
    public String getDeliveryDate() {
        if(TextUtils.isEmpty(deliveryDate)){
            return "     ";
        }
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Applies the same five-space substitution to deliveryDate1, which is stored and checked
     * independently of deliveryDate, so one can be padded while the other holds a real value.
     */
    public String getDeliveryDate1() {
        if(TextUtils.isEmpty(deliveryDate1)){
            return "     ";
        }
        return deliveryDate1;
    }

    public void setDeliveryDate1(String deliveryDate1) {
        this.deliveryDate1 = deliveryDate1;
    }

    /**
     * Returns the stored nested object itself rather than a copy, so setters called on the result
     * change this order's merchant data directly.
     */
    public MerchantInfomationBean getMerchantInfomation() {
        return merchantInfomation;
    }

    public void setMerchantInfomation(MerchantInfomationBean merchantInfomation) {
        this.merchantInfomation = merchantInfomation;
    }


    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getMerchantName() {
        return merchantName;
    }


    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getDisId() {
        return disId;
    }

    public void setDisId(String disId) {
        this.disId = disId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getTimedOoStatus() {
        return timedOoStatus;
    }

    public void setTimedOoStatus(int timedOoStatus) {
        this.timedOoStatus = timedOoStatus;
    }

    public String getDayCode() {
        return dayCode;
    }

    public void setDayCode(String dayCode) {
        this.dayCode = dayCode;
    }

    public String getPickingAreaName() {
        return pickingAreaName;
    }

    public void setPickingAreaName(String pickingAreaName) {
        this.pickingAreaName = pickingAreaName;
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

    public OrderManagerBean getOrderManager() {
        return orderManager;
    }

    public void setOrderManager(OrderManagerBean orderManager) {
        this.orderManager = orderManager;
    }

    public double getOrderPaid() {
        return orderPaid;
    }

    public void setOrderPaid(double orderPaid) {
        this.orderPaid = orderPaid;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getEstimatedTime1() {
        return estimatedTime1;
    }

    public void setEstimatedTime1(String estimatedTime1) {
        this.estimatedTime1 = estimatedTime1;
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

    /**
     * Null becomes an empty string, so callers may concatenate or measure the result without a
     * null check. robPeople has no such default and can still return null.
     */
    public String getRobName() {
        return robName==null?"":robName;
    }

    public void setRobName(String robName) {
        this.robName = robName;
    }

    /**
     * Returns whatever object was stored. The declared type gives no format, so callers must check
     * instanceof before casting.
     */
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Reads only the stored flag; it does not compare any time value with the current clock.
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

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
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

    public boolean isHasPicking() {
        return hasPicking;
    }

    public void setHasPicking(boolean hasPicking) {
        this.hasPicking = hasPicking;
    }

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

    public Object getDeliveryClerkTel() {
        return deliveryClerkTel;
    }

    public void setDeliveryClerkTel(Object deliveryClerkTel) {
        this.deliveryClerkTel = deliveryClerkTel;
    }

    /**
     * Declared after the outer accessors. A field's position has no effect on access, because Java
     * fields are in scope across the whole class body.
     */
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * A static nested class, so its instances hold no reference to an enclosing order and can be
     * created or serialized on their own. Fields and accessors are interleaved, and several
     * getters, such as getManageCode and getAdminUser, read fields declared further down, which is
     * legal because a field's scope is the whole class body. Many fields are typed Object; each
     * must hold a serializable value for the enclosing order to serialize.
     */
    public static class MerchantInfomationBean implements Serializable {

    /**业务管理员Id*/
        private String businessAdministratorId;

        /**
         * Kept as a string, and the class does no numeric parsing, so a non-numeric value is
         * stored and returned unchanged.
         */
        private String monthlySalesVolume;

        public String getMonthlySalesVolume() {
            return monthlySalesVolume;
        }

        public void setMonthlySalesVolume(String monthlySalesVolume) {
            this.monthlySalesVolume = monthlySalesVolume;
        }

        private String id;
        private String createTime;
        private String createUser;
        private String modifyTime;
        private String modifyUser;
        private String uid;
        /**商家名称*/
        private String merchantName;
        /**
         * 备用电话
         */
        private String alternatePhone;
        /**
         * 支持货到付款
         */
        private Object isCasePayment;
        /**
         * 地址
         */
        private String merchantAddress;
        /**
         * 简介*/
        private String merchantProfile;
        /*营业开始时间*/
        private String businessBeginTime;
        /*营业结束时间*/
        private String businessEndTime;
        /**
         * 线下运营
         */
        private String offlineOperation;
        /**
         * 线上运营
         */
        private String onlineOperation;
        /**
         * mainUrl and mainPictures, like iconUrl and iconPictures, are separate strings with
         * separate accessors; setting one does not fill the other.
         */
        private String mainUrl;
        private String paymentMethod;
        /**
         * 商家电话
         */
        private String merchantPhone;
        /**
         * 图标
         */
        private String iconUrl;
        /**
         * Stored as a string and returned as is. Any arithmetic on it requires the caller to parse
         * it first, and a null value gets no default.
         */
        private String merchantAccountsRatio;
        /**
         * 商家主页大图
         */
        private String mainPictures;
        /**
         * 商家图标
         */
        private String iconPictures;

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

        /**
         * Reads manageCode, which is declared after this method. The getter returns the raw object
         * with no type check.
         */
        public Object getManageCode() {
            return manageCode;
        }

        public void setManageCode(Object manageCode) {
            this.manageCode = manageCode;
        }

        /**
         * 商家用户表ID
         */
        private String merchantUid;
        private Object manageCode;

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

        private String merchantCode;
        private Object pay;
        private String accountCode;
        /**
         * Null until setYingyes is called. The stored list is the caller's own reference, so
         * entries added or removed through that reference later also show up here.
         */
        private List<YingyesBean> yingyes;
        /**
         * Declared with a wildcard, so code holding the list can read elements only as Object and
         * cannot add anything except null.
         */
        private List<?> youhui;
        private Object syncTime;
        private Object syncTag;
        private Object fileUrl;
        /**
         * 备注
         */
        private String remark;
        private Object businessScope;
        private Object roomName;
        private Object merchantBagimg;
        /**
         * A primitive int defaulting to 0, separate from the string addMerchantType; the two are
         * never compared or synchronized here.
         */
        private int merchantType;
        private String merchantState;
        private Object merchantDescription;
        private Object merchantHealthScore;
        private Object merchantSpeedScore;
        private Object merchantServerScore;
        private Object merchantScore;
        private String accountName;
        private Object merchantClassificationId;
        private Object merchantClassification;
        private Object modeOfOperation;
        private Object commodityScore;
        private Object packagingScore;
        private String addMerchantType;
        private String merchantArea;
        private Object distributionType;
        private Object recommendation;
        private Object recommendedOrder;
        private Object location;
        private Object businessLicense;
        private Object effectiveDeadline;
        private Object creditCode;
        private Object distributionFees;
        private Object deliveryCost;
        private Object deliveryTime;
        private Object merchantPosition;
        private Object notice;
        private Object feeType;
        private Object startingPrice;
        private Object basicFee;
        private Object basicHeft;
        private Object basicObesity;
        private Object personInCharge;
        private Object totalEvaluation;

        public String getAddMerchantType() {
            return addMerchantType;
        }

        public void setAddMerchantType(String addMerchantType) {
            this.addMerchantType = addMerchantType;
        }

        public String getMerchantArea() {
            return merchantArea;
        }

        public void setMerchantArea(String merchantArea) {
            this.merchantArea = merchantArea;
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

        /**
         * Returns adminUser, a field declared near the end of this class. Its runtime type is
         * whatever object the setter was given.
         */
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

        private Object adminUser;

        /**
         * Static nested in MerchantInfomationBean and Serializable, so entries in the yingyes list
         * serialize along with their merchant. It keeps one string field for each of sunday
         * through saturday plus begin and end times, all stored verbatim. Nothing here checks that
         * begin precedes end or that a day value has any particular form.
         */
        public static class YingyesBean implements Serializable{

            private String id;
            private String createTime;
            private Object createUser;
            private String modifyTime;
            private Object modifyUser;
            private String merchantallId;
            /**
             * An Object here, while merchantName is a String in the enclosing merchant and in
             * OrderManagerBean, so it cannot be assigned across without a conversion.
             */
            private Object merchantName;
            private String sunday;
            private String monday;
            private String tuesday;
            private String wednesday;
            private String thursday;
            private String friday;
            /**
             * Object-typed and unconstrained, unlike the seven day fields around it, which are all
             * strings.
             */
            private Object withinWeeks;
            private String saturday;
            /**
             * These two times are independent of businessBeginTime and businessEndTime on the
             * enclosing merchant; setting an entry's times does not change the merchant-level
             * values.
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

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public int getMerchantType() {
            return merchantType;
        }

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

        public Object getCreditCode() {
            return creditCode;
        }

        public void setCreditCode(Object creditCode) {
            this.creditCode = creditCode;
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
         * Hands out the stored list itself, with no copy and no null default. Callers iterating it
         * must handle null, and any mutation through the result changes this merchant.
         */
        public List<YingyesBean> getYingyes() {
            return yingyes;
        }

        public void setYingyes(List<YingyesBean> yingyes) {
            this.yingyes = yingyes;
        }

        public List<?> getYouhui() {
            return youhui;
        }

        /**
         * Stores the given reference for a list of any element type, so later changes the caller
         * makes to that list are visible through getYouhui.
         */
        public void setYouhui(List<?> youhui) {
            this.youhui = youhui;
        }

    }

    /**
     * A static nested, Serializable record of amount, delivery and payment fields with its own
     * orderDetails list. Several names repeat outer fields but carry different types: dayCode and
     * settlementStatus are Object here and String outside. No getter here substitutes a default,
     * so any reference getter may return null. Accessors and field declarations are interleaved
     * throughout.
     */
    public static class OrderManagerBean implements Serializable {
        public String getMerchantPhone() {
            return merchantPhone;
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        private String id;
        private String createTime;
        private String createUser;
        private String modifyTime;
        private Object modifyUser;
        /**
         * Object here but String on the outer order, so the two settlementStatus values cannot be
         * compared with equals unless one side is converted first.
         */
        private Object settlementStatus;
        /**
         * A primitive int that defaults to 0, so an unset value reads the same as an explicit 0.
         */
        private int signOnConsumerMachine;
        private String paymentTimeout;
        private String orderCode;
        private String tradeSn;
        /**
         * The amount fields are doubles, each stored on its own. Nothing here computes one from
         * the others or checks a relation among them; for example, setting discountAmount to 2.5
         * leaves orderAmount and totalAmount unchanged.
         */
        private double totalAmount;
        private double discountAmount;
        private double kdDiscountAmount;
        private double orderAmount;
        private double deliveryFee;
        private double packCharge;

        private String orderStatus;
        private String  deliveryType;
        private String locationDetail;
        private String merchantPhone;
        private String deliveryMode;
        private Object sceneSeq;
        private String deliveryRoomCode;
        private String deliveryAddress;
        /**
         * deliveryVolume, deliveryWeight and orderWeight are separate doubles defaulting to 0.0,
         * so an unset weight and a real 0.0 read the same, and none is derived from another.
         */
        private double deliveryVolume;
        private double deliveryWeight;
        private String receiveName;
        private Object replaceUid;
        private String contactWay;
        private Object tablewareNumber;
        /**
         * Unlike the outer getDeliveryDate, the getter for this field returns the stored value
         * with no padding, so it can be null or empty. The two deliveryDate fields are not kept in
         * step.
         */
        private String deliveryDate;
        /**
         * A String here but an Object in MerchantInfomationBean; the two deliveryTime fields are
         * unrelated and never copied between beans.
         */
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
        /*商家编号*/
        private String merchantCode;
        /*商家名称*/
        private String merchantName;
        private Object goodId;
        /**
         * merchantId also exists on the outer order, and merchantCode also exists on the merchant
         * profile. These copies are independent, and setting one leaves the others unchanged.
         */
        private String merchantId;
        private Object distributionArea;
        private double orderWeight;

        private String orderTime;

        /**
         * Another independent double; it is not computed from totalAmount or any discount here,
         * and its getter returns exactly what was set.
         */
        private double amountPayableForOrder;
        private Object orderClosingTime;
        private Object paymentTime;
        private String timeoutOfOrderWaiting;
        private String iconPictures;
        private Object uid;
        private String receiveAddress;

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

        /**
         * Declared in the middle of the accessors; like every field here, it is null until its
         * setter runs.
         */
        private String receptionTime;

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
         * Reads serialNumber, a primitive int declared just below. It is 0 until set, which cannot
         * be told apart from an explicit 0.
         */
        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }

        private int serialNumber;

        public String getLocationDetail() {
            return locationDetail;
        }

        public void setLocationDetail(String locationDetail) {
            this.locationDetail = locationDetail;
        }

        /**
         * Returns an Object, while the outer getDayCode returns a String, so callers reading both
         * must convert before comparing.
         */
        public Object getDayCode() {
            return dayCode;
        }

        public void setDayCode(Object dayCode) {
            this.dayCode = dayCode;
        }

        private Object dayCode;

        public Object getIssueTime() {
            return issueTime;
        }

        public void setIssueTime(Object issueTime) {
            this.issueTime = issueTime;
        }

        public Object getBookingDeliveryTime() {
            return bookingDeliveryTime;
        }

        public void setBookingDeliveryTime(Object bookingDeliveryTime) {
            this.bookingDeliveryTime = bookingDeliveryTime;
        }

        /**
         * Both are Object-typed with no format imposed here, so readers must inspect the runtime
         * type, and each held value must be serializable for the order to serialize.
         */
        private Object issueTime;
        private Object bookingDeliveryTime;



        public String getIconPictures() {
            return iconPictures;
        }

        public void setIconPictures(String iconPictures) {
            this.iconPictures = iconPictures;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        /**
         * OrderDetailsBean is referenced without an import, so it belongs to this same package.
         * Serializing an OrderManagerBean with a non-empty list requires each element to be
         * serializable.
         */
        private List<OrderDetailsBean> orderDetails;

        /**
         * Returns the stored list itself, or null if it was never set; adding or removing entries
         * through the result changes this bean.
         */
        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
            this.orderDetails = orderDetails;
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

        /**
         * Reads orderStatuSetting, declared just below this pair of methods, as a raw Object with
         * no type check. It is separate from the String orderStatus.
         */
        public Object getOrderStatuSetting() {
            return orderStatuSetting;
        }

        public void setOrderStatuSetting(Object orderStatuSetting) {
            this.orderStatuSetting = orderStatuSetting;
        }

        private Object orderStatuSetting;

        public String getTradeSn() {
            return tradeSn;
        }

        public void setTradeSn(String tradeSn) {
            this.tradeSn = tradeSn;
        }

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

        /**
         * payTime is a string while paymentTime is an Object; they are separate fields, and
         * neither getter reads the other.
         */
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

        /**
         * Returns this bean's own merchantName, which is independent of the outer getMerchantName
         * and of the merchant profile's name.
         */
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
         * Returns the stored double with no rounding, so a value such as 19.9 may print with more
         * digits after arithmetic done elsewhere.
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

        /**
         * Returns the string as stored. No parsing into a duration or instant happens here, and
         * null is returned when it is unset.
         */
        public String getTimeoutOfOrderWaiting() {
            return timeoutOfOrderWaiting;
        }

        public void setTimeoutOfOrderWaiting(String timeoutOfOrderWaiting) {
            this.timeoutOfOrderWaiting = timeoutOfOrderWaiting;
        }

    }
}
