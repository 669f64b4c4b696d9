/*
 * Wraps DownloadUtil so that progress, failure and completion are each reposted through one static
 * main-Looper Handler before reaching the listener. The short form derives a file name from the
 * URL and delegates to the full form, which chooses the directory. installApkN is separate and
 * hands a package file to the system installer.
 */
package lib.goaltall.core.db.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.support.core.utils.DownloadUtil;

import java.io.File;

/**
 * 文件下载与安装包安装，下载回调都在主线程
 */
public class DownLoadHelper {

    /**
     * Bound to the main Looper when the class loads, so it can be posted to from any thread and is
     * shared by all downloads.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static abstract class DownloadListener {

        /**
         * @param progress 0-100
         */
        public abstract void onProgress(String url, int progress);

        public abstract void onFail(String url, String msg);

        public abstract void onFinishDownload(String url, File outFile);
    }

    /**
     * 文件名取下载地址最后一段
     */
    public static void downLoadFile(Context context, String url, DownloadListener listener) {
        // getLastPathSegment ignores the query, so …/files/a.apk?v=2 gives a.apk; a URL with no
        // path segment gives null, hence the fallback name.
        String name = Uri.parse(url).getLastPathSegment();
        downLoadFile(context, url, name == null ? "download" : name, listener);
    }

    /**
     * 保存到应用的下载目录
     */
    public static void downLoadFile(Context context, final String url, String fileName, final DownloadListener listener) {
        // App-specific external storage needs no storage permission; it is null when that storage
        // is unavailable, so internal files are used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // The result is ignored; a directory that already exists is fine.
        dir.mkdirs();
        DownloadUtil.get().download(url, dir.getPath(), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinishDownload(url, file);
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(url, progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed(final Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // getMessage can be null, so onFail may receive a null msg.
                        listener.onFail(url, e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 打开安装界面，7.0 以上通过 FileProvider（授权名为 包名.fileprovider）给出文件
     */
    public static void installApkN(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider throws IllegalArgumentException unless this authority matches a
            // declared provider.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            // Gives the installer temporary read access to the content URI, without which it
            // cannot open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
