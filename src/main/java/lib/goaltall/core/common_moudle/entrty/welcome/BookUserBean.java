/*
 * Leaf row of the contact tree: one person with id, name, phone, avatar and department code, plus
 * two UI flags. It implements MultiItemEntity but not IExpandable, so it has no children, and
 * every instance reports the USER row type.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lib.goaltall.core.base.adapter.SelectUserAdapter;

/**
 * 通讯录人员
 */
public class BookUserBean implements MultiItemEntity, Serializable {

    private String uid;//用户ID
    private String staffName;//姓名
    private String phone;//电话
    private String avatar;//头像
    /**
     * A plain code string; nothing in this class ties it to the AddBookBean list that holds this
     * person.
     */
    private String deptNumber;//部门编码
    /**
     * Kept per person and independent of the parent department's select flag.
     */
    private boolean select;//是否选中
    private boolean sign;//区域选择时为true，不显示电话和头像

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDeptNumber() {
        return deptNumber;
    }

    public void setDeptNumber(String deptNumber) {
        this.deptNumber = deptNumber;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    @Override
    public int getItemType() {
        return SelectUserAdapter.USER;
    }
}
