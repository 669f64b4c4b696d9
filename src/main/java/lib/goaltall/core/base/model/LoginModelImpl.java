/*
 * Runs a login through ServiceUtils.autoLogin with the user name, password and type from setArgs,
 * then forwards the outcome to the load listener. On "ok" the listener gets ("ok", ""). Any other
 * status is passed through unchanged, with the callback's second value cast to a String as the
 * message.
 */
package lib.goaltall.core.base.model;

import android.content.Context;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibModel;

import lib.goaltall.core.db.service.ServiceUtils;

public class LoginModelImpl implements ILibModel {

    private String TAG = "LoadingModelImpl";
    Context context;
    String uanme = "";
    String pass = "";
    /**
     * Type used when setArgs is never called.
     */
    int type = 178;

    public void setArgs(String uanme, String pass,int type) {
        this.uanme = uanme;
        this.pass = pass;
        this.type = type;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadData(final OnLoadListener onLoadListener) {
        ServiceUtils su = new ServiceUtils();
        su.autoLogin(context, uanme, pass, type);
        su.setI(new LibBaseCallback() {
            @Override
            public void callback(String obj, Object arr) {
                if ("ok".equals(obj)) {
                    onLoadListener.onComplete("ok", "");
                } else {
                    onLoadListener.onComplete(obj, (String) arr);
                }

            }
        });
    }
}
