/*
 * Models one purchase request as a serializable bean. Most fields are flat strings for workflow
 * state, applicant, using department and numbering, alongside two lists: purchase detail rows and
 * AskApplyList entries. AskApplyList is a static nested bean for one approval application, with
 * its status, step number and six approver uid and name pairs. Data moves only through getters and
 * setters that store and return values as given. No method validates, converts or links fields,
 * and both lists are held by reference.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;
import java.util.List;

/**
 * 采购  CaigouEntity
 */
public class Caigou implements Serializable
{
	/**
	 * Key of the request. Nothing here generates it, so it is null until setId is called.
	 */
	private String id;
	// 创建时间
      private String createTime;
	// 创建人
      private String createUser;
	// 修改时间
      private String modifyTime;
	// 修改人
      private String modifyUser;
	// 流程实例
      private String proceessId;
	// 状态
      private String applyStatus;
	// 流程id
      private String processTemplateConfigId;
	// 环节
      private String nextNode;
	// 附件
      private String attachment;
	// 流程环节
      private String stepNode;
	// 引用资源表id
      private String resourceId;
	// 阅读ID
      private String readId;
	// 阅读状态
      private String readStatus;
	// 紧急程度
      private String urgency;
	// 标题
      private String bussTitle;
	// 编号
      private String number;
	// 采购名称
      private String purchaseName;
	// 资产属性
      private String propertyType;
	// 使用部门名称
      private String useDeptName;
	// 使用部门编号
      private String useDeptNo;
	// 联系方式
      private String purchaseTel;
	// 使用数量
      private String useAmount;
	// 自动增长序列
      private String userNumber;
	// 申请职工名称
      private String applyPerson;
	// 申请职工编号
      private String applyUid;
	// 申请部门名称
      private String deptName;
	// 申请部门编号
      private String deptNo;
	// 文书编号
      private String fileNo;
	// 是否引用
      private String isCite;
	// 引用
      private String isCiteBorr;
	// 申请时间
      private String applyTime;
	// 备注
      private String remark;
	// 是否有效
      private String validFlag;
	// 流程步骤
      private String procStepNode;
	// 请示报告id
      private String qingshiId;
	  //采购明细
	  private List<CaigouDetail> purchaseDetailList;
	  //三重一大
	  private List<AskApplyList>  askApplyList;
	  /**
	   * Returns the list object held by this record, so adding or removing entries through it
	   * changes the record. It is null until setAskApplyList is called, so check for null before
	   * iterating.
	   */
	  public List<AskApplyList> getAskApplyList() {
		  return askApplyList;
	  }

	  /**
	   * Stores the caller's list without copying it. Java serialization of a Caigou requires each
	   * element to be serializable, and AskApplyList is.
	   */
	  public void setAskApplyList(List<AskApplyList> askApplyList) {
		  this.askApplyList = askApplyList;
	  }

	  public String getId()
	{
		return id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	public String getCreateTime()
	{
		return createTime;
	}
	public void setCreateTime(String createTime)
	{
		this.createTime = createTime;
	}
	public String getCreateUser()
	{
		return createUser;
	}
	public void setCreateUser(String createUser)
	{
		this.createUser = createUser;
	}
	/**
	 * Modification time is text here, unlike the Date used in Announcement. No format is enforced.
	 */
	public String getModifyTime()
	{
		return modifyTime;
	}
	public void setModifyTime(String modifyTime)
	{
		this.modifyTime = modifyTime;
	}
	public String getModifyUser()
	{
		return modifyUser;
	}
	public void setModifyUser(String modifyUser)
	{
		this.modifyUser = modifyUser;
	}
	public String getProceessId()
	{
		return proceessId;
	}
	public void setProceessId(String proceessId)
	{
		this.proceessId = proceessId;
	}
	public String getApplyStatus()
	{
		return applyStatus;
	}
	public void setApplyStatus(String applyStatus)
	{
		this.applyStatus = applyStatus;
	}
	public String getProcessTemplateConfigId()
	{
		return processTemplateConfigId;
	}
	public void setProcessTemplateConfigId(String processTemplateConfigId)
	{
		this.processTemplateConfigId = processTemplateConfigId;
	}
	public String getNextNode()
	{
		return nextNode;
	}
	public void setNextNode(String nextNode)
	{
		this.nextNode = nextNode;
	}
	public String getAttachment()
	{
		return attachment;
	}
	public void setAttachment(String attachment)
	{
		this.attachment = attachment;
	}
	public String getStepNode()
	{
		return stepNode;
	}
	public void setStepNode(String stepNode)
	{
		this.stepNode = stepNode;
	}
	public String getResourceId()
	{
		return resourceId;
	}
	public void setResourceId(String resourceId)
	{
		this.resourceId = resourceId;
	}
	public String getReadId()
	{
		return readId;
	}
	public void setReadId(String readId)
	{
		this.readId = readId;
	}
	public String getReadStatus()
	{
		return readStatus;
	}
	public void setReadStatus(String readStatus)
	{
		this.readStatus = readStatus;
	}
	public String getUrgency()
	{
		return urgency;
	}
	public void setUrgency(String urgency)
	{
		this.urgency = urgency;
	}
	public String getBussTitle()
	{
		return bussTitle;
	}
	public void setBussTitle(String bussTitle)
	{
		this.bussTitle = bussTitle;
	}
	public String getNumber()
	{
		return number;
	}
	public void setNumber(String number)
	{
		this.number = number;
	}
	public String getPurchaseName()
	{
		return purchaseName;
	}
	public void setPurchaseName(String purchaseName)
	{
		this.purchaseName = purchaseName;
	}
	public String getPropertyType()
	{
		return propertyType;
	}
	public void setPropertyType(String propertyType)
	{
		this.propertyType = propertyType;
	}
	public String getUseDeptName()
	{
		return useDeptName;
	}
	public void setUseDeptName(String useDeptName)
	{
		this.useDeptName = useDeptName;
	}
	public String getUseDeptNo()
	{
		return useDeptNo;
	}
	public void setUseDeptNo(String useDeptNo)
	{
		this.useDeptNo = useDeptNo;
	}
	public String getPurchaseTel()
	{
		return purchaseTel;
	}
	public void setPurchaseTel(String purchaseTel)
	{
		this.purchaseTel = purchaseTel;
	}
	/**
	 * Quantity is a String, so arithmetic needs parsing by the caller. setUseAmount accepts
	 * non-numeric text without error.
	 */
	public String getUseAmount()
	{
		return useAmount;
	}
	public void setUseAmount(String useAmount)
	{
		this.useAmount = useAmount;
	}
	/**
	 * applyPerson and applyUid are set separately from createUser. The bean does not copy the
	 * creator into the applicant.
	 */
	public String getApplyPerson()
	{
		return applyPerson;
	}
	public void setApplyPerson(String applyPerson)
	{
		this.applyPerson = applyPerson;
	}
	public String getUserNumber()
	{
		return userNumber;
	}
	public void setUserNumber(String userNumber)
	{
		this.userNumber = userNumber;
	}
	public String getApplyUid()
	{
		return applyUid;
	}
	public void setApplyUid(String applyUid)
	{
		this.applyUid = applyUid;
	}
	public String getDeptName()
	{
		return deptName;
	}
	public void setDeptName(String deptName)
	{
		this.deptName = deptName;
	}
	public String getDeptNo()
	{
		return deptNo;
	}
	public void setDeptNo(String deptNo)
	{
		this.deptNo = deptNo;
	}
	public String getFileNo()
	{
		return fileNo;
	}
	public void setFileNo(String fileNo)
	{
		this.fileNo = fileNo;
	}
	/**
	 * The citation flag is kept as text, and this class defines no set of allowed values for it.
	 */
	public String getIsCite()
	{
		return isCite;
	}
	public void setIsCite(String isCite)
	{
		this.isCite = isCite;
	}
	public String getIsCiteBorr()
	{
		return isCiteBorr;
	}
	public void setIsCiteBorr(String isCiteBorr)
	{
		this.isCiteBorr = isCiteBorr;
	}
	public String getApplyTime()
	{
		return applyTime;
	}
	public void setApplyTime(String applyTime)
	{
		this.applyTime = applyTime;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}
	/**
	 * The validity flag is plain text too. The record is neither hidden nor rejected by this
	 * class, whatever the flag holds.
	 */
	public String getValidFlag()
	{
		return validFlag;
	}
	public void setValidFlag(String validFlag)
	{
		this.validFlag = validFlag;
	}
	/**
	 * A String here, while AskApplyList.procStepNode is an int. Copying a step between them needs
	 * Integer.parseInt one way and String.valueOf the other, and parseInt throws
	 * NumberFormatException on text such as an empty string.
	 */
	public String getProcStepNode()
	{
		return procStepNode;
	}
	public void setProcStepNode(String procStepNode)
	{
		this.procStepNode = procStepNode;
	}
	/**
	 * Links to another record by id only. This bean holds no object for it and does not check that
	 * the id exists.
	 */
	public String getQingshiId()
	{
		return qingshiId;
	}
	public void setQingshiId(String qingshiId)
	{
		this.qingshiId = qingshiId;
	}

	/**
	 * Returns the held list itself, or null if it was never set. Changes made through it show up
	 * in this record and in any other holder of the same list.
	 */
	public List<CaigouDetail> getPurchaseDetailList() {
		return purchaseDetailList;
	}

	public void setPurchaseDetailList(List<CaigouDetail> purchaseDetailList) {
		this.purchaseDetailList = purchaseDetailList;
	}


	/**
	 * Static, so entries can be built and deserialized without an enclosing Caigou. Its int fields
	 * procStepNode and approvalStatus read 0 in a new entry, and every other field starts as null.
	 */
	public static class AskApplyList implements Serializable{
		// 申请时间
		private String applyTime;
		// 部门
		private String applyDept;
		// 申报人
		private String applyUser;
		// 采购Id
		private String processTemplateConfigId;
		// 采购编号
		private String askNo;
		// 采购名称
		private String askName;
		// 当前节点
		private int procStepNode;
		// 申办类型
		private String askApplyType;
		// 申请状态
		private String applyStatus;
		//实际审批状态(0-审批中，1-同意，2-拒绝，3-审批被驳回)
		private int approvalStatus;
		// ID
		private String id;
		// 申请部门编号
		private String applyDeptNumber;
		// 申请人的名字
		private String realName;
		// 流程实例
		private String proceessId;
		// 申请时间
		private String createTime;
		// 创建人的uid
		private String createUser;
		// 修改时间
		private String modifyTime;
		// 下一环节
		private String nextNode;

		// 第一负责领导的uid
		private String approverUid5;
		// 第二负责领导的uid
		private String approverUid6;
		// 第三负责领导的uid
		private String approverUid3;
		// 第四负责领导的uid
		private String approverUid4;
		// 第五负责领导的uid
		private String approverUid7;
		// 第六负责领导的uid
		private String approverUid8;

		// 审批领导姓名
		private String approver3;
		/**
		 * approver4 to approver8 are name fields. Nothing in the code ties approverN to
		 * approverUidN, so a name and its uid must be set separately.
		 */
		private String approver4;
		private String approver5;
		private String approver6;
		private String approver7;
		private String approver8;

		public String getApprover4() {
			return approver4;
		}

		public void setApprover4(String approver4) {
			this.approver4 = approver4;
		}

		public String getApprover3() {
			return approver3;
		}

		public void setApprover3(String approver3) {
			this.approver3 = approver3;
		}

		/**
		 * applyUser, realName and createUser are separate fields, and none is filled from another.
		 */
		public String getApplyUser() {
			return applyUser;
		}

		public void setApplyUser(String applyUser) {
			this.applyUser = applyUser;
		}

		public String getModifyTime() {
			return modifyTime;
		}

		public void setModifyTime(String modifyTime) {
			this.modifyTime = modifyTime;
		}

		public String getApplyDept() {
			return applyDept;
		}

		public void setApplyDept(String applyDept) {
			this.applyDept = applyDept;
		}

		public String getApprover8() {
			return approver8;
		}

		public void setApprover8(String approver8) {
			this.approver8 = approver8;
		}

		public String getApprover7() {
			return approver7;
		}

		public void setApprover7(String approver7) {
			this.approver7 = approver7;
		}

		public String getAskNo() {
			return askNo;
		}

		public void setAskNo(String askNo) {
			this.askNo = askNo;
		}

		public String getApprover6() {
			return approver6;
		}

		public void setApprover6(String approver6) {
			this.approver6 = approver6;
		}

		public String getApprover5() {
			return approver5;
		}

		public void setApprover5(String approver5) {
			this.approver5 = approver5;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getApplyTime() {
			return applyTime;
		}

		public void setApplyTime(String applyTime) {
			this.applyTime = applyTime;
		}

		public String getAskName() {
			return askName;
		}

		public void setAskName(String askName) {
			this.askName = askName;
		}

		public String getProcessTemplateConfigId() {
			return processTemplateConfigId;
		}

		public void setProcessTemplateConfigId(String processTemplateConfigId) {
			this.processTemplateConfigId = processTemplateConfigId;
		}

		public String getAskApplyType() {
			return askApplyType;
		}

		public void setAskApplyType(String askApplyType) {
			this.askApplyType = askApplyType;
		}

		/**
		 * Returns 0 for an entry whose step was never set. That cannot be told apart from an
		 * explicit step 0.
		 */
		public int getProcStepNode() {
			return procStepNode;
		}

		public void setProcStepNode(int procStepNode) {
			this.procStepNode = procStepNode;
		}

		public String getApplyStatus() {
			return applyStatus;
		}

		/**
		 * applyStatus is a free string kept apart from the int approvalStatus, and changing one
		 * leaves the other as it was.
		 */
		public void setApplyStatus(String applyStatus) {
			this.applyStatus = applyStatus;
		}

		/**
		 * The digit in the name is not the leader's rank. Per the field comments, approverUid5 is
		 * the first leader and approverUid3 the third. To walk from the first leader to the sixth,
		 * read the suffixes in the order 5, 6, 3, 4, 7, 8.
		 */
		public String getApproverUid5() {
			return approverUid5;
		}

		public void setApproverUid5(String approverUid5) {
			this.approverUid5 = approverUid5;
		}

		public String getApproverUid6() {
			return approverUid6;
		}

		public void setApproverUid6(String approverUid6) {
			this.approverUid6 = approverUid6;
		}

		public String getApproverUid3() {
			return approverUid3;
		}

		public void setApproverUid3(String approverUid3) {
			this.approverUid3 = approverUid3;
		}

		public String getApproverUid4() {
			return approverUid4;
		}

		public void setApproverUid4(String approverUid4) {
			this.approverUid4 = approverUid4;
		}

		public String getApproverUid7() {
			return approverUid7;
		}

		public void setApproverUid7(String approverUid7) {
			this.approverUid7 = approverUid7;
		}

		public String getApproverUid8() {
			return approverUid8;
		}

		public void setApproverUid8(String approverUid8) {
			this.approverUid8 = approverUid8;
		}

		/**
		 * A new entry reads 0, the first code in the field comment, before any status is set.
		 * setApprovalStatus accepts any int, including values outside 0 to 3, and stores them
		 * unchanged.
		 */
		public int getApprovalStatus() {
			return approvalStatus;
		}

		public void setApprovalStatus(int approvalStatus) {
			this.approvalStatus = approvalStatus;
		}

		public String getApplyDeptNumber() {
			return applyDeptNumber;
		}

		public void setApplyDeptNumber(String applyDeptNumber) {
			this.applyDeptNumber = applyDeptNumber;
		}

		public String getRealName() {
			return realName;
		}

		public void setRealName(String realName) {
			this.realName = realName;
		}

		public String getProceessId() {
			return proceessId;
		}

		public void setProceessId(String proceessId) {
			this.proceessId = proceessId;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getNextNode() {
			return nextNode;
		}

		public void setNextNode(String nextNode) {
			this.nextNode = nextNode;
		}

		public String getCreateUser() {
			return createUser;
		}

		public void setCreateUser(String createUser) {
			this.createUser = createUser;
		}
	}
}
