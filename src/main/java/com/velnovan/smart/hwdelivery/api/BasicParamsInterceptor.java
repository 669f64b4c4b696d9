package com.velnovan.smart.hwdelivery.api;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Every ApiServer call goes to the fixed base URL and carries its real address in the body's
 * "url" field (JSON key, form field or multipart part). The request is sent to that address with
 * the body unchanged; a body without a usable url goes out as it came.
 */
public class BasicParamsInterceptor implements Interceptor {

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = getBodyUrl(request.body());
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl != null) {
            request = request.newBuilder().url(httpUrl).build();
        }
        return chain.proceed(request);
    }

    private String getBodyUrl(RequestBody body) throws IOException {
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                if ("url".equals(formBody.name(i))) {
                    return formBody.value(i);
                }
            }
        } else if (body instanceof MultipartBody) {
            for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                String disposition = part.headers() == null ? null : part.headers().get("Content-Disposition");
                if (disposition != null && disposition.contains("name=\"url\"")) {
                    return bodyToString(part.body());
                }
            }
        } else if (body != null) {
            MediaType type = body.contentType();
            if (type != null && "json".equals(type.subtype())) {
                return JSON.parseObject(bodyToString(body)).getString("url");
            }
        }
        return null;
    }

    private String bodyToString(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    public static class Builder {

        public BasicParamsInterceptor build() {
            return new BasicParamsInterceptor();
        }
    }
}
