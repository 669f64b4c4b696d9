/*
 * Starts a WeChat Pay request from a server JSON response, using the WeChat OpenSDK. Pay first
 * calls judgeCanGo. judgeCanGo lazily builds the shared static IWXAPI and PayReq through getWXAPI,
 * and stops with a toast if WeChat is not installed. genPayReq then fills the shared PayReq from
 * the response, and sendReq hands it to WeChat. Because req is created only inside getWXAPI,
 * genPayReq must not run before getWXAPI has been called at least once.
 */
package lib.goaltall.core.common_moudle.activity.wallet.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Random;

import lib.goaltall.core.utils.LKToastUtil;

/**
 * 微信支付
 */
public class WXpayUtils {

    public String TAG = WXpayUtils.class.getSimpleName();
    private static PayReq req;
    private static IWXAPI iwxapi;

    public static IWXAPI getWXAPI() {
        // req is created in the same branch, so both static fields are set together on the first
        // call and reused on later calls.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(BaseApplication.getBseContext(), null);
            req = new PayReq();
            //将该app注册到微信
            iwxapi.registerApp("YOUR_WX_APP_ID");
        }
        return iwxapi;
    }

    //微信支付随机码
    public static String genNonceStr() {
        Random random = new Random();
        // Hashes a random number from 0 to 9999 with MD5 to form the nonce string.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    //微信支付时间戳  tamp
    private static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Every field except appId, packageValue and sign reads the camelCase key first. It falls back
     * to the snake_case key when the first is null or empty, so a response holding only prepay_id
     * fills prepayId from that key.
     */
    private static void genPayReq(JSONObject resp) {

        req.appId = resp.getString("appid");
        if(!TextUtils.isEmpty(resp.getString("nonceStr"))){
            req.nonceStr = resp.getString("nonceStr");
        }else {
            req.nonceStr = resp.getString("nonce_str");
        }
        req.packageValue = resp.getString("package");
        if (!TextUtils.isEmpty(resp.getString("partnerId"))){
            req.partnerId = resp.getString("partnerId");
        }else {
            req.partnerId = resp.getString("mch_id");
        }
        if (!TextUtils.isEmpty(resp.getString("prepayId"))){
            req.prepayId = resp.getString("prepayId");
        }else {
            req.prepayId = resp.getString("prepay_id");
        }
        if (!TextUtils.isEmpty(resp.getString("timeStamp"))){
            req.timeStamp = resp.getString("timeStamp");
        }
       else {
            req.timeStamp = resp.getString("timestamp");
        }
        req.sign = resp.getString("sign");
    }


    public static void Pay(JSONObject resp) {
        if (judgeCanGo()) {
            genPayReq(resp);
            String jsonOut = JSON.toJSONString(req);
            System.out.println("微信参数：" + jsonOut);
            // Registers again with the appid taken from the response, so the request goes out
            // under that id rather than the one used in getWXAPI.
            iwxapi.registerApp(req.appId);
            // A false result means WeChat was not launched, and the toast below reports it.
            boolean start = iwxapi.sendReq(req);
            LogUtil.i("start", start + "");
            if (start == false) {
                LKToastUtil.showToastShort("启动微信支付失败!");
            }
        }
    }

    private static boolean judgeCanGo() {
        getWXAPI();
        if (!iwxapi.isWXAppInstalled()) {
            // Closes the caller's loading dialog before returning false, because no payment will
            // start.
            DialogUtils.cencelLoadingDialog();
            LKToastUtil.showToastShort("请先安装微信应用");
            return false;
        }
        return true;
    }

}
