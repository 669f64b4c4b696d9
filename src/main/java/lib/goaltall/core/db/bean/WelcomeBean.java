/*
 * Serializable holder for an entry with mm_name, an integer icon, an integer background style, a
 * status, a code and a date-time string. The constructors fill different subsets of these; any
 * field a constructor skips keeps its default, so the ints start at 0 and the Strings at null,
 * except code, which starts as an empty string.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;

public class WelcomeBean implements Serializable{
	private String datetime;

	private String mm_name;

	private int icon;
	
	private int backStyle;

	private String status;

	private String code = "";

	public WelcomeBean() {
	}

	public WelcomeBean(String mm_name) {
		this.mm_name = mm_name;
	}

	public WelcomeBean(String mm_name, int icon, int backStyle) {
		this.mm_name = mm_name;
		this.icon = icon;
		this.backStyle = backStyle;
	}
	
	public WelcomeBean(String mm_name, int icon, String status) {
		this.mm_name = mm_name;
		this.icon = icon;
		this.status = status;
	}

	/**
	 * Parameter order (String, String, int) is all that separates this from the (String, int,
	 * String) constructor; passing the icon second selects that one instead, which sets status and
	 * leaves code empty.
	 */
	public WelcomeBean(String mm_name, String code, int icon) {
		this.mm_name = mm_name;
		this.code = code;
		this.icon = icon;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public String getMm_name() {
		return mm_name;
	}

	public void setMm_name(String mm_name) {
		this.mm_name = mm_name;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	public int getBackStyle() {
		return backStyle;
	}
	public void setBackStyle(int backStyle) {
		this.backStyle = backStyle;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
}
