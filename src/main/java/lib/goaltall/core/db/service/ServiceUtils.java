/*
 * Wraps a set of backend HTTP calls for login, dictionaries, files, payments, schedules, process
 * data and version checks. Most public methods build an address with GtHttpUrlUtils.getHttpReqUrl
 * from a service key and a path, sometimes add a GtReqInfo body with a Page and Condition filters,
 * and send it through LibBaseHttp.sendJsonRequest. Each handler turns the response into typed
 * beans with fastjson and reports to the single callback field as a tag ("ok", "err", "okOto",
 * "errOto" or "version") plus a payload. setI must be called before any response arrives. Many
 * methods read GT_Config.sysUser or GT_Config.sysStudent, and the login and resource-id methods
 * write GT_Config and SharedPreferences, so autoLogin normally runs before the rest.
 */
package lib.goaltall.core.db.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.db.SharePreferenceTools;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okio.ByteString;

import lib.goaltall.core.common_moudle.entrty.proc.ApprovalUser;
import lib.goaltall.core.common_moudle.entrty.proc.ProcDetail;
import lib.goaltall.core.common_moudle.entrty.welcome.StepInfo;
import lib.goaltall.core.common_moudle.entrty.welcome.WelDateTime;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpResObj;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.BackgroundImg;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.db.bean.PayAccount;
import lib.goaltall.core.db.bean.SysFile;
import lib.goaltall.core.db.bean.SysStudent;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.db.bean.request.CollegeIntroduce;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.utils.AESCBCUtil;
import lib.goaltall.core.utils.AppUtils;
import lib.goaltall.core.utils.LKToastUtil;

/**
 * 常用服务接口
 */

public class ServiceUtils {
    /**
     * One listener shared by every request started on this instance. Handlers read the field when
     * the response arrives, not when the request is sent, so two overlapping requests on one
     * instance both report to whichever listener is set at that moment. Most handlers call it
     * without a null check, so it must be set before any request completes.
     */
    public LibBaseCallback callback;   //回调

    /**
     * Log tag for every LogUtil.i call in this class, so all request and result lines share one
     * filter.
     */
    private String TAG = ServiceUtils.class.getSimpleName();

    /**
     * Only getVersion2 writes this field. The other methods declare a local url that shadows it,
     * so its value only ever reflects the last getVersion2 call.
     */
    private String url;//url地址

    /**
     * 设置回调接口
     *
     * @param callback
     */
    public void setI(LibBaseCallback callback) {
        // Replaces the listener. Any request already in flight on this instance reports to the new
        // listener when it completes.
        this.callback = callback;
    }

    /**
     * Logs in with account and password and accepts the result only if the returned user's
     * userType string contains the decimal form of type. For example, type 2 passes for userType
     * "1,2" or "2" and fails for "3". The encrypted account and password go in the query string,
     * and a JSON body carrying the account, password, device type and channel id is sent with
     * them.
     */
    public void autoLogin(Context context, String userNumber, String pass, final int type) {
        // Device id sent as dev_addr. It stays empty whenever the permission check, the cast or
        // the telephony lookup throws, and the login still goes ahead.
        String imei = "";//imei设备号
        // The whole device-id lookup sits in one try, so any failure here, including a
        // ClassCastException when context is not an Activity, is caught below and the login
        // continues.
        try {
            // requestPermissions only shows the system dialog and returns at once. On a call made
            // before the permission is granted, the telephony read that follows can throw a
            // SecurityException, which the catch below absorbs.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请READ_PHONE_STATE权限
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_PHONE_STATE, 1);
            }
            // The telephony service comes from the same context that was cast to Activity above.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei exists from API 26 (Android O). Earlier releases only offer getDeviceId, so
            // the branch keeps both working.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();//8.0版本
            } else {
                imei = telephonyManager.getDeviceId();//8.0以下版本
            }

        } catch (Exception e) {
            // The failure is only printed. imei keeps its empty initial value and the request is
            // still sent.
            e.printStackTrace();
        }

        // nextInt(10000) yields 0 to 9999. The decimal text is Base64-encoded without line breaks,
        // so 42 becomes "42" and then "NDI=" in the stochastic parameter.
        int str_stochastic = new Random().nextInt(10000);
        String stochastic = Base64.encodeToString(Integer.toString(str_stochastic).getBytes(), Base64.NO_WRAP);

        // Query values are concatenated as-is after AESCBCUtil.encrypt. type=2 and u=3 are fixed
        // literals here and do not depend on the method's type argument. The channel id is read
        // from SharedPreferences key LOGIN_CHANNELID.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "sso", "api/login?account=" +
                AESCBCUtil.encrypt(userNumber) + "&stochastic=" + stochastic + "&dev_addr=" + imei +
                "&password=" + AESCBCUtil.encrypt(pass) + "&type=2&u=3&channel_id=" +
                SharePreferenceTools.getStringValue("LOGIN_CHANNELID", context));
        // The body repeats the account, password, device id and the same LOGIN_CHANNELID value,
        // with device_type fixed at "3".
        JSONObject object = new JSONObject();
        object.put("user_number", userNumber);
        object.put("pwd", pass);
        object.put("device_type", "3");
        object.put("dev_addr", imei);
        object.put("channel_id", SharePreferenceTools.getStringValue("LOGIN_CHANNELID", context));

        // GtHttpResObj is used here because its getData returns a map, which is converted to a
        // SysUser below.
        LibBaseHttp.sendJsonRequest(object, url, GtHttpResObj.class, new IDataListener<GtHttpResObj>() {
                    @Override
                    public void onSuccess(GtHttpResObj info) {
                        // Logs the server's short message only, not the full payload.
                        LogUtil.i(TAG, "成功结果>>>  >>>" + info.getShortMessage());

                        // A false flag means the server rejected the login, and the listener gets
                        // "err" with the short message.
                        if (info.isFlag()) {
                            // The data map is the raw user record. It is kept so it can be stored
                            // unchanged under GT_USER_INFO.
                            HashMap<String, Object> d = info.getData();
                            // The map is serialised back to JSON and parsed as SysUser, because
                            // fastjson cannot bind a HashMap straight to the bean in one call
                            // here.
                            SysUser sysUser = JSON.parseObject(JSON.toJSONString(d), SysUser.class);

                            // A contains test on the string, not an equality test. A userType
                            // listing several codes matches any of them, so type 1 would also
                            // match "12".
                            if (sysUser.getUserType().contains("" + type) ) {
                                // The user number is Base64-encoded before storage. The password
                                // is stored as the Base64 form of its SHA-256 digest over UTF-8
                                // bytes, never as the plain text.
                                String user = Base64.encodeToString(sysUser.getUserNumber().getBytes(), Base64.NO_WRAP);
                                String passwd = ByteString.encodeUtf8(pass).sha256().base64();

                                // The six preference writes must happen before the listener fires,
                                // so that code reacting to "ok" already finds the token and user
                                // record saved.
                                SharePreferenceTools.editStringValue("LOGIN_USER", context, user);
                                SharePreferenceTools.editStringValue("LOGIN_PASS", context, passwd);
                                SharePreferenceTools.editStringValue("SERVER_TOKEN", context, sysUser.getToken());
                                SharePreferenceTools.editStringValue("GT_USER_INFO", context, JSON.toJSONString(d));
                                // The same token is stored under both SERVER_TOKEN and
                                // SERVER_OTO_TOKEN. A later autoLoginNew overwrites the OTO token
                                // and id pair with its own values.
                                SharePreferenceTools.editStringValue("SERVER_OTO_TOKEN", context, sysUser.getToken());
                                SharePreferenceTools.editStringValue("SERVER_OTO_ID", context, sysUser.getId());

                                // Set before the callback, because getApprovalUser,
                                // getWelStepList, getProcDetailInfo and others read
                                // GT_Config.sysUser, and a listener that chains into them on "ok"
                                // needs it present.
                                GT_Config.sysUser = sysUser;
                                // The payload is the server's full message text, not the user
                                // object. Listeners read the user from GT_Config.sysUser.
                                callback.callback("ok", info.getMessage());

                            } else {
                                // For a type mismatch the only feedback is a cancelled loading
                                // dialog and a short toast. No listener call is made, so the
                                // caller gets no "ok" or "err" for this outcome.
                                DialogUtils.cencelLoadingDialog();
                                LKToastUtil.showToastShort("账号不匹配，请联系管理员确认账号！");
                            }
                        } else {
                            // The server said no; its short message is passed through for display.
                            callback.callback("err", info.getShortMessage());
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A network or parse failure is logged with its stack, then turned into
                        // display text by ExceptionHandler before it reaches the listener as
                        // "err".
                        LogUtil.e(e);
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "登录：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * Permission list passed to requestPermissions by both login methods, always with request code
     * 1. An Activity's permission-result handler would see that code.
     */
    private static String[] PERMISSIONS_PHONE_STATE = {
            Manifest.permission.READ_PHONE_STATE};

    /**
     * 新自动登录
     *
     * @param userNumber
     */
    public void autoLoginNew(Context context, String userNumber) {
        // As in autoLogin, the device id stays empty if anything in the lookup throws. This flow
        // never puts it into the request.
        String imei = "";//imei设备号
        try {
            // The same asynchronous permission request as autoLogin, so the first call may read no
            // device id.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请READ_PHONE_STATE权限
                ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_PHONE_STATE, 1);
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();//8.0版本
            } else {
                imei = telephonyManager.getDeviceId();//8.0以下版本
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The nonce is built the same way as in autoLogin: 0 to 9999, decimal text, then Base64
        // without wrapping.
        int str_stochastic = new Random().nextInt(10000);
        String stochastic = Base64.encodeToString(Integer.toString(str_stochastic).getBytes(), Base64.NO_WRAP);

        // Signature input is the account, then a fixed literal, then the encoded nonce. Account
        // "1001" with nonce "NDI=" gives "1001gto2oNDI=", which AESCBCUtil.MD5Encode then hashes
        // into the sj parameter.
        String sj_str = userNumber + "gto2o" + stochastic;
        // Logs the unhashed signature input.
        LogUtil.i("<><><><><><" + sj_str);


        // Uses the "o2osso" service key. versions comes from AppUtils.getVersionName, and
        // loginType is the fixed value JM, matching the values placed in the object below.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "o2osso", "api/login/new?account=" +
                AESCBCUtil.encrypt(userNumber) + "&stochastic=" + stochastic +
                "&type=2&u=3&loginType=JM&versions=" + AppUtils.getVersionName(context) + "&sj=" + AESCBCUtil.MD5Encode(sj_str));
        JSONObject object = new JSONObject();
        object.put("versions", AppUtils.getVersionName(context));
        object.put("loginType", "JM");
        object.put("sj", AESCBCUtil.stringToMD5(sj_str));

        // Sent with a null body, so every value the server checks travels in the query string.
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResObj.class, new IDataListener<GtHttpResObj>() {
                    @Override
                    public void onSuccess(GtHttpResObj info) {
                        // Logs the short message for both accepted and rejected logins.
                        LogUtil.i(TAG, "成功结果>>>  >>>" + info.getShortMessage());

                        // On success only the id and token are persisted. Other fields of the data
                        // map reach the listener but are not stored.
                        if (info.isFlag()) {
                            HashMap<String, Object> d = info.getData();
                            // The "" + concatenation turns a missing key into the literal text
                            // "null", which is then saved as the value.
                            SharePreferenceTools.editStringValue("SERVER_OTO_ID", context, "" + d.get("id"));
                            SharePreferenceTools.editStringValue("SERVER_OTO_TOKEN", context, "" + d.get("token"));
                            // "okOto" and "errOto" let a listener that also handles autoLogin tell
                            // the two flows apart. The payload is the whole data map.
                            callback.callback("okOto", info.getData());
                        } else {
                            // A server rejection uses errOto, while a transport failure below uses
                            // plain "err", so the listener sees different tags for the two cases.
                            callback.callback("errOto", info.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        LogUtil.e(e);
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "登录：失败结果>>>>>>" + errInfo);
                        // Transport failure reports plain "err", the same tag autoLogin uses.
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * 根据key获取字典列表
     *
     * @param key 字典的父Key
     */
    public void getDicTionList(Context context, final String key) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "auth", "dictionary/all/bykey");
        // An empty key sends no key parameter. A null key is not equal to "", so "&key=null" is
        // appended.
        if (!"".equals(key)) {
            url += "&key=" + key;
        }
        // Logs the final address including the appended key.
        LogUtil.i(TAG, "字典查询请求>>>>>>" + url);

        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "字典查询请求结果>>>>>>" + JSON.toJSONString(info));

                        if (info.isFlag()) { //查询成功
                            // Serialising getDatas() and parsing it again turns the untyped list
                            // into a JSONArray that toJavaList can bind to Dictionary.
                            JSONArray jsonArray = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas()));
                            List<Dictionary> lists = jsonArray.toJavaList(Dictionary.class);

                            // The success path checks for a listener before calling it; the
                            // failure paths below do not.
                            if (ServiceUtils.this.callback != null) {
                                ServiceUtils.this.callback.callback("ok", lists);
                            }
                        } else {
                            // A false flag reports a fixed dictionary error text, not the server's
                            // message.
                            callback.callback("err", "字典查询异常");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "字典查询:失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * 获取毕业管理中学历、国籍等相关字典
     *
     * @param flag 字典类型（按fieldName查询）
     */
    public void getBiyeDicList(Context context, final String flag) {
        // Queries the oa codeSets list filtered on fieldName equal to flag. Items are left as
        // plain JSONObject because their fields differ by field name.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "codeSets/list");

        //封装参数
        GtReqInfo gtReqInfo = new GtReqInfo();
        Condition c1 = null;
        // One EQ condition. A null flag is still added as a condition with a null value.
        c1 = new Condition("fieldName", "EQ", flag);
        gtReqInfo.getCondition().add(c1);

        // Page 1 of size 1000, so at most the first thousand codes are asked for in one call.
        Page page = new Page(1, 1000);//分页信息
        gtReqInfo.setPage(page);

        LogUtil.i(TAG, "毕业管理相关字典请求>>>>>>" + JSONObject.toJSONString(gtReqInfo));
        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "毕业管理相关字典结果>>>>>>" + JSON.toJSONString(info));

                        if (info.isFlag()) { //查询成功
                            JSONArray jsonArray = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas()));
                            // Items stay as JSONObject; callers pick fields by name.
                            List<JSONObject> lists = jsonArray.toJavaList(JSONObject.class);
                            if (ServiceUtils.this.callback != null) {
                                ServiceUtils.this.callback.callback("ok", lists);
                            }
                        } else {
                            // Same fixed error text as getDicTionList, so listeners cannot tell
                            // the two apart by message.
                            callback.callback("err", "字典查询异常");
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "毕业管理相关字典查询:失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }

    //审批人
    public void getApprovalUser(Context context) {

        // Both guards report "err" on the calling thread before returning, so the listener is
        // invoked synchronously and no request is sent.
        if (GT_Config.sysUser == null) {
            callback.callback("err", "用户数据异常");
            return;
        }

        // The department number below is read from this object, so a user with no department
        // cannot build the filter.
        if (GT_Config.sysUser.getDept() == null) {
            callback.callback("err", "用户暂无部门");
            return;
        }


        // Lists teacher posts whose positionDeptNumber equals the current user's department
        // number. The result becomes ApprovalUser entries.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "teacherTakeOffice/list");

        //封装参数
        GtReqInfo gtReqInfo = new GtReqInfo();
        // Page 1 of size 1000 bounds how many approvers one call asks for.
        Page page = new Page(1, 1000);//分页信息
        gtReqInfo.setPage(page);

        // Filters to the logged-in user's own department, read from GT_Config at call time.
        Condition c1 = new Condition("positionDeptNumber", "EQ", GT_Config.sysUser.getDept().getDeptNumber());
        gtReqInfo.getCondition().add(c1);


        LogUtil.i(TAG, "审批人请求>>>>>>" + JSONObject.toJSONString(gtReqInfo));
        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "审批人请求结果>>>>>>" + JSON.toJSONString(info));

                        if (info.isFlag()) { //查询成功
                            JSONArray jsonArray = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas()));
                            // The JSON round trip binds each item to ApprovalUser.
                            List<ApprovalUser> lists = jsonArray.toJavaList(ApprovalUser.class);
                            if (ServiceUtils.this.callback != null) {
                                ServiceUtils.this.callback.callback("ok", lists);
                            }
                        } else {
                            // A false flag sends a fixed approver-query error text to the
                            // listener.
                            callback.callback("err", "审批人查询异常");
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "审批人:失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }

    /**
     * 公共查询配置信息服务
     */
    public void getCommonIntrpdice(Context context, final String type) {
        // Fetches collegeIntroduce entries, optionally filtered by type, and returns them as
        // CollegeIntroduce beans. Unlike most methods here, every listener call in this one is
        // null-checked.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "collegeIntroduce/list");

        //封装参数
        GtReqInfo gtReqInfo1 = new GtReqInfo();
        // Page 1 of size 10, so only the first ten entries are requested.
        Page page = new Page(1, 10);//分页信息
        gtReqInfo1.setPage(page);
        // An empty type adds no condition and lists all types. A null type is not equal to "", so
        // it adds a condition whose value is null.
        if (!"".equals(type)) {
            Condition c1 = null;
            c1 = new Condition("type", "EQ", type);
            gtReqInfo1.getCondition().add(c1);
        }

        LogUtil.i(TAG, "公共查询配置信息服务请求>>>>>>" + JSONObject.toJSONString(gtReqInfo1));
        LibBaseHttp.sendJsonRequest(gtReqInfo1, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "公共查询配置信息服务请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            JSONArray jsonArr = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas()));
                            // Items are bound to CollegeIntroduce through the same
                            // serialise-and-parse step used elsewhere.
                            List<CollegeIntroduce> commonIntrpdice = jsonArr.toJavaList(CollegeIntroduce.class);
                            if (ServiceUtils.this.callback != null) {
                                ServiceUtils.this.callback.callback("ok", commonIntrpdice);
                            }
                        } else {
                            if (ServiceUtils.this.callback != null) {
                                // A false flag gives a fixed retry message, not the server text.
                                ServiceUtils.this.callback.callback("err", "接口返回异常,请稍候再试!");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "公共查询配置:失败结果>>>>>>" + errInfo);
                        if (ServiceUtils.this.callback != null) {
                            ServiceUtils.this.callback.callback("err", errInfo);
                        }
                    }
                }
        );
    }


    /**
     * 根据附件id查询附件列表
     *
     * @param fileId 附件id
     */
    public void getFileList(Context context, final String fileId) {
        // Looks up file records by id with the "in" operator. Up to 100 records come back as
        // SysFile.
        GtReqInfo reqInfo = new GtReqInfo();
        Page page = new Page(1, 100);
        reqInfo.setPage(page);

        // fileId is passed as one condition value, with the lower-case "in" operator instead of
        // the "EQ" used by the other queries.
        reqInfo.getCondition().add(new Condition("id", "in", fileId));
        // Uses the "file_ser" service key with the bare path list.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "file_ser", "list");


        // Only the address is logged here, not the request body with its condition.
        LogUtil.i(TAG, "查询附件列表请求>>>>>>" + JSON.toJSONString(url));

        LibBaseHttp.sendJsonRequest(reqInfo, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "附件列表请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // The emptiness test reads getData(), while the list itself is built
                            // from getDatas(). An empty data string reports "err" with a no-data
                            // message.
                            if (!"".equals(info.getData())) {
                                JSONArray jsonArray = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas()));
                                List<SysFile> wallets = jsonArray.toJavaList(SysFile.class);
                                if (ServiceUtils.this.callback != null) {
                                    ServiceUtils.this.callback.callback("ok", wallets);
                                }
                            } else {
                                if (ServiceUtils.this.callback != null) {
                                    ServiceUtils.this.callback.callback("err", "没有查询到数据");
                                }
                            }
                        } else {
                            if (ServiceUtils.this.callback != null) {
                                // A false flag passes the server's short message.
                                ServiceUtils.this.callback.callback("err", info.getShortMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "附件列表:失败结果>>>>>>" + errInfo);
                        if (ServiceUtils.this.callback != null) {
                            ServiceUtils.this.callback.callback("err", errInfo);
                        }
                    }
                }
        );
    }


    /**
     * 查询是否办理绿色通道
     */
    public void getIsApplyGreenAndChargeYear(Context context) {
        // Reads GT_Config.sysUser.getId() with no null guard, so a user must already be logged in.
        // The uid goes in the query string, and the call sends no body.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "finance", "deferChargeInfo/findUidIsApply?uid=" + GT_Config.sysUser.getId());

        LogUtil.i(TAG, "查询是否办理绿色通道请求>>>>>>" + JSON.toJSONString(url));

        LibBaseHttp.sendJsonRequest(null, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "查询是否办理绿色通道请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // An empty data string is reported as "err" with the no-data message
                            // instead of being parsed.
                            if (!"".equals(info.getData())) {
                                // The data string is parsed as one JSON object and passed on
                                // unchanged. Its fields are read by the caller.
                                JSONObject jsonObject = JSONObject.parseObject(info.getData());
                                if (ServiceUtils.this.callback != null) {
                                    ServiceUtils.this.callback.callback("ok", jsonObject);
                                }
                            } else {
                                if (ServiceUtils.this.callback != null) {
                                    ServiceUtils.this.callback.callback("err", "没有查询到数据");
                                }
                            }
                        } else {
                            if (ServiceUtils.this.callback != null) {
                                ServiceUtils.this.callback.callback("err", info.getShortMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "查询是否办理绿色通道:失败结果>>>>>>" + errInfo);
                        if (ServiceUtils.this.callback != null) {
                            ServiceUtils.this.callback.callback("err", errInfo);
                        }
                    }
                }
        );
    }


    /**
     * 缴纳学杂费下单
     *
     * @param chargeYear        缴费学年
     * @param changeFin         收费项目
     * @param transactionAmount 交易金额
     */
    public void payTuitionCreateOrder(Context context, String chargeYear, String changeFin, String transactionAmount) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "finance", "onlinePaymentOrder/createOrder");

        // sysStudent is read without a null check, so it must be loaded, for example from
        // getStudentInfo, before this call.
        SysStudent stu = GT_Config.sysStudent;


        JSONObject object = new JSONObject();
        // The amount and fee item are passed through as the caller's strings. Only identity fields
        // are taken from the stored student.
        object.put("chargeYear", chargeYear);
        object.put("changeFin", changeFin);//收费项目
        object.put("identityNo", stu.getIdentityNo());
        object.put("studentId", stu.getId());
        object.put("studentName", stu.getStudentName());
        object.put("studentNo", stu.getStudentNo());
        object.put("transactionAmount", transactionAmount);


        LogUtil.i(TAG, "缴纳学杂费下单请求>>>>>" + url + "\n>>" + JSON.toJSONString(object));

        LibBaseHttp.sendJsonRequest(object, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "缴纳学杂费下单请求结果>>>>>>" + JSON.toJSONString(info));

                        if (info.isFlag()) {
                            // On success the data field carries the order id as plain text.
                            String orderId = info.getData();

                            // isEmpty catches both null and "", so a success flag without an id is
                            // still reported as "err".
                            if (!TextUtils.isEmpty(orderId)) {
                                callback.callback("ok", orderId);
                            } else {
                                callback.callback("err", "下单信息异常,请稍候再试!");
                            }
                        } else {
                            callback.callback("err", info.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "缴纳学杂费下单：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );

    }


    /**
     * 获取流程图权限resourceIds
     *
     * @param moudle 模块名称
     */
    public void getProcResourceIds(Context context, final String moudle) {
        // On a cache hit the listener is called synchronously with the stored value, and no
        // request is made.
        if (GT_Config.procResourceIdMap.get(moudle) != null) {
            callback.callback("ok", GT_Config.procResourceIdMap.get(moudle));
        } else {
            // The module name goes into the actions query parameter unencoded.
            String url = GtHttpUrlUtils.getHttpReqUrl(context, "auth",
                    "resource/menu/type/batch?actions=" + moudle);
            LogUtil.i(TAG, "流程resourceId请求>>>>>" + url);

            LibBaseHttp.sendJsonRequest(null, url,
                    GtHttpResList.class, new IDataListener<GtHttpResList>() {
                        @Override
                        public void onSuccess(GtHttpResList info) {
                            LogUtil.i(TAG, "流程resourceId请求结果>>>>>>" + JSON.toJSONString(info));

                            if (info.isFlag()) {
                                // The data string is an object keyed by module name. Only the
                                // requested module's entry is read.
                                JSONObject resCodes = JSON.parseObject(info.getData());

                                // A missing or empty entry is reported as "err". A value fetched
                                // here is not written back into procResourceIdMap, so later calls
                                // for the same module request it again.
                                if (!TextUtils.isEmpty(resCodes.getString(moudle))) {
                                    callback.callback("ok", resCodes.getString(moudle));
                                } else {
                                    callback.callback("err", "resourceId获取异常,请稍候再试!");
                                }
                            } else {
                                // A false flag passes the server's short message.
                                callback.callback("err", info.getShortMessage());
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            ExceptionHandler handler = new ExceptionHandler();
                            String errInfo = handler.handlerByException(e);
                            LogUtil.i(TAG, "resourceId获取：失败结果>>>>>>" + errInfo);
                            callback.callback("err", errInfo);
                        }
                    }
            );
        }

    }

    /**
     * 获取所有流程resourceIds
     */
    public void getProcAllResourceIds(Context context) {
        // Loads the resource id for every menu at once and stores the whole result in
        // GT_Config.procResourceIdMap, so later getProcResourceIds calls can answer without a
        // request.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "auth",
                "resource/list/menu");
        LogUtil.i(TAG, "流程resourceId请求>>>>>" + url);

        LibBaseHttp.sendJsonRequest(null, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "流程resourceId请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // Replaces the whole map with the parsed data object. Entries from an
                            // earlier load are not merged, and the raw cast trusts that the data
                            // parses to an object.
                            GT_Config.procResourceIdMap = (Map) JSONObject.parse(info.getData());

                            // The payload is empty; the result lives in
                            // GT_Config.procResourceIdMap.
                            callback.callback("ok", "");
                        } else {
                            // On a false flag the existing map is left untouched.
                            callback.callback("err", info.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "resourceId获取：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }

    /**
     * 根据学生id获取学生迎新代办步骤
     *
     * @param studentId
     */
    public void getWelStepList(Context context, final String studentId) {
        // The address depends on the logged-in user type, which is read without a null guard on
        // sysUser.
        String url = "";
        // An exact match on "2" drops the teacherId. Unlike the contains test in autoLogin,
        // userType "1,2" fails here, so a teacherId is added.
        if (GT_Config.sysUser.getUserType().equals("2")) {
            url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "reportingSteps/reportStatus?studentId=" + studentId);
        } else {
            // Any other user type adds its own id as teacherId, alongside the studentId.
            url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "reportingSteps/reportStatus?studentId=" + studentId + "&teacherId=" + GT_Config.sysUser.getId());
        }

        // A page of 100 is sent in the body as well as the ids in the query string.
        GtReqInfo gtReqInfo = new GtReqInfo();
        Page page = new Page(1, 100);//分页信息
        gtReqInfo.setPage(page);

        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                LogUtil.i(TAG, "步骤请求结果>>>>>>" + JSON.toJSONString(info));
                if (info.isFlag()) {
                    JSONArray jsonArray = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas()));
                    // Steps are bound to StepInfo through the serialise-and-parse step.
                    List<StepInfo> lists = jsonArray.toJavaList(StepInfo.class);
                    callback.callback("ok", lists);
                } else {
                    callback.callback("err", info.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ExceptionHandler handler = new ExceptionHandler();
                String errInfo = handler.handlerByException(e);
                LogUtil.i(TAG, "步骤请求:失败结果>>>>>>" + errInfo);
                callback.callback("err", errInfo);
            }
        });
    }


    /**
     * 查询用户信息
     *
     * @param context
     * @param userId  用户id
     */
    public void getUserInfoById(Context context, final String userId) {

        // userId is placed straight into the path; the call sends no body.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "auth", "user/fromUser/" + userId);

        LibBaseHttp.sendJsonRequest(null, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "用户信息请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // Null or empty data means the user was not found, and that is
                            // reported as "err" with a fixed message.
                            if (!TextUtils.isEmpty(info.getData())) {
                                // The data string is bound straight to SysUser. The result is only
                                // handed to the listener, and GT_Config.sysUser is not updated.
                                SysUser sysUser = JSONObject.parseObject(info.getData(), SysUser.class);
                                callback.callback("ok", sysUser);
                            } else {
                                callback.callback("err", "暂无用户信息,或用户信息查询异常!");
                            }
                        } else {
                            callback.callback("err", info.getShortMessage());
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "用户信息：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }

    /**
     * 查询学生基本信息
     *
     * @param context
     * @param studentId 学生id
     */
    public void getStudentInfo(Context context, final String studentId) {

        // studentId is placed in the path of the oa student form call.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa",
                "studentInfo/form/" + studentId);

        LibBaseHttp.sendJsonRequest(null, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "学生请求结果>>>>>>" + JSON.toJSONString(info));

                        if (info.isFlag()) {
                            // Null or empty data is reported as "err" with a no-student message.
                            if (!TextUtils.isEmpty(info.getData())) {
                                // The student is only handed to the listener. Storing it in
                                // GT_Config.sysStudent, which payTuitionCreateOrder and
                                // getCourseTableList read, is left to the caller.
                                SysStudent sysStudent = JSONObject.parseObject(info.getData(), SysStudent.class);
                                callback.callback("ok", sysStudent);
                            } else {
                                callback.callback("err", "暂无学生信息,或学生信息查询异常!");
                            }
                        } else {
                            callback.callback("err", info.getShortMessage());
                        }

                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "学生基本信息：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * 获取教师课表
     *
     * @param context
     */
    public void getTeacherCourseTableList(Context context) {
        // Asks for the schedule by the logged-in user's id, with no null guard on sysUser.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa",
                "stuScheduleCopy/findStuSchedule?uid=" + GT_Config.sysUser.getId());

        LibBaseHttp.sendJsonRequest(null, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "课表请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // Passes the whole response object, so parsing the schedule is left to
                            // the listener.
                            callback.callback("ok", info);
                        } else {
                            callback.callback("err", info.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "课表查询：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * 获取课表
     *
     * @param context
     */
    public void getCourseTableList(Context context) {
        // Asks for the schedule by student number from GT_Config.sysStudent, which must already be
        // loaded.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa",
                "stuScheduleCopy/findStuSchedule?studentNo=" + GT_Config.sysStudent.getStudentNo());

        LibBaseHttp.sendJsonRequest(null, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "课表请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // As in the teacher variant, the raw response is handed over unparsed.
                            callback.callback("ok", info);
                        } else {
                            callback.callback("err", info.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "课表查询：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * 获取迎新时间
     *
     * @param context
     */
    public void getWelDatetime(Context context) {
        // Lists the student report periods with no filter, limited to page 1 of 100.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "studentReport/list");

        GtReqInfo gtReqInfo = new GtReqInfo();
        Page page = new Page(1, 100);//分页信息
        gtReqInfo.setPage(page);

        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                LogUtil.i(TAG, "迎新时间请求结果>>>>>>" + JSON.toJSONString(info));
                if (info.isFlag()) {
                    JSONArray jsonArray = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas()));
                    // Entries are bound to WelDateTime through the serialise-and-parse step.
                    List<WelDateTime> lists = jsonArray.toJavaList(WelDateTime.class);
                    callback.callback("ok", lists);
                } else {
                    callback.callback("err", info.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ExceptionHandler handler = new ExceptionHandler();
                String errInfo = handler.handlerByException(e);
                LogUtil.i(TAG, "迎新时间:失败结果>>>>>>" + errInfo);
                callback.callback("err", errInfo);
            }
        });
    }

    /**
     * 请求APP背景图片
     *
     * @param characteristic 位置编号
     */
    public void getBackgroundImg(Context context, String characteristic) {
        // Lists backgroundMap entries and returns them as BackgroundImg beans.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "backgroundMap/list");

        // No Page is set on this request. The body carries only the optional characteristic
        // condition.
        GtReqInfo reqInfo = new GtReqInfo();
        // An empty or null characteristic sends no filter, so images for every position are
        // listed.
        if (!TextUtils.isEmpty(characteristic)) {
            reqInfo.getCondition().add(new Condition("characteristic", "EQ", characteristic));
        }
        LibBaseHttp.sendJsonRequest(reqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                LogUtil.i(TAG, "app背景图片请求结果>>>>>>" + JSON.toJSONString(info));
                if (info.isFlag()) {
                    JSONArray jsonArray = JSONArray.parseArray(JSONArray.toJSONString(info.getDatas()));
                    List<BackgroundImg> lists = jsonArray.toJavaList(BackgroundImg.class);
                    callback.callback("ok", lists);
                } else {
                    callback.callback("err", info.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ExceptionHandler handler = new ExceptionHandler();
                String errInfo = handler.handlerByException(e);
                LogUtil.i(TAG, "app背景图片请求:失败结果>>>>>>" + errInfo);
                callback.callback("err", errInfo);
            }
        });
    }


    /**
     * 获取迎新待办步骤状态
     *
     * @param context
     */
    public void getStepStatus(Context context, final String studentId) {
        // This method opens its own loading dialog, so context must be able to show one. Both
        // result paths close it before calling the listener.
        DialogUtils.showLoadingDialog(context, "加载中。。。");

        // studentId is passed in the query string; a page of 100 is also sent in the body.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa",
                "studentGuardianInfo/findAllStatus?studentId=" + studentId);

        GtReqInfo gtReqInfo = new GtReqInfo();
        Page page = new Page(1, 100);//分页信息
        gtReqInfo.setPage(page);

        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList info) {
                // The dialog is closed first so the listener can show its own UI on either
                // outcome.
                DialogUtils.cencelLoadingDialog();

                LogUtil.i(TAG, "迎新待办事项请求结果>>>>>>" + JSON.toJSONString(info));
                if (info.isFlag()) {
                    // The data string is parsed as one object holding the step statuses.
                    JSONObject jo = JSONObject.parseObject(info.getData());
                    callback.callback("ok", jo);
                } else {
                    callback.callback("err", info.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                ExceptionHandler handler = new ExceptionHandler();
                String errInfo = handler.handlerByException(e);
                // Also closes the dialog on transport failure, so it is never left open after a
                // response or error.
                DialogUtils.cencelLoadingDialog();
                LogUtil.i(TAG, "迎新待办事项:失败结果>>>>>>" + errInfo);
                callback.callback("err", errInfo);
            }
        });
    }


    /**
     * 获取钱包支付账户
     *
     * @param context
     * @param accountId
     */
    public void getWalletAccount(Context context, final String accountId) {
        // accountId is placed in the path of the paymicro account call.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "paymicro", "account/info/" + accountId);

        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "获取钱包支付账户请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // The data is bound straight to PayAccount with no empty-data check,
                            // unlike the user and student lookups.
                            PayAccount wallet = JSONObject.parseObject(info.getData(), PayAccount.class);
                            callback.callback("ok", wallet);
                        } else {
                            callback.callback("err", info.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "获取钱包支付账户:失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * 获取流程图具体内容
     *
     * @param context
     */
    public void getProcDetailInfo(Context context, String module, String procId) {
        // Without a logged-in user, the listener gets "err", then a broadcast carrying arg
        // init_stu goes to BOARD_MAIN_ACTIVITY through BaseApplication, and the request is
        // skipped.
        if (GT_Config.sysUser == null) {
            callback.callback("err", "用户数据异常,请返回重试!");
            Map<String, Object> map = new HashMap<>();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }


        // module is used as the service key, so the caller selects which backend owns the process.
        // procId goes in the path, and the user id goes in the body.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, module, "procDetail/" + procId);
        JSONObject object = new JSONObject();
        object.put("uid", GT_Config.sysUser.getId());
        LogUtil.i(TAG, "流程图请求>>>>>" + url);

        LibBaseHttp.sendJsonRequest(object, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "流程图请求结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // Parsing is wrapped so that a body that does not bind to ProcDetail
                            // is reported as "err" with a conversion message instead of throwing
                            // out of the handler.
                            try {
                                String jsonStr = info.getData();
                                LogUtil.i(TAG, "流程图请求结果222>>>>>>" + jsonStr);
                                ProcDetail wallet = JSON.parseObject(jsonStr, ProcDetail.class);
                                callback.callback("ok", wallet);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.callback("err", "数据转换处理异常!");
                            }

                        } else {
                            // This method passes getMessage on a false flag, while most others
                            // here pass getShortMessage.
                            callback.callback("err", info.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "流程图请求:失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * 圈子详情或者帖子详情页面中用户点赞
     *
     * @param infoNumber 帖子id
     */
    public void clickCircleZanByUser(Context context, String infoNumber) {
        // Sends a like for one post as the current user. The listener gets the server's short
        // message under either tag.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "Thumb/thumbOne");
        JSONObject object = new JSONObject();
        object.put("infoNumber", infoNumber);//帖子id
        // sysUser is read without a null guard, so a user must already be logged in.
        object.put("uid", GT_Config.sysUser.getId());//用户id


        LogUtil.i(TAG, "圈子详情点赞请求>>>>>>" + JSON.toJSONString(object));

        LibBaseHttp.sendJsonRequest(object, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "圈子详情点赞结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // Success and rejection both carry only the short message; no post
                            // data comes back.
                            callback.callback("ok", info.getShortMessage());
                        } else {
                            callback.callback("err", info.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "圈子详情点赞：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * 根据用户id查询点赞帖子列表
     *
     * @param context
     * @param userId  用户id
     */
    public void getCircleZanListByUser(Context context, final String userId) {

        // Lists the posts the given user has liked. userId is placed in the query string, and no
        // body is sent.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "oa", "Thumb/isThumb?uid=" + userId);
        LibBaseHttp.sendJsonRequest(null, url,
                GtHttpResList.class, new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "用户点赞帖子列表结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            JSONArray.toJSONString(info.getDatas());
                            // The array is parsed from the data string and passed as a raw
                            // JSONArray, so the listener reads its fields by name.
                            JSONArray jsonArray = JSONArray.parseArray(info.getData());
                            callback.callback("ok", jsonArray);
                        } else {
                            callback.callback("err", info.getShortMessage());
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "圈子首页列表：失败结果>>>>>>" + errInfo);
                        callback.callback("err", errInfo);
                    }
                }
        );
    }


    /**
     * android应用升级接口
     *
     * @param key 应用标识
     */
    public void getVersion(Context context, final String key) {
        // Always uses the "sso" service key. getVersion2 switches keys for one app.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "sso", "api/apkVersion/" + key + "/ANDROID");

        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "getVersion结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            // The null check below covers a data string that yields no object, in
                            // which case nothing is reported.
                            JSONObject jo = JSONObject.parseObject(info.getData());

                            if (jo != null) { //查询成功
                                String version_name = jo.getString("version");
                                if (!TextUtils.isEmpty(version_name)) {
                                    String local_version_name = AppUtils.getVersionName(context);
                                    // Any difference counts as an update, because the strings are
                                    // compared for equality, not by order. A server "1.2.0"
                                    // against a local "1.3.0" still fires "version".
                                    if (!version_name.equals(local_version_name)) { //版本不一致
                                        if (ServiceUtils.this.callback != null) {
                                            // The full version object is handed over so the
                                            // listener can read fields such as the version text.
                                            ServiceUtils.this.callback.callback("version", jo);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "getVersion：失败结果>>>>>>" + errInfo);
                        if (ServiceUtils.this.callback != null) {
                            ServiceUtils.this.callback.callback("err", errInfo);
                        }
                    }
                }
        );
    }


    /**
     * android应用升级接口，distribution走o2osso服务
     *
     * @param key 应用标识
     */
    public void getVersion2(final Context context, final String key) {

        // Only the exact key "distribution" routes to "o2osso"; every other key, null included,
        // uses "sso". The result is written to the url field.
        if ("distribution".equals(key)) {
            url = GtHttpUrlUtils.getHttpReqUrl(context, "o2osso", "api/apkVersion/" + key + "/ANDROID");
        } else {
            url = GtHttpUrlUtils.getHttpReqUrl(context, "sso", "api/apkVersion/" + key + "/ANDROID");
        }

        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class,
                new IDataListener<GtHttpResList>() {
                    @Override
                    public void onSuccess(GtHttpResList info) {
                        LogUtil.i(TAG, "getVersion结果>>>>>>" + JSON.toJSONString(info));
                        if (info.isFlag()) {
                            JSONObject jo = JSONObject.parseObject(info.getData());

                            if (jo != null) {
                                // getIntValue yields 0 when the field is missing, so a response
                                // without a version never counts as newer.
                                int online_code = jo.getIntValue("version");
                                // Compared with the installed version code: online 15 against
                                // local 12 fires "version", while an equal or lower online code
                                // stays silent.
                                int local_code = AppUtils.getVersionCode(context);
                                // The listener null check is part of the same condition, so a
                                // newer version with no listener is dropped without error.
                                if (online_code > local_code && ServiceUtils.this.callback != null) { //有新版本
                                    ServiceUtils.this.callback.callback("version", jo);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        ExceptionHandler handler = new ExceptionHandler();
                        String errInfo = handler.handlerByException(e);
                        LogUtil.i(TAG, "getVersion：失败结果>>>>>>" + errInfo);
                        if (ServiceUtils.this.callback != null) {
                            ServiceUtils.this.callback.callback("err", errInfo);
                        }
                    }
                }
        );
    }

}
