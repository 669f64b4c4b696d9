/*
 * Holds one order record as a mutable, serializable value object, together with a nested list of
 * line items of type OrderDetails1DTO. Every field is private and reached only through its own
 * getter and setter pair, and each setter stores its argument unchanged, with no validation,
 * conversion, default or copying. Amounts are kept as Double, codes and flags as Integer or
 * Boolean wrappers, and times, identifiers and most other values as String. Any parsing or
 * formatting therefore happens in the code that fills or reads the bean. Instances share no state
 * and no accessor depends on another, so fields may be set in any order.
 */
package com.velnovan.smart.hwdelivery.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives the stream identifier from the class
 * structure. Adding, removing or retyping a field changes that identifier, and instances
 * serialized before the change then fail to deserialize with InvalidClassException. Serialization
 * also needs the list held in orderDetails1 to be of a serializable implementation such as
 * ArrayList.
 */
public class OrderNewInfoBean implements Serializable {

    /**
     * Identifier and code fields are plain strings with no format or uniqueness enforced here. id,
     * orderCode and orderNumber are separate values that nothing in this class ties together. Two
     * beans with the same id are still unequal objects, because equals and hashCode are not
     * overridden and fall back to identity.
     */
    private String id;
    private String orderCode;
    private String receiveName;
    private String orderType;
    private String orderNumber;
    private String disStep;
    private String receiveAddress;
    /**
     * Money values use Double, which is binary floating point: adding 0.1 and 0.2 gives
     * 0.30000000000000004, so totals built from these fields need rounding before display or
     * equality checks. A null here means unset, and unboxing it into a double throws
     * NullPointerException.
     */
    private Double orderPaid;
    private String orderStatus;
    private String settlementStatus;
    /**
     * Timestamps are kept as text in whatever form the setter receives. Comparing two of them with
     * String.compareTo orders them character by character, which matches time order only when both
     * share one zero-padded layout; for example, "9:05" sorts after "10:05" because '9' is greater
     * than '1'.
     */
    private String createTime;
    private String modifyTime;
    private String modifyUser;
    private String createUser;
    private String merchantId;
    private String merchantName;
    private String merchantPhone;
    /**
     * This is an Integer wrapper, so it can be null when the source left it out, and assigning
     * getTransferStatus() to an int then throws NullPointerException. The same holds for every
     * Integer field in this class.
     */
    private Integer transferStatus;
    private Integer dayCode;
    private String pickingAreaName;
    private String newPeople;
    /**
     * disType, orderDisType and disOrderType are three separate fields of differing types (String,
     * Integer, String), and each accessor touches only its own field.
     */
    private String disType;
    /**
     * This value is kept apart from orderPaid, actualOrderPaid and moonOrderPaid. No accessor
     * derives one amount from another, so each must be set explicitly.
     */
    private Double fullOrderPaid;
    private Integer appear;
    private String regionalCode;
    private String regionalName;
    private String schoolCode;
    private String distributionGroupId;
    private String timeOutPeriod;
    private String locationName;
    private String timeOutTime;
    private String locationDetail;// 商家详细位置
    /**
     * timeOutPeriod, timeOutTime, timeOutMinutes and timeOutAmount are all strings. Numeric use of
     * timeOutMinutes or timeOutAmount needs parsing first, and Integer.parseInt throws
     * NumberFormatException on null or non-digit text.
     */
    private String timeOutMinutes;
    /**
     * The Boolean wrapper gives three states: true, false, and null while unset. Its getter is
     * named isTimeOut rather than getTimeOut.
     */
    private Boolean timeOut;
    private String teamName;
    private String stairStepId;
    private String stairStepName;
    private String secondStepId;
    private String secondStepName;
    /**
     * distributionGenre here and disGenre further down are separate Integer fields with separate
     * accessors, so setting one leaves the other unchanged.
     */
    private Integer distributionGenre;
    private Integer orderDisType;
    private String teamId;
    private String estimatedTime;
    private String transferId;
    private String transferDate;
    private String transferPeople;
    private String transferOutTime;
    private String reminderTime;
    /**
     * transferAmount is an Integer, while the similarly named timeOutAmount is a String, so the
     * two cannot be added or compared without parsing.
     */
    private Integer transferAmount;
    private String actualTime;
    private String merGoodsSuccessTime;
    private Integer merGoodsSuccessStatus;
    private Double actualOrderPaid;
    private Double incomeMoney;
    private String pickingAreaNumber;
    private String pickingTime;
    private String goodsSuccessTime;
    private String distributionNumber;
    private String distributionTime;
    private String distributionId;
    private String distributionPhone;
    private String file;
    private Integer outsideSchool;
    private String orderDevType;
    /**
     * estimatedTime1 is independent of estimatedTime; setting one never changes the other.
     */
    private String estimatedTime1;
    private String deliveryTime;
    private String timeOutAmount;
    private Double moonOrderPaid;
    private Double complaintAmount;
    private Boolean complaintWhether;
    private String contactWay;
    private String robTime;
    private String robPeople;
    private String reminder;
    private String robName;
    private String rejectUser;
    private String disOrderType;
    /**
     * hasDelivery and hasPicking are strings rather than Boolean flags, so their values are
     * compared as text and no default is applied when they are unset.
     */
    private String hasDelivery;
    private String deliveryType;
    private Integer xwd;
    private Integer disGenre;
    /**
     * orderDetail (Integer), orderdetails (String) and orderDetails1 (list) are three unrelated
     * fields whose accessors differ only in case and suffix: getOrderDetail, getOrderdetails and
     * getOrderDetails1. None of them is kept in step with the others.
     */
    private Integer orderDetail;
    private String orderdetails;
    private String newTime;
    private Integer newStep;
    private String hasPicking;

    /**
     * The setter stores the caller's list reference itself rather than a copy. Later changes to
     * that list, or to the list returned by the getter, therefore show through this bean. The
     * field is null until set.
     */
    private List<OrderDetails1DTO> orderDetails1;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * reason is declared after its accessors, and a field's position in the class body has no
     * effect on behaviour. jobTitle and orderTime further down follow the same pattern.
     */
    private String reason;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    public Integer getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(Integer transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getEstimatedTime1() {
        return estimatedTime1;
    }

    public void setEstimatedTime1(String estimatedTime1) {
        this.estimatedTime1 = estimatedTime1;
    }

    public String getTransferPeople() {
        return transferPeople;
    }

    public void setTransferPeople(String transferPeople) {
        this.transferPeople = transferPeople;
    }

    private String jobTitle;

    public Integer getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(Integer transferAmount) {
        this.transferAmount = transferAmount;
    }

    public String getHasPicking() {
        return hasPicking;
    }

    public void setHasPicking(String hasPicking) {
        this.hasPicking = hasPicking;
    }

    public String getRobName() {
        return robName;
    }

    public void setRobName(String robName) {
        this.robName = robName;
    }

    public String getTransferDate() {
        return transferDate;
    }

    public void setTransferDate(String transferDate) {
        this.transferDate = transferDate;
    }

    public String getPickingAreaNumber() {
        return pickingAreaNumber;
    }

    public void setPickingAreaNumber(String pickingAreaNumber) {
        this.pickingAreaNumber = pickingAreaNumber;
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

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    private String orderTime;

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(String locationDetail) {
        this.locationDetail = locationDetail;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getDayCode() {
        return dayCode;
    }

    public void setDayCode(Integer dayCode) {
        this.dayCode = dayCode;
    }

    public Double getMoonOrderPaid() {
        return moonOrderPaid;
    }

    public void setMoonOrderPaid(Double moonOrderPaid) {
        this.moonOrderPaid = moonOrderPaid;
    }

    /**
     * Returns the String field orderdetails, not the Integer orderDetail or the list
     * orderDetails1.
     */
    public String getOrderdetails() {
        return orderdetails;
    }

    public void setOrderdetails(String orderdetails) {
        this.orderdetails = orderdetails;
    }

    public String getTimeOutMinutes() {
        return timeOutMinutes;
    }

    public void setTimeOutMinutes(String timeOutMinutes) {
        this.timeOutMinutes = timeOutMinutes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getOrderPaid() {
        return orderPaid;
    }

    public void setOrderPaid(Double orderPaid) {
        this.orderPaid = orderPaid;
    }

    public Double getFullOrderPaid() {
        return fullOrderPaid;
    }

    public void setFullOrderPaid(Double fullOrderPaid) {
        this.fullOrderPaid = fullOrderPaid;
    }

    public Integer getOrderDisType() {
        return orderDisType;
    }

    public void setOrderDisType(Integer orderDisType) {
        this.orderDisType = orderDisType;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getDistributionNumber() {
        return distributionNumber;
    }

    public void setDistributionNumber(String distributionNumber) {
        this.distributionNumber = distributionNumber;
    }

    public String getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    public Integer getDisGenre() {
        return disGenre;
    }

    public void setDisGenre(Integer disGenre) {
        this.disGenre = disGenre;
    }


    public String getRegionalCode() {
        return regionalCode;
    }

    public void setRegionalCode(String regionalCode) {
        this.regionalCode = regionalCode;
    }

    public String getRobPeople() {
        return robPeople;
    }

    public void setRobPeople(String robPeople) {
        this.robPeople = robPeople;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getPickingTime() {
        return pickingTime;
    }

    public void setPickingTime(String pickingTime) {
        this.pickingTime = pickingTime;
    }

    public String getStairStepId() {
        return stairStepId;
    }

    public void setStairStepId(String stairStepId) {
        this.stairStepId = stairStepId;
    }

    public String getPickingAreaName() {
        return pickingAreaName;
    }

    public void setPickingAreaName(String pickingAreaName) {
        this.pickingAreaName = pickingAreaName;
    }

    public Integer getOutsideSchool() {
        return outsideSchool;
    }

    public void setOutsideSchool(Integer outsideSchool) {
        this.outsideSchool = outsideSchool;
    }

    public String getOrderDevType() {
        return orderDevType;
    }

    public void setOrderDevType(String orderDevType) {
        this.orderDevType = orderDevType;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getNewPeople() {
        return newPeople;
    }

    public void setNewPeople(String newPeople) {
        this.newPeople = newPeople;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Integer getXwd() {
        return xwd;
    }

    public void setXwd(Integer xwd) {
        this.xwd = xwd;
    }

    public String getHasDelivery() {
        return hasDelivery;
    }

    public void setHasDelivery(String hasDelivery) {
        this.hasDelivery = hasDelivery;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRejectUser() {
        return rejectUser;
    }

    public void setRejectUser(String rejectUser) {
        this.rejectUser = rejectUser;
    }

    public Integer getDistributionGenre() {
        return distributionGenre;
    }

    public void setDistributionGenre(Integer distributionGenre) {
        this.distributionGenre = distributionGenre;
    }

    public Integer getMerGoodsSuccessStatus() {
        return merGoodsSuccessStatus;
    }

    public void setMerGoodsSuccessStatus(Integer merGoodsSuccessStatus) {
        this.merGoodsSuccessStatus = merGoodsSuccessStatus;
    }

    public String getRobTime() {
        return robTime;
    }

    public void setRobTime(String robTime) {
        this.robTime = robTime;
    }

    public Double getIncomeMoney() {
        return incomeMoney;
    }

    public void setIncomeMoney(Double incomeMoney) {
        this.incomeMoney = incomeMoney;
    }

    public String getActualTime() {
        return actualTime;
    }

    public void setActualTime(String actualTime) {
        this.actualTime = actualTime;
    }

    public String getDistributionId() {
        return distributionId;
    }

    public void setDistributionId(String distributionId) {
        this.distributionId = distributionId;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public String getTimeOutTime() {
        return timeOutTime;
    }

    public void setTimeOutTime(String timeOutTime) {
        this.timeOutTime = timeOutTime;
    }

    /**
     * Returns the Boolean wrapper, so a condition such as if (bean.isComplaintWhether()) throws
     * NullPointerException while the field is unset.
     * Boolean.TRUE.equals(bean.isComplaintWhether()) treats null as false instead.
     */
    public Boolean isComplaintWhether() {
        return complaintWhether;
    }

    public void setComplaintWhether(Boolean complaintWhether) {
        this.complaintWhether = complaintWhether;
    }

    public String getTimeOutPeriod() {
        return timeOutPeriod;
    }

    public void setTimeOutPeriod(String timeOutPeriod) {
        this.timeOutPeriod = timeOutPeriod;
    }

    public String getDistributionPhone() {
        return distributionPhone;
    }

    public void setDistributionPhone(String distributionPhone) {
        this.distributionPhone = distributionPhone;
    }

    public String getDisStep() {
        return disStep;
    }

    public void setDisStep(String disStep) {
        this.disStep = disStep;
    }

    public String getDistributionGroupId() {
        return distributionGroupId;
    }

    public void setDistributionGroupId(String distributionGroupId) {
        this.distributionGroupId = distributionGroupId;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getSecondStepId() {
        return secondStepId;
    }

    public void setSecondStepId(String secondStepId) {
        this.secondStepId = secondStepId;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getRegionalName() {
        return regionalName;
    }

    public void setRegionalName(String regionalName) {
        this.regionalName = regionalName;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    /**
     * Like isComplaintWhether, this returns the wrapper and yields null until setTimeOut is
     * called, so unboxing it directly can throw.
     */
    public Boolean isTimeOut() {
        return timeOut;
    }

    public void setTimeOut(Boolean timeOut) {
        this.timeOut = timeOut;
    }

    public String getDisType() {
        return disType;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    public String getGoodsSuccessTime() {
        return goodsSuccessTime;
    }

    public void setGoodsSuccessTime(String goodsSuccessTime) {
        this.goodsSuccessTime = goodsSuccessTime;
    }

    public Integer getAppear() {
        return appear;
    }

    public void setAppear(Integer appear) {
        this.appear = appear;
    }

    public String getDisOrderType() {
        return disOrderType;
    }

    public void setDisOrderType(String disOrderType) {
        this.disOrderType = disOrderType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNewTime() {
        return newTime;
    }

    public void setNewTime(String newTime) {
        this.newTime = newTime;
    }

    public String getTimeOutAmount() {
        return timeOutAmount;
    }

    public void setTimeOutAmount(String timeOutAmount) {
        this.timeOutAmount = timeOutAmount;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public Integer getNewStep() {
        return newStep;
    }

    public void setNewStep(Integer newStep) {
        this.newStep = newStep;
    }

    public Double getActualOrderPaid() {
        return actualOrderPaid;
    }

    public void setActualOrderPaid(Double actualOrderPaid) {
        this.actualOrderPaid = actualOrderPaid;
    }

    public String getStairStepName() {
        return stairStepName;
    }

    public void setStairStepName(String stairStepName) {
        this.stairStepName = stairStepName;
    }

    public String getMerGoodsSuccessTime() {
        return merGoodsSuccessTime;
    }

    public void setMerGoodsSuccessTime(String merGoodsSuccessTime) {
        this.merGoodsSuccessTime = merGoodsSuccessTime;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public Double getComplaintAmount() {
        return complaintAmount;
    }

    public void setComplaintAmount(Double complaintAmount) {
        this.complaintAmount = complaintAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Integer getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(Integer orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getSecondStepName() {
        return secondStepName;
    }

    public void setSecondStepName(String secondStepName) {
        this.secondStepName = secondStepName;
    }

    public String getTransferOutTime() {
        return transferOutTime;
    }

    public void setTransferOutTime(String transferOutTime) {
        this.transferOutTime = transferOutTime;
    }

    /**
     * Returns the stored list itself, or null when it was never set, so callers that iterate it
     * must check for null first.
     */
    public List<OrderDetails1DTO> getOrderDetails1() {
        return orderDetails1;
    }

    public void setOrderDetails1(List<OrderDetails1DTO> orderDetails1) {
        this.orderDetails1 = orderDetails1;
    }

    /**
     * As a static nested class, its instances carry no reference to an enclosing OrderNewInfoBean
     * and can be built and serialized on their own. It also declares no serialVersionUID, which
     * ties stream compatibility to its field layout in the same way as the outer class.
     */
    public static class OrderDetails1DTO implements Serializable {
        /**
         * Every line-item value, including price, total amount, count and weight, is a String.
         * Multiplying goodsPrice "2.50" by allNum "4", for example, needs Double.parseDouble and
         * Integer.parseInt first and gives 10.0, and either call throws on null or non-numeric
         * text.
         */
        private String goodsPrice;
        private String allGoodsAmount;
        private String specification;
        private String weight;
        private String goodsCompany;
        private String goodsName;
        /**
         * allNum and allGoodsAmount are stored independently, and nothing here checks that the
         * amount equals price times count.
         */
        private String allNum;
        private String goodsUrl;
        private String standardSize;

        /**
         * Each accessor in this class returns or replaces exactly one field, with no checks or
         * conversion.
         */
        public String getStandardSize() {
            return standardSize;
        }

        public void setStandardSize(String standardSize) {
            this.standardSize = standardSize;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getAllGoodsAmount() {
            return allGoodsAmount;
        }

        public void setAllGoodsAmount(String allGoodsAmount) {
            this.allGoodsAmount = allGoodsAmount;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getGoodsCompany() {
            return goodsCompany;
        }

        public void setGoodsCompany(String goodsCompany) {
            this.goodsCompany = goodsCompany;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getAllNum() {
            return allNum;
        }

        public void setAllNum(String allNum) {
            this.allNum = allNum;
        }
    }
}
