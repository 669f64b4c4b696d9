/*
 * Serializable purchase line: item name, asset category, requested quantity, actual amount, cost
 * item, and whether a purchase order was generated. Every field is a string with a plain getter
 * and setter.
 */
package lib.goaltall.core.common_moudle.model;

import java.io.Serializable;

public class PurchaseDetailListEntity implements Serializable {

    private String purchaseName;//物资名称
    private String purchaseGenre;//资产类别
    /**
     * Holds the requested quantity as text, so counts come unparsed and need conversion before any
     * arithmetic.
     */
    private String purchaseModule;//申请数量
    /**
     * Amount kept as text; any sum must parse it first, and the decimals stay exactly as received.
     */
    private String actualAmount;//实际金额
    private String finName;//费用款项
    /**
     * A string rather than a boolean, so any flag text received is kept as is; this class does not
     * interpret it.
     */
    private String ifPurchaseOrder;//是否生成采购单

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    public String getPurchaseGenre() {
        return purchaseGenre;
    }

    public void setPurchaseGenre(String purchaseGenre) {
        this.purchaseGenre = purchaseGenre;
    }

    public String getPurchaseModule() {
        return purchaseModule;
    }

    public void setPurchaseModule(String purchaseModule) {
        this.purchaseModule = purchaseModule;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getFinName() {
        return finName;
    }

    public void setFinName(String finName) {
        this.finName = finName;
    }

    public String getIfPurchaseOrder() {
        return ifPurchaseOrder;
    }

    public void setIfPurchaseOrder(String ifPurchaseOrder) {
        this.ifPurchaseOrder = ifPurchaseOrder;
    }
}
