/*
 * Holds an order summary: totals and settlement figures as strings, plus a list of OrderListBean
 * rows, all stored exactly as set. Unlike OrderNewInfoBean, it does not implement Serializable.
 */
package com.velnovan.smart.hwdelivery.model;

import java.util.List;

public class OverTimeBean {

    private String orderTotal;
    private String orderPaidTotal;
    private String settled;
    private String unsettlement;

    /**
     * Substitutes "0" when the field is null, so this getter never returns null, while the other
     * totals still return null until set.
     */
    public String getTimeOutCount() {
        return timeOutCount == null ?"0":timeOutCount ;
    }

    public void setTimeOutCount(String timeOutCount) {
        this.timeOutCount = timeOutCount;
    }

    private String timeOutCount;

    /**
     * The list is stored by reference, not copied.
     */
    private List<OrderListBean> distributionOrderList;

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

    public List<OrderListBean> getDistributionOrderList() {
        return distributionOrderList;
    }

    public void setDistributionOrderList(List<OrderListBean> distributionOrderList) {
        this.distributionOrderList = distributionOrderList;
    }

}
