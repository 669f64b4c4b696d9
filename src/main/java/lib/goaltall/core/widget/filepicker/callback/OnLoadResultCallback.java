package lib.goaltall.core.widget.filepicker.callback;

import java.util.ArrayList;

/**
 * Load file search results
 *
 */

public interface OnLoadResultCallback<T> {
    /**
     * Delivers the loaded search results as a list of type T.
     */
    void onResult(ArrayList<T> result);
}
