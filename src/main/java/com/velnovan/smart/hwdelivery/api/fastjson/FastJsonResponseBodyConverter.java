/*
 * Converts an HTTP response body into T by reading it as UTF-8 JSON and checking a boolean "flag"
 * field, throwing BaseException with the "shortMessage" text when the flag is false. Otherwise it
 * parses the "data" field, or "datas" when "data" is absent, into the target type, and closes the
 * body and source whatever the outcome.
 */
package com.velnovan.smart.hwdelivery.api.fastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.velnovan.smart.hwdelivery.api.BaseException;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {

    private Type type;

    FastJsonResponseBodyConverter(Type type) {
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The whole body is read into one string before any parsing, so the entire payload is held
        // in memory.
        BufferedSource bufferedSource = Okio.buffer(value.source());
        String tempStr = bufferedSource.readUtf8();
        try{
            JSONObject object=JSON.parseObject(tempStr);
            // getBoolean yields a Boolean, so a missing "flag" unboxes null into a
            // NullPointerException, which the catch below turns into a JSONException.
            boolean flag=object.getBoolean("flag");
            if(!flag){
                String errormsg=object.getString("shortMessage");
                throw new BaseException(errormsg, 0);
            }
            Object data=object.get("data");
            Object datas=object.get("datas");
            // With neither field present the result is an empty string passed through an unchecked
            // cast to T.
            if(datas==null&&data==null){
                return (T)"";
            }else if(data==null) {
                return JSON.parseObject(object.getString("datas"),type, Feature.SupportNonPublicField);
            }else {
                // A string "data" is returned as it is, without being parsed into the target type.
                if(data instanceof String){//防止data 为String tyep 异常
                    return (T)data;
                }else {
                    return JSON.parseObject(object.getString("data"), type, Feature.SupportNonPublicField);
                }
            }
        }catch (Exception e){
            // A BaseException is rethrown as a new one with the same message and code 0. Any other
            // failure, parsing included, becomes a JSONException carrying the original message.
            if(e instanceof BaseException){
                throw new BaseException(((BaseException) e).getErrorMsg(), 0);
            }else {
                throw new JSONException(e.getMessage());
            }
        }finally {
            // Runs on success and on every exception, so both the body and the buffered source are
            // always released.
            value.close();
            bufferedSource.close();
        }
    }

}
