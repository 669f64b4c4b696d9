/*
 * Plain holder of a courier's name and complaint count.
 */
package com.velnovan.smart.hwdelivery.model;

/**
 * Per-courier complaint tally.
 */
public class CompaintDeliveryBean {

    /**
     * distributionName：配送员名称
     * merchantTotal：配送员投诉数
     */
    private String distributionName;
    /**
     * Stays 0 until set, so an unset count reads as zero complaints.
     */
    private int merchantTotal;

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public int getMerchantTotal() {
        return merchantTotal;
    }

    public void setMerchantTotal(int merchantTotal) {
        this.merchantTotal = merchantTotal;
    }
}
