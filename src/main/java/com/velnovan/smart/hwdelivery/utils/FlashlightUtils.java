/*
 * Tells whether the device reports a camera flash, using the package manager's feature list.
 */
package com.velnovan.smart.hwdelivery.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class FlashlightUtils {

    //判断设备是否有闪光灯
    public static boolean isFlashlightEnable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}
