package lib.goaltall.core.base.ui.helper;

/**
 * 时间格式化工具，同 com.velnovan.smart.hwdelivery.utils.LKDateTimeUtil
 * （formatDateTime(long, String)、getTimeMill(String) 按 yyyy-MM-dd HH:mm:ss 解析）
 */
public class LKDateTimeUtil extends com.velnovan.smart.hwdelivery.utils.LKDateTimeUtil {
}
