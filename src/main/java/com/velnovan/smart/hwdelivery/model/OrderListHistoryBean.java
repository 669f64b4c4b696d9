/*
 * Holds one order record as plain private fields with get and set pairs, plus three nested
 * holders: merchant details, that merchant's rows of weekday strings with begin and end times, and
 * a second order record reached through orderManager. Data enters only through setters and leaves
 * through getters. Apart from eight outer getters that turn null or empty into a fallback (zero,
 * an empty string, or a run of spaces), no method computes, validates or links values. Fields that
 * share a name across the outer and nested classes are stored separately, and nothing keeps them
 * in step. Every class implements Serializable, so the whole tree, lists included, can travel as
 * one object graph provided each stored value is itself serializable.
 */
package com.velnovan.smart.hwdelivery.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The "all" token tells any warning tool that recognizes it to stay silent for this class and
 * every nested class, so warnings in code added here later are hidden too. No serialVersionUID is
 * declared in any of the four classes, so the runtime derives one from each class's shape. Adding,
 * removing or changing a field or non-private method changes that value, and bytes written before
 * the change then fail to deserialize.
 */
@SuppressWarnings("all")
public class OrderListHistoryBean implements Serializable {
    private String id;//主键
    private String createTime;//创建时间
    private String createUser;//创建人
    private String modifyTime;//修改时间
    /**
     * Typed Object, so any value is kept as given, and callers must check its runtime type before
     * casting. For serialization to succeed, the stored value has to be serializable. The merchant
     * bean below types its own modifyUser as String, so the two are not interchangeable.
     */
    private Object modifyUser;//修改人
    private String orderNumber;//商户订单号
    private String regionalCode;//	片区编码
    /**
     * Independent of areaName further down even though both carry area text; each has its own
     * accessor pair, and setting one leaves the other untouched.
     */
    private String regionalName;//	片区名称
    private String receiveAddress;//	收货地址
    private String receiveName;//	收货人名称
    private String contactWay;//	联系方式
    private String orderCode;//	订单号
    /**
     * A separate object with its own copies of orderCode, receiveName, receiveAddress, contactWay,
     * remark, deliveryType and more. Setting one of those here leaves the nested value unchanged,
     * and the reverse. It stays null until setOrderManager is called, so callers must check it
     * before reading through it.
     */
    private OrderManagerBean orderManager;//	订单详情表
    /**
     * Primitive double, so an unset value reads as 0.0 and cannot be told apart from a real zero
     * payment; nothing in this class rounds it.
     */
    private double orderPaid;//	实付价格
    /**
     * This field and estimatedTime1 are free-form strings. Nothing here parses them or checks that
     * the start comes before the end.
     */
    private String estimatedTime;//公布 开始时限
    private String estimatedTime1;//公布 结束时限
    private String actualTime;//	实际抢得时间
    private String robPeople;//	抢单员工id
    private String robName;//	抢单员工名称
    /**
     * Typed Object while the other times in this class are Strings, so code that formats times
     * needs a type check before treating this one the same way.
     */
    private Object robTime;//	抢单开始时间
    private String newTime;//	新时间
    private Object newPeople;//	新人
    private Object orderType;//	获取队列方式（公布，指派）
    /**
     * Kept as a String, while newStep holds its own step code as an int. The two are set
     * independently, and this class never converts or compares them, so a status of "6" here and a
     * newStep of 6 are not matched by anything shown.
     */
    private String orderStatus;//订单状态(0-预约 1-配货 2-转入中 3-转入 4-转出 5-外调 6-配送 7-配送完成)
    private String distributionNumber;//	配送单号
    private String reason;//	备注理由
    /**
     * Defaults to false when never set, the same value an explicit false gives, so readers cannot
     * tell the two apart.
     */
    private boolean timeFlag;//是否时限
    /**
     * Integer counter, separate from timeOutTime below and from the String timeOutCount further
     * down. Each has its own accessor pair, and none of them updates another.
     */
    private int timeOut;//接单超时计数
    private String timeOutTime;//接单超时时长
    private String distributionTime;//配送开始时间
    private String file;//	附件名称
    private String deliveryTime;//配送完成时间
    private String pickingTime;//配货完成时间
    /**
     * This flag and hasDelivery both default to false, and neither is derived from pickingTime or
     * deliveryTime. A record can therefore hold a pickingTime while hasPicking stays false.
     */
    private boolean hasPicking;//	是否配货
    private boolean hasDelivery;//	是否配送
    private String orderTime;//下单时间
    /**
     * getDisId returns this without normalization, so null and an empty string both pass through
     * unchanged. The caller's own null or empty test decides what the value means.
     */
    private String disId;//是否决策时间  若不为空 判断有决策
    /**
     * This field and deliveryDate1 are read through getters that replace null or empty with a run
     * of spaces, so those two getters never hand back null.
     */
    private String deliveryDate;//配送日期
    private String deliveryDate1;//配送时间
    private String deliveryType;//配送方式
    private String remark;//备注
    private boolean listSign = false;   //数据操作接口返回是否成功
    /**
     * The two step ids and two step names are four independent strings. Setting an id does not
     * look up or change the matching name.
     */
    private String stairStepId;     //一阶步骤id
    private String stairStepName;   //一阶步骤名称
    private String secondStepId;    //二阶步骤id
    private String secondStepName;  //二阶步骤名称
    /**
     * Nested merchant record whose merchantName and merchantPhone are separate from the outer
     * merchantName and merchantPhone below. It is null until setMerchantInfomation is called.
     */
    private MerchantInfomationBean merchantInfomation;//商户信息
    private String merchantPhone;//商户联系方式
    private String merchantName;//商户名称
    private String areaName;//片区名称
    private String content;//订单备注
    private Object deliveryClerkTel;//配送员工电话
    private String pickingAreaName;//配货区区名称
    /**
     * A String here, while OrderManagerBean keeps its own dayCode as Object, so copying between
     * the two needs a conversion.
     */
    private String dayCode;//当日识别码
    private String transferId;//转入配送员id
    private String distributionName;//配送员姓名
    /**
     * Among the String fields, only this one and robName have getters that turn null into an empty
     * string.
     */
    private String distributionPhone;//配送员电话
    private String locationName;//转出配送员
    private String locationDetail;//转出任务来源
    private String photoUrl;//配送完成照片
    /**
     * A primitive int, so an unset value reads as 0, the same as the first code in the field note.
     */
    private int evaluate;//0.未评价1.已评价
    /**
     * Stored as a long with no unit applied or converted in this class; it reads 0 when never set.
     */
    private long useTime;//耗时
    /**
     * This field and xwd are boxed Integers, so they can hold null. Their getters return 0 for
     * null, so callers cannot tell null from an explicit 0.
     */
    private Integer outsideSchool;//校外标识 0非校外 1校外
    private Integer xwd;//校外标识 0非校外 1校外
    /**
     * A String here, while OrderManagerBean's settlementStatus is Object; the two are separate
     * values.
     */
    private String settlementStatus;//结算状态0未结算1已结算2已不计算到当日（包含宿管端缺寝费）
    private String transferOutTime;//转出时间
    private String transferAmount;//转账金额
    private String transferStatus;//配送垫付转账 2 待转入，1 已转入，0 未转入
    /**
     * Boxed like appear below; getReminder maps null to 0, so the null this field can hold never
     * reaches callers.
     */
    private Integer reminder;//是否有催单的订单 Integer  0无 1有
    private String goodsSuccessTime;//用户确认收货的时间  订单为配送完成状态 且该时间不为空  即表示该订单商户已收货成功（用于历史订单的收货按钮）
    /**
     * A primitive int, so an unset value reads as 0, the first code in the field note.
     */
    private int merGoodsSuccessStatus;//订单状态商户端用于展示历史订单中的收货按钮是否展示。0 传参，1  不显示 2 显示
    private String merchantId;//商户id
    private String timeOutCount;//第几次超时
    /**
     * Distinct from reason above. A value stored through setReson is not visible through
     * getReason, and the reverse.
     */
    private String reson;//错误信息
    private int representationState;//是否申请抵押退款，0：未申请 1：已申请
    /**
     * An int flag kept apart from the boolean timeFlag; neither is set from the other.
     */
    private int timedOoStatus;//是否超时0：未超时 1：超时
    private Integer appear;//外卖  催单0否1是
    /**
     * An int step code that reads 0 when never set, the same as the first code in its list.
     */
    private int newStep;  //当前订单步骤 0 预约；1 配货；2 待转入；3-已转入；4 已转出；5  外调；6 配送；7-配送完成  8 离校  9 已还餐 10 申请
    private String appearTime;//外卖 催单时间
    private String reminderTime;//	外卖  提醒时间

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
     * Never returns null, because a null field is replaced by 0 before autoboxing, so callers can
     * unbox the result without a NullPointerException. For example, after setAppear(null) this
     * returns 0, and after setAppear(1) it returns 1.
     */
    public Integer getAppear() {
        return appear == null ? 0 : appear;
    }

    /**
     * Stores null as given. The fallback to 0 happens only on read, so the field itself can still
     * be null after this call.
     */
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
     * Follows the same null-to-0 rule as getAppear: setReminder(null) reads back as 0,
     * setReminder(2) reads back as 2, and the result is never null.
     */
    public Integer getReminder() {
        return reminder == null ? 0 : reminder;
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
     * Returns "" when the field is null, so a caller can call length() or compare without a null
     * check. An empty phone and an unset one look the same.
     */
    public String getDistributionPhone() {
        return distributionPhone == null ? "" : distributionPhone;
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
     * Null becomes 0, so callers never unbox a null from here. Its setter sits below the
     * transferOutTime accessors, which has no effect on behavior.
     */
    public Integer getXwd() {
        return xwd == null ? 0 : xwd;
    }

    public String getTransferOutTime() {
        return transferOutTime;
    }

    public void setTransferOutTime(String transferOutTime) {
        this.transferOutTime = transferOutTime;
    }

    /**
     * Accepts null and stores it; getXwd above turns that null back into 0 on read.
     */
    public void setXwd(Integer xwd) {
        this.xwd = xwd;
    }

    /**
     * Follows the same rule as getXwd: a null field reads as 0, an explicit 1 reads as 1, and the
     * result is never null.
     */
    public Integer getOutsideSchool() {
        return outsideSchool == null ? 0 : outsideSchool;
    }

    public void setOutsideSchool(Integer outsideSchool) {
        this.outsideSchool = outsideSchool;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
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
     * Returns a run of spaces when the field is null or has length zero, since TextUtils.isEmpty
     * reports both as empty. Traced cases: null gives spaces, "" gives spaces, a single space is
     * not empty and comes back unchanged, and any non-empty date string comes back as stored.
     */
    public String getDeliveryDate() {
        if (TextUtils.isEmpty(deliveryDate)) return "     ";
        else
            return deliveryDate;
    }

    /**
     * Stores whatever is passed, including null or "". The substitution happens only in the
     * getter, so the field itself is never rewritten.
     */
    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Applies the same fallback as getDeliveryDate, but to deliveryDate1 alone. The two fields are
     * checked separately, so one getter can return spaces while the other returns a stored value.
     */
    public String getDeliveryDate1() {
        if (TextUtils.isEmpty(deliveryDate1)) return "     ";
        else
            return deliveryDate1;
    }

    public void setDeliveryDate1(String deliveryDate1) {
        this.deliveryDate1 = deliveryDate1;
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

    /**
     * Returns the stored object itself, so changes made through it alter this record's nested
     * data. Returns null if nothing was set.
     */
    public OrderManagerBean getOrderManager() {
        return orderManager;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes by the caller show through
     * getOrderManager.
     */
    public void setOrderManager(OrderManagerBean orderManager) {
        this.orderManager = orderManager;
    }

    /**
     * Returns exactly the double last stored; this class performs no rounding or currency
     * handling.
     */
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
     * Null becomes ""; any other value, including a string made only of spaces, is returned as
     * stored.
     */
    public String getRobName() {
        return robName == null ? "" : robName;
    }

    public void setRobName(String robName) {
        this.robName = robName;
    }

    /**
     * Returns Object, so callers need a type check before using it as a time value.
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

    /**
     * Returns whatever value was stored, of any type, with no mapping between its kinds.
     */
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

    public int getTimeOut() {
        return timeOut;
    }

    /**
     * No range check is made, so a negative or any other int is stored as given.
     */
    public void setTimeOut(int timeOut) {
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
     * Shares the nested merchant object the same way getOrderManager does, so no copy is made.
     * Returns null when never set.
     */
    public MerchantInfomationBean getMerchantInfomation() {
        return merchantInfomation;
    }

    public void setMerchantInfomation(MerchantInfomationBean merchantInfomation) {
        this.merchantInfomation = merchantInfomation;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Merchant details attached to an order record: a plain holder with no logic. Many members are
     * typed Object, so values of any shape are kept as given, and callers must type-check before
     * casting. It also holds the list of YingyesBean rows.
     */
    public static class MerchantInfomationBean implements Serializable {

        private String id;
        private String createTime;
        private String createUser;
        private String modifyTime;
        /**
         * A String here, whereas the outer class and OrderManagerBean type their modifyUser as
         * Object.
         */
        private String modifyUser;
        private String merchantCode;
        private String accountCode;
        private Object pay;
        private String mainUrl;
        private String uid;
        private Object adminUser;
        private String iconUrl;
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
         * A primitive int, so an unset merchant type reads as 0.
         */
        private int merchantType;
        private String merchantAddress;
        private Object merchantPosition;
        private Object merchantDescription;
        private String merchantState;
        /**
         * This field and businessEndTime are plain strings; nothing here checks their format or
         * that the end follows the begin.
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
         * Typed Object here, while the outer class and OrderManagerBean keep deliveryTime as
         * String, so the values cannot be copied across without a conversion.
         */
        private Object deliveryTime;
        private Object notice;
        private Object personInCharge;
        private String merchantArea;
        private Object location;
        private Object businessLicense;
        private Object effectiveDeadline;
        private Object businessScope;
        private Object creditCode;
        private Object distributionFees;
        private String merchantAccountsRatio;
        private Object feeType;
        private Object startingPrice;
        private Object basicFee;
        private Object basicHeft;
        private Object basicObesity;
        /**
         * Null until setYingyes is called. No empty list is created by default, so getYingyes can
         * return null.
         */
        private List<YingyesBean> yingyes;
        /**
         * With a wildcard element type, callers can read elements only as Object and cannot add
         * anything except null through this reference.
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

        /**
         * Separate from the outer merchantPhone and from OrderManagerBean's merchantPhone; each of
         * the three is stored and read independently.
         */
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

        public String getMerchantArea() {
            return merchantArea;
        }

        public void setMerchantArea(String merchantArea) {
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
         * Returns the stored list itself, so adding or removing entries through it changes this
         * merchant object.
         */
        public List<YingyesBean> getYingyes() {
            return yingyes;
        }

        /**
         * Keeps the caller's list reference. Serializing the merchant then needs both the list
         * implementation and each element to be serializable.
         */
        public void setYingyes(List<YingyesBean> yingyes) {
            this.yingyes = yingyes;
        }

        /**
         * Returns the stored list reference, or null if none was set.
         */
        public List<?> getYouhui() {
            return youhui;
        }

        /**
         * Accepts a list of any element type; for serialization, each element must be
         * serializable.
         */
        public void setYouhui(List<?> youhui) {
            this.youhui = youhui;
        }

        /**
         * One row of schedule data: a String for each weekday plus begin and end times. Every
         * field is plain, and nothing here validates the day values or the time range.
         */
        public static class YingyesBean implements Serializable {

            private String id;
            private String createTime;
            private Object createUser;
            private String modifyTime;
            private Object modifyUser;
            private String merchantallId;
            /**
             * Typed Object here, while MerchantInfomationBean keeps merchantName as a String.
             */
            private Object merchantName;
            private String sunday;
            private String monday;
            private String tuesday;
            private String wednesday;
            private String thursday;
            private String friday;
            /**
             * Typed Object, so its shape is whatever was stored, and callers must check its type.
             */
            private Object withinWeeks;
            private String saturday;
            /**
             * The begin and end strings are not compared or parsed; an end earlier than the begin
             * is stored without complaint.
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
             * Returns the raw day string, or null when never set; no fallback applies as it does
             * in the outer delivery-date getters.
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
     * A second order holder nested under the outer record through orderManager. It shares field
     * names such as orderCode, merchantName, remark and deliveryType with the outer class but
     * stores them separately. Several types differ: dayCode and settlementStatus are Object here
     * and String outside. It also holds the list of OrderDetailsBean entries.
     */
    public static class OrderManagerBean implements Serializable {

        private String id;
        private String createTime;
        private String createUser;
        private String modifyTime;
        private Object modifyUser;
        private String merchantCode;
        private String orderCode;
        private String regionalCode;
        private String regionalName;
        private String merchantName;
        private String merchantPhone;
        private String merchantId;
        private Object goodId;
        private String iconPictures;
        /**
         * Typed Object, unlike the outer String dayCode, so code that reads both must convert
         * before comparing.
         */
        private Object dayCode;
        private String receiveName;
        private String receiveAddress;
        private String contactWay;
        private String deliveryAddress;
        private String deliveryType;
        private String deliveryRoomCode;
        private Object sceneSeq;
        private String deliveryDate;
        private String deliveryTime;
        private String tradeSn;
        private String orderStatus;
        /**
         * Weight and volume values are primitive doubles that read 0.0 when never set.
         */
        private double orderWeight;
        private double deliveryVolume;
        private double deliveryWeight;
        /**
         * Separate from payTime below. Setting one leaves the other unchanged, and the two have
         * different types.
         */
        private Object paymentTime;  //付款时间
        private String payTime;
        private Object orderClosingTime;
        private String receptionTime;
        private String deliveryMode;
        /**
         * No formula links these amounts in this class. Setting discountAmount does not change
         * amountPayableForOrder or totalAmount, so any total holds only what was stored.
         */
        private double packCharge;
        private double deliveryFee;
        private double discountAmount;
        private double amountPayableForOrder;
        private double kdDiscountAmount;
        private String remark;
        /**
         * A primitive int, so it reads 0 when never set.
         */
        private int signOnConsumerMachine;
        private Object issueTime;
        private Object payUid;
        private Object parentOrderCode;
        private Object payChannel;
        private String orderTime;
        private Object replaceUid;
        private String timeoutOfOrderWaiting;
        private String paymentTimeout;
        private Object orderStatuSetting;
        private Object isParent;
        private Object tablewareNumber;
        private Object settlementStatus;
        private Object payMethod;
        private Object payStatus;
        private Object payAccountCode;
        /**
         * A primitive int that reads 0 when never set, so an unset number and an explicit 0 look
         * the same.
         */
        private int serialNumber;
        private Object syncTag;
        private Object syncTime;
        private String locationDetail;
        private Object bookingDeliveryTime;
        private Object distributionArea;
        /**
         * orderAmount and totalAmount are independent doubles; neither is computed from the other
         * or from the fees.
         */
        private double orderAmount;
        private double totalAmount;
        private Object uid;
        /**
         * Null until setOrderDetails is called, so callers iterating it need a null check.
         */
        private List<OrderDetailsBean> orderDetails;

        /**
         * Sits above its getter; method order has no effect on behavior.
         */
        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        /**
         * Independent of the outer merchantPhone and the merchant bean's merchantPhone.
         */
        public String getMerchantPhone() {
            return merchantPhone;
        }

        public void setMerchantPhone(String merchantPhone) {
            this.merchantPhone = merchantPhone;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getLocationDetail() {
            return locationDetail;
        }

        public void setLocationDetail(String locationDetail) {
            this.locationDetail = locationDetail;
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

        /**
         * Returns Object, while the outer getSettlementStatus returns String, so code handling
         * both must convert.
         */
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
         * Returns exactly what setTotalAmount stored. It is not recomputed from orderAmount,
         * deliveryFee, packCharge or the discounts.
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

        /**
         * Separate from discountAmount above; setting one does not adjust the other.
         */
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

        /**
         * Returns null when unset, unlike the outer getDeliveryDate, which substitutes spaces.
         * Callers switching between the two must handle null here.
         */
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
         * A String, while getPaymentTime below returns Object; each reads its own field.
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

        /**
         * Returns Object, unlike the String getPayTime, so a type check is needed before
         * formatting.
         */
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
         * Returns 0 when never set, with no range applied.
         */
        public int getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
        }


        /**
         * Returns Object; a cast to String succeeds only if a String was stored.
         */
        public Object getDayCode() {
            return dayCode;
        }

        public void setDayCode(Object dayCode) {
            this.dayCode = dayCode;
        }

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
         * Returns the stored list itself, or null when never set. Changes made through it alter
         * this order's data.
         */
        public List<OrderDetailsBean> getOrderDetails() {
            return orderDetails;
        }

        /**
         * Stores the caller's list reference. Serializing the order then needs both the list
         * implementation and every element to be serializable.
         */
        public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
            this.orderDetails = orderDetails;
        }


    }
}
