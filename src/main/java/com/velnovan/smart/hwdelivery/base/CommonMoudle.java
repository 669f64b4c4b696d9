/*
 * Builds signed request URLs for the backend services, and keeps the login token, the user record
 * and a distribution record in shared preferences. init must be called with a context before
 * getHttpReqUrl, because the server configuration is read through that stored context.
 * getHttpReqUrl reads the token through getToken, so whatever saveToken last stored is appended to
 * every URL built afterward. Beans are stored as JSON strings. updateDis and updateAutomatic read
 * the stored distribution record, change one field and write it back.
 */
package com.velnovan.smart.hwdelivery.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.UserBean;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;

import lib.alibaba.core.utils.MD5Util;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.SerConf;
import lib.goaltall.core.utils.AppUtils;

public class CommonMoudle {
    /**
     * Set only by init; it stays null until then, and getHttpReqUrl depends on it.
     */
    private static Context AppContext;

    public static void init(Context context){
        AppContext = context;
    }
    public static Context getAppContext(){
        return AppContext;
    }

    /**
     * pre must be non-null, since it is compared with equals. A key that matches no branch leaves
     * the base empty, so the result starts with "/" followed by tail. When no server configuration
     * can be read, the method returns an empty string.
     */
    public static String getHttpReqUrl(String pre, String tail) {
        String http = "";
        SerConf sc = GT_Config.getSerConfig(AppContext);
        if (sc == null) return "";
        if (pre.equals("sso")) {
            http = sc.getSso();
        } else if (pre.equals("auth")) {
            http = sc.getAuth();
        } else if (pre.equals("o2o")) {
            http = sc.getO2o();
        } else if (pre.equals("oa")) {
            http = sc.getOa();
        } else if (pre.equals("paygw")) {
            http = sc.getPaygw();
        } else if (pre.equals("finance")) {
            http = sc.getFinance();
        } else if (pre.equals("file_ser")) {
            http = sc.getFile_ser();
        } else if (pre.equals("img")) {
            http = sc.getImg_ser();
        } else if (pre.equals("paymicro")){
            http = sc.getPaymicro();
        } else if(pre.equals("payapi")){
            http = sc.getPayapi();
        } else if(pre.equals("hwbass")){
            http = sc.getHwbass();
        }else if (pre.equals("mall")) {
            http = sc.getO2o();
        } else if (pre.equals("o2osso")) {
            http = sc.getO2osso();
        }
        String url = http + "/" + tail;
        String token = getToken();
        // The token is added only when one is stored. The separator is "&" if the URL already has
        // a query and "?" otherwise, so a tail of "list?page=1" gets "&token=...".
        if (!TextUtils.isEmpty(token)){
            if (url.contains("?")) {
                url += "&token="+token;
            }else{
                url += "?token="+token;
            }
        }
        // stamp is the current time in whole seconds and usid is a fresh short id. sig is the MD5
        // of usid, the fixed salt and stamp, joined in that order, so the server can check the
        // signature against the same three values.
        long stamp = System.currentTimeMillis() / 1000;
        String usid = AppUtils.generateShortUuid();
        String pwd = usid + "YOUR_SIGN_SALT" + stamp;
        String pwdHash = MD5Util.MD5(pwd);
        if(url.contains("?")) {
            url+="&usid="+usid+"&sig="+pwdHash+"&stamp="+stamp;
        }else {
            url+="?usid="+usid+"&sig="+pwdHash+"&stamp="+stamp;
        }
        return url;
    }

    private static final String TOKEN = "TOKEN";
    private static final String DISTRIBUTION = "DISTRIBUTION";
    /**
     * Empty strings are ignored, so this cannot clear a stored token.
     */
    public static void saveToken(String s){
        if (!TextUtils.isEmpty(s)){
            SharedPreferencesUtils.put(TOKEN,s);
        }
    }
    public static void saveDisNumber(DisTributionBean bean){
        if(bean != null){
            SharedPreferencesUtils.put(DISTRIBUTION, JSONObject.toJSONString(bean));
        }
    }
    /**
     * Does nothing when no distribution record has been saved yet.
     */
    public static void updateDis(String orderStatus){
        DisTributionBean disNumber  = getDisNumber();
        if(disNumber != null) {
            disNumber.setOrderStatus(orderStatus);
            saveDisNumber(disNumber);
        }
    }
    public static void updateAutomatic(String autoAccept){
        DisTributionBean disNumber  = getDisNumber();
        if(disNumber != null) {
            disNumber.setAutoAccept(autoAccept);
            saveDisNumber(disNumber);
        }
    }
    /**
     * Returns null when nothing is stored; otherwise it parses the JSON that saveDisNumber wrote.
     */
    public static DisTributionBean getDisNumber(){
        String distributionJson = (String) SharedPreferencesUtils.get(DISTRIBUTION,null);
        if(TextUtils.isEmpty(distributionJson)){
            return null;
        }
        return JSONObject.parseObject(distributionJson,DisTributionBean.class);
    }
    public static String getToken(){
        // Defaults to an empty string, which getHttpReqUrl treats as having no token.
        return (String) SharedPreferencesUtils.get(TOKEN,"");
    }

    private static final String USER = "USER";
    public static void saveUser(UserBean bean){
        if(bean != null){
            SharedPreferencesUtils.put(USER, JSONObject.toJSONString(bean));
        }
    }

    /**
     * Returns null when no user JSON has been saved.
     */
    public static UserBean getUser(){
        String userJson = (String) SharedPreferencesUtils.get(USER,null);
        if(TextUtils.isEmpty(userJson)){
            return null;
        }
        return JSONObject.parseObject(userJson,UserBean.class);
    }

}
