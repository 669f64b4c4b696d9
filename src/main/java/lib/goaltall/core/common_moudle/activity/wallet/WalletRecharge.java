/*
 * Lets a wallet holder pick a fixed top-up amount and pay it by WeChat or by a bound bank card.
 * The account arrives through the launching intent, and the model's card list is loaded at
 * start-up. Every request sets a flag on the shared WalletRechargeImpl before
 * iLibPresenter.fetch(): 2 at start-up, 1 for a WeChat order and 3 for a bank payment. Results
 * come back to hideLoading under a string tag. The bank path goes through CheckPayPass first and
 * only submits from onActivityResult.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.entrty.DialogCustomList;
import lib.goaltall.core.base.ui.helper.DialogList;
import lib.goaltall.core.common_moudle.activity.wallet.bankcard.CheckPayPass;
import lib.goaltall.core.common_moudle.entrty.wallet.BankCard;
import lib.goaltall.core.common_moudle.model.wallet.WalletRechargeImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.PayAccount;

public class WalletRecharge extends GTBaseActivity implements ILibView {
    /**
     * Stored in hundredths of the yuan amount shown on the tiles, so the 10 tile gives 1000. Zero
     * means nothing is chosen yet, and clickBtnSub refuses to go on.
     */
    int money = 0;
    TextView m10,m20,m50,m100,item_money;
    PayAccount payAccount;
    Button btnSub;
    WalletRechargeImpl walletRecharge;
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        walletRecharge = new WalletRechargeImpl();
        return new ILibPresenter<ILibView>(walletRecharge);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wallet_recharge);
    }

    @Override
    protected void init() {
        initHead("充值", 1, 0);
        item_money = findViewById(R.id.item_money);
        // The account the caller put under "payinfo". Its balance is shown here and the same
        // object is handed to the model before any fetch.
        payAccount = (PayAccount) getIntent().getSerializableExtra("payinfo");
        // The test runs on the balance turned into a string. Only when that string counts as empty
        // does the fixed zero text appear.
        if (!Tools.isEmpty("" + payAccount.getBalance())) {
            item_money.setText("¥" + payAccount.getBalance());
        } else {
            item_money.setText("¥ 00.00");
        }
        walletRecharge.setPayAccount(payAccount);
        m10 = findViewById(R.id.m_10);
        m20 = findViewById(R.id.m_20);
        m50 = findViewById(R.id.m_50);
        m100 = findViewById(R.id.m_100);
        btnSub = findViewById(R.id.btn_sub);
        m10.setOnClickListener(new RechClick());
        m20.setOnClickListener(new RechClick());
        m50.setOnClickListener(new RechClick());
        m100.setOnClickListener(new RechClick());
        btnSub.setOnClickListener(new RechClick());
        // This first fetch runs as the screen opens, before any amount is picked. Its result goes
        // to hideLoading, and the card list later read through getBlist lives in the model.
        walletRecharge.setFlg(2);
        iLibPresenter.fetch();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String str, String data, List<?> objs) {
        // Every response closes the loading dialog first. The tag then picks the handling: "err"
        // shows the message, "order" answers a flag-1 fetch and "sub_bank" answers the flag-3 bank
        // payment.
        DialogUtils.cencelLoadingDialog();
        if("err".equals(str)){
            toast(data);
        }else if("bank".equals(str)){
//             查询账户下所有银行卡

        }else if("order".equals(str)){
//           下单完成
            Map<String,Object> map = new HashMap<>();
            map.put("arg","weixin");
//            转换成微信支付所需json实体
            GT_Config.jsonObject = JSON.parseObject(data);
//            调用发送通知
            BaseApplication.LiAC_SendBroad("BOARD_MAIN_ACTIVITY",map);
            finish();
        }else if("sub_bank".equals(str)){
            toast(data);
            finish();
        }
    }

    /**
     * One listener type serves all four amount tiles and the submit button, telling them apart by
     * view id. A tile click only sets money and repaints the tiles so that the tapped one alone is
     * filled, so the last tap wins.
     */
    class RechClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            int id = view.getId();
//                10元
            if (id == R.id.m_10) {
                    money = 1000;
                    m10.setBackgroundResource(R.drawable.shape_cormer_blue);
                    m20.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m50.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m100.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m10.setTextColor(Color.parseColor("#ffffff"));
                    m20.setTextColor(Color.parseColor("#71c0ff"));
                    m50.setTextColor(Color.parseColor("#71c0ff"));
                    m100.setTextColor(Color.parseColor("#71c0ff"));
//                20元
            } else if (id == R.id.m_20) {
                    money = 2000;
                    m10.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m20.setBackgroundResource(R.drawable.shape_cormer_blue);
                    m50.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m100.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m10.setTextColor(Color.parseColor("#71c0ff"));
                    m20.setTextColor(Color.parseColor("#ffffff"));
                    m50.setTextColor(Color.parseColor("#71c0ff"));
                    m100.setTextColor(Color.parseColor("#71c0ff"));
            } else if (id == R.id.m_50) {
//                50元
                    money = 5000;
                    m10.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m20.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m50.setBackgroundResource(R.drawable.shape_cormer_blue);
                    m100.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m10.setTextColor(Color.parseColor("#71c0ff"));
                    m20.setTextColor(Color.parseColor("#71c0ff"));
                    m50.setTextColor(Color.parseColor("#ffffff"));
                    m100.setTextColor(Color.parseColor("#71c0ff"));
//                100元
            } else if (id == R.id.m_100) {
                    money = 10000;
                    m10.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m20.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m50.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                    m100.setBackgroundResource(R.drawable.shape_cormer_blue);
                    m10.setTextColor(Color.parseColor("#71c0ff"));
                    m20.setTextColor(Color.parseColor("#71c0ff"));
                    m50.setTextColor(Color.parseColor("#71c0ff"));
                    m100.setTextColor(Color.parseColor("#ffffff"));
            } else if (id == R.id.btn_sub) {
//                    处理下单支付
                    clickBtnSub();
            }
        }
    }

    DialogCustomList dl;
    /**
     * Maps each bank entry shown in the chooser to its card. Keys are compared by object identity,
     * so two entries with equal text still resolve to their own cards.
     */
    Map<DialogCustomList, BankCard> cardMap = new IdentityHashMap<>();
    /**
     * 提交充值
     */
    public void  clickBtnSub(){
        if(money==0){
            toast("请选择充值金额!");
            return;
        }
//        查询账户下所有银行卡
        if(walletRecharge.getBlist()!=null && walletRecharge.getBlist().size()>0){
//            有银行卡
            List<DialogCustomList> list = new ArrayList<>();
            DialogCustomList tmp = new DialogCustomList("微信", R.drawable.icon_pay_weixin, "weixin");
            list.add(tmp);
            // Cleared each time so entries from an earlier dialog can't resolve to cards once the
            // list is rebuilt.
            cardMap.clear();
            for (BankCard bk:walletRecharge.getBlist()){
                String str = bk.getBankcardNo();
                if(!Tools.isEmpty(str)){
                    // Keeps only the last four characters for the label, so a number ending in
                    // 1234 is shown as (1234). An empty number is left as it is.
                    str = str.substring(str.length()-4);
                }
                DialogCustomList tmp1 = new DialogCustomList("泉州银行储蓄卡("+str+")", R.drawable.icon_pay_quanzhou, "quanzhou");
                list.add(tmp1);
                cardMap.put(tmp1, bk);
            }
            DialogList dialog = new DialogList(context,"请选择支付方式");
            dialog.setDlist(list);
            dialog.buildShow();
            dialog.setI(new LibBaseCallback() {
                @Override
                public void callback(String typeName, Object item) {
                    dialog.dismiss();
                    if ("pay".equals(typeName)) {
                        // Kept in a field because the bank path finishes later, in
                        // onActivityResult, after the password screen returns.
                        dl = (DialogCustomList) item;
//                            检查支付密码是否设置
                        if("weixin".equals(dl.getCode())){
//                                微信支付  下单
                            DialogUtils.showLoadingDialog(context, "加载中...");
                            walletRecharge.setMoney(money);
                            walletRecharge.setFlg(1);
                            iLibPresenter.fetch();
                        }else{
                            // Any entry other than "weixin" is a card, and those need the pay
                            // password checked before subBanck runs.
                            bankCheckPass();
                        }
                    }
                }
            });
        }else{
            // Same request as the WeChat choice in the dialog: amount, flag 1 and fetch.
            DialogUtils.showLoadingDialog(this, "加载中...");
            walletRecharge.setMoney(money);
            walletRecharge.setFlg(1);
            iLibPresenter.fetch();
        }
    }

    /**
     * Request code 11 is what onActivityResult matches on. The "wallet_recharge" argument goes to
     * CheckPayPass.
     */
    public void bankCheckPass(){
        Intent intent = new Intent(context, CheckPayPass.class);
        intent.putExtra("arg","wallet_recharge");
        startActivityForResult(intent,11);
    }

    /**
     * Builds the nested body for a bank top-up: card, phone, amount and user under "data", with
     * channel and service fields around it. It then fetches with flag 3, whose answer arrives as
     * "sub_bank".
     */
    public void subBanck(DialogCustomList dl){
        DialogUtils.showLoadingDialog(this, "加载中...");
        JSONObject tb = new JSONObject();
        tb.put("body","泉州银行充值大钱包");
        tb.put("identityType","I");
        if(walletRecharge.getBlist()!=null && walletRecharge.getBlist().size()>0){
//            取所选的卡
            BankCard bank = cardMap.containsKey(dl) ? cardMap.get(dl) : walletRecharge.getBlist().get(0);
            tb.put("qzBankTableId",bank.getId());
            tb.put("telephone",bank.getTelephone());
        }
        // The raw money value is sent, so the 50 tile sends 5000.
        tb.put("totalFee",money);
        tb.put("transType","QZB");
        if(GT_Config.sysUser!=null){
            tb.put("userUid",GT_Config.sysUser.getId());
        }
        JSONObject bk = new JSONObject();
        bk.put("data",tb);
        bk.put("payChannel","BANK");
        bk.put("serviceName","泉州银行充值大钱包");
        bk.put("serviceType","QZ");
        bk.put("useType","qzbankpay");
        walletRecharge.setBankObj(bk);
        walletRecharge.setFlg(3);
        iLibPresenter.fetch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the shared IS_REFSH flag must match. The flag is reset before
        // submitting, so a later return from another screen can't trigger a second payment.
        if(requestCode==11 && GT_Config.IS_REFSH){
//            支付密码核对成功，则下单支付
            GT_Config.IS_REFSH=false;
            // dl is the entry picked in the dialog. The request body itself is built from the
            // card that entry stands for.
            subBanck(dl);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
