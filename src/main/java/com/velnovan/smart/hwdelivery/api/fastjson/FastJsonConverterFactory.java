/*
 * Retrofit converter factory that uses fastjson in both directions for every declared type.
 */
package com.velnovan.smart.hwdelivery.api.fastjson;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request bodies are written as JSON by fastjson; responses are unwrapped and parsed by
 * FastJsonResponseBodyConverter into the declared type.
 */
public class FastJsonConverterFactory extends Converter.Factory {

    /**
     * Every request body is sent with this JSON content type. BasicParamsInterceptor checks for
     * the json subtype before it reads the url key.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    private FastJsonConverterFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Claims every response type instead of returning null, so Retrofit never asks any later
        // factory.
        return new FastJsonResponseBodyConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Serializes any parameter object, so a ReqInfo goes out with its url field inside the
        // JSON.
        return value -> RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }
}
