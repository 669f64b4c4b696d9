/*
 * Callback that receives the list of Directory objects, each typed by T, produced by a filter.
 */
package lib.goaltall.core.widget.filepicker.callback;

import java.util.List;

import lib.goaltall.core.widget.filepicker.bean.Directory;

/**
 * 相对目录的筛选的回调
 *
 */

public interface FilterResultCallback<T> {
    void onResult(List<Directory<T>> directories);
}
