/*
 * Holds one OkHttpClient shared across the app, built when the class loads, with a 30-second
 * connect timeout and 60-second read and write timeouts.
 */
package lib.goaltall.core.base.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 共用的 OkHttpClient
 */
public class OkHttpClientUtil {

    public static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
}
