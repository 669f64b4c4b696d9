package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * 辅导员评价的分项扣分
 */
public class SubitemWeightsInstallList implements Serializable {
}
