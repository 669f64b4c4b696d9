package lib.goaltall.core.common_moudle.entrty.proc;

import java.io.Serializable;

/**
 * Serializable holder for one selectable vehicle. It stores identity, plate, type, brand, model,
 * photo URL and booked time spans, all as strings.
 */
public class SelCarList implements Serializable {

    private String id;
    private String plateNumbers;//车牌
    private String vehicleType;//车辆类型
    private String vehicleBrand;//品牌
    private String vehicleModels;//型号
    private String picUrl;//照片
    /**
     * Raw text in the form start=end, with spans separated by commas. Nothing here splits or
     * checks it.
     */
    private String hodingTime;//占用时间 开始=结束,...

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlateNumbers() {
        return plateNumbers;
    }

    public void setPlateNumbers(String plateNumbers) {
        this.plateNumbers = plateNumbers;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleModels() {
        return vehicleModels;
    }

    public void setVehicleModels(String vehicleModels) {
        this.vehicleModels = vehicleModels;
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
