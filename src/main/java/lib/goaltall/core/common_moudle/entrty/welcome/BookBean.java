/*
 * Top level of the contact tree: a named group whose children are AddBookBean departments, which
 * in turn hold BookUserBean people. It reports level 0 and the GROUP row type, which tell it apart
 * from departments at level 1.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lib.goaltall.core.base.adapter.SelectUserAdapter;

/**
 * 通讯录分组，下级为部门
 */
public class BookBean implements MultiItemEntity, IExpandable<AddBookBean>, Serializable {

    private String deptName;//分组名称
    private List<AddBookBean> deptSorts;//部门
    /**
     * The select and expanded flags are independent; nothing here passes select down to the child
     * departments.
     */
    private boolean select;//是否选中
    private boolean expanded;//是否展开

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<AddBookBean> getDeptSorts() {
        return deptSorts;
    }

    public void setDeptSorts(List<AddBookBean> deptSorts) {
        this.deptSorts = deptSorts;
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
    public List<AddBookBean> getSubItems() {
        return deptSorts;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return SelectUserAdapter.GROUP;
    }
}
