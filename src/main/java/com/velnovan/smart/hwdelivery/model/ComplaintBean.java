/*
 * Carries a merchant's name, phone and complaint count as a plain mutable holder; unlike the other
 * complaint classes, it does not implement Serializable.
 */
package com.velnovan.smart.hwdelivery.model;

public class ComplaintBean {

    /**
     * merchantName：商户名称
     * merchantTotal：商户投诉数
     * merchantPhone：商户电话
     */

    private String merchantName;
    /**
     * An int count, so an unset total reads 0.
     */
    private int merchantTotal;
    private String merchantPhone;

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public int getMerchantTotal() {
        return merchantTotal;
    }

    public void setMerchantTotal(int merchantTotal) {
        this.merchantTotal = merchantTotal;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
