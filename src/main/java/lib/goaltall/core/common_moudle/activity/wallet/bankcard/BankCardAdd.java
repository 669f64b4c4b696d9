/*
 * Binds a bank card to a pay account through a form. The user details are prefilled from the
 * logged-in student or teacher. Tapping the code button sends a card check (flag 7); only when
 * that answers "check_card" is an SMS code requested (flag 4) and a 60-second countdown started.
 * The bind request (flag 5) sends the typed code. Flag 6 runs once on start-up. The countdown is
 * shared between the Handler and a Runnable through exitTime.
 */
package lib.goaltall.core.common_moudle.activity.wallet.bankcard;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.common_moudle.model.wallet.bankcard.BankCardImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.PayAccount;

/**
 * 增加银行卡
 *
 */
public class BankCardAdd extends GTBaseActivity implements ILibView {
    PayAccount payinfo;
    LableEditText item_no, item_user,item_card,item_type,item_idcard,item_mobile;
    EditText item_code;
    TextView btn_code;
    BankCardImpl bankCardImpl;
    String client = "";
    /**
     * Seconds left before the code button is usable again. An error forces it to 0 so the
     * countdown ends on the next tick.
     */
    int exitTime = 60;
    /**
     * Message 1 redraws the countdown label, and at zero or below it restores the label and the
     * click listener. Message 7 builds the card-check request from the current form fields.
     */
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what){
                case 1:
                    btn_code.setText(exitTime+"S");
                    // When exitTime reaches 0 the label is set to "0S" and then at once replaced
                    // by the button text, so the user never sees the zero.
                    if(exitTime<=0){
//                        倒计时完
                        btn_code.setText("获取验证码");
                        btn_code.setOnClickListener(new ThisClick());
                    }
                    break;
                case 7:
//                    校验银行卡
                    JSONObject bk = new JSONObject();
                    bk.put("bankcardNo",item_card.getText());
                    bk.put("identityType",cardCode(item_type.getText()));
                    bk.put("identityNo",item_idcard.getText());
                    bk.put("studentName",item_user.getText());
                    bk.put("telephone", item_mobile.getText());
                    bankCardImpl.setCheckObj(bk);
                    bankCardImpl.setFlg(7);
                    iLibPresenter.fetch();
                    break;
            }
        }
    };
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        bankCardImpl = new BankCardImpl();
        return new ILibPresenter<ILibView>(bankCardImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.bank_card_add);
    }

    @Override
    protected void init() {
        initHead("添加银行卡", 1, 0);
        payinfo = (PayAccount) getIntent().getSerializableExtra("payinfo");
        client = getIntent().getStringExtra("client");
        // Fetched before initUI, so the form views are not yet bound when this request starts.
        bankCardImpl.setFlg(6);
        iLibPresenter.fetch();
        initUI();
    }

    @Override
    public void showLoading() {
        // The dialog is shown here for this screen's requests and closed again in hideLoading.
        DialogUtils.showLoadingDialog(context,"加载中...");
    }

    @Override
    public void hideLoading(String str, String data, List<?> objs) {
        DialogUtils.cencelLoadingDialog();
        if("err".equals(str)){
            // Ends any running countdown: the next tick takes exitTime to -1, message 1 restores
            // the button, and the Runnable stops posting.
            exitTime=0;
            toast(data);
        }else if("dicok".equals(str)){
        }else if("sub".equals(str)){
//           添加成功
            toast(data);
            finish();
        }else if("code".equals(str)){
            toast(data);
        }else if("check_card".equals(str)){
//           查询银行卡存在后才开始倒计时
            exitTime=60;
            btn_code.setOnClickListener(null);
            bankCardImpl.setPhoneNumber(item_mobile.getText());
            bankCardImpl.setFlg(4);
            iLibPresenter.fetch();
            handler.sendEmptyMessage(1);
            hand.postDelayed(runnable,1000);
        }
    }

    class ThisClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            if(view.getId()==R.id.btn_code){
//                先查询银行卡#是否存在
//                判断手机号码
                if(TextUtils.isEmpty(item_mobile.getText())){
                    toast("请输入手机号码!");
                    return;
                }
                if(TextUtils.isEmpty(item_card.getText())){
                    toast("请输入银行卡号!");
                    return;
                }
                handler.sendEmptyMessage(7);
            }
        }
    }

    /**
     * 绑定银行卡
     * @param v
     */
    public void btnSub(View v){
        // Without the account passed as "payinfo" there is no accountId to bind to, so nothing is
        // sent.
        if(payinfo==null){
            toast("支付账号数据异常,请稍候重试");
            return;
        }
//      调用绑定
        JSONObject sub = new JSONObject();
        sub.put("accountId",payinfo.getId());
        sub.put("bankcardNo",item_card.getText());
        sub.put("body","泉州银行签约大钱包账户");
        sub.put("identityType", cardCode(item_type.getText()));
        sub.put("telephone",item_mobile.getText());
        sub.put("smsCode",item_code.getText().toString());
        // Binding charges nothing, so totalFee is 0, unlike the top-up, which sends the chosen
        // amount.
        sub.put("totalFee",0);
        sub.put("transType","QZB");
        JSONObject ob = new JSONObject();
        ob.put("data",sub);
        ob.put("payChannel","BANK");
        ob.put("serviceName","泉州银行签约大钱包账户");
        ob.put("serviceType","QZ");
        ob.put("useType","qzbanksign");
        bankCardImpl.setSubObj(ob);
        bankCardImpl.setFlg(5);
        iLibPresenter.fetch();
    }

    /**
     * 绑定控件
     */
    public void initUI(){
        item_no = (LableEditText) findViewById(R.id.item_no);
        item_user = (LableEditText) findViewById(R.id.item_user);
        item_card = (LableEditText) findViewById(R.id.item_card);
        item_type = (LableEditText) findViewById(R.id.item_type);
        item_idcard = (LableEditText) findViewById(R.id.item_idcard);
        item_mobile = (LableEditText) findViewById(R.id.item_mobile);
        item_code = (EditText) findViewById(R.id.item_code);

        btn_code = (TextView) findViewById(R.id.btn_code);
        btn_code.setOnClickListener(new ThisClick());
//        回显用户信息
        if(GT_Config.sysStudent!=null && client.equals("student")){
            item_no.setText(GT_Config.sysStudent.getStudentNo());
            item_user.setText(GT_Config.sysStudent.getStudentName());
            item_type.setText(GT_Config.sysStudent.getIdCardType());
            item_idcard.setText(GT_Config.sysStudent.getIdentityNo());
        }else if(GT_Config.sysTeacher!=null && client.equals("teacher")){
            // For teachers the number row gets a new label and the department number, but it is
            // hidden.
            item_no.setVisibility(View.GONE);
            item_no.setLable_text("工号");
            item_no.setText(GT_Config.sysUser.getDeptNumber());
            item_user.setText(GT_Config.sysTeacher.getPersonName());
            item_type.setText(GT_Config.sysTeacher.getIdentityType());
            item_idcard.setText(GT_Config.sysTeacher.getIdentityNo());
            item_mobile.setText(GT_Config.sysTeacher.getMobilePhone());
        }
    }

    /**
     * 证件类型
     * @param name
     * @return
     */
    public String cardCode(String name){
        // Maps the shown ID document name to a one-letter code, so "护照" gives "J". Any name not
        // listed, including null, falls back to "I".
        String ctype = "I";
        if("身份证".equals(name)){;
            ctype = "I";
        }else if("护照".equals(name)){;
            ctype = "J";
        }else if("港澳居民来往内地通行证".equals(name)){;
            ctype = "K";
        }else if("台湾同胞来往内地通行证".equals(name)){;
            ctype = "L";
        }else if("台湾身份证".equals(name)){;
            ctype = "M";
        }else if("香港身份证".equals(name)){;
            ctype = "N";
        }else if("外国人居留证".equals(name)){;
            ctype = "O";
        }
        return ctype;
    }

    /**
     * 验证码倒计时，每秒刷新一次
     */
    Handler hand = new Handler();
    /**
     * Each tick lowers exitTime, redraws through message 1 and posts itself again one second
     * later. It stops once exitTime has dropped below zero.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(exitTime>=0){
                --exitTime;
                handler.sendEmptyMessage(1);
                hand.postDelayed(runnable,1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the pending tick and countdown messages so nothing touches the views after the
        // activity is gone.
        hand.removeCallbacks(runnable);
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
