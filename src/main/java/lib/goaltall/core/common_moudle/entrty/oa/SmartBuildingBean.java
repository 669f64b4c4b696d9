package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

/**
 * 智慧楼宇
 */
public class SmartBuildingBean implements Serializable {
}
