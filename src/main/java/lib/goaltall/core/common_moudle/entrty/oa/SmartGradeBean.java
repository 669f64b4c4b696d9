package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

/**
 * 年级
 */
public class SmartGradeBean implements Serializable {
}
