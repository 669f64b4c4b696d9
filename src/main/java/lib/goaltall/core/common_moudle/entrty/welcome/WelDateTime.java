package lib.goaltall.core.common_moudle.entrty.welcome;

/**
 * 迎新时间
 */
public class WelDateTime {
}
