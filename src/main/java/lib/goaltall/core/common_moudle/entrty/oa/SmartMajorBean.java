/*
 * Holds one major record as a mutable, Serializable bean with a getter and setter pair for each
 * field and no other logic. Most fields are Strings. Several are typed as Object, and children is
 * a wildcard list, so callers reading those values must check or cast the runtime type themselves.
 * Every setter stores the reference it receives without checking or copying it. Null is therefore
 * accepted for every reference field, and a list passed to setChildren stays shared with the
 * caller.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every value held in the Object-typed fields,
 * and every element of children, is itself serializable. Otherwise writing the bean throws
 * NotSerializableException.
 */
public class SmartMajorBean implements Serializable{

    /**
     * Unlike the reference fields below, which start as null, this primitive starts as false until
     * setWhether is called.
     */
    private boolean isWhether;
    /**
     * Typed as Object rather than String, so any value a caller supplies is kept, whether a
     * String, a number or a map. Readers must not assume a particular type.
     */
    private Object professionalDescription;
    private String fileId;
    /**
     * Object-typed like modifyUser, so the creator value is not constrained to a String as
     * createTime is.
     */
    private Object createUser;
    private String countryMajorCode;
    private String majorCode;
    private String deptId;
    private String majorName;
    private String majorIntroduce;
    private String id;
    /**
     * Object-typed like professionalDescription, so a year held here may arrive as a number, a
     * String or null.
     */
    private Object yearOpening;
    private String countryMajorName;
    private String whetherDoubleDegree;
    private String majorDirection;
    private Object section;
    private String majorCategory;
    private String subjectCategory;
    private Object videoId;
    private String modifyTime;
    private Object admissionsDirection;
    private String admissionBatch;
    private String educationLevel;
    private String createTime;
    private String majorFullName;
    private Object modifyUser;
    private String fileUrl;
    private String whetherApp;
    private String deptName;
    private String deptNumber;
    private String lengthOfSchooling;
    private String majorEnglishName;
    /**
     * The unbounded wildcard means elements read through getChildren are only known to be Object.
     * Non-null elements cannot be added through this static type.
     */
    private List<?> children;

    /**
     * Because this getter is named isWhether and returns boolean, JavaBeans introspection exposes
     * the property as "whether", not "isWhether". Name-based mapping must use "whether".
     */
    public boolean isWhether() {
        return isWhether;
    }

    /**
     * Pairs with isWhether to form the read-write "whether" property, even though the backing
     * field keeps the name isWhether.
     */
    public void setWhether(boolean whether) {
        isWhether = whether;
    }

    /**
     * Returns whatever object was last stored, with no conversion, so the result may be of any
     * type or null.
     */
    public Object getProfessionalDescription() {
        return professionalDescription;
    }

    public void setProfessionalDescription(Object professionalDescription) {
        this.professionalDescription = professionalDescription;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public String getMajorCode() {
        return majorCode;
    }

    public void setMajorCode(String majorCode) {
        this.majorCode = majorCode;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getMajorIntroduce() {
        return majorIntroduce;
    }

    public void setMajorIntroduce(String majorIntroduce) {
        this.majorIntroduce = majorIntroduce;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Object getYearOpening() {
        return yearOpening;
    }

    public void setYearOpening(Object yearOpening) {
        this.yearOpening = yearOpening;
    }

    public String getCountryMajorName() {
        return countryMajorName;
    }

    public void setCountryMajorName(String countryMajorName) {
        this.countryMajorName = countryMajorName;
    }

    public String getWhetherDoubleDegree() {
        return whetherDoubleDegree;
    }

    public void setWhetherDoubleDegree(String whetherDoubleDegree) {
        this.whetherDoubleDegree = whetherDoubleDegree;
    }

    public String getMajorDirection() {
        return majorDirection;
    }

    public void setMajorDirection(String majorDirection) {
        this.majorDirection = majorDirection;
    }

    public Object getSection() {
        return section;
    }

    public void setSection(Object section) {
        this.section = section;
    }

    public String getMajorCategory() {
        return majorCategory;
    }

    public void setMajorCategory(String majorCategory) {
        this.majorCategory = majorCategory;
    }

    public String getSubjectCategory() {
        return subjectCategory;
    }

    public void setSubjectCategory(String subjectCategory) {
        this.subjectCategory = subjectCategory;
    }

    public Object getVideoId() {
        return videoId;
    }

    public void setVideoId(Object videoId) {
        this.videoId = videoId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getAdmissionsDirection() {
        return admissionsDirection;
    }

    public void setAdmissionsDirection(Object admissionsDirection) {
        this.admissionsDirection = admissionsDirection;
    }

    public String getAdmissionBatch() {
        return admissionBatch;
    }

    public void setAdmissionBatch(String admissionBatch) {
        this.admissionBatch = admissionBatch;
    }

    public String getEducationLevel() {
        return educationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        this.educationLevel = educationLevel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMajorFullName() {
        return majorFullName;
    }

    public void setMajorFullName(String majorFullName) {
        this.majorFullName = majorFullName;
    }

    /**
     * Like getCreateUser, this returns an Object of whatever runtime type was set.
     */
    public Object getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(Object modifyUser) {
        this.modifyUser = modifyUser;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getWhetherApp() {
        return whetherApp;
    }

    public void setWhetherApp(String whetherApp) {
        this.whetherApp = whetherApp;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptNumber() {
        return deptNumber;
    }

    public void setDeptNumber(String deptNumber) {
        this.deptNumber = deptNumber;
    }

    public String getLengthOfSchooling() {
        return lengthOfSchooling;
    }

    public void setLengthOfSchooling(String lengthOfSchooling) {
        this.lengthOfSchooling = lengthOfSchooling;
    }

    /**
     * The field is declared near the top, but accessor order has no effect on the bean's
     * properties or on serialization.
     */
    public String getCountryMajorCode() {
        return countryMajorCode;
    }

    public void setCountryMajorCode(String countryMajorCode) {
        this.countryMajorCode = countryMajorCode;
    }

    public String getMajorEnglishName() {
        return majorEnglishName;
    }

    public void setMajorEnglishName(String majorEnglishName) {
        this.majorEnglishName = majorEnglishName;
    }

    /**
     * Returns the stored list itself rather than a copy. Changes made through it are seen by every
     * other holder of the same list.
     */
    public List<?> getChildren() {
        return children;
    }

    /**
     * Stores the given list reference as is. Null is accepted, and later changes the caller makes
     * to the list show through getChildren.
     */
    public void setChildren(List<?> children) {
        this.children = children;
    }
}
