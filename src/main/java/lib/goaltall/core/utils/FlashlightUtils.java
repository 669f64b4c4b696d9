package lib.goaltall.core.utils;

/**
 * 闪光灯，同 com.velnovan.smart.hwdelivery.utils.FlashlightUtils（isFlashlightEnable：设备是否有闪光灯）
 */
public class FlashlightUtils extends com.velnovan.smart.hwdelivery.utils.FlashlightUtils {
}
