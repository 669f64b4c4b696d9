/*
 * Builds one shared Retrofit service for the server API. The first getInstance call runs the
 * private constructor. It assembles an OkHttp client whose interceptors run in the order added,
 * basic params first and then a timing logger, with ten-second connect and read timeouts. It also
 * adds a FastJson converter and an RxJava2 call adapter, so ApiServer methods return Flowable
 * streams. Callers then reuse the single ApiServer proxy from getApiService.
 */
package com.velnovan.smart.hwdelivery.api;

import android.util.Log;

import com.velnovan.smart.hwdelivery.api.fastjson.FastJsonConverterFactory;
import com.velnovan.smart.hwdelivery.utils.AppUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiRetrofit {

    private static final String TAG = "ApiRetrofit";
    private ApiServer apiServer;
    private Interceptor interceptor;
    private final String BASE_SERVER_URL = "https://wanandroid.com/";
    /**
     * Added before the logging interceptor, so the logger prints whatever request this interceptor
     * passes down the chain.
     */
    private BasicParamsInterceptor paramsInterceptor = new BasicParamsInterceptor.Builder().build();

    private static ApiRetrofit apiRetrofit;

    public static ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            synchronized (Object.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    private ApiRetrofit() {
        interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Long t1 = System.currentTimeMillis();
                // The elapsed time covers the rest of the chain, including the network; a start of
                // 1000 and an end of 1350 logs 350 milliseconds.
                Response response = chain.proceed(chain.request());
                Long t2 = System.currentTimeMillis();
                long responseTime = t2 - t1;
                MediaType mediaType = response.body().contentType();
                // string() reads and closes the body, which can be read only once, so the response
                // is rebuilt below with a fresh body of the same media type; otherwise the
                // converter would find the body already consumed.
                String content = response.body().string();
                Log.e(TAG, "----------Request Start----------------");
                Log.e(TAG, "| " + request.toString() + request.headers().toString());
                Log.e(TAG, "| Response:" + AppUtils.unicodeToUTF_8(content));
                Log.e(TAG, "----------Request End:" + responseTime + "毫秒----------");
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }
        };

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(paramsInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_SERVER_URL)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();

        // Created once per instance; each later getApiService call returns this same proxy.
        apiServer = retrofit.create(ApiServer.class);
    }

    public ApiServer getApiService() {
        return apiServer;
    }
}
