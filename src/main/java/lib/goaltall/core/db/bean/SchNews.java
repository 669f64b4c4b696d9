/*
 * Carries one campus item record (title, image, content, attachment, source, click count, date,
 * status and publisher) as a mutable bean with paired getters and setters and no other logic.
 * Field types are mixed: createTime is a String, while modifyTime and campusDate are
 * java.util.Date objects passed by reference. The click count and status are primitive ints that
 * read 0 until set.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;
import java.util.Date;

public class SchNews implements Serializable{

	
	private String id;
	/**
	 * Kept as text while modifyTime is a Date, so comparing creation with modification needs a
	 * conversion that this bean does not provide.
	 */
	private String createTime;
	private String createUser;
	private Date modifyTime;
	private String modifyUser;
	private String campusTitle;
	private String campusImage;
	private String campusContent;
	private String campusEnclosure;
	private String campusSource;
	/**
	 * As a primitive int it defaults to 0, so an unset count and a real zero look the same. The
	 * setter accepts any int, negative included, and there is no increment method, so counting up
	 * means a get followed by a set.
	 */
	private int campusClicks;
	private Date campusDate;
	/**
	 * Also defaults to 0 and takes any int without a range check, so the meaning of each value
	 * rests entirely with the callers.
	 */
	private int campusStatus;
	private String campusPublisher;
	
	public void setId (String id) {
		this.id = id;
	}
	public String getId () {
		return this.id;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCreateUser (String createUser) {
		this.createUser = createUser;
	}
	public String getCreateUser () {
		return this.createUser;
	}
	public void setModifyTime (Date modifyTime) {
		this.modifyTime = modifyTime;
	}
	/**
	 * Returns the stored Date itself, so changing it through the result changes this record's
	 * modification time.
	 */
	public java.util.Date getModifyTime () {
		return this.modifyTime;
	}
	public void setModifyUser (String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public String getModifyUser () {
		return this.modifyUser;
	}
	public void setCampusTitle (String campusTitle) {
		this.campusTitle = campusTitle;
	}
	public String getCampusTitle () {
		return this.campusTitle;
	}
	public void setCampusImage (String campusImage) {
		this.campusImage = campusImage;
	}
	public String getCampusImage () {
		return this.campusImage;
	}
	public void setCampusContent (String campusContent) {
		this.campusContent = campusContent;
	}
	public String getCampusContent () {
		return this.campusContent;
	}
	public void setCampusEnclosure (String campusEnclosure) {
		this.campusEnclosure = campusEnclosure;
	}
	public String getCampusEnclosure () {
		return this.campusEnclosure;
	}
	public void setCampusSource (String campusSource) {
		this.campusSource = campusSource;
	}
	public String getCampusSource () {
		return this.campusSource;
	}
	public void setCampusClicks (int campusClicks) {
		this.campusClicks = campusClicks;
	}
	public int getCampusClicks () {
		return this.campusClicks;
	}
	public void setCampusDate (Date campusDate) {
		this.campusDate = campusDate;
	}
	public java.util.Date getCampusDate () {
		return this.campusDate;
	}
	public void setCampusStatus (int campusStatus) {
		this.campusStatus = campusStatus;
	}
	public int getCampusStatus () {
		return this.campusStatus;
	}
	public void setCampusPublisher(String campusPublisher) {
		this.campusPublisher = campusPublisher;
	}
	public String getCampusPublisher() {
		return campusPublisher;
	}
}
