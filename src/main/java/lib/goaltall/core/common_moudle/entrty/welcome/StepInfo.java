/*
 * Carries the state of one reporting step: a type, the steps and their status as strings, a
 * boolean flag, and a description of the current step. The constructor sets the three strings to
 * empty and the flag to false, so reading them needs no null check, but currentStepDescription
 * stays null until it is set.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import java.io.Serializable;

public class StepInfo implements Serializable {



    /**
     * These four fields are package-private, so classes in this package can read or write them
     * directly without the accessors.
     */
    String reportType;
    String reportingSteps;
    String reportStepStatus; //步骤状态
    boolean reportTeacher; //是否填写辅导员

    private String currentStepDescription;


    public StepInfo() {
        reportType = "";
        reportingSteps = "";
        reportStepStatus = "";
        reportTeacher = false;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getReportingSteps() {
        return reportingSteps;
    }

    public void setReportingSteps(String reportingSteps) {
        this.reportingSteps = reportingSteps;
    }

    public String getReportStepStatus() {
        return reportStepStatus;
    }

    public void setReportStepStatus(String reportStepStatus) {
        this.reportStepStatus = reportStepStatus;
    }

    public boolean isReportTeacher() {
        return reportTeacher;
    }

    public void setReportTeacher(boolean reportTeacher) {
        this.reportTeacher = reportTeacher;
    }

    public String getCurrentStepDescription() {
        return currentStepDescription;
    }

    public void setCurrentStepDescription(String currentStepDescription) {
        this.currentStepDescription = currentStepDescription;
    }
}
