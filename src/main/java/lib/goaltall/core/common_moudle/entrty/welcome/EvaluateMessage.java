package lib.goaltall.core.common_moudle.entrty.welcome;

import java.io.Serializable;

/**
 * 测评信息
 */
public class EvaluateMessage implements Serializable {
}
