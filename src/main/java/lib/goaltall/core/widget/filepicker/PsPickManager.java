/*
 * Picks files in two ways. openFilePicker launches FilePickActivity with a Config and hands back
 * the chosen files through ResultHelper. getFiles queries the MediaStore files table on a
 * background thread, groups the matching paths by folder and posts the groups to the UI thread.
 * Both return results only through their callbacks.
 */
package lib.goaltall.core.widget.filepicker;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import lib.goaltall.core.result.ResultHelper;
import lib.goaltall.core.widget.filepicker.bean.Config;
import lib.goaltall.core.widget.filepicker.bean.Directory;
import lib.goaltall.core.widget.filepicker.bean.NormalFile;
import lib.goaltall.core.widget.filepicker.callback.FilterResultCallback;
import lib.goaltall.core.widget.filepicker.callback.OnLoadResultCallback;

/**
 * 文件选择：打开选择页并取回结果，以及从媒体库按后缀查找文件
 */
public class PsPickManager {

    /**
     * 打开 FilePickActivity，选好后以选中的文件列表回调，取消时不回调
     */
    public static void openFilePicker(FragmentActivity activity, Config config, final OnLoadResultCallback<NormalFile> callback) {
        Intent intent = new Intent(activity, FilePickActivity.class);
        // This key and "ResultPickFILE" below must match the keys FilePickActivity reads and
        // writes.
        intent.putExtra("CONFIG", config);
        new ResultHelper(activity).startForResult(intent, new ResultHelper.CallBack() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // resultCode is not checked; a missing intent or a missing list means the callback
                // is not called at all.
                ArrayList<NormalFile> list = data == null ? null : data.<NormalFile>getParcelableArrayListExtra("ResultPickFILE");
                if (list != null) {
                    callback.onResult(list);
                }
            }
        });
    }

    /**
     * 在后台查找路径以某个后缀结尾的文件（suffix 为空时查全部），按所在目录分组，在主线程回调
     */
    public static void getFiles(final FilePickActivity activity, final FilterResultCallback<NormalFile> callback, final String[] suffix) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder selection = new StringBuilder();
                String[] args = null;
                // A null or empty suffix array leaves the selection null, which matches every
                // file.
                if (suffix != null && suffix.length > 0) {
                    args = new String[suffix.length];
                    for (int i = 0; i < suffix.length; i++) {
                        // Joins one "LIKE ?" per suffix with OR, so two suffixes give "_data LIKE
                        // ? OR _data LIKE ?".
                        selection.append(i == 0 ? "" : " OR ").append(MediaStore.Files.FileColumns.DATA).append(" LIKE ?");
                        // A missing dot is added, so "pdf" and ".pdf" both become "%.pdf" and
                        // match paths ending in that suffix.
                        args[i] = "%" + (suffix[i].startsWith(".") ? suffix[i] : "." + suffix[i]);
                    }
                }
                // LinkedHashMap keeps folders in the order their first file appears; with the
                // newest-first sort, folders come ordered by their most recent file.
                final Map<String, Directory<NormalFile>> dirs = new LinkedHashMap<>();
                Cursor cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                        new String[]{MediaStore.Files.FileColumns.DATA},
                        args == null ? null : selection.toString(), args, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        // Rows without a path are skipped.
                        if (path == null) {
                            continue;
                        }
                        File file = new File(path);
                        // Files are grouped by full parent path, so two folders with the same name
                        // in different places stay separate.
                        Directory<NormalFile> dir = dirs.get(file.getParent());
                        if (dir == null) {
                            dir = new Directory<>();
                            dirs.put(file.getParent(), dir);
                        }
                        dir.getFiles().add(new NormalFile(file.getName(), path));
                    }
                    cursor.close();
                }
                // The callback always runs on the UI thread, with an empty list when nothing
                // matched or no cursor came back.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(new ArrayList<>(dirs.values()));
                    }
                });
            }
        }).start();
    }
}
