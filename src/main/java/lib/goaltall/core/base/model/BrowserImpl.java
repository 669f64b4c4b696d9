/*
 * Loads a list of CollegeIntroduce records for one module name through ServiceUtils and holds the
 * latest list for callers. The context and module name are set before loadData, which starts
 * getCommonIntrpdice and attaches a callback with setI. An "ok" result replaces cList and reports
 * ("ok", ""). Any other result reports "err" with the callback's message.
 */
package lib.goaltall.core.base.model;

import android.content.Context;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibModel;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.db.bean.request.CollegeIntroduce;
import lib.goaltall.core.db.service.ServiceUtils;

public class BrowserImpl implements ILibModel {

    private String TAG = "BrowserImpl";
    Context context;

    String modelName = "";

    /**
     * Starts empty, so getcList returns an empty list until a load succeeds.
     */
    List<CollegeIntroduce> cList = new ArrayList<CollegeIntroduce>();

    public void setModel(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadData(final OnLoadListener onLoadListener) {

        ServiceUtils su = new ServiceUtils();
        su.getCommonIntrpdice(context, modelName);
        su.setI(new LibBaseCallback() {
            @Override
            public void callback(String obj, Object arr) {
                if ("ok".equals(obj)) {
                  cList = (List<CollegeIntroduce>) arr;
                  onLoadListener.onComplete("ok", "");
                } else {
                    onLoadListener.onComplete("err", (String) arr);
                }

            }
        });

    }

    public List<CollegeIntroduce> getcList() {
        return cList;
    }

}
