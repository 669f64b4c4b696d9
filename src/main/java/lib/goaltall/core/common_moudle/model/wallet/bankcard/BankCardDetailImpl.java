/*
 * Unbinds a bank card: when flg is 1, loadData posts the held BankCard as the JSON body to the
 * unbind endpoint. It reports "ok" with a fixed message on success and "err" otherwise. The caller
 * sets item and flg before calling loadData.
 */
package lib.goaltall.core.common_moudle.model.wallet.bankcard;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import lib.goaltall.core.common_moudle.entrty.wallet.BankCard;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;

public class BankCardDetailImpl implements ILibModel {

    private Context context;
    private String TAG="BankCardImpl";
    //1:解绑
    int flg =0;
    BankCard item;

    @Override
    public void setContext(Context paramContext) {
        context = paramContext;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        // Any flg other than 1, including the default 0, does nothing and never calls the
        // listener.
        if (flg==1){
            unBind(onLoadListener);
        }
    }

    private void unBind(final OnLoadListener onLoadListener) {
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"paygw", "qzBankController/bankUntie");
        // The card object is serialized as the request body with no fields added or removed.
        LibBaseHttp.sendJsonRequest(item, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList rspInfo) {
                LogUtil.i(TAG, "银行卡解绑结果>>>>>>" + JSON.toJSONString(rspInfo));
                if (rspInfo.isFlag()) {
                    onLoadListener.onComplete("ok", "银行卡解绑成功");
                } else {
                    // A refused unbind passes the server's short message through.
                    onLoadListener.onComplete("err", rspInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Exceptions become a readable message through ExceptionHandler and are reported
                // as err.
                String errorMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "解绑:失败结果>>>>>>" + errorMsg);
                onLoadListener.onComplete("err", errorMsg);
            }
        });
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public BankCard getItem() {
        return item;
    }

    /**
     * The card set here is the one unBind sends.
     */
    public void setItem(BankCard item) {
        this.item = item;
    }
}
