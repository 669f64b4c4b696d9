/*
 * Backs the bank-card screens of the wallet by running one of several asynchronous server calls,
 * chosen by the integer in flg, each time loadData is called. The caller first sets flg and
 * whatever input that call needs (payinfo, paypass, phoneNumber, subObj or checkObj) through the
 * setters, then calls loadData. Each call ends in OnLoadListener.onComplete with an action string
 * such as "ok", "payinfo", "code", "sub", "check_card", "dicok" or "err", plus a message. Fetched
 * results are kept in fields for the caller to read back. The password check depends on the wallet
 * account loaded by the flg 2 call, so that call must finish first unless setPayAccount supplies
 * the account.
 */
package lib.goaltall.core.common_moudle.model.wallet.bankcard;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.exception.ExceptionHandler;
import com.support.core.http.IDataListener;
import com.support.core.http.LibBaseHttp;
import com.support.core.mvp.ILibModel;
import com.support.core.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.common_moudle.entrty.wallet.BankCard;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.conf.GtHttpResList;
import lib.goaltall.core.conf.GtHttpUrlUtils;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.db.bean.PayAccount;
import lib.goaltall.core.db.bean.request.Condition;
import lib.goaltall.core.db.bean.request.GtReqInfo;
import lib.goaltall.core.db.bean.request.Order;
import lib.goaltall.core.db.bean.request.Page;
import lib.goaltall.core.db.service.ServiceUtils;

public class BankCardImpl implements ILibModel {
    private String TAG ="BankCardImpl";
    private Context context;
    /**
     * Picks which request loadData sends, from 1 to 7; any other value, including the default 0,
     * sends nothing and never calls the listener.
     */
    int flg=0;
    /**
     * Replaced wholesale by each successful card-list load, so it holds only the latest page of
     * cards.
     */
    List<BankCard> blist=new ArrayList<BankCard>();
    List<Dictionary> typeList=new ArrayList<Dictionary>();
    /**
     * Filled by the flg 2 account lookup and read by the password check, which uses its id in the
     * request URL.
     */
    PayAccount payAccount;
    /**
     * Must be set by the caller before a flg 1 list load; the list is filtered by this account's
     * id.
     */
    PayAccount payinfo;
    /**
     * Request body for the identity check, posted unchanged.
     */
    JSONObject checkObj;

    /**
     * Plain payment password, URL-encoded into the query string by checkPass.
     */
    String paypass="";
    String phoneNumber="";
    /**
     * Add-card order body, posted unchanged by btnSub.
     */
    JSONObject subObj=new JSONObject();
    @Override
    public void setContext(Context context) {
        this.context=context;
    }

    @Override
    public void loadData(ILibModel.OnLoadListener onLoadListener) {
        // Exactly one branch runs per call, and each branch reports back through the same
        // listener.
        if(flg==1) {
            getList(onLoadListener);
        }else if(flg==2){
            getAccessInfo(onLoadListener);
        }else if(flg==3){
            checkPass(onLoadListener);
        }else if(flg==4){
            getCode(onLoadListener);
        }else if(flg==5){
            btnSub(onLoadListener);
        }else if(flg==6){
            getDicFlg(onLoadListener);
        }else if(flg==7){
            checkIdCard(onLoadListener);
        }
    }

    private void getDicFlg(OnLoadListener onLoadListener) {
        ServiceUtils utils=new ServiceUtils();
        // Asks for the dictionary entries stored under the "idCardType" key.
        utils.getDicTionList(context,"idCardType");
        utils.setI(new LibBaseCallback() {
            @Override
            public void callback(String action, Object obj) {
                LogUtil.i(TAG,"证件类型>>>"+ JSONObject.toJSONString(obj));
                if("ok".equals(action)){
                    // Unchecked cast: on "ok" the callback object is taken to be the dictionary
                    // list, which replaces typeList before "dicok" is reported.
                    typeList=(List<Dictionary>)obj;
                    onLoadListener.onComplete("dicok","");
                }else{
                    onLoadListener.onComplete("err","证件类型加载失败,请返回重试!");
                }
            }
        });
    }

    /**
     *@Description:获取用户保存的银行卡列表
     **/
    public void getList(OnLoadListener onLoadListener){
        // Without payinfo there is no account id to filter on, so this reports an error and sends
        // no request.
        if(payinfo==null){
            onLoadListener.onComplete("err","支付账户数据异常,请返回重试!");
            return;
        }
        String url  = GtHttpUrlUtils.getHttpReqUrl(context,"payapi","infoAccountBankInfo/list");
        GtReqInfo gtReqInfo = new GtReqInfo();
        List<Condition> con = gtReqInfo.getCondition();
        // Only cards whose accountId equals the payment account's id are returned.
        con.add(new Condition("accountId", "EQ",payinfo.getId()));
        List<Order> orders = gtReqInfo.getOrder();
        orders.add(new Order("createTime","DESC"));
        // Page 1 of size 50, newest first by createTime, so at most the 50 most recent cards reach
        // blist.
        Page page = new Page(1,50);
        gtReqInfo.setPage(page);
        LogUtil.i(TAG,"银行卡请求>>>>>>"+JSON.toJSONString(gtReqInfo));
        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList baseBean) {
                LogUtil.i(TAG,"银行卡结果>>>>>>"+JSON.toJSONString(baseBean));
                if(baseBean.isFlag()==true){
                    // The generic datas are written back to JSON text and parsed again, which
                    // turns them into typed BankCard objects.
                    String data = JSONArray.toJSONString(baseBean.getDatas());
                    blist=JSONArray.parseArray(data).toJavaList(BankCard.class);
                    onLoadListener.onComplete("ok",baseBean.getMessage());
                }else{
                    onLoadListener.onComplete("err",baseBean.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errStr = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"银行卡：失败结果>>>>>>"+errStr);
                onLoadListener.onComplete("err",errStr);
            }
        });
    }

    private void getAccessInfo(OnLoadListener onLoadListener) {
        // With no logged-in user, this reports the error first and then broadcasts "init_stu" to
        // the main activity so the app starts its initialization again. It returns before any
        // lookup is sent.
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            //广播活动开始全部初始化
            Map<String, Object> map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            return;
        }
        ServiceUtils utils=new ServiceUtils();
        utils.getWalletAccount(context,GT_Config.sysUser.getId());
        utils.setI(new LibBaseCallback() {
            @Override
            public void callback(String action, Object obj) {
                if("ok".equals(action)) {
                    // Stores the account for the later password check; the caller can read it
                    // through getPayAccount once "payinfo" arrives.
                    payAccount=(PayAccount) obj;
                    onLoadListener.onComplete("payinfo", "");
                }else{
                    // Any non-ok action is passed on unchanged, and the object is cast to String
                    // as its message.
                    onLoadListener.onComplete(action,(String)obj);
                }
            }
        });
    }

    public void checkPass(OnLoadListener onLoadListener){
        // Same no-user guard and reinit broadcast as getAccessInfo.
        if(GT_Config.sysUser==null){
            onLoadListener.onComplete("err","用户数据异常,请返回重试!");
            //广播活动开始全部初始化
            Map<String, Object> map=new HashMap();
            map.put("arg","init_stu");
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            return;
        }
        // Both query values go through encodeParam, so characters such as & or = in the password
        // cannot break the query. payAccount must already be set here, because its id is read
        // directly.
        String url  = GtHttpUrlUtils.getHttpReqUrl(context,"paymicro","account/checkPassword?"+"accountId="+encodeParam(payAccount.getId())+"&passward="+encodeParam(paypass));
        GtReqInfo gtReqInfo = new GtReqInfo();
        List<Condition> con = gtReqInfo.getCondition();
        // The body filters on the user's id, while the URL carries the wallet account id; the
        // server answer is judged only by its flag.
        con.add(new Condition("accountId", "EQ",GT_Config.sysUser.getId() ));
        List<Order> orders = gtReqInfo.getOrder();
        orders.add(new Order("createTime","DESC"));
        Page page = new Page(1,50);
        gtReqInfo.setPage(page);
        LogUtil.i(TAG,"密码验证请求>>>>>>"+JSON.toJSONString(gtReqInfo));
        LibBaseHttp.sendJsonRequest(gtReqInfo, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList baseBean) {
                LogUtil.i(TAG,"密码验证结果>>>>>>"+JSON.toJSONString(baseBean));
                if(baseBean.isFlag()){
                    onLoadListener.onComplete("ok","密码验证成功");
                }else{
                    onLoadListener.onComplete("err",baseBean.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errStr = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"密码验证：失败结果>>>>>>"+errStr);
                onLoadListener.onComplete("err",errStr);
            }
        });
    }

    /**
     *@Description:获取验证码
     **/
    private void getCode(OnLoadListener onLoadListener){
        // The phone number goes in the query and the body is null; success is reported as "code",
        // so the caller can tell it apart from the other results.
        String url  = GtHttpUrlUtils.getHttpReqUrl(context,"paygw","qzBankController/sendMessage?"+"telephone="+encodeParam(phoneNumber));
        LogUtil.i(TAG,"获取验证码请求>>>>>>"+JSON.toJSONString(url));
        LibBaseHttp.sendJsonRequest(null, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList baseBean) {
                LogUtil.i(TAG,"获取验证码结果>>>>>>"+JSON.toJSONString(baseBean));
                if(baseBean.isFlag()){
                    onLoadListener.onComplete("code","验证码发送成功!");
                }else{
                    onLoadListener.onComplete("err",baseBean.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errStr = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"获取验证码:失败结果>>>>>>"+errStr);
                onLoadListener.onComplete("err",errStr);
            }
        });
    }

    /**
     *@Description:添加银行卡
     **/
    private void btnSub(OnLoadListener onLoadListener){
        // Posts the caller-built subObj to the add-card order endpoint.
        String url  = GtHttpUrlUtils.getHttpReqUrl(context,"paygw","qzBankController/order");
        LogUtil.i(TAG,"添加请求>>>>>>"+JSON.toJSONString(subObj));
        LibBaseHttp.sendJsonRequest(subObj, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList baseBean) {
                LogUtil.i(TAG,"添加结果>>>>>>"+JSON.toJSONString(baseBean));
                if(baseBean.isFlag()){
                    // A true flag only means the call went through. The actual outcome is in
                    // data.retObj.return_code, where "FALT" means the card was rejected and
                    // return_msg holds the reason.
                    JSONObject jsonObject = JSONObject.parseObject(baseBean.getData());
                    try {
                        JSONObject JobObject=jsonObject.getJSONObject("retObj");
                        if("FALT".equals(JobObject.getString("return_code"))){
                            //添加失败
                            onLoadListener.onComplete("err",JobObject.getString("return_msg"));
                        }else{
                            //没有异常 成功
                            onLoadListener.onComplete("sub","银行卡添加成功!");
                        }
                    }catch (Exception e){
                        // Reached when data is not JSON or retObj is absent, for example a null
                        // jsonObject or JobObject throwing on access.
                        onLoadListener.onComplete("err","银行卡添加处理异常!");
                    }
                }else{
                    onLoadListener.onComplete("err",baseBean.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errStr = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"添加:失败结果>>>>>>"+errStr);
                onLoadListener.onComplete("err",errStr);
            }
        });
    }

    private void checkIdCard(OnLoadListener onLoadListener) {
        // Posts checkObj for the identity check; a true flag alone decides success and is reported
        // as "check_card".
        String url  = GtHttpUrlUtils.getHttpReqUrl(context,"paygw","qzBankController/bankAccountInfoCheck");
        LogUtil.i(TAG,"添加请求>>>>>>"+JSON.toJSONString(checkObj));
        LibBaseHttp.sendJsonRequest(checkObj, url, GtHttpResList.class, new IDataListener<GtHttpResList>() {
            @Override
            public void onSuccess(GtHttpResList baseBean) {
                LogUtil.i(TAG,"验证结果>>>>>>"+JSON.toJSONString(baseBean));
                if(baseBean.isFlag()){
                    onLoadListener.onComplete("check_card","身份验证成功");
                }else{
                    onLoadListener.onComplete("err",baseBean.getShortMessage());
                }
            }
            @Override
            public void onFailure(Exception e) {
                String errStr = new ExceptionHandler().handlerByException(e);
                LogUtil.i(TAG,"解绑:失败结果>>>>>>"+errStr);
                onLoadListener.onComplete("err",errStr);
            }
        });
    }


    /**
     * String.valueOf turns a null into the text "null" rather than failing; for example "a b&c"
     * becomes "a+b%26c".
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this rethrow only satisfies
            // the checked exception.
            throw new IllegalStateException(e);
        }
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    /**
     * Returns the field itself, so it reflects the most recent successful list load.
     */
    public List<BankCard> getBlist() {
        return blist;
    }

    public void setBlist(List<BankCard> blist) {
        this.blist = blist;
    }

    public String getPaypass() {
        return paypass;
    }

    public void setPaypass(String paypass) {
        this.paypass = paypass;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public JSONObject getSubObj() {
        return subObj;
    }

    public void setSubObj(JSONObject subObj) {
        this.subObj = subObj;
    }

    /**
     * Null until a flg 2 load succeeds or setPayAccount is called.
     */
    public PayAccount getPayAccount() {
        return payAccount;
    }

    /**
     * Empty until a flg 6 load reports "dicok".
     */
    public List<Dictionary> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<Dictionary> typeList) {
        this.typeList = typeList;
    }

    /**
     * Lets the caller supply the account directly, which skips the flg 2 lookup before a password
     * check.
     */
    public void setPayAccount(PayAccount payAccount) {
        this.payAccount = payAccount;
    }

    public PayAccount getPayinfo() {
        return payinfo;
    }

    /**
     * Must be called before a flg 1 load, or getList reports an error.
     */
    public void setPayinfo(PayAccount payinfo) {
        this.payinfo = payinfo;
    }

    public JSONObject getCheckObj() {
        return checkObj;
    }

    /**
     * The object is posted as given, so it must be fully filled in before flg 7 is run.
     */
    public void setCheckObj(JSONObject checkObj) {
        this.checkObj = checkObj;
    }
}
