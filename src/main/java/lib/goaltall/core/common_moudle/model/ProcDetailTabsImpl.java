/*
 * Model with no data source: once setContext has stored the context, loadData at once reports the
 * action "init" with an empty payload.
 */
package lib.goaltall.core.common_moudle.model;

import android.content.Context;

import com.support.core.mvp.ILibModel;

public class ProcDetailTabsImpl implements ILibModel {
    Context context;
    private String TAG = "ProcDetailTabsImpl";

    @Override
    public void setContext(Context context) {
        this.context = context;
    }


    @Override
    public void loadData(OnLoadListener onLoadListener) {
        onLoadListener.onComplete( "init", "");
    }

}
