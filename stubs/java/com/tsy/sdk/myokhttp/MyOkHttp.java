// Stand-in for the MyOkHttp library: GET requests on a given OkHttp client, the reply parsed as a
// JSON object and handed to the JsonResponseHandler on the main thread.
package com.tsy.sdk.myokhttp;

import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyOkHttp {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;

    public MyOkHttp(OkHttpClient client) {
        this.client = client;
    }

    public GetBuilder get() {
        return new GetBuilder();
    }

    public class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public void enqueue(final JsonResponseHandler handler) {
            client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(handler, 0, "fail status=0, " + e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final int code = response.code();
                    final String body = response.body().string();
                    if (!response.isSuccessful()) {
                        fail(handler, code, "fail status=" + code);
                        return;
                    }
                    try {
                        // Only a reply body that parses as a JSON object reaches onSuccess here,
                        // and any other body goes to onFailure; the library's JsonResponseHandler
                        // also accepts a JSON array reply through an onSuccess overload, which
                        // this stub neither declares nor calls.
                        final JSONObject json = new JSONObject(body);
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onSuccess(code, json);
                            }
                        });
                    } catch (JSONException e) {
                        fail(handler, code, "fail parse jsonobject, body=" + body);
                    }
                }
            });
        }
    }

    private static void fail(final JsonResponseHandler handler, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, msg);
            }
        });
    }
}
