/*
 * Holds the reason, the length in days, and the start and end times of a login restriction.
 */
package com.velnovan.smart.hwdelivery.model;

/**
 * 限制登录信息
 */
public class RestrictionsDataBean {

    /**
     * restrictionsRemark：限制原因
     * restrictionsDay：限制天数
     * createTime：开始时间
     * endTime：结束时间
     */
    private String restrictionsRemark;
    /**
     * 0 until set.
     */
    private int restrictionsDay;
    /**
     * Times are kept as strings exactly as given; nothing here parses them.
     */
    private String createTime;
    private String endTime;

    public String getRestrictionsRemark() {
        return restrictionsRemark;
    }

    public void setRestrictionsRemark(String restrictionsRemark) {
        this.restrictionsRemark = restrictionsRemark;
    }

    public int getRestrictionsDay() {
        return restrictionsDay;
    }

    public void setRestrictionsDay(int restrictionsDay) {
        this.restrictionsDay = restrictionsDay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
