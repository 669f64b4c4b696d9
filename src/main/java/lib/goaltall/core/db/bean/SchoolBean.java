/*
 * One-field holder for a campus name, with a getter and a setter.
 */
package lib.goaltall.core.db.bean;

/**
 * 校区
 */
public class SchoolBean {

    private String campusName;

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }
}
