/*
 * Holds one serializable record of a student's receivable charge: who the student is, where they
 * sit in the school, the charge item and year, and the state a payment screen works with. Amounts
 * come in two forms: the receivable as text, and the cap, entered and temporary values as doubles.
 * Every member is a plain field with a getter and setter, and only the priority option name is
 * changed on the way out. Nothing links the amount fields, so callers must keep them consistent.
 */
package lib.goaltall.core.common_moudle.model.wel;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Date;

public class ShouldChargeAmount implements Serializable {
    private String id;
    private String studentNo; //学号
    private String studentName;//姓名
    /**
     * Kept as text, unlike the double fields below, so callers parse it before comparing it with
     * maxMon or inputMon; a null or non-numeric value is stored unchanged.
     */
    private String amount; //应收金额
    /**
     * Starts at 0.0 rather than an unset marker, so a record whose cap was never set cannot be
     * told apart from one with a zero cap.
     */
    private double maxMon = 0.0;//最多缴费
    private String classId;//班级ID
    private String className;//班级名称
    private String majorId;//专业ID
    private String majorName;//专业名称
    private String deptId;//院系ID
    private String deptName;//院系名称
    private String majorArrange;
    private String inGrade;//年级
    private String identityNo;//身份证号

    private String studentStatus;
    private String chargeYear; //收费年度
    private Date modifyTime; //修改时间
    private Date createTime; //创建时间
    private String finNo;
    private String finCode;
    private String finType;
    private String shouldId;
    /**
     * A primitive, so it reads 0.0 until set; no setter here checks it against maxMon or amount.
     */
    private double inputMon;//输入金额
    /**
     * Stored as an int flag, not a boolean, so any integer is accepted and callers decide which
     * values count as set.
     */
    private int orderCharge; //是否是补充缴费
    private boolean isOther;//是否是其他收费
    private boolean select;//是否被选择
    private int chooseType;//选择类型
    private int payType;//缴费类型
    private boolean defaultCheck;//是否默认选中
    /**
     * Separate from amount: setting one never updates the other, so code that works on this copy
     * must write the result back itself.
     */
    private double temAmount;//临时存放应收金额
    private String priorityOptionName;//应收项优先级名称

    /**
     * The setter keeps the reference it is given and the getter returns that same object, so
     * changes a caller makes to it show up in this record.
     */
    private JSONObject priorityObject;

    /**
     * Package-private and starting as the empty string, unlike the other reference fields, which
     * start as null.
     */
    String oldinput = "";

    public String getFinCode() {
        return finCode;
    }

    public void setFinCode(String finCode) {
        this.finCode = finCode;
    }

    public JSONObject getPriorityObject() {
        return priorityObject;
    }

    public void setPriorityObject(JSONObject priorityObject) {
        this.priorityObject = priorityObject;
    }

    /**
     * Turns a null name into the empty string, so callers can concatenate or compare it without a
     * null check. No other getter here does this.
     */
    public String getPriorityOptionName() {
        return priorityOptionName == null ? "" : priorityOptionName;
    }

    public void setPriorityOptionName(String priorityOptionName) {
        this.priorityOptionName = priorityOptionName;
    }

    /**
     * Under JavaBean naming, this isOther/setOther pair exposes the property as "other", not
     * "isOther". Bean-based mapping therefore uses that name.
     */
    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    //ChooseType
    public int getChooseType() {
        return chooseType;
    }

    public void setChooseType(int chooseType) {
        this.chooseType = chooseType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isDefaultCheck() {
        return defaultCheck;
    }

    public void setDefaultCheck(boolean defaultCheck) {
        this.defaultCheck = defaultCheck;
    }

    public double getTemAmount() {
        return temAmount;
    }

    public void setTemAmount(double temAmount) {
        this.temAmount = temAmount;
    }

    public void setStudentNo(String studentNo){
        this.studentNo = studentNo;
    }

    //StudentNo
    public String getStudentNo(){
        return studentNo;
    }

    //InputMon
    public double getInputMon(){
        return inputMon;
    }

    /**
     * Stores any double, including negatives or values above maxMon, with no rounding.
     */
    public void setInputMon(double i){
        inputMon=i;
    }

    //Oldinput
    public String getOldinput(){
        return oldinput;
    }

    public void setOldinput(String o){
        oldinput=o;
    }

    //OrderCharge
    public void setOrderCharge(int arg) {
        orderCharge = arg;
    }

    public int getOrderCharge() {
        return orderCharge;
    }

    //MajorArrange
    public void setMajorArrange(String majorArrange) {
        this.majorArrange = majorArrange;
    }

    public String getMajorArrange() {
        return majorArrange;
    }

    public void setStudentStatus(String status) {
        this.studentStatus = status;
    }

    //StudentStatus
    public String getStudentStatus() {
        return studentStatus;
    }

    public void setIdentityNo(String id) {
        this.identityNo = id;
    }

    //IdentityNo
    public String getIdentityNo() {
        return identityNo;
    }

    //Amount
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    //DeptId
    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptId() {
        return deptId;
    }

    //MajorName
    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorName() {
        return majorName;
    }

    //Id
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    //InGrade
    public void setInGrade(String inGrade) {
        this.inGrade = inGrade;
    }

    public String getInGrade() {
        return inGrade;
    }

    //ClassName
    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    //ChargeYear
    public void setChargeYear(String chargeYear) {
        this.chargeYear = chargeYear;
    }

    public String getChargeYear() {
        return chargeYear;
    }

    //StudentName
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentName() {
        return studentName;
    }

    //MajorId
    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorId() {
        return majorId;
    }

    //ModifyTime
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    //ClassId
    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassId() {
        return classId;
    }

    //FinNo
    public void setFinNo(String finNo) {
        this.finNo = finNo;
    }

    public String getFinNo() {
        return finNo;
    }

    //FinType
    public void setFinType(String finType) {
        this.finType = finType;
    }

    public String getFinType() {
        return finType;
    }

    //CreateTime
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    //DeptName
    public void setDeptName(String DeptName) {
        this.deptName = DeptName;
    }

    public String getDeptName() {
        return deptName;
    }

    //shouldId
    public String getShouldId() {
        return shouldId;
    }

    public void setShouldId(String shouldId) {
        this.shouldId = shouldId;
    }

    public double getMaxMon(){
        return maxMon;
    }

   /**
    * No range check, so a negative cap is kept as given.
    */
   public void setMaxMon(double maxMon){
        this.maxMon = maxMon;
   }
}
