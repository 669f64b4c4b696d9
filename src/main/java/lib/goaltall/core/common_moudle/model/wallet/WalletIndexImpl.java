/*
 * Manages the current user's wallet account: it either looks up the existing pay account or opens
 * a new one, chosen by flg before loadData is called. The lookup goes through ServiceUtils and
 * stores the result in payAccount. Account creation sends the user's real name, the account type
 * and the user id to the paymicro service. Both paths stop with an error and an init_stu broadcast
 * when no user is logged in. Both report back through the same OnLoadListener, each with its own
 * success flag.
 */
package lib.goaltall.core.common_moudle.model.wallet;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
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
import lib.goaltall.core.db.service.ServiceUtils;

public class WalletIndexImpl implements ILibModel {

    private String TAG = WalletIndexImpl.class.getSimpleName( );

    private Context context;


    PayAccount payAccount;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Values other than 1 and 2 make loadData do nothing, so the listener is never called.
     */
    int flg = 0; //1 查询 2 创建

    public void loadData(final OnLoadListener onLoadListener) {
        if (flg == 1) {
            getAccessInfo(onLoadListener);
        } else if (flg == 2) {
            createAccessInfo(onLoadListener);
        }

    }

    private void getAccessInfo(final OnLoadListener onLoadListener) {
        if (GT_Config.sysUser == null) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> broadmap = new HashMap( );
            broadmap.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", broadmap);
            return;
        }
        // The lookup result arrives through the LibBaseCallback registered with setI. It hands
        // back a flag plus either a PayAccount or an error text.
        ServiceUtils serviceUtils = new ServiceUtils( );
        serviceUtils.getWalletAccount(context, GT_Config.sysUser.getId( ));
        serviceUtils.setI(new LibBaseCallback( ) {
            @Override
            public void callback(String flg, Object data) {
                if ("ok".equals(flg)) {
                    payAccount = (PayAccount) data;
                    // Success is reported as payinfo rather than ok, so a listener can tell a
                    // loaded account apart from the ok sent after account creation. payAccount is
                    // set before the listener runs.
                    onLoadListener.onComplete("payinfo", "");
                } else {
                    // Flags other than ok are passed through unchanged and the data is cast to
                    // String, so the callback must supply text in that case.
                    onLoadListener.onComplete(flg, (String) data);

                }
            }
        });


    }

    private void createAccessInfo(final OnLoadListener onLoadListener) {
        if (GT_Config.sysUser == null) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> broadmap = new HashMap( );
            broadmap.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", broadmap);
            return;
        }
        String accountType = "学生";
        String accountName = "";
        try {
            // Uri.encode percent-encodes the name for the query string. Its second argument lists
            // characters to leave unencoded; it is not a charset.
            accountName = Uri.encode(GT_Config.sysUser.getRealName( ), "utf8");
            accountType = Uri.encode(accountType, "utf8");

        } catch (Exception e) {
            e.printStackTrace( );
            // If encoding throws, the raw name goes into the URL instead.
            accountName = GT_Config.sysUser.getRealName( );
        }


        String url = GtHttpUrlUtils.getHttpReqUrl(context, "paymicro", "account/addAccount?accountName=" + accountName + "&" + "accountType=" + accountType + "&sourceUid=" + GT_Config.sysUser.getId( ));//请求服务器
        JSONObject jsonObject = new JSONObject( );
        // The body repeats the same three values, unencoded, as JSON.
        jsonObject.put("accountName", GT_Config.sysUser.getRealName( ));
        jsonObject.put("accountType", "学生");
        jsonObject.put("sourceUid", GT_Config.sysUser.getId( ));

        LibBaseHttp.sendJsonRequest(jsonObject, url, GtHttpResList.class, new IDataListener<GtHttpResList>( ) {
            @Override
            public void onSuccess(GtHttpResList response) {
                LogUtil.i(TAG, "钱包开通账户请求结果>>>>>>" + JSON.toJSONString(response));
                if (response.isFlag( )) {

                    // Account creation leaves payAccount as it was; only the lookup path fills it.
                    onLoadListener.onComplete("ok", "开户成功，默认支付密码为123456，请尽快修改支付密码");
                } else {
                    onLoadListener.onComplete("err", response.getShortMessage( ));
                }
            }

            @Override
            public void onFailure(Exception e) {
                String err = new ExceptionHandler( ).handlerByException(e);
                LogUtil.i(TAG, "钱包开通账户:失败结果>>>>>>" + err);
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

    public PayAccount getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(PayAccount payAccount) {
        this.payAccount = payAccount;
    }
}
