/*
 * Sends HTTP requests on a shared OkHttp client and turns responses into typed objects with
 * fastjson. The builder methods either send an object as JSON with any method or send a multipart
 * form, and both hand the built request to send. Build errors, network failures, non-2xx statuses
 * and parse errors all go through failure. Success and failure are both posted to the main thread,
 * so each request ends in one listener call on the UI thread.
 */
package com.support.core.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：后台线程执行，返回内容按 clazz 解析后回到主线程
 */
public class LibBaseHttp {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    /**
     * One client serves all requests, so connections are pooled. Connecting times out after 30
     * seconds; reading and writing time out after 60.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so runnables posted from OkHttp's worker threads run on the UI
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * POST 参数对象的 JSON，参数为 null 时请求体为空
     */
    public static <T> void sendJsonRequest(Object param, String url, Class<T> clazz, IDataListener<T> listener) {
        sendJsonRequestMethod(param, url, "POST", clazz, listener);
    }

    public static <T> void sendJsonRequestMethod(Object param, String url, String method, Class<T> clazz, IDataListener<T> listener) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            // GET is matched in any letter case and sends no body; the param is ignored.
            if ("GET".equalsIgnoreCase(method)) {
                builder.get();
            } else {
                // Other methods are upper-cased, e.g. "put" becomes "PUT". A null param sends an
                // empty body with the JSON type. A null method throws here and is reported through
                // the catch below.
                builder.method(method.toUpperCase(), RequestBody.create(JSON_TYPE, param == null ? "" : JSON.toJSONString(param)));
            }
            request = builder.build();
        } catch (Exception e) {
            failure(listener, e);
            return;
        }
        send(request, clazz, listener);
    }

    /**
     * 表单上传，File 类型的值作为文件，其余作为字段
     */
    public static <T> void uploadFile(HashMap<String, ?> params, String url, Class<T> clazz, IDataListener<T> listener) {
        Request request;
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // A null params map throws inside the try and is reported as a failure.
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
                } else if (value != null) {
                    body.addFormDataPart(entry.getKey(), value.toString());
                }
            }
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (Exception e) {
            failure(listener, e);
            return;
        }
        send(request, clazz, listener);
    }

    private static <T> void send(Request request, final Class<T> clazz, final IDataListener<T> listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read in every case. For a non-2xx response it is then dropped,
                    // and only the code and message go into the exception that the catch reports.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        throw new HttpStatusException(response.code(), response.message());
                    }
                    // Parsing happens on the worker thread, and only the finished result is handed
                    // to the UI thread.
                    final T result = JSON.parseObject(body, clazz);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    failure(listener, e);
                } finally {
                    // Closing in finally releases the connection on success and on every failure
                    // path.
                    response.close();
                }
            }
        });
    }

    private static void failure(final IDataListener<?> listener, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(e);
            }
        });
    }

    /**
     * 非 2xx 的响应，信息以状态码开头，如 "401:Unauthorized"
     */
    public static class HttpStatusException extends IOException {

        /**
         * The status code is kept separately so handlers can switch on it without parsing the
         * message.
         */
        private int code;

        public HttpStatusException(int code, String message) {
            super(code + ":" + message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
