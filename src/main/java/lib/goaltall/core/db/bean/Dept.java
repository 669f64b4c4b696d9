/*
 * Describes one department node whose children field holds further Dept objects, so a whole
 * department tree can be kept in memory from a single root. String fields carry names, numbers,
 * type, class, level, heads, phone and remark. The int fields isLeaf, appShow and validFlag are
 * primitives, so each reads as 0 until set. The class builds no tree itself: it does not fill
 * children, check isLeaf against the list, or relate parentNumber to any deptNumber, and leaves
 * all of that to whoever populates it.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a Dept also writes its children, recursively down the tree. This succeeds only while
 * the list assigned to children is of a serializable List class.
 */
public class Dept implements Serializable{

    private String id;
    private String deptName;
    private String deptFullName;
    private String deptNumber;
    private String path;
    /**
     * isLeaf is an int rather than a boolean, so values other than 0 and 1 are stored unchanged.
     * Nothing here limits its range.
     */
    private int isLeaf;
    private String parentNumber;
    private String deptType;
    private String deptClass;
    private String deptLevel;
    private String deptHeads;
    private String deptTel;
    /**
     * appShow and validFlag follow the same rule as isLeaf: any int is accepted, and 0 is returned
     * when the field was never set.
     */
    private int appShow;
    private String remark;
    private int validFlag;
    /**
     * Null until setChildren is called. A leaf may therefore carry either null or an empty list
     * here, and code walking the tree has to handle both.
     */
    private List<Dept> children;

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
    public String getDeptName() {
        return deptName;
    }

    public void setDeptFullName(String deptFullName) {
        this.deptFullName = deptFullName;
    }
    public String getDeptFullName() {
        return deptFullName;
    }

    public void setDeptNumber(String deptNumber) {
        this.deptNumber = deptNumber;
    }
    public String getDeptNumber() {
        return deptNumber;
    }

    public void setPath(String path) {
        this.path = path;
    }
    public String getPath() {
        return path;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }
    public int getIsLeaf() {
        return isLeaf;
    }

    public void setParentNumber(String parentNumber) {
        this.parentNumber = parentNumber;
    }
    public String getParentNumber() {
        return parentNumber;
    }

    public void setDeptType(String deptType) {
        this.deptType = deptType;
    }
    public String getDeptType() {
        return deptType;
    }

    public void setDeptClass(String deptClass) {
        this.deptClass = deptClass;
    }
    public String getDeptClass() {
        return deptClass;
    }

    public void setDeptLevel(String deptLevel) {
        this.deptLevel = deptLevel;
    }
    public String getDeptLevel() {
        return deptLevel;
    }

    public void setDeptHeads(String deptHeads) {
        this.deptHeads = deptHeads;
    }
    public String getDeptHeads() {
        return deptHeads;
    }

    public void setDeptTel(String deptTel) {
        this.deptTel = deptTel;
    }
    public String getDeptTel() {
        return deptTel;
    }

    public void setAppShow(int appShow) {
        this.appShow = appShow;
    }
    public int getAppShow() {
        return appShow;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    public String getRemark() {
        return remark;
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
    }
    public int getValidFlag() {
        return validFlag;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this node's children directly.
     */
    public List<Dept> getChildren() {
        return children;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show up in this node.
     */
    public void setChildren(List<Dept> children) {
        this.children = children;
    }
}
