/*
 * Runs the rider login screen: on start it shows a privacy-consent dialog and fills the school
 * field, then lets the user log in by account and password or by phone and SMS code. Input is
 * checked and handed to LoginPresenter, which reports back through the LoginView callbacks. A
 * successful login saves the user and token and then asks for distributor info; that info either
 * opens MainActivity after setting the push alias and signing in to JMessage, or shows a
 * restriction popup. The SMS-code and rider sign-up requests go through PromotionHomeDataManager,
 * which reports to onSuccess or onError keyed by a request-code string; a code result also starts
 * a countdown on the button, shared through exitTime, runnable, handler and the static hand.
 */
package com.velnovan.smart.hwdelivery.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSONObject;
import com.velnovan.smart.hwdelivery.R;
import com.velnovan.smart.hwdelivery.base.BaseActivity;
import com.velnovan.smart.hwdelivery.base.CommonMoudle;
import com.velnovan.smart.hwdelivery.model.DisTributionBean;
import com.velnovan.smart.hwdelivery.model.DistributorInformationBean;
import com.velnovan.smart.hwdelivery.model.PromotionHomeDataManager;
import com.velnovan.smart.hwdelivery.model.UserBean;
import com.velnovan.smart.hwdelivery.presenter.LoginPresenter;
import com.velnovan.smart.hwdelivery.utils.LKStringUtil;
import com.velnovan.smart.hwdelivery.view.LoginView;
import com.velnovan.smart.hwdelivery.widget.PSButton;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.support.core.db.SharePreferenceTools;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;

import java.io.File;

import lib.goaltall.core.base.http.OnSubscriber;
import lib.goaltall.core.common_moudle.activity.WebActivity;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.utils.LKToastUtil;
import lib.goaltall.core.widget.ExitDialog;
import lib.goaltall.core.widget.PSTextView;

/*
登陆页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView, OnSubscriber {
    /**
     * School name shown in etSchool; initView and continuousClick set it from
     * GT_Config.getSchoolName.
     */
    private String name;

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter gets this activity as its LoginView, so login and distributor results come
        // back to loginSucc, onGetDistributionInfoSuccess and onGetDistributionSucc.
        return new LoginPresenter(this);
    }

    @Override
    protected void addListener() {
        // The label names the mode the user can switch to, so tapping it moves to that mode and
        // relabels the fields and hints to match.
        tvForgetCodeLogin.setOnClickListener((view) -> {
            if (tvForgetCodeLogin.getText().equals("验证码登录")) {
                tvForgetCodeLogin.setText("账号密码登录");
                tvAccountTitle.setText("手机号");
                tvPasswordTitle.setText("验证码");
                etAccount.setHint("请输入手机号码");
                etPassword.setHint("请输入验证码");
                tvGetVerificationCode.setVisibility(View.VISIBLE);
                // login() passes this value to the presenter, so it decides whether the second
                // field is sent as a password or an SMS code.
                loginType = "SMS";
            } else {
                tvForgetCodeLogin.setText("验证码登录");
                tvAccountTitle.setText("账号");
                tvPasswordTitle.setText("密码");
                etAccount.setHint("请输入账号");
                etPassword.setHint("请输入密码");
                tvGetVerificationCode.setVisibility(View.GONE);
                loginType = "PWD";
            }
        });
        // The phone field is checked for emptiness and then phone format before any request is
        // sent; either failure shows a toast and sends nothing.
        tvGetVerificationCode.setOnClickListener((view) -> {
            if (TextUtils.isEmpty(etAccount.getText().toString())) {
                showToast("请输入手机号码!");
                return;
            }
            if (!LKStringUtil.isPhoneNumber(etAccount.getText().toString())) {
                showToast("请输入正确的手机号码");
                return;
            }
            DialogUtils.showLoadingDialog(context, "获取中...");
            // The "getSmscode" request code routes success to onSuccess, which starts the
            // countdown, and failure to onError, which closes the loading dialog.
            PromotionHomeDataManager.getInstance().getSmscode("getSmscode", etAccount.getText().toString(), this);
        });
        tvRegisterStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showLoadingDialog(context, "加载中...");
                // The "silenceLoging" result reaches onSuccess, which expects a UserBean and opens
                // the rider sign-up page with its token.
                PromotionHomeDataManager.getInstance().silenceLoging(context, "silenceLoging", LoginActivity.this);
            }
        });
    }

    @Override
    protected void initView() {

        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        String userAgreement = "惠玩校园骑手端\n" +
                "应用是由示例公司（以下简称“示例公司”）为您提供的一款惠玩校园配送服务产品。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》内的所有条款，尤其是:1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款; 2. 约定我们的限制责任、免责条款; 3.其他以颜色或加粗进行标识的重要条款。如您对以上协议有任何疑问，可通过人工客服或发邮件至service@company.example与我们联系。您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";

        // Start of the "《隐私政策》" title in the text; the span below covers index to index + 6, the
        // six characters of that title including both brackets.
        int index = userAgreement.indexOf("《");

        spanBuilder.append(userAgreement);

        // Only the policy title is clickable: it is drawn in color_fd5858 without an underline and
        // opens WebActivity with the "ACTION_SCHOOL_HWDELIVERY" action extra.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(getResources().getColor(R.color.color_fd5858));
                paint.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("action", "ACTION_SCHOOL_HWDELIVERY");
                startActivity(intent);
            }
        }, index, index + 6, 33);
        ExitDialog dialog = new ExitDialog(context);
        dialog.setContent(spanBuilder);
        dialog.tvTitle("用户隐私协议");
        dialog.setTvConfirm("同意并继续");
        dialog.setTvCancle("拒绝");
        // Refusing the policy does not exit at once; it opens a second dialog where "不同意并退出"
        // finishes the activity, while its confirm callback is empty.
        dialog.showDialog(new ExitDialog.OnBack() {
            @Override
            public void onConfirm() {
                dialog.cancelDialog((view) -> finish());
            }

            @Override
            public void onCancle() {
                super.onCancle();
                ExitDialog dialog = new ExitDialog(context);
                dialog.setContent("不同意将无法使用我们的产品和服务，并会退出APP");
                dialog.tvTitle("提示");
                dialog.setTvCancle("不同意并退出");
                dialog.setTvConfirm("同意并继续");
                dialog.showDialog(new ExitDialog.OnBack() {
                    @Override
                    public void onCancle() {
                        super.onCancle();
                        finish();
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
            }
        });

        LogUtil.i(Environment.getExternalStorageDirectory().getPath() + File.separator + "robust" + File.separator + "patch.jar");
        // The school field is filled only when GT_Config returns a non-empty name, with the cursor
        // placed after the last character.
        name = GT_Config.getSchoolName(context, "云学院");
        if (!TextUtils.isEmpty(name)) {
            etSchool.setText(name);
            etSchool.setSelection(name.length());
        }
    }

    @Override
    protected void setStatusBar() {
        setNoStatusBarByDrak();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    PSButton btnLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_account_title)
    TextView tvAccountTitle;
    @BindView(R.id.tv_password_title)
    TextView tvPasswordTitle;
    @BindView(R.id.tv_forget_code_login)
    TextView tvForgetCodeLogin;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_register_store)
    PSTextView tvRegisterStore;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.ll_login_top)
    LinearLayout llLoginTop;
    @BindView(R.id.tv_school_title)
    TextView tvSchoolTitle;

    /**
     * Six quick taps on the top image switch the school name, the login button runs validation,
     * and the forgot-password link opens UpdatePasswordActivity.
     */
    @OnClick({R.id.tv_forget_password, R.id.btn_login, R.id.iv_login_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_top:
                continuousClick(COUNTS, DURATION);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_forget_password:

                startActivity(new Intent(context, UpdatePasswordActivity.class));
                break;
        }
    }

    private boolean isChange;

    /**
     * Static, so every LoginActivity instance shares it; the countdown runnable reposts itself
     * here, and onDestroy clears all its callbacks and messages.
     */
    public static Handler hand = new Handler();

    /**
     * 连续点击次数
     */
    static final int COUNTS = 6;
    /**
     * 规定有效时间
     */
    static final long DURATION = 1000;

    /**
     * The last COUNTS tap times, oldest at index 0 and newest at the end.
     */
    long[] mHits = new long[COUNTS];

    /**
     * Example with taps at 0, 150, 300, 450, 600 and 750 ms: after the sixth shift mHits[0] is 0,
     * which is at least 750 - 1000, so the switch fires; if the first tap was at -300, then -300 <
     * -250 and nothing happens. The comparison uses DURATION and mHits.length rather than the two
     * parameters.
     */
    private void continuousClick(int counts, long duration) {
        /**
         * 每次点击时，数组向前移位
         */
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        /**
         * 记录本次点击时间
         */
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        /**
         * 在规定时间内连续点击达到次数
         */
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            // Clearing the history means another six fresh taps are needed before the switch fires
            // again.
            mHits = new long[6];
            /**
             * 连续点击后切换到测试环境
             */
            showToast("测试环境");
            // The name GT_Config returns for "银杏测试" replaces the school field, with the cursor
            // moved to its end.
            name = GT_Config.getSchoolName(context, "银杏测试");
            etSchool.setText(name);
            etSchool.setSelection(name.length());
        }
    }

    /**
     * "PWD" or "SMS", switched by the mode label in addListener.
     */
    private String loginType = "PWD";

    /**
     * Checks school, then account, then the second field, and stops at the first empty one with
     * its toast; the school is required even though it is not sent to the presenter.
     */
    private void login() {
        if (TextUtils.isEmpty(getTV(etSchool))) {
            showToast("请输入学校");
            return;
        }
        if (TextUtils.isEmpty(getTV(etAccount))) {
            showToast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(getTV(etPassword))) {
            showToast("请输入密码");
            return;
        }
        DialogUtils.showLoadingDialog(this, "正在登录...");
        presenter.login(context, getTV(etAccount), getTV(etPassword), loginType);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    @Override
    public void onEditPwdSucc() {

    }

    @Override
    public void onGetCheckSucc() {

    }

    @Override
    public void onGetCodeSucc() {

    }

    /**
     * A null entity is ignored, so the flow stops here without opening the next screen.
     */
    @Override
    public void loginSucc(UserBean entity) {
        if (entity != null) {
            CommonMoudle.saveUser(entity);
            CommonMoudle.saveToken(entity.getToken());
            // The token is also stored under the "SERVER_TOKEN" preference key, in addition to
            // CommonMoudle.saveToken.
            SharePreferenceTools.editStringValue("SERVER_TOKEN", context, entity.getToken());
            // The next step runs only after a successful login, because distributor info is
            // fetched with the token saved just above.
            presenter.getDistributionInfo();
        }
    }

    @Override
    public void onGetDistributionInfoSuccess(DistributorInformationBean entity) {
        if (entity != null) {
            // A restricted account never reaches MainActivity; it only sees the popup, with the
            // details when restriction data is present and a generic message when it is not.
            if (!entity.isRestrictions()) {
                if (entity.getDisInfo() != null) {
                    JPushInterface.setAlias(context, 1, entity.getDisInfo().getDistributionNumber());
                    // The identity number serves as both the JMessage user name and password; the
                    // result is only logged, and the lines after this call run without waiting for
                    // it.
                    JMessageClient.login(entity.getDisInfo().getIdentityNo(), entity.getDisInfo().getIdentityNo(), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                Log.e("TAG", "gotResult: login succ");
                            } else {
                                Log.e("TAG", "gotResult: login fail ---" + s);
                            }
                        }
                    });
                    CommonMoudle.saveDisNumber(entity.getDisInfo());
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                } else {
                    LKToastUtil.showToastShort(getResources().getString(R.string.login_no_info));
                }
            } else {
                if (entity.getRestrictionsData() != null) {
                    // Lists the reason, the length in days, and the start and end times from the
                    // restriction data, one per line.
                    showPop("原因：" + entity.getRestrictionsData().getRestrictionsRemark()
                            + "\n限制时长：" + entity.getRestrictionsData().getRestrictionsDay()
                            + "天\n开始时间：" + entity.getRestrictionsData().getCreateTime()
                            + "\n结束时间：" + entity.getRestrictionsData().getEndTime()
                    );
                } else {
                    showPop("您已被限制登录，请联系管理员");
                }
            }

        }
    }

    /**
     * Same end steps as the unrestricted branch above, but it takes a DisTributionBean directly
     * and closes the loading dialog first.
     */
    @Override
    public void onGetDistributionSucc(DisTributionBean bean) {
        DialogUtils.cencelLoadingDialog();
        if (bean != null) {
            JPushInterface.setAlias(context, 1, bean.getDistributionNumber());
            JMessageClient.login(bean.getIdentityNo(), bean.getIdentityNo(), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    if (i == 0) {
                        Log.e("TAG", "gotResult: login succ");
                    } else {
                        Log.e("TAG", "gotResult: login fail ---" + s);
                    }
                }
            });
            CommonMoudle.saveDisNumber(bean);
            startActivity(new Intent(context, MainActivity.class));
            finish();
        } else {
            LKToastUtil.showToastShort(getResources().getString(R.string.login_no_info));
        }
    }

    /**
     * Shows msg in a centered XPopup under the title "提示".
     */
    private void showPop(String msg) {
        CustomPopup customPopup = new CustomPopup(context, msg, "提示");
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(customPopup)
                .show();
    }

    /**
     * Centered popup built from the my_confim_popup layout that shows a title and a message.
     */
    public class CustomPopup extends CenterPopupView {
        String msg, title;
        Context context;
        JSONObject obj;

        public CustomPopup(@NonNull Context context, String msg, String title) {
            super(context);
            this.context = context;
            this.title = title;
            this.msg = msg;
            this.obj = obj;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Cancel and confirm both just dismiss the popup; neither one triggers any further
            // action.
            findViewById(R.id.tv_cancel).setOnClickListener((view) -> {
                dismiss();
            });
            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            TextView tvContent = (TextView) findViewById(R.id.tv_content);
            TextView tv_title = (TextView) findViewById(R.id.tv_title);
            tv_title.setText(title);
            tvContent.setText(msg);
        }

        @Override
        protected void onShow() {
            super.onShow();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.my_confim_popup;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onError(String message, String requestCode) {
        DialogUtils.cencelLoadingDialog();
        showToast(message);
    }

    /**
     * Seconds left in the SMS-code countdown; onSuccess resets it to 60 on each code request.
     */
    int exitTime = 60;
    /**
     * Message 1 redraws the button as the remaining seconds, then swaps in "获取验证码" and makes it
     * clickable once exitTime is 0 or less.
     */
    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                tvGetVerificationCode.setText(exitTime + "S");
                if (exitTime <= 0) {
                    tvGetVerificationCode.setText("获取验证码");
                    tvGetVerificationCode.setClickable(true);
                }
            }
        }
    };
    /**
     * Counts down once a second: from 60 the button shows 59S … 1S, then at 0 and -1 the label
     * goes back to "获取验证码"; when exitTime is -1 the check fails and the runnable stops reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if ((exitTime) >= 0) {
                exitTime--;
                handler.sendEmptyMessage(1);
                hand.postDelayed(this, 1000);
            }
        }

    };

    @Override
    public void onSuccess(Object obj, String requestCode) {
        DialogUtils.cencelLoadingDialog();
        if ("getSmscode".equals(requestCode)) {
            // The button is locked so no new code can be requested while the countdown runs; the
            // message shows "60S" at once, and the runnable takes over after one second.
            tvGetVerificationCode.setClickable(false);
            // 每次获取验证码都重新开始倒计时
            exitTime = 60;
            handler.sendEmptyMessage(1);
            hand.postDelayed(runnable, 1000);

        } else if ("silenceLoging".equals(requestCode)) {
            if (obj != null) {
                UserBean userBean = (UserBean) obj;
                // Builds the sign-up page address from the "o2osso" entry, passing the
                // silent-login token and signType=1 as query parameters.
                String httpReqUrl = CommonMoudle.getHttpReqUrl("o2osso", "#/pages/addRiders/addRiders?signType=1&token=" + userBean.getToken());
                startActivity(new Intent(context, WebViewBecomeARiderActivity.class).putExtra("url", httpReqUrl));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown runnable so it cannot keep reposting after the activity is gone.
        if (hand != null) {
            hand.removeCallbacksAndMessages(null);
        }
    }
}
