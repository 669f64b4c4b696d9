/*
 * Records one post held by a person: title, grade, start time, status, related name and leave
 * time, through plain getters and setters with no checks. The start time is a java.util.Date but
 * the leave time is a String, so callers must handle the two in different formats.
 */
package lib.goaltall.core.db.bean;

import java.util.Date;

public class TeacherTakeOffices {
	/*
	 * 任职情况
	 */
	private String positionName;//职位名称
	private String positionClass;//职位等级
	private Date postTime;//任职时间
	private String state;//任职状态
	private String userName;//关联人名
	private String outgoingTime;//干部离岗时间
	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
	public String getPositionName() {
		return positionName;
	}
	public void setPositionClass(String positionClass) {
		this.positionClass = positionClass;
	}
	public String getPositionClass() {
		return positionClass;
	}
	/**
	 * Keeps the caller's own Date object rather than a copy, so later changes to that Date also
	 * show through getPostTime.
	 */
	public void setPostTime(Date postTime) {
		this.postTime = postTime;
	}
	public Date getPostTime() {
		return postTime;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getState() {
		return state;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserName() {
		return userName;
	}
	public void setOutgoingTime(String outgoingTime) {
		this.outgoingTime = outgoingTime;
	}
	public String getOutgoingTime() {
		return outgoingTime;
	}

	
	
}
