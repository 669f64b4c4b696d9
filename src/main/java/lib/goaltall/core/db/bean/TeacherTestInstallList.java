package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * 辅导员评价的老师意见
 */
public class TeacherTestInstallList implements Serializable {
}
