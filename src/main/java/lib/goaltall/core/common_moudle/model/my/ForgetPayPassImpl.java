/*
 * Resets the payment password in three steps. It asks the payment gateway to send an SMS code to a
 * phone number, checks the code the user typed, and then submits the new password for the
 * signed-in user's account. Callers set the fields, choose the step with setFlg, then call
 * loadData. Each step sends one asynchronous request and answers through OnLoadListener.onComplete
 * with "code", "check", "subok" or "err". A successful code request also parses the server's data
 * into a SysUser held in user, which callers read back through getUser.
 */
package lib.goaltall.core.common_moudle.model.my;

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
import lib.goaltall.core.db.bean.SysUser;

public class ForgetPayPassImpl implements ILibModel {
    private String TAG = ForgetPayPassImpl.class.getSimpleName();
    private Context context;

    String phoneNumber = "",checkCode="",newpass="",newpass2="";

    SysUser user;

    /**
     * Stays 0 until setFlg is called, and loadData does nothing for 0 or any value above 3.
     */
    int flg = 0;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
    // flg selects the step: 1 code, 2 verify code, 3 reset pay password
    @Override
    public void loadData(final OnLoadListener onLoadListener) {
        if(flg==1) {
            getCode(onLoadListener);
        }else if(flg==2){
            checkcode(onLoadListener);
        }else if(flg==3){
            subData(onLoadListener);
        }
    }

    private void subData(final OnLoadListener onLoadListener) {
        // Requires GT_Config.sysUser to be set; the account is identified by its id, passed as
        // sourceUid.
        String uid = GT_Config.sysUser.getId();
        // The reset goes to the "paymicro" service with the new password encoded into the query
        // and no request body.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"paymicro","account/findPayPasswd?password="+Uri.encode(newpass)+"&sourceUid="+uid);
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "忘记支付密码-密码重置结果>>>>>>" + JSON.toJSONString(data));
                if(data.isFlag()) {
                    onLoadListener.onComplete("subok", "密码重置成功!");
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "忘记支付密码-密码重置:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });
    }
    private void checkcode(final OnLoadListener onLoadListener) {
        // Without a signed-in user the listener is told first, then a broadcast with arg
        // "init_stu" is sent to the main activity, and no request goes out.
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> map = new HashMap<>();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        // smsCode and telephone are appended unencoded, so both must contain only URL-safe
        // characters such as digits.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"paygw","qzBankController/checkSmsCode?smsCode="+checkCode+"&telephone="+phoneNumber);
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "忘记支付密码-验证码验证结果>>>>>>" + JSON.toJSONString(data));
                if(data.isFlag()) {
                    // The "check" tag is what callers act on; the message text here is fixed
                    // regardless of the server's reply.
                    onLoadListener.onComplete("check", "绑定手机成功!");
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "忘记支付密码-验证码验证:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });
    }
    private void getCode(final OnLoadListener onLoadListener) {
        // Only the phone number is sent; the gateway service, not "auth", issues this code.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"paygw","qzBankController/sendMessage?telephone="+phoneNumber);
        LogUtil.i(TAG, "忘记支付密码-获取验证码请求>>>>>>" + JSON.toJSONString(url));
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "忘记支付密码-获取验证码结果>>>>>>" + JSON.toJSONString(data));
                if(data.isFlag()) {
                    // The data string is parsed into a SysUser and replaces any earlier value on
                    // each successful code request.
                    user = JSONObject.parseObject(data.getData(),SysUser.class);
                    onLoadListener.onComplete("code", "验证码获取成功!");
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "忘记支付密码-获取验证码:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });
    }


    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public String getNewpass() {
        return newpass;
    }

    public void setNewpass(String newpass) {
        this.newpass = newpass;
    }

    public String getNewpass2() {
        return newpass2;
    }

    public void setNewpass2(String newpass2) {
        this.newpass2 = newpass2;
    }

    public SysUser getUser() {
        return user;
    }

    public void setUser(SysUser user) {
        this.user = user;
    }
}
