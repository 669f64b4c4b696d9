package lib.goaltall.core.common_moudle.entrty.oa;

/**
 * 活动报名留言
 */
public class BaomingLiuyan {
}
