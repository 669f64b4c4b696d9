/*
 * Maps an exception to a user message; HTTP status errors get a message prefixed with their code.
 */
package com.support.core.exception;

import com.alibaba.fastjson.JSONException;
import com.support.core.http.LibBaseHttp;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 把异常转换为提示信息，http 状态错误以状态码开头
 */
public class ExceptionHandler {

    public String handlerByException(Exception e) {
        if (e instanceof LibBaseHttp.HttpStatusException) {
            int code = ((LibBaseHttp.HttpStatusException) e).getCode();
            // For example, 502 falls to the default branch and gives "502:" followed by the
            // network error text. 404 and 500 share the server error text.
            switch (code) {
                case 401:
                    return "401:登录已过期,或您的帐号在别处登录,请您重新登录!";
                case 403:
                    return "403:无权限";
                case 408:
                    return "408:签名错误!";
                case 404:
                case 500:
                    return code + ":服务器请求异常,请稍候再试!";
                default:
                    return code + ":网络请求异常,请稍候再试!";
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接不可用,请检查网络设置";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时,请稍候尝试";
        } else if (e instanceof JSONException) {
            return "数据处理异常,请稍候尝试";
        } else if (e instanceof IOException) {
            return "数据流处理异常,请稍候尝试";
        }
        // Any other exception type ends here.
        return "业务处理异常,请稍候尝试";
    }
}
