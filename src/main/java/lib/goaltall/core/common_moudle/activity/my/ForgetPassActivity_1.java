/*
 * Runs the phone-verification step of password recovery. On entry it reads idCard, userName and
 * mobile from the intent, shows the number locked, and asks forgetPassImpl for a code at once (flg
 * 1). The user can ask again under a 60-second countdown, replace the number through
 * EditMobleDialog, and type a four-digit code into a single EditText that four TextViews mirror.
 * Submitting sends the code (flg 2). hideLoading then acts on the result tag: "err" ends the
 * countdown, "code" opens the input, and "check" moves on to ForgetPassActivity_2. Every request
 * sets fields on the shared forgetPassImpl before iLibPresenter.fetch().
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;
import com.support.core.utils.LogUtil;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.common_moudle.model.my.ForgetPassImpl;
import lib.goaltall.core.utils.AnimationUtils;
import lib.goaltall.core.utils.ParseUtils;

/**
 * 忘记密码
 */

public class ForgetPassActivity_1 extends GTBaseActivity implements ILibView {

    TextView getCode;
    TextView getHtlp;
    EditText textMobile;
    Button btnSub;
    private EditText et_sign_number;
    TextView editMoble;

    private String userName;
    private String idCard;
    private String mobile;
    /**
     * True once the user has replaced the number through the dialog; each code request then sends
     * type "1" instead of "0".
     */
    private boolean isEdit;

    /**
     * Seconds left before the get-code label can be clicked again; hideLoading sets it to 0 to end
     * the countdown early.
     */
    int exitTime = 60;
    /**
     * Runs on the main thread, so it can update the label. Each message shows the remaining
     * seconds; once exitTime is 0 or below, it puts the prompt text back and re-attaches
     * ThisClick.
     */
    private Handler handler = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    getCode.setText(exitTime + "S");
                    if (exitTime <= 0) {
                        getCode.setText("获取验证码");
                        getCode.setOnClickListener(new ThisClick());
                    }
                    break;
            }
        }
    };
    Handler hand = new Handler();
    /**
     * Ticks once a second. While exitTime is not negative it decrements, posts message 1 and
     * reschedules itself. From exitTime 1 the ticks run 0 and then -1, and the next run stops
     * without rescheduling.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (exitTime >= 0) {
                exitTime--;
                handler.sendEmptyMessage(1);
                hand.postDelayed(runnable, 1000);//每一秒执行一次runnable.
            }

        }
    };
    /**
     * Shared by every request on this screen; its flg value picks which request fetch() makes.
     */
    ForgetPassImpl forgetPassImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        forgetPassImpl = new ForgetPassImpl();
        return new ILibPresenter<ILibView>(forgetPassImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_my_forget_pass_1);
    }

    /**
     * Handles only the get-code label, whose listener is removed for the length of each countdown.
     */
    class ThisClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_get_code) {

                if (TextUtils.isEmpty(textMobile.getText().toString())) {
                    toast("请输入手机号码!");
                    return;
                }

                // Detaching the listener stops repeat requests until the countdown restores it.
                getCode.setOnClickListener(null);
                forgetPassImpl.setPhoneNumber(mobile);
                forgetPassImpl.setIdCard(idCard);
                forgetPassImpl.setType(isEdit ? "1" : "0");
                forgetPassImpl.setFlg(1);
                iLibPresenter.fetch();
                // 重新开始倒计时，避免残留的runnable重复执行
                exitTime = 60;
                hand.removeCallbacks(runnable);
                // Shows "60S" at once instead of waiting for the first tick a second later.
                handler.sendEmptyMessage(1);//开始倒计时
                hand.postDelayed(runnable, 1000);//每一秒执行一次runnable.
            }
        }
    }

    private InputMethodManager imm;
    /**
     * The four TextViews each show one digit of et_sign_number; the four views mark the next slot
     * and flicker there.
     */
    private TextView tv_sign_number1, tv_sign_number2, tv_sign_number3, tv_sign_number4, remark_edit_moble;
    private View view_sign_number1, view_sign_number2, view_sign_number3, view_sign_number4;

    @Override
    protected void init() {

        idCard = getIntent().getStringExtra("idCard");
        userName = getIntent().getStringExtra("userName");

        initHead("验证手机号", 1, 0);

        btnSub = findViewById(R.id.btn_sub);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSub();
            }
        });
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        textMobile = (EditText) findViewById(R.id.text_mobile);
        getCode = (TextView) findViewById(R.id.btn_get_code);
        getHtlp = (TextView) findViewById(R.id.get_help);
        btnSub = (Button) findViewById(R.id.btn_sub);
        editMoble = (TextView) findViewById(R.id.btn_edit_moble);
        et_sign_number = (EditText) findViewById(R.id.et_sign_number);
        tv_sign_number1 = (TextView) findViewById(R.id.tv_sign_number1);
        tv_sign_number2 = (TextView) findViewById(R.id.tv_sign_number2);
        tv_sign_number3 = (TextView) findViewById(R.id.tv_sign_number3);
        tv_sign_number4 = (TextView) findViewById(R.id.tv_sign_number4);
        remark_edit_moble = (TextView) findViewById(R.id.remark_edit_moble);
        view_sign_number1 = findViewById(R.id.view_sign_number1);
        view_sign_number2 = findViewById(R.id.view_sign_number2);
        view_sign_number3 = findViewById(R.id.view_sign_number3);
        view_sign_number4 = findViewById(R.id.view_sign_number4);

        et_sign_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                // 输入前字符串  s
                // 开始光标 start
                // 即将替换数量 before
                // 结束偏移量  count
                LogUtil.d("输入前字符串 [ " + s.toString() + " ]起始光标 [ " + start + " ]结束偏移量  [" + count + " ]");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入后字符串  s
                // 起始光标 start
                // 输入数量 count
                LogUtil.d("输入后字符串 [ " + s.toString() + " ] 起始光标 [ " + start + " ] 输入数量 [ " + count + " ]");

                // 获取输入框当前输入的文本
                String text = s.toString();
                //获取文本 长度
                int len = text.length();
                // The length picks the marker: length n shows and flickers marker n+1, and length
                // 4 hides them all and closes the keyboard. Longer text matches no case and leaves
                // the markers as they are.
                switch (len) {
                    // 尚未输入时，第一个view闪动
                    case 0:
                        AnimationUtils.flicker(view_sign_number1);
                        AnimationUtils.clearAnimation(view_sign_number2);
                        AnimationUtils.clearAnimation(view_sign_number3);
                        AnimationUtils.clearAnimation(view_sign_number4);

                        view_sign_number1.setVisibility(View.VISIBLE);
                        view_sign_number2.setVisibility(View.INVISIBLE);
                        view_sign_number3.setVisibility(View.INVISIBLE);
                        view_sign_number4.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        AnimationUtils.clearAnimation(view_sign_number1);
                        AnimationUtils.clearAnimation(view_sign_number3);
                        AnimationUtils.clearAnimation(view_sign_number4);

                        AnimationUtils.flicker(view_sign_number2);
                        view_sign_number1.setVisibility(View.INVISIBLE);
                        view_sign_number2.setVisibility(View.VISIBLE);
                        view_sign_number3.setVisibility(View.INVISIBLE);
                        view_sign_number4.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        AnimationUtils.flicker(view_sign_number3);
                        AnimationUtils.clearAnimation(view_sign_number1);
                        AnimationUtils.clearAnimation(view_sign_number2);
                        AnimationUtils.clearAnimation(view_sign_number4);

                        view_sign_number1.setVisibility(View.INVISIBLE);
                        view_sign_number2.setVisibility(View.INVISIBLE);
                        view_sign_number3.setVisibility(View.VISIBLE);
                        view_sign_number4.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        AnimationUtils.flicker(view_sign_number4);
                        AnimationUtils.clearAnimation(view_sign_number1);
                        AnimationUtils.clearAnimation(view_sign_number2);
                        AnimationUtils.clearAnimation(view_sign_number3);

                        view_sign_number1.setVisibility(View.INVISIBLE);
                        view_sign_number2.setVisibility(View.INVISIBLE);
                        view_sign_number3.setVisibility(View.INVISIBLE);
                        view_sign_number4.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        AnimationUtils.clearAnimation(view_sign_number1);
                        AnimationUtils.clearAnimation(view_sign_number2);
                        AnimationUtils.clearAnimation(view_sign_number3);
                        AnimationUtils.clearAnimation(view_sign_number4);

                        view_sign_number1.setVisibility(View.INVISIBLE);
                        view_sign_number2.setVisibility(View.INVISIBLE);
                        view_sign_number3.setVisibility(View.INVISIBLE);
                        view_sign_number4.setVisibility(View.INVISIBLE);
                        // 输入四位文字的时候，让输入法的键盘收起来
                        imm.hideSoftInputFromWindow(et_sign_number.getWindowToken(), 0);
                        break;
                }

                // start is where the edit began. At 0 all four cells are refilled from the text.
                // From 1 to 3, the cell at that position gets the rest of the text. For example,
                // typing "5" after "12" gives start 2 and text "125", so cell 3 shows "5".
                // Deleting that digit gives start 2 and text "12", so substring(2) is empty and
                // clears cell 3.
                switch (start) {
                    // 给四个TextView 赋值
                    case 0:
                        tv_sign_number1.setText(len > 0 ? text.substring(0, 1) : "");
                        tv_sign_number2.setText(len > 1 ? text.substring(1, 2) : "");
                        tv_sign_number3.setText(len > 2 ? text.substring(2, 3) : "");
                        tv_sign_number4.setText(len > 3 ? text.substring(3, 4) : "");
                        break;
                    case 1:
                        tv_sign_number2.setText((text).substring(start));
                        break;
                    case 2:
                        tv_sign_number3.setText((text).substring(start));
                        break;
                    case 3:
                        tv_sign_number4.setText((text).substring(start));
                        break;

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入后字符串 s
            }
        });

        getCode.setOnClickListener(new ThisClick());

        getHtlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_msg);
                // The dialog gets the decoded icon; its OK callback only dismisses it.
                DialogConfrim d = new DialogConfrim(context, "收不到验证码？\n1.确定手机号是否正确\n2.联系管理员", bitmap);
                d.setVisibale(View.VISIBLE, 1);
                d.setOkText("我知道了");
                d.buildShow();
                d.setI(new LibBaseCallback() {
                    @Override
                    public void callback(String tag, Object obj) {
                        d.dismiss();
                    }
                });
            }
        });


        //修改手机号码
        editMoble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmed number replaces mobile and locks the field. It then requests a code
                // for the new number right away, without starting the countdown.
                new EditMobleDialog(context).showDialog(new EditMobleDialog.OnBack() {
                    @Override
                    public void onConfirm(String phone) {
                        mobile = phone;
                        isEdit = true;
                        textMobile.setText(ParseUtils.getPhone(mobile));
                        textMobile.setEnabled(false);

                        if (TextUtils.isEmpty(textMobile.getText().toString())) {
                            return;
                        }
                        forgetPassImpl.setPhoneNumber(mobile);
                        forgetPassImpl.setIdCard(idCard);
                        forgetPassImpl.setType(isEdit ? "1" : "0");
                        forgetPassImpl.setFlg(1);
                        iLibPresenter.fetch();
                    }
                });
            }
        });
        // Runs after all listeners are attached. If no mobile arrived, the field stays empty and
        // no code is requested on entry. Otherwise a code is requested with no countdown, so
        // get-code stays clickable.
        mobile = getIntent().getStringExtra("mobile");
        textMobile.setText(ParseUtils.getPhone(mobile));
        textMobile.setEnabled(false);

        if (TextUtils.isEmpty(textMobile.getText().toString())) {
            return;
        }
        forgetPassImpl.setPhoneNumber(mobile);
        forgetPassImpl.setIdCard(idCard);
        forgetPassImpl.setType(isEdit ? "1" : "0");
        forgetPassImpl.setFlg(1);
        iLibPresenter.fetch();

    }

    @Override
    public void showLoading() {
        // The loading dialog appears only for code requests (flg 1). Code verification (flg 2)
        // shows none.
        if (forgetPassImpl.getFlg() == 1)
            DialogUtils.showLoadingDialog(context, "获取中...");
    }

    @Override
    public void hideLoading(String errorCode, String msgDesc, List<?> data) {

        DialogUtils.cencelLoadingDialog();

        // Zeroing exitTime makes the next tick end the countdown and re-enable get-code.
        if ("err".equals(errorCode)) {
            exitTime = 0;
            toast(msgDesc);
        } else if ("code".equals(errorCode)) {
            DialogUtils.cencelLoadingDialog();
            toast(msgDesc);
            remark_edit_moble.setVisibility(View.VISIBLE);
            AnimationUtils.flicker(view_sign_number1);
            editMoble.setVisibility(View.VISIBLE);

            //设置输入框可聚焦
            et_sign_number.setFocusable(true);
            et_sign_number.setFocusableInTouchMode(true);
            et_sign_number.requestFocus();
            //获取焦点 光标出现
            //打开软键盘
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else if ("check".equals(errorCode)) {
            toast(msgDesc);
            finish();
            Intent intent = new Intent();
            intent.setClass(context, ForgetPassActivity_2.class);
            intent.putExtra("textCode", et_sign_number.getText().toString());
            intent.putExtra("textMobile", mobile);
            intent.putExtra("userName", userName);
            intent.putExtra("idCard", idCard);
            intent.putExtra("USER_TYPE", getIntent().getStringExtra("USER_TYPE"));
            startActivity(intent);
            finish();
        }

    }

    /**
     * Needs a shown number and a non-empty code; the code length is not checked here. The phone
     * number is not set again, so the request relies on what earlier code requests set on the same
     * forgetPassImpl.
     */
    private void btnSub() {
        if (TextUtils.isEmpty(textMobile.getText().toString())) {
            toast("请输入手机号!");
            return;
        }

        if (TextUtils.isEmpty(et_sign_number.getText().toString())) {
            toast("请输入验证码!");
            return;
        }

        forgetPassImpl.setIdCard(idCard);
        forgetPassImpl.setCheckCode(et_sign_number.getText().toString());
        forgetPassImpl.setFlg(2);
        iLibPresenter.fetch();
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks and drops any queued message so nothing updates views after the activity
        // is gone.
        hand.removeCallbacks(runnable);
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
