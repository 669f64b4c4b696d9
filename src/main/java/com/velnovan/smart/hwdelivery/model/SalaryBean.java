/*
 * Carries one distribution entry's settlement figures: wages and completed amount as doubles,
 * deductions and counts as ints, a package count and a list of ids. It is a plain holder with no
 * logic, so realWages is stored as received and is never recomputed from completionAmount minus
 * the deductions. Unlike RealTimeMonitoringBean, it does not implement Serializable.
 */
package com.velnovan.smart.hwdelivery.model;

import java.util.List;

public class SalaryBean {

    /**
     * Money values are doubles, so sums can pick up binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before display.
     */
    private double realWages;//实得工资

    private String distributionName;//配送名称
    private String distributionNumber;

    /**
     * Primitive ints default to 0, so a missing deduction or count reads as zero, not as absent.
     */
    private int timeoutDeduction;//超时扣款
    private int complaintDeduction;//投诉扣款

    private int complaintCount;//投诉次数
    private int timeoutCount;//超时次数
    private double completionAmount;//完成金额

    public double getRealWages() {
        return realWages;
    }

    public void setRealWages(double realWages) {
        this.realWages = realWages;
    }

    public int getComplaintDeduction() {
        return complaintDeduction;
    }

    public void setComplaintDeduction(int complaintDeduction) {
        this.complaintDeduction = complaintDeduction;
    }

    public double getCompletionAmount() {
        return completionAmount;
    }

    public void setCompletionAmount(double completionAmount) {
        this.completionAmount = completionAmount;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public String getDistributionNumber() {
        return distributionNumber;
    }

    public void setDistributionNumber(String distributionNumber) {
        this.distributionNumber = distributionNumber;
    }

    public int getTimeoutDeduction() {
        return timeoutDeduction;
    }

    public void setTimeoutDeduction(int timeoutDeduction) {
        this.timeoutDeduction = timeoutDeduction;
    }

    public int getComplaintCount() {
        return complaintCount;
    }

    public void setComplaintCount(int complaintCount) {
        this.complaintCount = complaintCount;
    }

    public int getTimeoutCount() {
        return timeoutCount;
    }

    public void setTimeoutCount(int timeoutCount) {
        this.timeoutCount = timeoutCount;
    }

    private int packageNumber;//包配餐时候的套数

    public int getPackageNumber() {
        return packageNumber;
    }

    public void setPackageNumber(int packageNumber) {
        this.packageNumber = packageNumber;
    }

    /**
     * The only reference-type field besides the two strings; it stays null unless set, and the
     * getter returns the stored list itself.
     */
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
