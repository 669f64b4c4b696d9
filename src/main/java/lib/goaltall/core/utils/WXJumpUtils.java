/*
 * Opens a WeChat mini program page through the WeChat Open SDK, using ids from CommonMoudle, and
 * shows a toast when the request cannot be sent.
 */
package lib.goaltall.core.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.goaltall.core.base.CommonMoudle;

/**
 * 跳转微信小程序
 */
public class WXJumpUtils {

    /**
     * 以配送端的 appId 打开小程序的 path 页面；微信不在（请求未发出）时提示
     */
    public static void jumpWXAppletsDriver(Context context, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, CommonMoudle.APP_PSID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = CommonMoudle.APPLETSID;
        req.path = path;
        // Targets the released build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // A false return from sendReq is the only failure handled here; the toast goes through
        // LKToastUtil, so this works from any thread.
        if (!api.sendReq(req)) {
            LKToastUtil.showToastShort("请先安装微信应用");
        }
    }
}
