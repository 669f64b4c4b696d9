/*
 * Carries one announcement record, holding workflow, read-tracking and publishing data, as a
 * serializable bean. Each getter returns the stored field and each setter replaces it. Most fields
 * are strings, but modifyTime and releaseDate are java.util.Date. isThree, clickNumber, isTop and
 * topOrder are primitives, so in a new instance they read 0 rather than null. No method derives
 * one field from another or validates any value.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;
import java.util.Date;

/***
 * 公告发布Entity
 */
public class Announcement implements Serializable {
	private String id;
	private String createTime;
	private String createUser;
	/**
	 * A Date here while createTime is a String, so code that compares creation and modification
	 * must first convert one of them.
	 */
	private Date modifyTime;
	private String modifyUser;
	private String proceessId;
	private String applyStatus;
	private String processTemplateConfigId;
	private String nextNode;
	// 流程节点
	private String stepNode;
	//引用资源表id
	private String resourceId;
	// 阅读ID
	private String readId;
	// 阅读状态
	private String readStatus;
	private String title;
	/**
	 * A primitive int, so it cannot be null and reads 0 until setIsThree is called. Only its own
	 * getter and setter touch it.
	 */
	private int isThree;
	private String content;
	private String attachment;
	private String thumbnail;
	private String accessory;
	//发布机构
	private String issuer;
	//发布人
	private String userNumber;
	//发布人部门
	private String deptNumber;
	//发布人部门名称
	private String department;
	//收件人
	private String sendObject;
	//实际发布时间
	private Date releaseDate;
	//发布状态
	private String releaseStatus;
	//审核类型
	private String auditType;
	//点击数
	private int clickNumber;

	//置顶状态 0没有置顶1置顶
	private int isTop;
	

	//置顶排序
	private long topOrder;

	public void setId(String id) {
		this.id = id;
	}
	public String getId() {
		return this.id;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreateTime() {
		return this.createTime;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public String getCreateUser() {
		return this.createUser;
	}
	/**
	 * Keeps the caller's Date object itself rather than a copy, so later changes to that object
	 * show through getModifyTime.
	 */
	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	/**
	 * Returns the stored object, so mutating the returned Date edits this record.
	 */
	public Date getModifyTime() {
		return this.modifyTime;
	}
	public void setModifyUser(String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public String getModifyUser() {
		return this.modifyUser;
	}
	public void setProceessId(String proceessId) {
		this.proceessId = proceessId;
	}
	public String getProceessId() {
		return this.proceessId;
	}
	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}
	public String getApplyStatus() {
		return this.applyStatus;
	}
	public void setProcessTemplateConfigId(String processTemplateConfigId) {
		this.processTemplateConfigId = processTemplateConfigId;
	}
	public String getProcessTemplateConfigId() {
		return this.processTemplateConfigId;
	}
	public void setNextNode(String nextNode) {
		this.nextNode = nextNode;
	}
	public String getNextNode() {
		return this.nextNode;
	}
	public void setAttachment(String attachment) {
		this.attachment = attachment;
	}
	public String getAttachment() {
		return this.attachment;
	}
	public void setStepNode(String stepNode) {
		this.stepNode = stepNode;
	}
	public String getStepNode() {
		return this.stepNode;
	}
	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}
	public String getResourceId() {
		return this.resourceId;
	}
	public void setReadId(String readId) {
		this.readId = readId;
	}
	public String getReadId() {
		return this.readId;
	}
	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}
	public String getReadStatus() {
		return this.readStatus;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return this.title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return this.content;
	}
	

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getThumbnail() {
		return this.thumbnail;
	}

	public void setAccessory(String accessory) {
		this.accessory = accessory;
	}

	public String getAccessory() {
		return this.accessory;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getIssuer() {
		return this.issuer;
	}


	public void setUserNumber(String userNumber) {
		this.userNumber = userNumber;
	}

	public String getUserNumber() {
		return this.userNumber;
	}


	public void setDeptNumber(String deptNumber) {
		this.deptNumber = deptNumber;
	}

	public String getDeptNumber() {
		return this.deptNumber;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDepartment() {
		return this.department;
	}


	public void setSendObject(String sendObject) {
		this.sendObject = sendObject;
	}

	public String getSendObject() {
		return this.sendObject;
	}


	/**
	 * Stores the caller's Date by reference, just as setModifyTime does. Null is accepted and is
	 * returned as null by getReleaseDate.
	 */
	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	public Date getReleaseDate() {
		return this.releaseDate;
	}


	public void setReleaseStatus(String releaseStatus) {
		this.releaseStatus = releaseStatus;
	}

	public String getReleaseStatus() {
		return this.releaseStatus;
	}

	public void setAuditType(String auditType) {
		this.auditType = auditType;
	}

	public String getAuditType() {
		return this.auditType;
	}

	/**
	 * Takes the count as given, and this class has no increment method. Because the field is an
	 * int, a caller adding 1 to 2147483647 gets -2147483648.
	 */
	public void setClickNumber(int clickNumber) {
		this.clickNumber = clickNumber;
	}

	public int getClickNumber() {
		return this.clickNumber;
	}


	/**
	 * Accepts any int. Nothing limits it to the 0 and 1 described on the field, so a value such as
	 * 2 is stored and returned unchanged.
	 */
	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public int getIsTop() {
		return this.isTop;
	}


	/**
	 * Stored as given, with no link to isTop. A record keeps its topOrder after setIsTop(0) unless
	 * the caller also resets it.
	 */
	public void setTopOrder(long topOrder) {
		this.topOrder = topOrder;
	}

	public long getTopOrder() {
		return this.topOrder;
	}

	public void setIsThree(int isThree) {
		this.isThree = isThree;
	}
	public int getIsThree() {
		return this.isThree;
	}

}
