/*
 * Recharges a campus card from the wallet. It loads card details, lets the user pick one of four
 * fixed amounts, creates an order, collects a payment password in a pay window and then opens
 * OneCardRechargeRes. Each request goes through the shared OneCardRechargeImpl: its flag picks the
 * request (3 for card info, 1 for the order) before iLibPresenter.fetch(). The reply comes back to
 * hideLoading as a tag, which posts the next handler message. On opening the sequence is 3 →
 * "info" → 31, and after submit it is 1 → "order" → 11.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.Tools;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.pay.OnPasswordFinishedListener;
import lib.goaltall.core.base.ui.pay.WeChatPayWindow;
import lib.goaltall.core.common_moudle.model.wallet.OneCardRechargeImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.PayAccount;

/**
 * 一卡通充值
 */
public class OneCardRecharge extends GTBaseActivity implements ILibView, OnPasswordFinishedListener {
    OneCardRechargeImpl oneCardRechargeImpl;

    TextView item_money, item_quancun, item_user, item_cardno;
    TextView m10, m20, m50, m100;
    WeChatPayWindow weChatPayWindow;
    LinearLayout layRoot;
    /**
     * Whole amount chosen by the tiles. It is 0 until a tile is tapped, then 10, 20, 50 or 100. It
     * is multiplied by 100 before going to the model, so 50 becomes 5000.
     */
    int money = 0;
    /**
     * Account passed in by the caller under "payinfo". It may be null, in which case the pay
     * window shows no balance.
     */
    PayAccount payAccount;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        oneCardRechargeImpl = new OneCardRechargeImpl();
        return new ILibPresenter<ILibView>(oneCardRechargeImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wallet_one_card_recharge);
    }

    @Override
    protected void init() {
        initHead("一卡通充值", 1, 0);

        payAccount = (PayAccount) getIntent().getSerializableExtra("payinfo");
        // Given to the model before the first fetch below.
        oneCardRechargeImpl.setPayAccount(payAccount);

        item_money = (TextView) findViewById(R.id.item_money);
        item_quancun = (TextView) findViewById(R.id.item_quancun);
        item_user = (TextView) findViewById(R.id.item_user);
        item_cardno = (TextView) findViewById(R.id.item_cardno);

        layRoot = (LinearLayout) findViewById(R.id.lay_root);

        m10 = (TextView) findViewById(R.id.m_10);
        m20 = (TextView) findViewById(R.id.m_20);
        m50 = (TextView) findViewById(R.id.m_50);
        m100 = (TextView) findViewById(R.id.m_100);

        m10.setOnClickListener(new RechClick());
        m20.setOnClickListener(new RechClick());
        m50.setOnClickListener(new RechClick());
        m100.setOnClickListener(new RechClick());

        // Card info is loaded through the handler rather than by calling fetch directly, so the
        // same path runs again after returning from the result screen.
        handler.sendEmptyMessage(3);
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "加载中...");
    }

    @Override
    public void hideLoading(String mb, String hint, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(mb)) {
            toast(hint);
        } else if ("info".equals(mb)) {
            // initData reads fields from getCardInfo() without a check, so message 31 is sent only
            // when the info object exists.
            if (oneCardRechargeImpl.getCardInfo() != null) {
                handler.sendEmptyMessage(31);
            }
        } else if ("order".equals(mb)) {
            handler.sendEmptyMessage(11);
        } else if ("ok".equals(mb)) {
        }
    }

    /**
     * Created during construction with no looper argument, so it uses the looper of that thread,
     * and each step runs there. Codes with no case are ignored.
     */
    public Handler handler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1://生成订单
                    // Example: picking the 20 tile sends 2000 to the model with flag 1. A reply
                    // tagged "order" then opens the pay window.
                    oneCardRechargeImpl.setMoney(money * 100);
                    oneCardRechargeImpl.setFlg(1);
                    iLibPresenter.fetch();
                    break;
                case 11://调起支付窗口
                    dialogCard();
                    break;
                case 3://查询信息
                    oneCardRechargeImpl.setFlg(3);
                    iLibPresenter.fetch();
                    break;
                case 31://显示信息
                    initData();
                    break;

            }
        }
    };

    public void dialogCard() {

        // A new window is built on each call, with this activity as the password listener. The
        // price shown is the whole amount, not the value times 100 that is given to the model.
        weChatPayWindow = new WeChatPayWindow(context);
        weChatPayWindow.setOnPasswordFinishedListener(this);
        weChatPayWindow.setTvPrice(money);
        if (payAccount != null) {
            weChatPayWindow.setBlance(payAccount.getBalance() + "");
        }
        weChatPayWindow.show(layRoot);
    }

    public void initData() {
        item_money.setText(Tools.enptyStrReplace(oneCardRechargeImpl.getCardInfo().getString("card_balance"), "00") + " 元");
        item_quancun.setText(Tools.enptyStrReplace(oneCardRechargeImpl.getCardInfo().getString("unsettle_amount"), "00") + " 元");

        // The name and number come from the card info, but they are filled only while
        // GT_Config.sysUser is set. Otherwise they keep their layout text.
        if (GT_Config.sysUser != null) {
            item_user.setText("NAME " + oneCardRechargeImpl.getCardInfo().getString("student_name"));
            item_cardno.setText("NO." + oneCardRechargeImpl.getCardInfo().getString("student_id"));
        }
    }

    /**
     * One listener per tile, and all of them write the shared money field. The tapped tile gets
     * the blue filled background and white text, and the other three are reset to the outlined
     * style with blue text, so exactly one tile looks selected. A click from any other view id
     * changes nothing.
     */
    class RechClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.m_10) {
                money = 10;
                m10.setBackgroundResource(R.drawable.shape_cormer_blue);
                m20.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m50.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m100.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);

                m10.setTextColor(Color.parseColor("#ffffff"));
                m20.setTextColor(Color.parseColor("#71c0ff"));
                m50.setTextColor(Color.parseColor("#71c0ff"));
                m100.setTextColor(Color.parseColor("#71c0ff"));

            } else if (id == R.id.m_20) {
                money = 20;
                m10.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m20.setBackgroundResource(R.drawable.shape_cormer_blue);
                m50.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m100.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);

                m10.setTextColor(Color.parseColor("#71c0ff"));
                m20.setTextColor(Color.parseColor("#ffffff"));
                m50.setTextColor(Color.parseColor("#71c0ff"));
                m100.setTextColor(Color.parseColor("#71c0ff"));
            } else if (id == R.id.m_50) {
                money = 50;
                m10.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m20.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m50.setBackgroundResource(R.drawable.shape_cormer_blue);
                m100.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);

                m10.setTextColor(Color.parseColor("#71c0ff"));
                m20.setTextColor(Color.parseColor("#71c0ff"));
                m50.setTextColor(Color.parseColor("#ffffff"));
                m100.setTextColor(Color.parseColor("#71c0ff"));
            } else if (id == R.id.m_100) {
                money = 100;
                m10.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m20.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m50.setBackgroundResource(R.drawable.btn_shape_white_blue_line_style);
                m100.setBackgroundResource(R.drawable.shape_cormer_blue);

                m10.setTextColor(Color.parseColor("#71c0ff"));
                m20.setTextColor(Color.parseColor("#71c0ff"));
                m50.setTextColor(Color.parseColor("#71c0ff"));
                m100.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    public void btnSub(View view) {
        // money stays 0 until a tile is tapped, since every tile sets a nonzero amount, so no
        // order is created without an amount.
        if (money == 0) {
            toast("请选择充值金额!");
            return;
        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onFinish(String pass) {
        weChatPayWindow.dismiss();
        oneCardRechargeImpl.setMoney(money * 100);
        oneCardRechargeImpl.setPass(pass);

        Intent intent = new Intent(context, OneCardRechargeRes.class);
        intent.putExtra("money", "" + money);
        intent.putExtra("password", "" + oneCardRechargeImpl.getPass());
        intent.putExtra("payinfo", payAccount);
        // The order info travels through the static GT_Config.jsonObject rather than the intent,
        // so it must be written before the result screen starts and reads it in its init.
        GT_Config.jsonObject = oneCardRechargeImpl.getOrderInfo();
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result codes are ignored. Any return from the result screen reloads the card
        // info, so the shown balance is refreshed.
        super.onActivityResult(requestCode, resultCode, data);
        handler.sendEmptyMessage(3);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
