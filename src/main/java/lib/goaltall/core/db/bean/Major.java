/*
 * Describes an academic major as a mutable bean with paired getters and setters and no logic
 * between them. A Major can hold a list of further Major objects, so instances nest to any depth.
 * The two-argument constructor builds such a grouping node from a department name and its
 * children. Audit times are java.util.Date objects, while the remaining values are Strings stored
 * exactly as given.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Java serialization follows childList recursively, so writing one Major writes its whole subtree,
 * and a deeper chain of children deepens that recursion. With no serialVersionUID declared,
 * changing the field set changes the derived id and breaks reading older serialized forms.
 */
public class Major implements Serializable{

	private String id;
	/**
	 * Date is mutable, and the accessors hand over the same object in both directions. Changing a
	 * Date after passing it to a setter, or one taken from a getter, also changes this bean's
	 * time.
	 */
	private java.util.Date createTime;
	private String createUser;
	private java.util.Date modifyTime;
	private String modifyUser;
	private String professionalIntroduction; // 专业介绍
	private String professionalId; // 专业类ID
	private String professionalCode; // 专业代码
	private String professionalName; // 专业名称
	private String nationalProfessionalCode; // 国家专业代码
	private String nationalProfessionalName; // 国家专业名称
	private String nationalProfessionalCategoryCode; // 国家专业类代码
	private String nationalProfessionalCategoryName; // 国家专业类名称
	/**
	 * The course length and education system are free text with no numeric check, so any
	 * arithmetic on them needs a conversion done by the caller.
	 */
	private String professionalWholeCourse; // 专业修业年限
	private String professionalEducationSystem; // 专业学制
	private String professionalLevel; // 专业层次
	private String deptId; // 部门ID
	private String deptName;//部门名称
	private String professionalDescription; //专业简介
	private String whetherAppDisplays ; //App是否展示
	private String image;//图片
	private String graduationTime;//毕业时间
    
    /**
     * Has no access modifier, so same-package classes can read or replace it directly as well as
     * through the accessors. It stays null for beans built with the no-argument constructor.
     */
    List<Major> childList; //专业list
    
    /**
     * Leaves every field null, childList included, so callers fill the bean entirely through
     * setters.
     */
    public Major() {
		super();
	}
    
    /**
     * Sets only deptName and childList; id, codes, names and times stay null. For example, new
     * Major(name, list) gives a node whose getProfessionalName() returns null, while
     * getChildList() returns that same list object, not a copy.
     */
    public Major(String deptName, List<Major> childList) {
		super();
		this.deptName = deptName;
		this.childList = childList;
	}
    
	public void setId (String id) {
		this.id = id;
	}
	public String getId () {
		return this.id;
	}
	public void setCreateTime (Date createTime) {
		this.createTime = createTime;
	}
	public java.util.Date getCreateTime () {
		return this.createTime;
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
	public java.util.Date getModifyTime () {
		return this.modifyTime;
	}
	public void setModifyUser (String modifyUser) {
		this.modifyUser = modifyUser;
	}
	public String getModifyUser () {
		return this.modifyUser;
	}
	public void setProfessionalIntroduction (String professionalIntroduction) {
		this.professionalIntroduction = professionalIntroduction;
	}
	public String getProfessionalIntroduction () {
		return this.professionalIntroduction;
	}
	public void setProfessionalId (String professionalId) {
		this.professionalId = professionalId;
	}
	public String getProfessionalId () {
		return this.professionalId;
	}
	public void setProfessionalCode (String professionalCode) {
		this.professionalCode = professionalCode;
	}
	public String getProfessionalCode () {
		return this.professionalCode;
	}
	public void setProfessionalName (String professionalName) {
		this.professionalName = professionalName;
	}
	public String getProfessionalName () {
		return this.professionalName;
	}
	public void setNationalProfessionalCode (String nationalProfessionalCode) {
		this.nationalProfessionalCode = nationalProfessionalCode;
	}
	public String getNationalProfessionalCode () {
		return this.nationalProfessionalCode;
	}
	public void setNationalProfessionalName (String nationalProfessionalName) {
		this.nationalProfessionalName = nationalProfessionalName;
	}
	public String getNationalProfessionalName () {
		return this.nationalProfessionalName;
	}
	public void setNationalProfessionalCategoryCode (String nationalProfessionalCategoryCode) {
		this.nationalProfessionalCategoryCode = nationalProfessionalCategoryCode;
	}
	public String getNationalProfessionalCategoryCode () {
		return this.nationalProfessionalCategoryCode;
	}
	public void setNationalProfessionalCategoryName (String nationalProfessionalCategoryName) {
		this.nationalProfessionalCategoryName = nationalProfessionalCategoryName;
	}
	public String getNationalProfessionalCategoryName () {
		return this.nationalProfessionalCategoryName;
	}
	public void setProfessionalWholeCourse (String professionalWholeCourse) {
		this.professionalWholeCourse = professionalWholeCourse;
	}
	public String getProfessionalWholeCourse () {
		return this.professionalWholeCourse;
	}
	public void setProfessionalEducationSystem (String professionalEducationSystem) {
		this.professionalEducationSystem = professionalEducationSystem;
	}
	public String getProfessionalEducationSystem () {
		return this.professionalEducationSystem;
	}
	public void setProfessionalLevel (String professionalLevel) {
		this.professionalLevel = professionalLevel;
	}
	public String getProfessionalLevel () {
		return this.professionalLevel;
	}
	public void setDeptId (String deptId) {
		this.deptId = deptId;
	}
	public String getDeptId () {
		return this.deptId;
	}

	
    
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}
	
	public String getDeptName() {
		return this.deptName;
	}

	public void setWhetherAppDisplays(String whetherAppDisplays) {
		this.whetherAppDisplays = whetherAppDisplays;
	}
	
	public String getWhetherAppDisplays() {
		return this.whetherAppDisplays;
	}
	
	public void setImage(String image) {
		this.image=image;
	}

	public String getImage() {
		return image;
	}
	
	public void setGraduationTime(String graduationTime) {
		this.graduationTime=graduationTime;
	}

	public String getGraduationTime() {
		return graduationTime;
	}
	
	public void setProfessionalDescription(String professionalDescription) {
		this.professionalDescription=professionalDescription;
	}
	
	public String getProfessionalDescription() {
		return professionalDescription;
	}

	/**
	 * Returns the live list, so adding a Major to the result changes this node's children. It
	 * returns null if no list was ever given.
	 */
	public List<Major> getChildList() {
		return childList;
	}

	/**
	 * Replaces the whole child collection in one step. Passing null leaves the node with no
	 * children list at all.
	 */
	public void setChildList(List<Major> childList) {
		this.childList = childList;
	}

}
