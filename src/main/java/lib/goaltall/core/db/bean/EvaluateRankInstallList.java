package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * 辅导员评价排名
 */
public class EvaluateRankInstallList implements Serializable {
}
