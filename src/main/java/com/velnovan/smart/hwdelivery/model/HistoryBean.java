/*
 * Holds order totals kept as Strings, plus a list of OrderListHistoryBean entries. It only stores
 * values, and one getter turns null into "0".
 */
package com.velnovan.smart.hwdelivery.model;

import java.util.List;

public class HistoryBean {

    private String timeOutCount;
    private String orderTotal;
    private String orderPaidTotal;
    private String settled;
    private String unsettlement;
    private List<OrderListHistoryBean> distributionOrderList;


    /**
     * Null reads as "0", so callers get a string here. The other totals have no default and may
     * return null.
     */
    public String getTimeOutCount() {
        return timeOutCount == null ? "0" : timeOutCount;
    }

    public void setTimeOutCount(String timeOutCount) {
        this.timeOutCount = timeOutCount;
    }

    /**
     * Returns the stored list reference, which may be null. The setter keeps the caller's own list
     * without copying, so changes made through either reference are shared.
     */
    public List<OrderListHistoryBean> getDistributionOrderList() {
        return distributionOrderList;
    }

    public void setDistributionOrderList(List<OrderListHistoryBean> distributionOrderList) {
        this.distributionOrderList = distributionOrderList;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getOrderPaidTotal() {
        return orderPaidTotal;
    }

    public void setOrderPaidTotal(String orderPaidTotal) {
        this.orderPaidTotal = orderPaidTotal;
    }

    public String getSettled() {
        return settled;
    }

    public void setSettled(String settled) {
        this.settled = settled;
    }

    public String getUnsettlement() {
        return unsettlement;
    }

    public void setUnsettlement(String unsettlement) {
        this.unsettlement = unsettlement;
    }
}
