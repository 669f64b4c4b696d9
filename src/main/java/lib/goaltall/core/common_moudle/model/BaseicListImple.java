/*
 * Adapts ILibModel so that subclasses implement only setcon and absLoadData. setContext and
 * loadData just forward to them.
 */
package lib.goaltall.core.common_moudle.model;

import android.content.Context;

import com.support.core.mvp.ILibModel;

public abstract class BaseicListImple implements ILibModel {
    @Override
    public void setContext(Context con) {
        setcon(con);
    }

    abstract  public void setcon(Context con);

    public abstract void absLoadData(OnLoadListener onLoadListener);

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        absLoadData(onLoadListener);
    }
}
