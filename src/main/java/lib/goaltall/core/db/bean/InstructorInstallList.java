package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * 辅导员评价的指导老师
 */
public class InstructorInstallList implements Serializable {
}
