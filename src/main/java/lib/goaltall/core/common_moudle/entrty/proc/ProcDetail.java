/*
 * Gathers one process's details into a single Serializable bean: two boolean flags, an
 * ActivitiProcessMessage, a bean string, an image path, and lists of history, status, task and
 * user entries. Each boolean has both a get- and an is- reader that return the same field, so code
 * using either naming convention sees the same value. List setters keep the caller's list
 * reference, so later changes to that list show through the getters.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance works only if ActivitiProcessMessage and every element type held in the
 * four lists are serializable as well.
 */
public class ProcDetail implements Serializable {

    /**
     * Starts as false, like enableStatus, until its setter is called.
     */
    private boolean enableCarbo;
    private boolean enableStatus;
    private ActivitiProcessMessage activitiProcessMessage;
    private String bean;
    private String imagePath;
    private List<HistoryList> historyList;
    private List<AvtivitiStatusList> avtivitiStatusList;
    private List<TaskUserDoList> taskUserDoList;
    private List<SysUserList> sysUserList;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setEnableCarbo(boolean enableCarbo) {
        this.enableCarbo = enableCarbo;
    }

    /**
     * Returns the same field as isEnableCarbo. JavaBeans introspection prefers the is- form for a
     * boolean property, so both readers resolve to the one "enableCarbo" property.
     */
    public boolean getEnableCarbo() {
        return enableCarbo;
    }

    public void setHistoryList(List<HistoryList> historyList) {
        this.historyList = historyList;
    }

    public List<HistoryList> getHistoryList() {
        return historyList;
    }

    public void setAvtivitiStatusList(List<AvtivitiStatusList> avtivitiStatusList) {
        this.avtivitiStatusList = avtivitiStatusList;
    }

    public List<AvtivitiStatusList> getAvtivitiStatusList() {
        return avtivitiStatusList;
    }

    public void setEnableStatus(boolean enableStatus) {
        this.enableStatus = enableStatus;
    }

    public boolean getEnableStatus() {
        return enableStatus;
    }

    public void setTaskUserDoList(List<TaskUserDoList> taskUserDoList) {
        this.taskUserDoList = taskUserDoList;
    }

    public List<TaskUserDoList> getTaskUserDoList() {
        return taskUserDoList;
    }

    public void setActivitiProcessMessage(ActivitiProcessMessage activitiProcessMessage) {
        this.activitiProcessMessage = activitiProcessMessage;
    }

    public ActivitiProcessMessage getActivitiProcessMessage() {
        return activitiProcessMessage;
    }

    public void setSysUserList(List<SysUserList> sysUserList) {
        this.sysUserList = sysUserList;
    }

    public List<SysUserList> getSysUserList() {
        return sysUserList;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getBean() {
        return bean;
    }

    /**
     * Duplicates getEnableCarbo over the same field, so changing one reader without the other
     * would make them disagree.
     */
    public boolean isEnableCarbo() {
        return enableCarbo;
    }

    /**
     * Duplicates getEnableStatus, reading the same enableStatus field.
     */
    public boolean isEnableStatus() {
        return enableStatus;
    }


}
