package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * 辅导员评价的学生评价
 */
public class StudentEvaluateInstallList implements Serializable {
}
