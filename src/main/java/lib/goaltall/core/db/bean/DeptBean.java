package lib.goaltall.core.db.bean;

/**
 * 选择教师时的部门
 */
public class DeptBean {
}
