/*
 * Middle level of a three-level expandable tree drawn by SelectUserAdapter: a department whose
 * children are BookUserBean people, placed under a BookBean group. The adapter takes the row kind
 * from getItemType and the depth from getLevel. It expands the row by reading getSubItems.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lib.goaltall.core.base.adapter.SelectUserAdapter;

/**
 * 通讯录部门，下级为人员
 */
public class AddBookBean implements MultiItemEntity, IExpandable<BookUserBean>, Serializable {

    private String id;//部门ID
    private String deptName;//部门名称
    private List<BookUserBean> addressBookList;//人员
    private boolean select;//是否选中
    private boolean expanded;//是否展开

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<BookUserBean> getAddressBookList() {
        return addressBookList;
    }

    public void setAddressBookList(List<BookUserBean> addressBookList) {
        this.addressBookList = addressBookList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<BookUserBean> getSubItems() {
        return addressBookList;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    @Override
    public int getItemType() {
        return SelectUserAdapter.DEPT;
    }
}
