/*
 * Lets the user request an SMS code and set a new password through MyInfoManager, with this
 * activity as the OnSubscriber for both requests, whose replies reach onSuccess or onError tagged
 * "getmsg" or "save". Tapping get-code starts a 60-second countdown: runnable posts itself every
 * second on the static hand, and handler redraws the label. A successful save logs out of
 * JMessageClient and shows a dialog that cannot be dismissed; its confirm clears stored data and
 * opens LoginActivity as a new task.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.api.BasePresenter;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.dialog.BaseDialog;
import com.velnovan.smart.hwdelivery.dialog.TipDialog;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.MyInfoManager;
import com.velnovan.smart.hwdelivery.utils.LKStringUtil;
import com.velnovan.smart.hwdelivery.utils.SharedPreferencesUtils;
import com.velnovan.smart.hwdelivery.widget.TitleView;
import com.support.core.ui.dialog.DialogUtils;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.widget.PSTextView;

/**
 * 修改密码  忘记密码
 */
public class UpdatePasswordActivity extends BaseActivity implements OnSubscriber {

    /**
     * There is no presenter; both requests go directly through MyInfoManager.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.update_password_main;
    }

    @BindView(R.id.title)
    TitleView title;
    @BindView(R.id.tv_loging_ap_name)
    EditText tvLogingApName;
    @BindView(R.id.tv_up_getcode)
    PSTextView tvUpGetcode;
    @BindView(R.id.et_discount_yjprice)
    EditText etDiscountYjprice;
    @BindView(R.id.et_discount_newps)
    EditText etDiscountNewps;
    @BindView(R.id.et_discount_confirm_newps)
    EditText etDiscountConfirmNewps;
    @BindView(R.id.tv_save)
    PSTextView tvSave;


    /**
     * A failing request of either kind shows its message and closes the loading dialog; a running
     * countdown is left alone.
     */
    @Override
    public void onError(String err, String key) {
        showToast(err);
        DialogUtils.cencelLoadingDialog();
    }

    @Override
    public void onSuccess(Object obj, String key) {
        DialogUtils.cencelLoadingDialog();
        JSONObject json = (JSONObject) obj;
        // Only the save reply acts further; a getmsg reply just closes the loading dialog.
        if ("save".equals(key)) {
            JMessageClient.logout();
            //密码修改成功
            //在退出极光推送

            TipDialog tipDialog = new TipDialog(context);
            // The dialog cannot be cancelled and its cancel button is hidden, so confirm is the
            // only way out.
            tipDialog.setCancelable(false);
            tipDialog.setCancleVis(false);
            tipDialog.setBtnText("确认", "取消");
            tipDialog.showContent("密码修改成功，点击确定返回登录页重新登录！", new BaseDialog.OnBack() {
                @Override
                public void onConfirm(String cont) {
                    super.onConfirm(cont);
                    // Clear the server config and both preference stores before returning to
                    // the login screen. The "logout" extra marks this route.
                    GT_Config.serConf = null;
                    SharedPreferencesUtils.clear();
                    SharedPreferencesUtils.clear("_libli_sharecore");
                    JMessageClient.logout();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // CLEAR_TASK together with NEW_TASK removes every activity in the task, so
                    // Back cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("logout", "logout");
                    startActivity(intent);
                }

                @Override
                public void onCancle() {
                    super.onCancle();
                }
            });


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * When a distribution record exists, its phone number is filled in and locked; otherwise the
     * user types it.
     */
    @Override
    protected void initView() {
        DisTributionBean disno = CommonMoudle.getDisNumber();
        if (disno != null) {
            tvLogingApName.setEnabled(false);
            tvLogingApName.setText(disno.getDistributionPhone());
        } else {
            tvLogingApName.setEnabled(true);
        }
    }

    /**
     * Static, so one handler is shared by every instance; it carries the countdown runnable.
     */
    public static android.os.Handler hand = new android.os.Handler();

    @Override
    protected void addListener() {
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order, and the first empty field shows its toast and stops the
                // save; the two new passwords must then be equal.
                if (TextUtils.isEmpty(tvLogingApName.getText().toString())) {
                    showToast("请输入手机号!");
                    return;
                }
                if (TextUtils.isEmpty(etDiscountYjprice.getText().toString())) {
                    showToast("请输入验证码!");
                    return;
                }
                if (TextUtils.isEmpty(etDiscountNewps.getText().toString())) {
                    showToast("请输入新密码!");
                    return;
                }
                if (TextUtils.isEmpty(etDiscountConfirmNewps.getText().toString())) {
                    showToast("请再次输入新密码!");
                    return;
                }
                if (!etDiscountNewps.getText().toString().equals(etDiscountConfirmNewps.getText().toString())) {
                    showToast("两次密码输入不同,请重新输入!");
                    return;
                }
                // The loading dialog is closed in onSuccess or onError.
                DialogUtils.showLoadingDialog(context, "加载中...");
                MyInfoManager.getInstance().getValidation("save", tvLogingApName.getText().toString(), etDiscountYjprice.getText().toString(), etDiscountNewps.getText().toString(), UpdatePasswordActivity.this);
            }
        });
        tvUpGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tvLogingApName.getText().toString())) {
                    showToast("请输入手机号码!");
                    return;
                }
                // Only the get-code path checks the phone number's format.
                if (!LKStringUtil.isPhoneNumber(tvLogingApName.getText().toString())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                // Stays disabled until the countdown reaches zero in handler.
                tvUpGetcode.setClickable(false);
                // 每次获取验证码都重新开始倒计时
                exitTime = 60;
                // Shows "60S" at once; the first decrement comes one second later.
                handler.sendEmptyMessage(1);
                hand.removeCallbacks(runnable);
                hand.postDelayed(runnable, 1000);
                MyInfoManager.getInstance().getphonegetmsgMsg("getmsg", tvLogingApName.getText().toString(), UpdatePasswordActivity.this);
            }
        });
    }


    /**
     * Seconds left: handler reads it, runnable decrements it, and each code request resets it to
     * 60.
     */
    int exitTime = 60;
    /**
     * A message with what 1 means "redraw": the label shows the seconds, and at zero or below it
     * is reset and the button is enabled again.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {

                tvUpGetcode.setText(exitTime + "S");
                if (exitTime <= 0) {
                    tvUpGetcode.setText("获取验证码");
                    tvUpGetcode.setClickable(true);
                }

            }
        }
    };
    /**
     * Trace: 60, 59, … 0 re-enables the button; the tick at 0 still passes the check, drops to -1
     * and redraws the reset label; the next tick fails the check and the chain stops by itself.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (exitTime >= 0) {
                exitTime--;
                handler.sendEmptyMessage(1);
                hand.postDelayed(runnable, 1000);
            }

        }
    };


    /**
     * hand is static, so clearing it stops the countdown chain from reaching this activity's views
     * after destruction; it also drops anything else posted to that shared handler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (hand != null) {
            hand.removeCallbacksAndMessages(null);
        }
    }
}
