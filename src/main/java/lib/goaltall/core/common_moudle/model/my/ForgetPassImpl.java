/*
 * Drives a forgotten-password flow plus a second-level-password save. Depending on the step it
 * requests an SMS code for an ID card and phone, verifies a typed code, resets the login password,
 * looks up the phone bound to a user number and ID card, or posts a prepared JSON object. Callers
 * fill the fields through setters, pick the step with setFlg, then call loadData. Each step sends
 * one asynchronous request and answers through OnLoadListener.onComplete with a tag ("code",
 * "check", "subok", "mobile" or "err") and a message. The lookup and second-password steps
 * overwrite phoneNumber with the server's data, so a later code request or reset uses that number
 * unless the caller sets another.
 */
package lib.goaltall.core.common_moudle.model.my;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;
import com.support.core.utils.MD5Util;

import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.SysUser;

public class ForgetPassImpl implements ILibModel {
    private String TAG = ForgetPassImpl.class.getSimpleName();
    private Context context;

    String phoneNumber = "",checkCode="",newpass="",newpass2="",idCard="";
    /**
     * type is appended to the code request without encoding, so it must hold only URL-safe
     * characters.
     */
    private String type;
    /**
     * Built by the caller and sent unchanged as the JSON body of step 5.
     */
    private JSONObject secondObj;

    public void setType(String type) {
        this.type = type;
    }

    SysUser user;
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    int flg = 0;
    public void setSecondObj(JSONObject secondObj) {
        this.secondObj = secondObj;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }
    // flg selects the step: 1 code, 2 verify code, 3 reset password, 4 bound phone, 5 second-level password
    @Override
    public void loadData(final OnLoadListener onLoadListener) {
        // Any other value, including the default 0, sends nothing and never calls the listener.
        if(flg==1) {
            getCode(onLoadListener);
        }else if(flg==2){
            checkcode(onLoadListener);
        }else if(flg==3){
            subData(onLoadListener);
        }else if(flg==4){
            getMobile(onLoadListener);
        }else if(flg==5){
            subSencendPwd(onLoadListener);
        }
    }

    private void subSencendPwd(final OnLoadListener onLoadListener) {
        // This step goes to the "oa" service rather than "auth", and the whole payload is the
        // caller's object.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "teacherInfo/teacherSave");
        LogUtil.i(TAG, "获取用户手机号请求>>>>>>" + JSON.toJSONString(secondObj));
        LibBaseHttp.sendJsonRequest(secondObj, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "修改二级密码结果>>>>>>" + JSON.toJSONString(data));
                if (data.isFlag()) {
                    // On success the server's data replaces phoneNumber, even though the step
                    // saves a password.
                    phoneNumber = data.getData();
                    onLoadListener.onComplete("subok", "修改成功!");
                } else {
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "获取用户手机号:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });
    }


    /**
     * userName serves both as the lookup key in getMobile and as the salt for the password hashes
     * in subData.
     */
    String userName;
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    private void getMobile(final OnLoadListener onLoadListener) {
        // The bound phone is found by user number plus ID card, using a GET request with both
        // values in the query.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"auth","user/binded/phone?userNumber="+Uri.encode(getUserName())+"&idCard="+Uri.encode(idCard));
        JSONObject obp = new JSONObject();
        LogUtil.i(TAG, "获取用户手机号请求>>>>>>" + JSON.toJSONString(obp));
        LibBaseHttp.sendJsonRequestMethod(null, url, "GET",GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "获取用户手机号结果>>>>>>" + JSON.toJSONString(data));
                if(data.isFlag()) {
                    // The returned number is stored so that getPhoneNumber, getCode and subData
                    // all see it afterwards.
                    phoneNumber = data.getData();
                    onLoadListener.onComplete("mobile", "绑定手机成功!");
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "获取用户手机号:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });
    }
    private void subData(final OnLoadListener onLoadListener) {
        // The reset sends the values twice: raw in the query string together with phone and ID
        // card, and hashed in the JSON body.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"auth","user/v7/reset/pwd?phoneNum="+Uri.encode(phoneNumber)+"&idCard="+Uri.encode(idCard)+"&newPwd="+Uri.encode(newpass)+"&confirmPwd="+Uri.encode(newpass2));

        JSONObject obp = new JSONObject();
        obp.put("userNumber",getUserName());
        // Each password is hashed as MD5 of the password followed by the user name; for example
        // "abc" for user "u1" is hashed as MD5("abcu1"), so equal passwords differ per user.
        obp.put("newPwd", MD5Util.MD5(newpass+getUserName()));
        obp.put("confirmPwd",MD5Util.MD5(newpass2+getUserName()));
        LogUtil.i(TAG, "密码重置请求>>>>>>" + JSON.toJSONString(obp));
        LibBaseHttp.sendJsonRequest(obp, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "密码重置结果>>>>>>" + JSON.toJSONString(data));
                if(data.isFlag()) {
                    onLoadListener.onComplete("subok", "密码重置成功!");
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "密码重置:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });
    }
    private void checkcode(final OnLoadListener onLoadListener) {

        // Verification sends only the ID card and code; the phone number is not part of this
        // check.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"auth","user/getmsg/vfCode?idCard="+Uri.encode(idCard)+"&msg="+Uri.encode(checkCode));
        LibBaseHttp.sendJsonRequestMethod(null, url,"GET",GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "验证码验证结果>>>>>>" + JSON.toJSONString(data));
                if(data.isFlag()) {
                    // On success the server's own short message is passed on instead of a fixed
                    // text.
                    onLoadListener.onComplete("check", data.getShortMessage());
                }else{
                    onLoadListener.onComplete("err", data.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "验证码验证:失败结果>>>>>>" + err);
                onLoadListener.onComplete("err", err);
            }
        });
    }
    private void getCode(final OnLoadListener onLoadListener) {
        // The code is tied to both ID card and phone, and type tells the server which kind of code
        // to send.
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"auth","user/getmsg/code?idCard="+Uri.encode(idCard)+"&phoneNum="+Uri.encode(phoneNumber)+"&type="+type);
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
