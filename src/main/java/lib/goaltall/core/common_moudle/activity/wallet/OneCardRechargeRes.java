/*
 * Shows the outcome of a card recharge started by OneCardRecharge. init copies the amount,
 * password and account from the intent, and the order info from GT_Config.jsonObject, into a fresh
 * model. It then starts a six-second countdown and the payment request together. The flags payDone
 * and timerDone let whichever of the two ends last reveal the result, so the result never appears
 * before the countdown is over.
 */
package lib.goaltall.core.common_moudle.activity.wallet;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.wallet.OneCardRechargeImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.PayAccount;

/**
 * 一卡通充值
 */
public class OneCardRechargeRes extends GTBaseActivity implements ILibView {
    OneCardRechargeImpl oneCardRechargeImpl;

    TextView item_money;
    ImageView loading_img;
    LinearLayout lay_loading, lay_success, lay_faild;
    TextView loading_num;
    Button btn_sub;
    String money, password;
    JSONObject orderInfo;
    PayAccount payAccount;
    /**
     * Both start false, and each is set by its own completion callback.
     */
    boolean payDone, timerDone;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        oneCardRechargeImpl = new OneCardRechargeImpl();
        return new ILibPresenter<ILibView>(oneCardRechargeImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.wallet_one_card_recharge_res);
    }

    @Override
    protected void init() {
        initHead("一卡通充值", 1, 0);
        payAccount = (PayAccount) getIntent().getSerializableExtra("payinfo");
        money = getIntent().getStringExtra("money");
        password = getIntent().getStringExtra("password");
        // Written by OneCardRecharge.onFinish just before this screen starts.
        orderInfo = GT_Config.jsonObject;
        try {
            // The money extra is text such as "50", which gives 5000. A null or non-numeric extra
            // throws here, is caught, and this line then sets no amount on the model.
            oneCardRechargeImpl.setMoney(Integer.parseInt("" + money) * 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        oneCardRechargeImpl.setPass(password);
        oneCardRechargeImpl.setOrderInfo(orderInfo);
        oneCardRechargeImpl.setPayAccount(payAccount);
        item_money = (TextView) findViewById(R.id.item_money);
        loading_img = (ImageView) findViewById(R.id.loading_img);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        loading_num = (TextView) findViewById(R.id.loading_num);
        lay_success = (LinearLayout) findViewById(R.id.lay_success);
        lay_faild = (LinearLayout) findViewById(R.id.lay_faild);
        btn_sub = (Button) findViewById(R.id.btn_sub);

        item_money.setText("¥ " + money);

        // Runs 6 seconds and ticks every second, showing whole seconds left (5999 ms shows 5). The
        // outcome is shown once both the countdown and the payment request have ended: anything
        // but "ok" from getPayRes shows the failure panel.
        CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                loading_num.setText("" + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                timerDone = true;
                if (payDone) {
                    showPayRes();
                }
            }
        };

        countDownTimer.start();

        // Flag 2 selects the payment request, unlike the 3 (info) and 1 (order) used on the
        // previous screen.
        oneCardRechargeImpl.setFlg(2);
        iLibPresenter.fetch();
    }

    @Override
    public void showLoading() {
    }

    /**
     * Marks the payment request as ended; the outcome is shown once the countdown has also ended.
     */
    @Override
    public void hideLoading(String mb, String hint, List<?> list) {
        payDone = true;
        if (timerDone) {
            showPayRes();
        }
    }

    private void showPayRes() {
        // The loading panel gives way to one result panel, and the button label is changed to
        // match it.
        lay_loading.setVisibility(View.GONE);
        if ("ok".equals(oneCardRechargeImpl.getPayRes())) {
            lay_success.setVisibility(View.VISIBLE);
            btn_sub.setText("完成");
        } else {
            lay_faild.setVisibility(View.VISIBLE);
            btn_sub.setText("返回");
        }
    }


    public void btnSub(View view) {
        if ("succ".equals("")) {
            GT_Config.IS_REFSH_FLG = 1;
        }
        // Returns to OneCardRecharge, whose onActivityResult then reloads the card info.
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
