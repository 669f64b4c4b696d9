/*
 * Holds the values of one record as a mutable, serializable bean, together with a nested driver
 * type that is kept in a list. No method here computes, checks or converts anything. Each accessor
 * reads or writes exactly one field, so a value comes back exactly as it was set. Many fields are
 * also public, so other code can assign them directly. Because the setters add no logic, a direct
 * write and a setter call have the same effect. No call order is required, and unset fields keep
 * Java defaults: null for references, 0 for int, 0.0 for double and false for boolean.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable is implemented with no explicit serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and copies serialized
 * before the change then fail to deserialize.
 */
public class SchoolCarInfo implements Serializable {

    /**
     * Every int field starts at 0. Unless something sets a field, 0 is what the getter returns, so
     * 0 cannot be told apart from "never set".
     */
    private int bookingRate;
    private String checkId;
    private String className;
    private String columnName;
    private String contact;
    /**
     * This field is public like several others here (id, status, maxNum, week and more), so code
     * elsewhere can read or write it without the accessor pair.
     */
    public String createTime;
    /**
     * Defaults to 0.0. Nothing in this class derives it from fare or unitPrice; any such
     * arithmetic belongs to the caller.
     */
    private double deductibleAmount;
    public String departLocation;
    public String departureTime;
    private String deptName;
    private String dispatchCode;
    private String dispatchDate;
    private String dispatchId;
    private String dispatchName;
    public int dispatchType;
    private String driver;
    private double fare;
    public String id;
    private String licensePlate;
    public int maxNum;
    public int maxSubscribeNum;
    public String modifyTime;
    private String modifyUser;
    public int noOfApplicants;
    /**
     * The old* fields are separate slots from contact, driver, licensePlate, userCode and checkId.
     * Setting a current value never copies the previous one into its old* partner, so callers must
     * fill both themselves.
     */
    private String oldCheckId;
    private String oldContact;
    private String oldDriver;
    private String oldLicensePlate;
    private String oldUserCode;
    private String onTheDay;
    private String payOrder;
    private int paymentStatus;
    public int reserve;
    private int ridNum;
    public String scheduleId;
    /**
     * Stays null until setSchoolBusApplies is called; an empty list is never created here.
     */
    private List<DriverListInfo> schoolBusApplies;
    /**
     * Stays null until setSchoolBusDrivers is called, so callers iterating it must handle null.
     */
    private List<SchoolBusDriver> schoolBusDrivers;
    public double staffFare;
    public int staffNum;
    public int status;
    public double studentFare;
    private String studentNo;
    public int studentNum;
    private String takeBus;
    private String uid;
    private double unitPrice;
    private String userCode;
    private String userName;
    private String userNumber;
    private int userType;
    public String week;
    /**
     * A boolean with no initializer, so it reads false until set.
     */
    private boolean whether;

    /**
     * Uses the "is" prefix, so JavaBeans-style tooling sees the property as "whether", not
     * "isWhether".
     */
    public boolean isWhether() {
        return whether;
    }

    public void setWhether(boolean whether) {
        this.whether = whether;
    }

    /**
     * Returns the stored list reference itself, not a copy. Adding to or removing from the
     * returned list changes this object's drivers.
     */
    public List<SchoolBusDriver> getSchoolBusDrivers() {
        return schoolBusDrivers;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * Keeps the caller's list object as is. Later changes the caller makes to that list appear
     * here, and passing null clears the field.
     */
    public void setSchoolBusDrivers(List<SchoolBusDriver> schoolBusDrivers) {
        this.schoolBusDrivers = schoolBusDrivers;
    }

    /**
     * The class is static, so an instance holds no reference to an enclosing SchoolCarInfo and can
     * be created on its own. It implements Serializable, so drivers do not stop the outer object's
     * list from being serialized.
     */
    public static class SchoolBusDriver implements Serializable {
        /**
         * Times here are plain strings stored unparsed; no format is checked, unlike the Date
         * fields used in SysFile.
         */
        private String createTime;
        private String driverName;
        private String gender;
        private String id;
        private String idCard;
        private String mobile;
        private String modifyTime;

        /**
         * This id belongs to the driver and is independent of the outer record's id.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }
    }

    public int getBookingRate() {
        return bookingRate;
    }

    public void setBookingRate(int bookingRate) {
        this.bookingRate = bookingRate;
    }

    public String getDispatchCode() {
        return dispatchCode;
    }

    public void setDispatchCode(String dispatchCode) {
        this.dispatchCode = dispatchCode;
    }

    public String getDispatchDate() {
        return dispatchDate;
    }

    public void setDispatchDate(String dispatchDate) {
        this.dispatchDate = dispatchDate;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getDispatchName() {
        return dispatchName;
    }

    public void setDispatchName(String dispatchName) {
        this.dispatchName = dispatchName;
    }

    public String getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(String modifyUser) {
        this.modifyUser = modifyUser;
    }

    /**
     * Writes only oldContact; contact is left as it was.
     */
    public String getOldContact() {
        return oldContact;
    }

    public void setOldContact(String oldContact) {
        this.oldContact = oldContact;
    }

    public String getOldDriver() {
        return oldDriver;
    }

    public void setOldDriver(String oldDriver) {
        this.oldDriver = oldDriver;
    }

    public String getOldLicensePlate() {
        return oldLicensePlate;
    }

    public void setOldLicensePlate(String oldLicensePlate) {
        this.oldLicensePlate = oldLicensePlate;
    }

    public String getOldUserCode() {
        return oldUserCode;
    }

    public void setOldUserCode(String oldUserCode) {
        this.oldUserCode = oldUserCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Shares the stored list just as getSchoolBusDrivers does, and returns null if never set.
     */
    public List<DriverListInfo> getSchoolBusApplies() {
        return schoolBusApplies;
    }

    public void setSchoolBusApplies(List<DriverListInfo> schoolBusApplies) {
        this.schoolBusApplies = schoolBusApplies;
    }

    public String getDriver() {
        return driver;
    }

    public void setDriver(String driver) {
        this.driver = driver;
    }

    public String getTakeBus() {
        return takeBus;
    }

    public void setTakeBus(String takeBus) {
        this.takeBus = takeBus;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    /**
     * Returns the value exactly as set, with no rounding and no relation enforced to fare or
     * unitPrice.
     */
    public double getDeductibleAmount() {
        return deductibleAmount;
    }

    public void setDeductibleAmount(double deductibleAmount) {
        this.deductibleAmount = deductibleAmount;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getOldCheckId() {
        return oldCheckId;
    }

    public void setOldCheckId(String oldCheckId) {
        this.oldCheckId = oldCheckId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Accepts any int; no set of allowed payment states is checked here.
     */
    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getPayOrder() {
        return payOrder;
    }

    public void setPayOrder(String payOrder) {
        this.payOrder = payOrder;
    }

    /**
     * Independent of studentFare and staffFare. Setting one never updates the others, so callers
     * pick which fare applies.
     */
    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * No check ties ridNum to maxNum or to the counts below, and negatives are accepted.
     */
    public int getRidNum() {
        return ridNum;
    }

    public void setRidNum(int ridNum) {
        this.ridNum = ridNum;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * No check keeps staffNum, studentNum or noOfApplicants within maxNum or maxSubscribeNum. For
     * example, setStudentNum(50) succeeds even when maxNum is 40.
     */
    public int getStaffNum() {
        return staffNum;
    }

    public void setStaffNum(int staffNum) {
        this.staffNum = staffNum;
    }

    /**
     * Any int is stored. The accessor pair duplicates the public field, so both paths write the
     * same slot.
     */
    public int getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public double getStaffFare() {
        return staffFare;
    }

    public void setStaffFare(double staffFare) {
        this.staffFare = staffFare;
    }

    public int getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(int studentNum) {
        this.studentNum = studentNum;
    }

    public int getNoOfApplicants() {
        return noOfApplicants;
    }

    public void setNoOfApplicants(int noOfApplicants) {
        this.noOfApplicants = noOfApplicants;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public double getStudentFare() {
        return studentFare;
    }

    public void setStudentFare(double studentFare) {
        this.studentFare = studentFare;
    }

    /**
     * Stores any int with no range check; this class gives meaning to no particular value.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMaxSubscribeNum() {
        return maxSubscribeNum;
    }

    public void setMaxSubscribeNum(int maxSubscribeNum) {
        this.maxSubscribeNum = maxSubscribeNum;
    }

    /**
     * Plain storage: no method compares it with applicant or passenger counts, so any capacity
     * rule lives in the callers.
     */
    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getDepartLocation() {
        return departLocation;
    }

    public void setDepartLocation(String departLocation) {
        this.departLocation = departLocation;
    }

    /**
     * Returns the raw string; callers must parse it if they need a time value.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Like the other public ints, reads 0 until set either through this pair or directly.
     */
    public int getReserve() {
        return reserve;
    }

    public void setReserve(int reserve) {
        this.reserve = reserve;
    }

    /**
     * Stored as given, with no parsing or validation.
     */
    public String getOnTheDay() {
        return onTheDay;
    }

    public void setOnTheDay(String onTheDay) {
        this.onTheDay = onTheDay;
    }
}
