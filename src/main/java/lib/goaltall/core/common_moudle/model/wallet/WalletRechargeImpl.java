/*
 * Runs one of three asynchronous payment requests, chosen by flg each time loadData is called, and
 * reports the outcome through OnLoadListener.onComplete as a tag plus a message. The caller sets
 * flg and that operation's input first: money for the order (1), payAccount for the card list (2),
 * bankObj for the card top-up (3). Results come back in IDataListener callbacks, which also write
 * shared state: the order response into retObj and the fetched cards into blist. Callers read that
 * state later through the getters. Each branch ends in exactly one onComplete call, except when
 * flg matches no operation.
 */
package lib.goaltall.core.common_moudle.model.wallet;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;
import com.support.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.wallet.BankCard;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.PayAccount;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;

/**
 * 钱包充值：微信下单、银行卡查询与银行卡充值
 */
public class WalletRechargeImpl implements ILibModel {

    /**
     * Log tag for every request and result line below.
     */
    private String TAG = "WalletRechargeImpl";
    Context context;
    //1:钱包微信支付;2:查询银行卡;3:银行卡充值
    int flg = 0;
    /**
     * Sent unchanged as totalFee in the order request; nothing here converts or checks the amount.
     */
    int money = 0;
    /**
     * Starts empty, and getList replaces it whole on success rather than appending.
     */
    List<BankCard> blist = new ArrayList<>();
    /**
     * retObj keeps the last order response that had one; bankObj is the full request body that
     * bankPay posts as is.
     */
    JSONObject retObj, bankObj;
    /**
     * Its id filters the bank card query, and getList refuses to run while this is null.
     */
    PayAccount payAccount;

    @Override
    public void setContext(Context paramContext) {
        context = paramContext;
    }

    @Override
    public void loadData(OnLoadListener onLoadListener) {
        // Any other flg, including the default 0, makes loadData return without calling the
        // listener.
        if (flg==1){
            weiXinOrder(onLoadListener);
        }else if (flg==2){
            getList(onLoadListener);
        }else if (flg==3){
            bankPay(onLoadListener);
        }
    }

    /**
     * 钱包微信充值下单
     */
    public void weiXinOrder(final OnLoadListener onLoadListener) {
        // With no signed-in user, reports err, sends the main activity an "init_stu" broadcast and
        // skips the request.
        if (GT_Config.sysUser == null) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> M_s = new HashMap<>();
            M_s.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", M_s);
            return;
        }
        String name  = "微信充值("+GT_Config.sysUser.getUserNumber()+")";
        JSONObject data = new JSONObject();
        data.put("body", name);
        data.put("opts", "");
        data.put("qrcodeUserUid", "");
        data.put("feeRatio", 0);
        data.put("merchantId", "");
        data.put("transType", "APP");
        // The device's own IP, as returned by Tools.getHostIP, goes in as sourceIp.
        data.put("sourceIp", Tools.getHostIP());
        data.put("sysOrderNo", "");
        data.put("serviceOrderNo", "");
        data.put("totalFee", money);
        data.put("channelFlag", "");
        data.put("useFlag", "");
        data.put("userUid", GT_Config.sysUser.getId());

        JSONObject object = new JSONObject();
        object.put("payChannel", "WEIXIN");
        object.put("serviceName", "");
        object.put("serviceType", "QB");
        // Only user type "2" gets "wallet"; any other value, null included, gets "teawallet".
        if ("2".equals(GT_Config.sysUser.getUserType())) {
            object.put("useType", "wallet");
        } else {
            object.put("useType", "teawallet");
        }
        // The order fields sit nested under "data" inside the outer envelope that names channel
        // and service.
        object.put("data", data);
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "paygw", "wxunifiedorder/order");
        LogUtil.i(TAG, "钱包微信充值下单请求>>>>>" + url +"\n>>"+ JSON.toJSONString(object));
        LibBaseHttp.sendJsonRequest(object, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList rspInfo) {
                LogUtil.i(TAG, "钱包微信充值下单请求结果>>>>>>" + JSON.toJSONString(rspInfo));
                // Only a flagged response whose data string is non-empty and holds retObj yields
                // "order", with retObj serialized back to a JSON string and kept in the field; the
                // other cases yield err.
                if (rspInfo.isFlag()) {
                    String datas = rspInfo.getData();
                    if (!TextUtils.isEmpty(datas)) {
                        JSONObject d = JSON.parseObject(datas);
                        if (d.get("retObj") != null) {
                            retObj = (JSONObject) d.get("retObj");
                            onLoadListener.onComplete("order", JSONObject.toJSONString(retObj));
                        } else {
                            onLoadListener.onComplete("err", "下单异常,稍候再试!");
                        }
                    } else {
                        onLoadListener.onComplete("err", "钱包微信充值下单：信息异常,请稍候再试!");
                    }
                } else {
                    onLoadListener.onComplete("err", "钱包微信充值下单：信息异常,请稍候再试!");
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Transport or parse exceptions become a readable message through ExceptionHandler
                // and are reported as err.
                String errorMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "钱包微信充值下单：失败结果>>>>>>" + errorMsg);
                onLoadListener.onComplete("err", errorMsg);
            }
        });
    }

    /**
     * 获取银行卡列表
     */
    public void getList(final OnLoadListener onLoadListener){
        // Unlike the other two operations, a missing account only reports err and sends no
        // broadcast.
        if (payAccount==null){
            onLoadListener.onComplete("err","支付账户数据异常,请返回重试!");
            return;
        }
        String url = GtHttpUrlUtils.getHttpReqUrl(context,"payapi", "infoAccountBankInfo/list");
        GtReqInfo ri = new GtReqInfo();
        // Filters on the account id and sorts by createTime descending, so blist holds the newest
        // cards first.
        ri.getCondition().add(new Condition("accountId", "EQ", payAccount.getId()));
        ri.getOrder().add(new Order("createTime", "DESC"));
        ri.setPage(new Page(1, 50));
        LogUtil.i(TAG, "银行卡请求>>>>>>" + JSON.toJSONString(ri));
        LibBaseHttp.sendJsonRequest(ri, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList rspInfo) {
                LogUtil.i(TAG, "银行卡结果>>>>>>" + JSON.toJSONString(rspInfo));
                if (rspInfo.isFlag()) {
                    // The generic datas are serialized and parsed again to turn them into typed
                    // BankCard objects. List outcomes use "bank" and "b_err" instead of "err", so
                    // the caller can tell them apart from order errors.
                    String str = JSONArray.toJSONString(rspInfo.getDatas());
                    blist = JSONArray.parseArray(str).toJavaList(BankCard.class);
                    onLoadListener.onComplete("bank",rspInfo.getMessage());
                } else {
                    onLoadListener.onComplete("b_err",rspInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String errorMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "银行卡：失败结果>>>>>>" + errorMsg);
                onLoadListener.onComplete("b_err", errorMsg);
            }
        });
    }

    /**
     * 银行卡充值下单
     */
    public void bankPay(final OnLoadListener onLoadListener){
        if (GT_Config.sysUser == null) {
            onLoadListener.onComplete("err", "用户数据异常,请返回重试!");
            Map<String, Object> M_s = new HashMap<>();
            M_s.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", M_s);
            return;
        }
        // The request body is bankObj exactly as passed to setBankObj; this method adds no fields.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "paygw", "qzBankController/order");
        LogUtil.i(TAG, "银行卡充值请求>>>>>"+url+"\n>>"+JSON.toJSONString(bankObj));
        LibBaseHttp.sendJsonRequest(bankObj, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList rspInfo) {
                LogUtil.i(TAG, "银行卡充值下单请求结果>>>>>>" + JSON.toJSONString(rspInfo));
                // Only retObj.return_code equal to "SUCCESS" yields "sub_bank". Data that parses
                // to null, a missing retObj or any other code yields err.
                if (rspInfo.isFlag()) {
                    JSONObject object = JSONObject.parseObject(rspInfo.getData());
                        if (object!=null){
                            JSONObject back = object.getJSONObject("retObj");
                            if (back!=null){
                                if ("SUCCESS".equals(back.getString("return_code"))){
                                    onLoadListener.onComplete("sub_bank","充值成功!");
                                }else{
                                    onLoadListener.onComplete("err","银行卡充值结果异常,请稍候重试!");
                                }
                            }else{
                                onLoadListener.onComplete("err","银行卡充值结果异常,请稍候重试!");
                            }
                        }else{
                            onLoadListener.onComplete("err","银行卡充值结果异常,请稍候重试!");
                        }
                } else {
                    // A server-side refusal passes the server's short message through under err.
                    onLoadListener.onComplete("err", rspInfo.getShortMessage());
                }
            }

            @Override
            public void onFailure(Exception e) {
                String errorMsg = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG, "钱包微信充值下单：失败结果>>>>>>" + errorMsg);
                onLoadListener.onComplete("err", errorMsg);
            }
        });
    }

    public int getFlg() {
        return flg;
    }

    /**
     * The choice persists, so each later loadData repeats the same operation until this is
     * changed.
     */
    public void setFlg(int flg) {
        this.flg = flg;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public List<BankCard> getBlist() {
        return blist;
    }

    public void setBlist(List<BankCard> blist) {
        this.blist = blist;
    }

    public PayAccount getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(PayAccount payAccount) {
        this.payAccount = payAccount;
    }

    public JSONObject getBankObj() {
        return bankObj;
    }

    /**
     * Must be set before loadData runs with flg 3, since bankPay sends it as the whole body.
     */
    public void setBankObj(JSONObject bankObj) {
        this.bankObj = bankObj;
    }
}
