/*
 * One-method callback for a decoded ZXing Result, same as QRCodeResultInterface.
 */
package com.velnovan.smart.hwdelivery.inter;

import com.google.zxing.Result;

public interface ScanCodeResultInterface {

    /**
     * 二维码扫描结果回调
     * */
    void getResult(Result result);

}
