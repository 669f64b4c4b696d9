/*
 * Sends the login screen's network calls. Each public method builds a service URL through
 * CommonMoudle, wraps the parameters into a request (a map for login, a JSON body for the rest)
 * and hands the call to apiServer through addDisposable. A BaseSubscriber's onSuccess then
 * forwards the result to the LoginView. Login puts the AES-encrypted account and password into the
 * query. The distribution lookups read the cached user from CommonMoudle.getUser and stop early
 * when none is stored. The code, verification and password-reset calls send MD5 digests built from
 * the value plus the user number.
 */
package com.velnovan.smart.hwdelivery.presenter;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.api.BaseSubscriber;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.DistributorInformationBean;
import com.velnovan.smart.hwdelivery.model.ReqInfo;
import com.velnovan.smart.hwdelivery.model.UserBean;
import com.velnovan.smart.hwdelivery.utils.LogUtils;
import com.velnovan.smart.hwdelivery.view.LoginView;
import com.support.core.db.SharePreferenceTools;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;
import com.support.core.utils.MD5Util;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.utils.AESCBCUtil;
import lib.goaltall.core.utils.AppUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }


    /**
     * Builds the encrypted login query and posts it through apiServer.login, with the full URL
     * placed in a map next to the raw user number, password, device type and channel id.
     */
    public void login(Context mContext, String id, String pwd, String loginType) {
        int count = new Random().nextInt(10000);
        //设备id;
        String registerId = SharePreferenceTools.getStringValue("LOGIN_CHANNELID", mContext);
        LogUtil.i("%%%%%%%%%%%%%%%" + registerId);
        //版本号
        String version = AppUtils.getVersionName(mContext);
        StringBuilder sb = new StringBuilder();
        sb.append("api/login/new?");
        // AESCBCUtil encrypts the account and the password before they are placed in the query.
        sb.append("account=" + AESCBCUtil.encrypt(id));
        // The random value from 0 to 9999 is sent as Base64 of its decimal text, so 42 becomes the
        // bytes of "42" and then "NDI=". NO_WRAP keeps a line break out of the query string.
        sb.append("&stochastic=" + Base64.encodeToString(Integer.toString(count).getBytes(), Base64.NO_WRAP));
        sb.append("&password=" + AESCBCUtil.encrypt(pwd));
        sb.append("&type=2");
        sb.append("&u=3");
        sb.append("&channel_id=" + registerId);
        sb.append("&loginType=" + loginType);
        sb.append("&versions=" + version);
        sb.append("&equipment=4");
        String url = CommonMoudle.getHttpReqUrl("o2osso", sb.toString());
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("url", url);
        map.put("user_number", id);
        map.put("pwd", pwd);
        map.put("device_type", "3");
        map.put("channel_id", registerId);

        // On failure the base handler runs first and then the loading dialog is dismissed, so the
        // screen is not left blocked by it.
        addDisposable(apiServer.login(map), new BaseSubscriber<UserBean>(baseView) {
            @Override
            public void onSuccess(UserBean userBean) {
                baseView.loginSucc(userBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DialogUtils.cencelLoadingDialog();
            }
        });
    }

    /**
     * Fetches the distribution records of the logged-in user, filtered by a uid EQ condition in
     * the ReqInfo JSON. With no cached user it returns without calling the view.
     */
    public void getDistributionNumber() {
        String url = CommonMoudle.getHttpReqUrl("mall", "distributionInfo/list");
        UserBean userBean = CommonMoudle.getUser();
        if (userBean == null) {
            return;
        }
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        List<Condition> conditions = reqInfo.getCondition();
        Condition condition = new Condition("uid", "EQ", userBean.getId());
        // The filter goes into the condition list that is serialized with reqInfo below.
        conditions.add(condition);
        LogUtils.e(JSON.toJSONString(reqInfo));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        addDisposable(apiServer.getDistributionNumber(body), new BaseSubscriber<List<DisTributionBean>>(baseView) {
            @Override
            public void onSuccess(List<DisTributionBean> disTributionBeans) {
                DialogUtils.cencelLoadingDialog();
                // Only the first record is used. A null or empty list is reported to the view as
                // null.
                if (disTributionBeans != null && disTributionBeans.size() > 0) {
                    baseView.onGetDistributionSucc(disTributionBeans.get(0));
                } else {
                    baseView.onGetDistributionSucc(null);
                }
            }
        });
    }

    /**
     * Uses the same null-user guard as above, but the uid travels in the URL path, so the JSON
     * body holds only the url.
     */
    public void getDistributionInfo() {
        UserBean userBean = CommonMoudle.getUser();
        if (userBean == null) {
            return;
        }
        String url = CommonMoudle.getHttpReqUrl("mall", "disRestrictionsOn/findUid/"+userBean.getId());
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        LogUtils.e(JSON.toJSONString(reqInfo));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        addDisposable(apiServer.getDistributionInfo(body), new BaseSubscriber<DistributorInformationBean>(baseView) {
            @Override
            public void onSuccess(DistributorInformationBean disTributionBeans) {
                DialogUtils.cencelLoadingDialog();
                // A null response reaches the view as null rather than being dropped.
                if (disTributionBeans != null) {
                    baseView.onGetDistributionInfoSuccess(disTributionBeans);
                } else {
                    baseView.onGetDistributionInfoSuccess(null);
                }
            }
        });
    }

    /**
     * Requests a verification code for the user number, which is passed in the query while the
     * body carries only the url.
     */
    public void getCode(String num) {
        String url = CommonMoudle.getHttpReqUrl("auth", "user/msg/code?userNumber=" + num);
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        addDisposable(apiServer.getCode(body), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String msg) {
                baseView.onGetCodeSucc();
            }
        });
    }

    public void checkCode(String num, String code) {
        // The code is not sent as is. msg is the MD5 of the code followed by the user number, so
        // code "1234" with number "u1" hashes the string "1234u1".
        String url = CommonMoudle.getHttpReqUrl("auth", "user/msg/vfCode?userNumber=" + num + "&msg=" + MD5Util.MD5(code + num));
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        // Reuses the String-typed apiServer.getCode endpoint, so only the success callback differs
        // from getCode.
        addDisposable(apiServer.getCode(body), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String msg) {
                baseView.onGetCheckSucc();
            }
        });
    }

    public void editPwd(String num, String pwd) {
        // The new password is hashed the same way as the code, as MD5 of the password plus the
        // user number. The same digest is sent as both newPwd and confirmPwd, so the two always
        // match.
        String url = CommonMoudle.getHttpReqUrl("auth", "user/v6/reset/pwd?type=0&userNumber="
                + num + "&newPwd=" + MD5Util.MD5(pwd + num) + "&confirmPwd=" + MD5Util.MD5(pwd + num));
        ReqInfo reqInfo = new ReqInfo();
        reqInfo.setUrl(url);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(reqInfo));
        addDisposable(apiServer.getCode(body), new BaseSubscriber<String>(baseView) {
            @Override
            public void onSuccess(String msg) {
                baseView.onEditPwdSucc();
            }
        });
    }

    public void saveBankInfo(DisTributionBean disTributionBean){
        // The target URL is stored on the bean itself, so the whole DisTributionBean, url
        // included, becomes the JSON body.
        disTributionBean.setUrl( CommonMoudle.getHttpReqUrl("mall","distributionInfo/update"));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(disTributionBean));
       // Success is reported through onGetCheckSucc, the same callback checkCode uses.
       addDisposable(apiServer.getCode(body),new BaseSubscriber<String>(baseView){
           @Override
           public void onSuccess(String msg) {
               baseView.onGetCheckSucc();
           }
       });
    }
}
