/*
 * Runs a wallet-to-card recharge in three steps, which share state through this object's fields.
 * The caller picks a step with setFlg (3 query, 1 place order, 2 pay) and then calls loadData,
 * which dispatches to the matching request. Query fills cardInfo. Ordering uses money and stores
 * the server's order reply in orderInfo. Paying rebuilds the body from orderInfo plus payAccount
 * and pass, so it must follow an "order" completion and the matching setters. Each step reports
 * back through onComplete with "info", "order", "ok" or "err", and the caller uses that status to
 * decide the next step.
 */
package lib.goaltall.core.common_moudle.model.wallet;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;
import com.support.core.utils.Tools;

import java.util.HashMap;
import java.util.Map;

import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.PayAccount;

public class OneCardRechargeImpl implements ILibModel {
    private String TAG = "OneCardRechargeImpl";

    /**
     * Replaced by the parsed data object of a successful query, for the caller to read through
     * getCardInfo.
     */
    JSONObject cardInfo = new JSONObject();
    int flg=0;//1下单 2支付 3查询
    /**
     * Request body rebuilt by resetSubPar before each order or pay call and sent as-is; it is
     * overwritten every time.
     */
    JSONObject subobj = new JSONObject();
    /**
     * Null until an order succeeds; resetSubPar(2) reads its out_trade_no, prepay_id, out_id and
     * apply_id, so it must be set before the pay step.
     */
    JSONObject orderInfo;//下单结果
    /**
     * Supplies the signature that is sent as paySign in the pay body.
     */
    PayAccount payAccount;
    public String pass = "";//支付密码
    /**
     * Sent unchanged as totalFee in both the order and the pay body, so both steps must see the
     * same value.
     */
    int money=0;//充值金额
    /**
     * Set to "ok" only when a pay call succeeds; nothing in this class resets it.
     */
    String payRes="";//支付充值结果
    private Context context;
    @Override
    public void setContext(Context t) {
        context=t;
    }

    @Override
    public void loadData(final OnLoadListener onLoadListener) {
        // Any flg other than 1, 2 or 3 makes loadData do nothing, and the listener is never
        // called.
        if (flg == 1) {
            //下单
            subOrder(onLoadListener);
        } else if (flg == 2) {
            //支付
            subPay(onLoadListener);
        }else if (flg == 3) {
            //查询
            getInfo(onLoadListener);
        }
    }

    private void getInfo(final OnLoadListener onLoadListener) {
        // Each guard reports "err", broadcasts "init_stu" to the main activity and returns before
        // any request is sent.
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            return;
        }
        if (GT_Config.sysUser==null&& Tools.isEmpty(GT_Config.sysUser.getIdCardNo())) {
            onLoadListener.onComplete("err", "一卡通卡号为空,请先确认是否绑定了一卡通!");
            Map map = new HashMap();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        // Student data is required along with the user, matching what the recharge bodies later
        // read.
        if(GT_Config.sysStudent==null){
            onLoadListener.onComplete("err","学生数据异常,请返回重试!");
            Map map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            return;
        }
        if (GT_Config.sysUser==null&& Tools.isEmpty(GT_Config.sysUser.getIdCardNo())) {
            onLoadListener.onComplete("err", "一卡通卡号为空,请先确认是否绑定了一卡通!");
            Map map = new HashMap();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        String stuName=GT_Config.sysStudent.getStudentName();
        try {
            Uri.encode(stuName, "utf8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The query is keyed only on the user id, which is passed as the studentId parameter.
        String url = GtHttpUrlUtils.getHttpReqUrl(context, "paygw", "walletCardUnifiedorder/walletCardRechargeFind?studentId=" +
                GT_Config.sysUser.getId());

        LogUtil.i(TAG, "查询信息>>>>>>" + url);
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG, "查询信息结果>>>>>>" + JSON.toJSONString(data));
                // A null response and a false flag both fall through to the error branch.
                if (data != null && data.isFlag()) {
                    // The data payload is expected to be JSON object text; the listener then gets
                    // "info" with an empty message.
                    cardInfo = JSONObject.parseObject(data.getData());
                    onLoadListener.onComplete("info", "");
                }else{
                    // With a null response, getShortMessage throws, and the catch turns that into
                    // a generic retry message.
                    try{
                        onLoadListener.onComplete("err", data.getShortMessage());
                    }catch (Exception e){
                        onLoadListener.onComplete("err", "查询异常,请稍候重试!");
                    }
                }
            }
            @Override
                public void onFailure(Exception e) {
                    String error = (new ExceptionHandler()).handlerByException(e);
                    LogUtil.i(TAG, "查询信息:失败结果>>>>>>" + error);
                    onLoadListener.onComplete("err", error);
                }
        }

        )
        ;
    }


    /**
     * 拼装下单/支付请求参数
     * @param flg 2支付,其他为下单
     * */
    public void resetSubPar(int flg){
        //1.下单post请求
        //2.支付post请求
        //先拼接基础对象
        JSONObject data=new JSONObject();
        // These four envelope fields are the same for the order and the pay request; only the
        // nested "data" object differs.
        data.put("payChannel","WALLET");
        data.put("serviceName","新开普一卡通充值");
        data.put("serviceType","WC");
        data.put("useType", "card");

        //拼接任务对象
        JSONObject subpar=new JSONObject();
        subpar.put("body","新开普一卡通充值");
        // Reads sysStudent and sysUser directly, so both must be non-null whenever this public
        // method is called.
        subpar.put("studentName",GT_Config.sysStudent.getStudentName());
        subpar.put("totalFee",money);
        subpar.put("userUid",GT_Config.sysUser.getId());
        // Pay body: carries the order identifiers returned by the earlier order step plus the
        // locally held signature and password.
        if(flg==2){
            //支付
            subpar.put("sysOrderNo",orderInfo.getString("out_trade_no"));
            subpar.put("prepayId",orderInfo.getString("prepay_id"));
            //下面使用本地获取的设置
            subpar.put("paySign",payAccount.getSignature());
            subpar.put("payPass",pass);
            subpar.put("outId",orderInfo.getString("out_id"));
            subpar.put("applyId",orderInfo.getString("apply_id"));
            subpar.put("transType","APP");
            subpar.put("useFlag","WC");
        }else{
            // Any flg other than 2 builds the order body with rechargeType "30" and transType
            // "OCS".
            subpar.put("rechargeType","30");
            subpar.put("transType","OCS");
        }
        data.put("data",subpar);
        // The body is stored in the field rather than returned; the caller sends subobj right
        // after this call.
        subobj=data;
    }
    /**
     * 下单
     * */
    private void subOrder( final OnLoadListener onLoadListener) {
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            return;
        }
        if(GT_Config.sysStudent==null){
            onLoadListener.onComplete("err","学生数据异常,请返回重试!");
            Map map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            return;
        }
        if (GT_Config.sysUser==null&& Tools.isEmpty(GT_Config.sysUser.getIdCardNo())) {
            onLoadListener.onComplete("err", "一卡通卡号为空,请先确认是否绑定了一卡通!");
            Map map = new HashMap();
            map.put("arg", "init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        // Rebuilding the body here means the order always uses the current money value.
        resetSubPar(1);
        String url= GtHttpUrlUtils.getHttpReqUrl(context,"paygw","walletCardUnifiedorder/order");
        LogUtil.i(TAG,"充值下单请求>>>>>>"+JSON.toJSONString(subobj));
        LibBaseHttp.sendJsonRequest(subobj,url,GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG,"充值下单结果>>>>>>"+JSON.toJSONString(data));
                if(data.isFlag()){
                    try {
                         // This local variable shadows the field, so parsing the response never
                         // changes the request body field.
                         JSONObject subobj=JSONObject.parseObject(data.getData());
                         if(subobj!=null){
                             JSONObject obj=subobj.getJSONObject("retObj");
                             // Success needs a retObj whose result_code is "SUCCESS"; for example
                             // {"retObj":{"result_code":"SUCCESS",...}} stores retObj in orderInfo
                             // and reports "order", while a missing retObj or any other code
                             // reports "err".
                             if(obj!=null&&"SUCCESS".equals(obj.getString("result_code"))){
                                 orderInfo=obj;
                                 onLoadListener.onComplete("order","");
                             }else{
                                 onLoadListener.onComplete("err","下单结果异常,请稍候重试");
                             }
                         }else{
                             onLoadListener.onComplete("err","下单结果异常,请稍候重试");
                         }
                    }catch (Exception e){
                        onLoadListener.onComplete("err","下单结果异常,请稍候重试");
                    }
                }else{
                    // This branch passes getMessage, not the short message used by the query and
                    // pay steps.
                    onLoadListener.onComplete("err",data.getMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String error=(new ExceptionHandler()).handlerByException(e);
                LogUtil.i(TAG,"充值下单:失败结果>>>>>>"+error);
                onLoadListener.onComplete("err",error);
            }
        });
    }

    /**
     * 支付充值
     * */
    private void subPay(final OnLoadListener onLoadListener) {
        // Only the user is checked here before the body is rebuilt from the stored order.
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            Map map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY", map);
            return;
        }
        resetSubPar(2);//重新拼装支付请求参数
        // The pay body goes to the card-notify endpoint, not back to the order endpoint.
        String url= GtHttpUrlUtils.getHttpReqUrl(context,"paygw","walletcardnotify/cardNotifyPay");
        LogUtil.i(TAG,"支付请求>>>>>>"+url);
        LibBaseHttp.sendJsonRequest(subobj,url,GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList data) {
                LogUtil.i(TAG,"充值支付结果>>>>>>"+JSON.toJSONString(data));
                // A true flag records payRes as "ok" and reports "ok" with a success text.
                if(data.isFlag()){
                    payRes="ok";
                    onLoadListener.onComplete("ok","充值成功!");
                }
                else if(!Tools.isEmpty(data.getShortMessage())){
                    onLoadListener.onComplete("err",data.getShortMessage());
                }
                else{
                    onLoadListener.onComplete("err","充值失败");
                }
            }
            @Override
            public void onFailure(Exception e) {
                String error=(new ExceptionHandler()).handlerByException(e);
                LogUtil.i(TAG,"充值支付:失败结果>>>>>>"+error);
                onLoadListener.onComplete("err",error);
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

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public JSONObject getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(JSONObject cardInfo) {
        this.cardInfo = cardInfo;
    }

    public JSONObject getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(JSONObject orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getPayRes() {
        return payRes;
    }

    public void setPayRes(String payRes) {
        this.payRes = payRes;
    }
}
