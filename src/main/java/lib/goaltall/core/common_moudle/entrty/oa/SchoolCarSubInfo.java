/*
 * Holds one vehicle record for a user, tied to the user's login code. It keeps the licence plate,
 * the user type, the userCode of the person who confirmed it, the vehicle's uid, and passenger,
 * contact and shuttle-bus details. Each value is stored and returned unchanged through plain
 * serializable accessors.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

public class SchoolCarSubInfo implements Serializable {

    private String id;

    private String userCode;//查询条件是用户登录名

    private String licensePlate;//车牌号

    /**
     * A primitive int, so an object that was never set reports 0, which is neither of the listed
     * values 1 and 2; callers cannot tell "not set" from an explicit 0.
     */
    private int userType;//用户类型 1:老师 2:学生

    private String checkId;//确认人的userCode

    private String uid;//该车辆对应的UID

    /**
     * Held as text, so callers must parse it before counting; a blank or non-numeric value is
     * accepted here without complaint.
     */
    private String ridNum;//页面填写的随乘人员数量

    private String contact;//联系人电话

    private String takeBus;//是否乘坐班车

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRidNum() {
        return ridNum;
    }

    public void setRidNum(String ridNum) {
        this.ridNum = ridNum;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTakeBus() {
        return takeBus;
    }

    public void setTakeBus(String takeBus) {
        this.takeBus = takeBus;
    }
}
