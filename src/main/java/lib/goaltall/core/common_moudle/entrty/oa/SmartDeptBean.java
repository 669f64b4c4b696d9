package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

/**
 * 院系
 */
public class SmartDeptBean implements Serializable {
}
