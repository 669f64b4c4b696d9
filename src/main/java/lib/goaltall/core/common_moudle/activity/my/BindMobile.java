/*
 * Binds a phone number to the current account in two steps through one BindMobileImpl model.
 * Tapping the code button sends the number with flag 1 to request a verification code and starts a
 * 60-second countdown on the button. Tapping submit sends name, ID number, phone and code with
 * flag 2. The presenter reports back through hideLoading with "err", "code" or "bind". A
 * successful bind closes the screen and, when opened with pageSign 1, updates the in-memory user.
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.db.SharePreferenceTools;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.common_moudle.model.my.BindMobileImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.bean.SysUser;

/**
 * 绑定手机
 */
public class BindMobile extends GTBaseActivity implements ILibView {
    /**
     * Request model shared with the presenter; each fetch sends whichever fields and flag were set
     * just before it, so the setters must run before iLibPresenter.fetch().
     */
    BindMobileImpl bindMobileImplImpl;
    EditText textMobile;//绑定手机输入框
    EditText textCode;// 验证码输入框
    EditText textName;//姓名
    EditText textId;//身份证号
    TextView getCode;// 获取验证码
    TextView getHtlp;// 收不到验证码帮助
    Button btnSub;//确定按钮
    /**
     * Read from the "pageSign" intent extra with default 0; only the value 1 makes a successful
     * bind refresh GT_Config.sysUser.
     */
    private int pageSign;//页面判断标志.1.编辑手机号界面
    //60S
    int exitTime = 60;
    /**
     * Message 1 redraws the countdown label; once exitTime is 0 or less it restores the original
     * text and reattaches the click listener that was removed when the code was requested.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                getCode.setText(exitTime + "S");
                if (exitTime <= 0) {
                    getCode.setText("获取验证码");
                    getCode.setOnClickListener(new ThisClick());
                }
            }
        }
    };
    Handler hand = new Handler();
    /**
     * Counts down once a second while exitTime is not negative: from 60 it posts 59, 58 … 0, then
     * one more pass to -1, after which the chain stops reposting itself.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            if (exitTime >= 0) {
                exitTime--;
                // 发送空消息,通知界面更新 
                handler.sendEmptyMessage(1);
                //每1000ms执行一次runnable.  
                hand.postDelayed(runnable, 1000);
            }

        }
    };

    /**
     * 获取验证码点击,运行presenter
     */
    class ThisClick implements View.OnClickListener {

        public void onClick(View v) {
            if (v.getId() == R.id.btn_get_code) {
                if (TextUtils.isEmpty(textMobile.getText().toString())) {
                    toast("请输入手机号码!");
                    return;
                }
                // Detached so repeated taps during the countdown cannot send more code requests;
                // the handler reattaches it when the count runs out.
                getCode.setOnClickListener(null);
                bindMobileImplImpl.setPhoneNumber(textMobile.getText().toString());
                bindMobileImplImpl.setFlg(1);
                iLibPresenter.fetch();
                // 重新开始倒计时
                exitTime = 60;
                // Cancels any pending tick first, so two chains never run together and decrement
                // exitTime twice per second.
                hand.removeCallbacks(runnable);
                handler.sendEmptyMessage(1);
                hand.postDelayed(runnable, 1000);
            }
        }

    }

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        bindMobileImplImpl = new BindMobileImpl();
        return new ILibPresenter<ILibView>(bindMobileImplImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_my_bind_mobile);
    }

    @Override
    protected void init() {
        pageSign = getIntent().getIntExtra("pageSign", 0);
        // 是否使用自适应间隙
        isPadding = false;
        initHead("绑定手机", 1, 0);
        //控件绑定
        textMobile = (EditText) findViewById(R.id.text_mobile);
        textCode = (EditText) findViewById(R.id.text_code);
        textName = (EditText) findViewById(R.id.text_name);
        textId = (EditText) findViewById(R.id.text_id);
        getCode = (TextView) findViewById(R.id.btn_get_code);
        getHtlp = (TextView) findViewById(R.id.get_help);
        btnSub = (Button) findViewById(R.id.btn_sub);
        btnSub.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSub();
            }
        });
        getCode.setOnClickListener(new ThisClick());
        getHtlp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bitmap icon01 = BitmapFactory.decodeResource(
                        getResources(), R.drawable.wel_icon_msg);
                final DialogConfrim dialog = new DialogConfrim(
                        context, "收不到验证码？\n1.确定手机号是否正确\n2.联系管理员", icon01);
                dialog.setVisibale(0, 1);
                dialog.setOkText("我知道了");
                dialog.buildShow();
                dialog.setI(new LibBaseCallback() {

                    @Override
                    public void callback(String flag, Object obj) {
                        dialog.dismiss();
                    }
                });
            }
        });
        // Pre-fills the number from the logged-in user when one with a non-empty mobile is cached.
        if (GT_Config.sysUser != null && !TextUtils.isEmpty(GT_Config.sysUser.getMobile())) {
            textMobile.setText(GT_Config.sysUser.getMobile());
        }
    }

    /* (non-Javadoc)
     * @see com.support.core.mvp.ILibView#showLoading()
     */
    @Override
    public void showLoading() {
        // Only the code request (flag 1) shows a loading dialog; the bind request (flag 2) runs
        // without one.
        if (bindMobileImplImpl.getFlg() == 1) {
            DialogUtils.showLoadingDialog(context, "获取中...");
        }
    }

    @Override
    public void hideLoading(String flag, String msg, List<?> list) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(flag)) {
            toast(msg);
        } else if ("code".equals(flag)) {
            toast(msg);
            // A successful code reply restarts the visible count from 60 while the running tick
            // chain keeps counting down.
            exitTime = 60;
            handler.sendEmptyMessage(1);
        } else if ("bind".equals(flag)) {
            toast("修改成功!");
            if (pageSign == 1) {
                // Rebuilds the user from the JSON saved under "GT_USER_INFO" and puts the new
                // number on it; if nothing is saved, GT_Config.sysUser is left unchanged.
                String user = SharePreferenceTools.getStringValue("GT_USER_INFO", context);
                SysUser sysUser = null;
                if (!TextUtils.isEmpty(user)) {
                    sysUser = JSON.parseObject(
                            user, SysUser.class);
                    sysUser.setMobile(textMobile.getText().toString());
                    GT_Config.sysUser = sysUser;
                }
                finish();
            } else {
                finish();
            }
        }
    }

    /**
     * Checks name, ID number, phone and code in that order and stops at the first empty one with a
     * toast.
     */
    private void btnSub() {
        if (TextUtils.isEmpty(textName.getText().toString())) {
            toast("请输入名字");
            return;
        }
        if (TextUtils.isEmpty(textId.getText().toString())) {
            toast("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(textMobile.getText().toString())) {
            toast("请输入手机号!");
            return;
        }
        if (TextUtils.isEmpty(textCode.getText().toString())) {
            toast("请输入验证码!");
            return;
        }
        bindMobileImplImpl.setPhoneNumber(textMobile.getText().toString());
        bindMobileImplImpl.setCheckCode(textCode.getText().toString());
        bindMobileImplImpl.setUserName(textName.getText().toString());
        bindMobileImplImpl.setIdCard(textId.getText().toString());
        bindMobileImplImpl.setFlg(2);
        iLibPresenter.fetch();
    }

    @Override
    protected void onDestroy() {
        // Stops the tick chain and pending redraws so no callback touches the views after the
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
