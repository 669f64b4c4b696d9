package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * 用户角色
 */
public class SysRoles implements Serializable {
}
