/*
 * Binds a phone number to the signed-in account in two steps: first an SMS verification code is
 * requested for the number, then the number, code, ID card and real name are submitted together.
 * The caller fills the fields through setters, chooses the step with setFlg, then calls loadData.
 * Each step sends one asynchronous request and answers through OnLoadListener.onComplete with a
 * tag ("code", "bind" or "err") and a message. Fields keep their values between calls, so the
 * phone number entered for the code request is reused when binding.
 */
package lib.goaltall.core.common_moudle.model.my;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;

public class BindMobileImpl implements ILibModel {
    private String TAG = BindMobileImpl.class.getSimpleName();
    private Context context;

    /**
     * Empty-string defaults mean a field left unset goes out as an empty query parameter rather
     * than breaking the URL.
     */
    String phoneNumber = "",checkCode="",userName="";

    String idCard="";


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    int flg = 0;

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
    // flg 1: request an SMS code, flg 2: bind the phone number
    @Override
    public void loadData(final OnLoadListener onLoadListener) {
        // Any value other than 1 or 2, including the default 0, sends nothing and never calls the
        // listener.
        if(flg==1) {
            getCode(onLoadListener);
        }else if(flg==2){
            subData(onLoadListener);
        }
    }

    private void subData(final OnLoadListener onLoadListener) {
        // The uid stays empty when no user is signed in, and the bind request is still sent.
        String uid = "";
        if(GT_Config.sysUser!=null){
            uid = GT_Config.sysUser.getId();
        }
        String temp = "";
        // If encoding throws, temp stays empty and the real name is sent blank.
        try {
            temp = Uri.encode(userName, "utf8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // User-entered values are percent-encoded so characters such as & or space cannot split
        // parameters; for example "138 0000" becomes "138%200000".
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"auth","user/bind/phoneNum?phoneNum="+Uri.encode(phoneNumber)+"&uid="+uid+"&msg="+Uri.encode(checkCode)+"&idCard="+Uri.encode(idCard)+"&realName="+temp);

        LogUtil.i(TAG, "绑定手机请求>>>>>>" + JSON.toJSONString(url));
        // A null body means all data travels in the query string; the callback runs later, and
        // either branch calls onComplete exactly once.
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "绑定手机结果>>>>>>" + JSON.toJSONString(data));
                // isFlag separates a server-side rejection, whose short message is passed on, from
                // a transport failure handled in onFailure.
                if(data.isFlag()) {
                    onLoadListener.onComplete("bind", "绑定手机成功!");
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                // ExceptionHandler turns the exception into a message the listener can display.
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "绑定手机:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });
    }
    private void getCode(final OnLoadListener onLoadListener) {
        String temp;
        try {
            // Unlike subData, the uid here is the user's number rather than the id, and the raw
            // number is used if encoding throws.
            temp = Uri.encode(GT_Config.sysUser.getUserNumber(), "utf8");
        } catch (Exception e) {
            e.printStackTrace();
            temp = GT_Config.sysUser.getUserNumber();
        }
        // Requesting the code needs only the phone number and uid; the check code plays no part
        // until the bind step.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"auth","user/getSMScode?phoneNumber="+Uri.encode(phoneNumber)+"&uid="+temp);
        LogUtil.i(TAG, "获取验证码请求>>>>>>" + JSON.toJSONString(url));
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "获取验证码结果>>>>>>" + JSON.toJSONString(data));
                if(data.isFlag()) {
                    onLoadListener.onComplete("code", "验证码获取成功!");
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "获取验证码:失败结果>>>>>>" + err);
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
}
