/*
 * Declares a single callback that receives a decoded ZXing scan Result.
 */
package com.velnovan.smart.hwdelivery.inter;

import com.google.zxing.Result;

public interface QRCodeResultInterface {

    /**
     * 二维码扫描结果回调
     * */
    void getResult(Result result);

}
