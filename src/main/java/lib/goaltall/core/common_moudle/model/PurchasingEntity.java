/*
 * Serializable holder of string-valued fields plus a list of PurchaseDetailListEntity rows, where
 * each accessor reads or writes its field directly with no checks, copying or conversion.
 */
package lib.goaltall.core.common_moudle.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure; adding,
 * removing or retyping a field changes it and makes earlier serialized copies unreadable.
 */
public class PurchasingEntity implements Serializable{

    /**
     * Fields start as null and stay null until a setter assigns them; even values named like
     * amounts or times, such as useAmount or applyTime, are plain strings with no parsing.
     */
    private String accessory;
    private String applyPerson;
    private String applyStatus;
    private String applyTime;
    private String applyUid;
    private String approvalRemark;
    private String approvalStatus;
    private String attachment;
    private String bussTitle;
    private String createTim;
    private String createUser;
    private String deptName;
    private String deptNo;
    private String fileNo;
    private String freeze;
    private String id;
    private String isCite;
    private String isCiteBorr;
    private String modifyTime;
    private String modifyUser;
    private String nextNode;
    private String number;
    private String peoples;
    private String procStepNode;
    private String proceessId;
    private String processTemplateConfigId;
    private String propertyType;
    private String purchaseName;
    private String purchaseTel;
    private String qingshiI;
    private String readId;
    private String readStatus;
    private String remark;
    private String resourceId;
    private String stepNode;
    private String uids;
    private String urgency;
    private String useAmount;
    private String useDeptName;
    private String useDeptNo;
    private String userNumber;
    private String validFlag;

    /**
     * Setters accept null and overwrite the previous value; nothing in this class enforces a
     * format.
     */
    public String getAccessory() {
        return accessory;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object; it
     * is null until set.
     */
    public List<PurchaseDetailListEntity> getPurchaseDetailList() {
        return purchaseDetailList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list are
     * visible here.
     */
    public void setPurchaseDetailList(List<PurchaseDetailListEntity> purchaseDetailList) {
        this.purchaseDetailList = purchaseDetailList;
    }

    /**
     * Declared after its accessors but behaves like any other field; when this object is
     * serialized, every element in the list must itself be serializable or writing fails.
     */
    private List<PurchaseDetailListEntity> purchaseDetailList;

    public String getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(String applyPerson) {
        this.applyPerson = applyPerson;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getBussTitle() {
        return bussTitle;
    }

    public void setBussTitle(String bussTitle) {
        this.bussTitle = bussTitle;
    }

    /**
     * The bean property name follows the getter as written, createTim, so bean-based mappers see
     * exactly that name.
     */
    public String getCreateTim() {
        return createTim;
    }

    public void setCreateTim(String createTim) {
        this.createTim = createTim;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCite() {
        return isCite;
    }

    public void setIsCite(String isCite) {
        this.isCite = isCite;
    }

    public String getIsCiteBorr() {
        return isCiteBorr;
    }

    public void setIsCiteBorr(String isCiteBorr) {
        this.isCiteBorr = isCiteBorr;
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

    public String getNextNode() {
        return nextNode;
    }

    public void setNextNode(String nextNode) {
        this.nextNode = nextNode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPeoples() {
        return peoples;
    }

    public void setPeoples(String peoples) {
        this.peoples = peoples;
    }

    public String getProcStepNode() {
        return procStepNode;
    }

    public void setProcStepNode(String procStepNode) {
        this.procStepNode = procStepNode;
    }

    /**
     * Spelled proceessId in both field and accessors; renaming only one side changes the property
     * name that bean introspection reports.
     */
    public String getProceessId() {
        return proceessId;
    }

    public void setProceessId(String proceessId) {
        this.proceessId = proceessId;
    }

    public String getProcessTemplateConfigId() {
        return processTemplateConfigId;
    }

    public void setProcessTemplateConfigId(String processTemplateConfigId) {
        this.processTemplateConfigId = processTemplateConfigId;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getPurchaseTel() {
        return purchaseTel;
    }

    public void setPurchaseTel(String purchaseTel) {
        this.purchaseTel = purchaseTel;
    }

    public String getQingshiI() {
        return qingshiI;
    }

    public void setQingshiI(String qingshiI) {
        this.qingshiI = qingshiI;
    }

    public String getReadId() {
        return readId;
    }

    public void setReadId(String readId) {
        this.readId = readId;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getStepNode() {
        return stepNode;
    }

    public void setStepNode(String stepNode) {
        this.stepNode = stepNode;
    }

    public String getUids() {
        return uids;
    }

    public void setUids(String uids) {
        this.uids = uids;
    }

    public String getUrgency() {
        return urgency;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    public String getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(String useAmount) {
        this.useAmount = useAmount;
    }

    public String getUseDeptName() {
        return useDeptName;
    }

    public void setUseDeptName(String useDeptName) {
        this.useDeptName = useDeptName;
    }

    public String getUseDeptNo() {
        return useDeptNo;
    }

    public void setUseDeptNo(String useDeptNo) {
        this.useDeptNo = useDeptNo;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    /**
     * Like every accessor here, returns the field exactly as stored, including null.
     */
    public String getValidFlag() {
        return validFlag;
    }

    public void setValidFlag(String validFlag) {
        this.validFlag = validFlag;
    }
}
