/*
 * Unchecked exception that carries a message and a numeric error code together, with an optional
 * cause.
 */
package com.velnovan.smart.hwdelivery.api;

/**
 * 接口异常: 服务器返回的错误(code 0)及网络、解析错误(1001-1005)
 */
public class BaseException extends RuntimeException {

    private int errorCode;
    /**
     * Holds the same text as getMessage(), kept in its own field for getErrorMsg.
     */
    private String errorMsg;

    public BaseException(String errorMsg, int errorCode) {
        super(errorMsg);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public BaseException(String errorMsg, Throwable cause, int errorCode) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
