/*
 * Defines callbacks for an OSS object upload: success with a file token, failure, and progress.
 */
package com.velnovan.smart.hwdelivery.inter;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 功能描述：OSS回调接口
 */
public interface ALiCallBack {
    // 成功回调
    void onSuccess(PutObjectRequest request, PutObjectResult result, String fileToken);
    void onError(PutObjectRequest request, ClientException clientException, ServiceException serviceException);
    /**
     * Sizes are long, so counts past the int range do not overflow.
     */
    void process(long currentSize, long totalSize);
}
