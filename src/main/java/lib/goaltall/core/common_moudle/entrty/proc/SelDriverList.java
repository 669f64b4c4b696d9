/*
 * Plain serializable holder for one driver: id, name, licence type, years of driving, phone, photo
 * link and the times already taken, each a string with its own getter and setter.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

import java.io.Serializable;

public class SelDriverList implements Serializable {

    private String id;
    private String driverName;//司机
    private String drivingType;//驾照类型
    /**
     * Kept as text, so no numeric check or arithmetic happens here.
     */
    private String drivingYears;//驾龄
    private String tel;//电话
    private String picUrl;//照片
    /**
     * Stored exactly as given; this class does no splitting or checking of the start=end pairs.
     */
    private String hodingTime;//占用时间 开始=结束,...

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public String getDrivingYears() {
        return drivingYears;
    }

    public void setDrivingYears(String drivingYears) {
        this.drivingYears = drivingYears;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getHodingTime() {
        return hodingTime;
    }

    public void setHodingTime(String hodingTime) {
        this.hodingTime = hodingTime;
    }
}
