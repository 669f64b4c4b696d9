/*
 * Shows and cancels one existing green-channel application held in `deferCharge`, which the caller
 * must set first. With flag 1, `loadData` fetches the attachment records named by the
 * application's accessory ids into `fList`; any other flag sends a delete request for the
 * application's id. Results come back through `OnLoadListener` as "fileList", "ok" or "err".
 */
package lib.goaltall.core.common_moudle.model.wel;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.common_moudle.entrty.welcome.GreenApply;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.service.ServiceUtils;

public class GreenDetailInfoImpl implements ILibModel {

    private String TAG = GreenDetailInfoImpl.class.getSimpleName();
    /**
     * Application being shown; its accessory string drives the attachment lookup and its id drives
     * cancellation.
     */
    GreenApply deferCharge;
    Context context;
    int flag = 0;
    //绿色通道附件List
    List<SysFile> fList = new ArrayList<>();

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        // Only flag 1 lists files; any other value, including the default 0, cancels.
        if (flag == 1) {
            OnLoadListener finalOnLoadListener = onLoadListener;
            getFilesList(finalOnLoadListener);
        }else{
            final OnLoadListener finalLoadListener = onLoadListener;
            cenApply(finalLoadListener);
        }
    }

    private void getFilesList(final OnLoadListener onLoadListener) {
        final OnLoadListener finalOnLoadListener1 = onLoadListener;
        ServiceUtils utils = new ServiceUtils();
        // Passes the application's accessory id string unchanged to the file lookup.
        utils.getFileList(context, deferCharge.getAccessory());
        utils.setI(new LibBaseCallback() {
            @Override
            public void callback(String flg, Object data) {
                // The "ok" outcome delivers the file list; any other outcome reaches the listener as "err".
                if ("ok".equals(flg)) {
                    fList = (List<SysFile>) data;
                    finalOnLoadListener1.onComplete("fileList", "");
                } else {
                    // A null failure payload becomes an empty message instead of the text "null".
                    finalOnLoadListener1.onComplete("err", data != null ? data.toString() : "");
                }
            }
        });
    }

    private void cenApply(final OnLoadListener onLoadListener) {
        // With no application or an empty id, it returns without calling the listener, so the
        // caller receives no result.
        if (deferCharge == null || "".equals(deferCharge.getId())) {
            return;
        }
        String reqUrl = GtHttpUrlUtils.getHttpReqUrl(context, "finance", "deferChargeInfo/delete/" + deferCharge.getId());
        // No body is sent; the id travels in the URL path.
        LibBaseHttp.sendJsonRequest(null, reqUrl, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList gtHttpResList) {
                LogUtil.i(TAG,"取消绿色通道请求结果>>>>>>"+JSON.toJSONString(gtHttpResList));
                // On a server refusal, a fixed failure message is reported instead of the server's
                // own message.
                if(gtHttpResList.isFlag()){
                    onLoadListener.onComplete("ok","申请取消成功");
                }else
                    onLoadListener.onComplete("err","取消绿色通道申请失败!");
            }

            @Override
            public void onFailure(Exception e) {
                String result = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "取消绿色通道：失败结果>>>>>>" + result);
                onLoadListener.onComplete("err", result);
            }
        });
    }

    public GreenApply getDeferCharge() {
        return deferCharge;
    }

    public void setDeferCharge(GreenApply deferCharge) {
        this.deferCharge = deferCharge;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<SysFile> getfList() {
        return fList;
    }

    public void setfList(List<SysFile> fList) {
        this.fList = fList;
    }
}
