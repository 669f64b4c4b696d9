/*
 * Wallet home screen: loads the user's payment account and routes to the wallet's feature screens.
 * A fetch with flag 1 on WalletIndexImpl runs on start, after any child screen returns, and when a
 * BOARD_WALLET_INDEX broadcast with arg "init" arrives, each time through the handler's message 1.
 * A "payinfo" result sends a user without an account to account opening, closes the screen for an
 * account that is not normal, and otherwise shows the balance. Every action except bankCard
 * refuses to open anything until an account has been loaded, and each passes the loaded PayAccount
 * on as the "payinfo" extra.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.support.core.db.SharePreferenceTools;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.utils.Tools;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.activity.wallet.bankcard.BankCardIndex;
import lib.goaltall.core.common_moudle.model.wallet.WalletIndexImpl;
import lib.goaltall.core.db.bean.PayAccount;

//我的钱包
public class WalletIndex extends GTBaseActivity implements ILibView {
    TextView item_money;
    RelativeLayout item_onecard_recharge,lay_bankcard;
    WalletIndexImpl walletIndexImpl;
    /**
     * Launch extras: arg "recharge" makes this screen open recharge and close itself once the
     * account loads, and client is only passed on to the bank card screen.
     */
    String arg="";
    String client="";

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        walletIndexImpl = new WalletIndexImpl();
        return new ILibPresenter<>(walletIndexImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wallet_index);
    }

    @Override
    protected void init() {
        initHead("我的钱包", 1, 0);
        arg = getIntent().getStringExtra("arg");
        client = getIntent().getStringExtra("client");
        item_money = (TextView) findViewById(R.id.item_money);
        item_onecard_recharge = (RelativeLayout) findViewById(R.id.item_onecard_recharge);
        lay_bankcard = (RelativeLayout) findViewById(R.id.lay_bankcard);
        String SCHOOL_NUMBER = SharePreferenceTools.getStringValue("SCHOOL_NUMBER", context);
        // The one-card recharge row is made visible only when the stored school number contains
        // "cunjin"; otherwise it keeps its layout default.
        if (SCHOOL_NUMBER.contains("cunjin")){
            item_onecard_recharge.setVisibility(View.VISIBLE);
        }
        // Queued rather than called directly, so the fetch runs after init has finished, including
        // receiver registration.
        handler.sendEmptyMessage(1);
        initBoard();
        lay_bankcard.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading(String flg, String info, List<?> list) {
        // Any error closes the wallet screen after the toast.
        if ("err".equals(flg)) {
            toast(info);
            finish();
        } else if ("payinfo".equals(flg)) {
            handPayAccount();
        }
    }

    public void handPayAccount(){
        PayAccount payAccount = walletIndexImpl.getPayAccount();
        // A null account means the user has none yet, so they are sent to WalletCreateAccount and
        // this screen closes.
        if (payAccount == null) {
            toast("没有您的支付账户,请开通账户!");
            startActivity(new Intent(context, WalletCreateAccount.class));
            finish();
        } else{
            // Any state other than 正常 closes the screen before the balance is shown.
            if (!payAccount.getAccountState().equals("正常")){
                toast("您的账号异常,或者已经被冻结,请联系管理员!");
                finish();
                return;
            }
            if (!Tools.isEmpty(payAccount.getBalance()+"")) {
                item_money.setText("¥" + payAccount.getBalance());
            } else {
                item_money.setText("¥ 00.00");
            }
            // For a recharge launch the recharge screen opens and the wallet screen closes at
            // once, so the user lands on recharge only.
            if ("recharge".equals(arg)){
                payRecharge(null);
                finish();
            }
        }
    }

    //刷新账户信息
    Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                walletIndexImpl.setFlg(1);
                iLibPresenter.fetch();
            }
        }
    };

    //二维码付款/收款
    public void itemQrcode(View view) {
        // The guard blocks use before the first payinfo result arrives, and after a result that
        // found no account.
        if (walletIndexImpl.getPayAccount() == null) {
            toast("账号信息异常,请稍候再试!");
            return;
        }
        startActivityForResult(new Intent(context, PayQrcode.class), 10);
    }

    //查看账单列表
    public void recordList(View view) {
        if (walletIndexImpl.getPayAccount() == null) {
            toast("账号信息异常,请稍候再试!");
            return;
        }
        startActivity(new Intent(context, TradingRecordActivity.class));
    }


    //支付密码
    public void payPass(View view) {
        if (walletIndexImpl.getPayAccount() == null) {
            toast("账号信息异常,请稍候再试!");
            return;
        }
        Intent intent = new Intent(context, PayPass.class);
        intent.putExtra("payinfo", walletIndexImpl.getPayAccount());
        startActivity(intent);
    }
    //银行卡管理
    public void bankCard(View view) {
        // Unlike the other actions this has no account check, so it opens even before loading, and
        // payinfo is then null.
        Intent intent = new Intent(context, BankCardIndex.class);
        intent.putExtra("payinfo", walletIndexImpl.getPayAccount());
        intent.putExtra("client", client);
        startActivityForResult(intent, 10);
    }
    //一卡通充值
    public void oneCardRecharge(View view) {
        if (walletIndexImpl.getPayAccount() == null) {
            toast("账号信息异常,请稍候再试!");
            return;
        }
        Intent intent = new Intent(context, OneCardRecharge.class);
        intent.putExtra("payinfo", walletIndexImpl.getPayAccount());
        startActivityForResult(intent, 10);
    }
    //充值
    public void payRecharge(View view) {
        if (walletIndexImpl.getPayAccount() == null) {
            toast("账号信息异常,请稍候再试!");
            return;
        }
        Intent intent = new Intent(context, WalletRecharge.class);
        intent.putExtra("payinfo", walletIndexImpl.getPayAccount());
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every return from a child screen refetches the account, whatever the request and result
        // codes, so changes made there show up here.
        handler.sendEmptyMessage(1);
    }

    @Override
    public Context getContext() {
        return null;
    }


    //广播刷新
    private ReceiveBroadCast receiveBroadCast;

    public void initBoard() {
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        // Other screens refresh this one by sending this action with arg "init"; any other arg
        // value is ignored.
        filter.addAction("BOARD_WALLET_INDEX");
        context.registerReceiver(receiveBroadCast, filter);
    }

    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            String type = data.getStringExtra("arg");
            if ("init".equals(type)) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initBoard.
        unregisterReceiver(receiveBroadCast);
    }

}
