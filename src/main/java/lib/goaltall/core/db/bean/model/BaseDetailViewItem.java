/*
 * Describes one detail entry: a label and value pair, a CommonModuleEnum naming the component
 * kind, some display flags and a nested viewList. Because of viewList, one item can also act as a
 * titled group that holds child items. A list of these, such as BaseDetailModel's groupList, can
 * therefore hold groups whose rows sit in each viewList. Instances are plain data with getters and
 * setters, and nothing here renders or validates them.
 */
package lib.goaltall.core.db.bean.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.db.bean.comenum.CommonModuleEnum;

/**
 * 描述：基础详情模型
 */

public class BaseDetailViewItem implements Serializable {
    private String groupTitle = "";
    /**
     * Null unless it is set by the four-argument constructor or by setModule; the no-arg and
     * two-argument constructors leave it null.
     */
    private CommonModuleEnum module;
    /**
     * A raw Class value that is set only through setCla; toString leaves it out.
     */
    private Class cla;
    /**
     * Package-private and starts empty, so child items can be appended directly; toString prints
     * it recursively through each child's own toString.
     */
    List<BaseDetailViewItem> viewList = new ArrayList<>();
    private String lablelStr = "";
    private String valStr = "";
    private String color = "";
    /**
     * Defaults to true, so items built by the no-arg or two-argument constructor count as editable
     * until setEdit(false) is called.
     */
    private boolean isEdit = true;
    private boolean showLine = true;   //底部线显示
    private boolean isBole = false;
    private String lableTextColor = "";

    public BaseDetailViewItem() {
    }

    /**
     * Sets only the label and the value; module stays null, isEdit and showLine stay true, and
     * isBole stays false.
     */
    public BaseDetailViewItem(String lablelStr, String valStr) {
        this.lablelStr = lablelStr;
        this.valStr = valStr;
    }

    public BaseDetailViewItem(CommonModuleEnum module, String lablelStr, String valStr, boolean isEdit) {
        this.module = module;
        this.lablelStr = lablelStr;
        this.valStr = valStr;
        this.isEdit = isEdit;
    }

    public Class getCla() {
        return cla;
    }

    public void setCla(Class cla) {
        this.cla = cla;
    }

    public String getLableTextColor() {
        return lableTextColor;
    }

    public void setLableTextColor(String lableTextColor) {
        this.lableTextColor = lableTextColor;
    }

    public String getLablelStr() {
        return lablelStr;
    }

    public void setLablelStr(String lablelStr) {
        this.lablelStr = lablelStr;
    }

    public String getValStr() {
        return valStr;
    }

    public void setValStr(String valStr) {
        this.valStr = valStr;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }


    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public List<BaseDetailViewItem> getViewList() {
        return viewList;
    }

    public void setViewList(List<BaseDetailViewItem> viewList) {
        this.viewList = viewList;
    }

    public CommonModuleEnum getModule() {
        return module;
    }

    public void setModule(CommonModuleEnum module) {
        this.module = module;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isBole() {
        return isBole;
    }

    public void setBole(boolean bole) {
        isBole = bole;
    }

    /**
     * Prints every field except cla, and nested viewList entries print through their own toString,
     * so deep trees give long output.
     */
    @Override
    public String toString() {
        return "BaseDetailViewItem{" +
                "groupTitle='" + groupTitle + '\'' +
                ", module=" + module +
                ", viewList=" + viewList +
                ", lablelStr='" + lablelStr + '\'' +
                ", valStr='" + valStr + '\'' +
                ", color='" + color + '\'' +
                ", isEdit=" + isEdit +
                ", showLine=" + showLine +
                ", isBole=" + isBole +
                ", lableTextColor='" + lableTextColor + '\'' +
                '}';
    }
}
