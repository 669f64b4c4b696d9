/*
 * Fetches the current user's payment QR code from the paymicro service and keeps it for the screen
 * to read. A call to loadData sends one GET request, and its asynchronous callback fills qrcode
 * and reports "ok" or "err" through the listener. setContext must come before loadData because the
 * request URL is built from the context. getQrcode is only meaningful after an "ok" completion,
 * since the field keeps its old value on any failure.
 */
package lib.goaltall.core.common_moudle.model.wallet;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.support.core.base.common.BaseApplication;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;

public class ECardQrcodeImpl implements ILibModel {
    private String TAG = "ECardQrcodeImpl";

    /**
     * Starts as an empty string and is replaced only on a successful response that has a non-empty
     * list, so a failed refresh leaves the previous code in place.
     */
    String qrcode = "";

    private Context context;
    @Override
    public void setContext(Context t) {
        context=t;
    }

    @Override
    public void loadData(final OnLoadListener onLoadListener) {
        //查询二维码
        getQrcodeInfo(onLoadListener);
    }

    private void getQrcodeInfo(final OnLoadListener onLoadListener) {
        // Without a logged-in user no request is sent: the listener gets "err" and the main
        // activity is asked by broadcast to reinitialise ("init_stu").
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            return;
        }
        // The path carries the user id, the user type and a fixed trailing 1; for example id 42
        // and type 2 give app/authcode/42/2/1.
        String url= GtHttpUrlUtils.getHttpReqUrl(context,"paymicro","app/authcode/"+GT_Config.sysUser.getId()+"/"+GT_Config.sysUser.getUserType()+"/1");
        LibBaseHttp.sendJsonRequestMethod(null,url,"GET", GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG,"e码通二维码查询结果>>>>>>"+ JSON.toJSONString(data));
                if(data.isFlag()){
                    List list=data.getDatas();
                    if(list!=null&&list.size()>0) {
                        // Only the first list element is used as the code, and it is cast to
                        // String; any further elements are ignored.
                        qrcode=(String) list.get(0);
                        onLoadListener.onComplete("ok", "");
                    }else{
                        onLoadListener.onComplete("err","没有获取到二维码数据信息!");
                    }
                }else{
                    // When the server flag is false, the server's short message is passed to the
                    // listener as the error text.
                    onLoadListener.onComplete("err",data.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport or parse failures are turned into display text by ExceptionHandler
                // before being reported as "err".
                String error=(new ExceptionHandler()).handlerByException(e);
                LogUtil.i(TAG,"e码通二维码查询:失败结果>>>>>>"+error);
                onLoadListener.onComplete("err",error);
            }
        });
    }
    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
