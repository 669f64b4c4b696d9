/*
 * Fetches the current user's payment QR code from the paymicro service and keeps it for the caller
 * to read. The caller sets a Context and sets flg to 1, then calls loadData. getQrcodeInfo builds
 * a GET URL from the logged-in user in GT_Config.sysUser. The asynchronous reply either stores the
 * first returned string in qrcode or passes an error message to the OnLoadListener.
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

/**
 * 查询当前学生的付款二维码
 */
public class PayQrcodeImpl implements ILibModel {

    private String TAG = PayQrcodeImpl.class.getSimpleName( );
    private Context context;

    /**
     * Holds the last code fetched. It stays unchanged when a request fails or returns no rows, so
     * it may still hold an earlier code.
     */
    String qrcode = "";

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Only 1 triggers a request. With any other value loadData returns without ever calling the
     * listener.
     */
    int flg = 0; //1 查询

    public void loadData(final OnLoadListener onLoadListener) {
        if (flg == 1) {
            getQrcodeInfo(onLoadListener);
        }
    }

    private void getQrcodeInfo(final OnLoadListener onLoadListener) {
        // Without a logged-in user no request is made: the listener gets an error, and a broadcast
        // tagged init_stu goes to the main activity's receiver.
        if (GT_Config.sysUser == null) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> broadmap = new HashMap( );
            broadmap.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", broadmap);
            return;
        }

        // The path is the user id, the user type and a fixed 1, e.g. app/authcode/42/2/1 for user
        // 42 of type 2.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "paymicro", "app/authcode/" + GT_Config.sysUser.getId() + "/" + GT_Config.sysUser.getUserType() + "/" + 1);//请求服务器
        LibBaseHttp.sendJsonRequestMethod(null, url, "GET", GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList response) {
                LogUtil.i(TAG, "付款二维码查询结果>>>>>>" + JSON.toJSONString(response));
                if (response.isFlag( )) {
                    List list = response.getDatas( );
                    if (list != null && list.size( ) > 0) {
                        // Only the first element of the returned list is used, and it is cast to a
                        // String.
                        qrcode = (String) list.get(0);
                        onLoadListener.onComplete("ok", "开户成功!");
                    } else {
                        onLoadListener.onComplete("err", "没有获取到二维码信息!");
                    }
                } else {
                    onLoadListener.onComplete("err", response.getShortMessage( ));
                }
            }

            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler( ).handlerByException(e);
                LogUtil.i(TAG, "付款二维码查询:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });

    }


    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

}
