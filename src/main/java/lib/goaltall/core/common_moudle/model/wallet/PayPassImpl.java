/*
 * Checks and changes the user's wallet payment password against the paymicro service. The caller
 * fills oldPasswd, newPasswd and payinfo through the setters, then picks an action with setFlg (2
 * verifies the old password, 1 changes it) and calls loadData. Verification reports "check" and a
 * change reports "ok", so a screen can verify first and then update. Failures in either action
 * arrive as "err" with text from the server or from ExceptionHandler.
 */
package lib.goaltall.core.common_moudle.model.wallet;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.PayAccount;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

public class PayPassImpl implements ILibModel {
    private String TAG = "PayPassImpl";
    /**
     * Used by both actions: sent as a query parameter during the check and in the body during the
     * update.
     */
    String oldPasswd = "";
    String newPasswd = "";
    /**
     * Must be set before a check, because its id goes into the check URL.
     */
    PayAccount payinfo;
    /**
     * Values other than 1 and 2 make loadData do nothing, and the listener is not called.
     */
    int flg = 0;
    private Context context;
    @Override
    public void setContext(Context t) {
        context=t;
    }
    @Override
    public void loadData(final OnLoadListener onLoadListener) {
        if (flg == 1) {
            //更新密码
            updatePass(onLoadListener);
        } else if (flg == 2) {
            //验证原密码
            checkPass(onLoadListener);
        }
    }

    private void updatePass(final OnLoadListener onLoadListener) {
        // Without a logged-in user, the listener gets "err", the main activity is asked to
        // reinitialise via the "init_stu" broadcast, and no request is sent.
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "paymicro", "account/modifyPasswd");
        JSONObject obj=new JSONObject() ;
        // The update body pairs the user id with both the current and the new password, so the
        // update needs the old password too.
        obj.put("sourceUid",GT_Config.sysUser.getId());
        obj.put("oldPasswd",oldPasswd);
        obj.put("newPasswd",newPasswd);
        LogUtil.i(TAG, "支付密码修改>>>>>>" + url);
        LibBaseHttp.sendJsonRequest(obj, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "支付密码修改结果>>>>>>" + JSON.toJSONString(data));
                if (data.isFlag()) {
                    onLoadListener.onComplete("ok", "修改成功!");
                } else {
                    // A rejected change reports the server's full message, not its short message.
                    onLoadListener.onComplete("err", data.getMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String error = (new ExceptionHandler()).handlerByException(e);
                LogUtil.i(TAG, "支付密码修改:失败结果>>>>>>" + error);
                onLoadListener.onComplete("err", error);
            }
        });
    }

    public void checkPass(final OnLoadListener onLoadListener){
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        // The old password is percent-encoded by Uri.encode before it goes into the query string;
        // for example "a b&c" becomes "a%20b%26c", so it cannot break the parameter list.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "paymicro", "account/checkPassword?accountId=" + payinfo.getId() + "&passward=" + Uri.encode(oldPasswd));
        // A paged query body is also sent: accountId equal to the user id, newest createTime
        // first, and a Page built from 1 and 50.
        GtReqInfo subobj = new GtReqInfo();
        subobj.getCondition().add(new Condition("accountId", "EQ", GT_Config.sysUser.getId()));
        subobj.getOrder().add(new Order("createTime", "DESC"));
        Page p = new Page(1, 50);
        subobj.setPage(p);
        LogUtil.i(TAG, "密码验证请求>>>>>>" + JSON.toJSONString(subobj));
        LibBaseHttp.sendJsonRequest(subobj, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "密码验证结果>>>>>>" + JSON.toJSONString(data));
                if(data.isFlag()){
                    // Success is reported as "check", not "ok", so the listener can tell a
                    // verification apart from a completed change.
                    onLoadListener.onComplete("check", "");
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String error = (new ExceptionHandler()).handlerByException(e);
                LogUtil.i(TAG, "密码验证：失败结果>>>>>>" + error);
                onLoadListener.onComplete("err", error);
            }
        })
        ;
    }

    public String getOldPasswd() {
        return oldPasswd;
    }

    public void setOldPasswd(String oldPasswd) {
        this.oldPasswd = oldPasswd;
    }

    public String getNewPasswd() {
        return newPasswd;
    }

    public void setNewPasswd(String newPasswd) {
        this.newPasswd = newPasswd;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public PayAccount getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(PayAccount payinfo) {
        this.payinfo = payinfo;
    }
}
