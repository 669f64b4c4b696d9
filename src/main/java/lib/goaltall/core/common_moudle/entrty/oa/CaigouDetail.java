/*
 * Serializable holder for one purchase line. All ten fields are strings, including the quantity
 * and the expected amount, so any number parsing is left to callers. Being Serializable lets it
 * travel whole in an Intent or Bundle extra.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

public class CaigouDetail implements Serializable {

    private String purchaseName;//物资名称
    private String purchaseModel;//规格型号
    private String purchaseGenre;//资产类别
    private String purchaseType;//所属类型
    private String units;//计量单位
    /**
     * Holds the quantity as text despite the field name.
     */
    private String purchaseModule;//申请数量
    private String storagePlace;//存放地点
    private String finName;//费用款项
    /**
     * Amount kept as text, so values such as "3" and "3.00" are not treated as equal here.
     */
    private String expectAmount;//预计占用金额
    private String useRequire;//用途及要求

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getPurchaseModel() {
        return purchaseModel;
    }

    public void setPurchaseModel(String purchaseModel) {
        this.purchaseModel = purchaseModel;
    }

    public String getPurchaseGenre() {
        return purchaseGenre;
    }

    public void setPurchaseGenre(String purchaseGenre) {
        this.purchaseGenre = purchaseGenre;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getPurchaseModule() {
        return purchaseModule;
    }

    public void setPurchaseModule(String purchaseModule) {
        this.purchaseModule = purchaseModule;
    }

    public String getStoragePlace() {
        return storagePlace;
    }

    public void setStoragePlace(String storagePlace) {
        this.storagePlace = storagePlace;
    }

    public String getFinName() {
        return finName;
    }

    public void setFinName(String finName) {
        this.finName = finName;
    }

    public String getExpectAmount() {
        return expectAmount;
    }

    public void setExpectAmount(String expectAmount) {
        this.expectAmount = expectAmount;
    }

    public String getUseRequire() {
        return useRequire;
    }

    public void setUseRequire(String useRequire) {
        this.useRequire = useRequire;
    }
}
