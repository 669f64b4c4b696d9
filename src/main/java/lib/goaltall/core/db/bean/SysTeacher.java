/*
 * Read-only holder of a teacher's name, identity document type and number, and mobile phone. It
 * has no setters, so the fields can only be filled by reflection; otherwise they stay null.
 */
package lib.goaltall.core.db.bean;

/**
 * 教师信息
 */
public class SysTeacher {

    private String personName;
    private String identityType;
    private String identityNo;
    private String mobilePhone;

    public String getPersonName() {
        return personName;
    }

    public String getIdentityType() {
        return identityType;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
