/*
 * Lazily created singleton that downloads a URL into saveDir/fileName with one shared OkHttp
 * client. The body is streamed to disk in 2 KB chunks, with percent progress reported when the
 * length is known, and on any failure the partial file is deleted. All listener calls run on
 * OkHttp's worker thread, so the caller must post any UI updates.
 */
package com.support.core.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载，回调在后台线程
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param saveDir  保存目录
     * @param fileName 保存的文件名
     */
    public void download(String url, final String saveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors arrive here before any file is created.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The target file is opened before the status check. A non-2xx response therefore
                // still creates or truncates it, and the catch then deletes it.
                File file = new File(saveDir, fileName);
                byte[] buf = new byte[2048];
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    if (!response.isSuccessful()) {
                        throw new IOException(response.code() + ":" + response.message());
                    }
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported.
                    long total = response.body().contentLength();
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // sum * 100 is computed in long arithmetic, e.g. 512000 of 1024000
                            // bytes gives 50.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    // try-with-resources has already closed both streams, so the file can be
                    // deleted. A missing directory also lands here.
                    file.delete();
                    listener.onDownloadFailed(e);
                    return;
                } finally {
                    response.close();
                }
                // Reached only when no exception occurred, after the response is closed, so each
                // download ends in one success call or one failure call.
                listener.onDownloadSuccess(file);
            }
        });
    }

    public interface OnDownloadListener {

        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度 0-100
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
