/*
 * Keeps one ScanCodeResultInterface in a lazily created single instance so separate parts of the
 * app can share it. Setting replaces any earlier listener, and the getter returns null until one
 * has been set.
 */
package com.velnovan.smart.hwdelivery.utils;

import com.velnovan.smart.hwdelivery.inter.ScanCodeResultInterface;

public class ScanCodeResultUtil {

    private static ScanCodeResultUtil mInstance;
    private ScanCodeResultInterface qRCodeResultInterface;

    private ScanCodeResultUtil() {

    }

    public static ScanCodeResultUtil getInstance() {
        if (mInstance == null) {
            synchronized (ScanCodeResultUtil.class) {
                if (mInstance == null) {
                    mInstance = new ScanCodeResultUtil();
                }
            }
        }
        return mInstance;
    }

    public ScanCodeResultInterface getqRCodeResultInterface() {
        return qRCodeResultInterface;
    }

    public void setqRCodeResultInterface(ScanCodeResultInterface qRCodeResultInterface) {
        this.qRCodeResultInterface = qRCodeResultInterface;
    }
}
