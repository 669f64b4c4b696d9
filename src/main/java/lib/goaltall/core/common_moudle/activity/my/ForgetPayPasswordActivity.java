/*
 * Runs the first step of resetting the pay password: the user asks for an SMS code for the shown
 * phone number, types it in, and has it checked. The same ForgetPayPassImpl model handles both
 * requests, and its flag picks which one runs: 1 asks for a code and 2 checks it. hideLoading
 * receives each outcome. The shared field exitTime drives a 60-second countdown on the get-code
 * label: a Runnable lowers it once per second and a Handler redraws the label. Once the code is
 * checked, the activity closes and opens ForgetPayPasswordActivity_2, passing on the code, the
 * phone number and the model's user.
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.DialogConfrim;
import lib.goaltall.core.common_moudle.model.my.ForgetPayPassImpl;
import lib.goaltall.core.conf.GT_Config;

//修改密码
public class ForgetPayPasswordActivity extends GTBaseActivity implements ILibView {

    Button btnSub;
    TextView getCode,getHtlp,btnEditMoble;
    EditText textCode, textMobile;

    /**
     * Seconds left before a new code may be requested. ThisClick and the "code" branch of
     * hideLoading set it to 60, the runnable lowers it, the handler shows it, and an "err" result
     * sets it to 0 to end the countdown early.
     */
    int exitTime = 60;
    ForgetPayPassImpl forgetPayPassImpl;//用户更细数据
    private boolean isEdit;
    private String mobile;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        forgetPayPassImpl = new ForgetPayPassImpl();
        return new ILibPresenter<>(forgetPayPassImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_my_forget_pass_1);
    }

    @Override
    protected void init() {
        initHead("验证手机号", 1, 0);

        btnSub = (Button) findViewById(R.id.btn_sub);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSub();
            }
        });

        textMobile = (EditText) findViewById(R.id.text_mobile);
        textCode = (EditText) findViewById(R.id.text_code);
        getCode = (TextView) findViewById(R.id.btn_get_code);
        getHtlp = (TextView) findViewById(R.id.get_help);
        btnEditMoble = (TextView) findViewById(R.id.btn_edit_moble);
        btnSub = (Button) findViewById(R.id.btn_sub);
        // The phone field cannot be typed into, so the number comes only from the logged-in user
        // or from EditMobleDialog.
        textMobile.setEnabled(false);

        getCode.setOnClickListener(new ThisClick());

        getHtlp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.wel_icon_msg);
                final DialogConfrim d = new DialogConfrim(context, "收不到验证码？\n1.确定手机号是否正确\n2.联系管理员", bmp);
                d.setVisibale(0, 1);
                d.setOkText("我知道了");
                d.buildShow();
                d.setI(new LibBaseCallback() {

                    @Override
                    public void callback(String key, Object obj) {
                        d.dismiss();
                    }
                });
            }
        });

        btnEditMoble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EditMobleDialog(context).showDialog(new EditMobleDialog.OnBack() {
                    @Override
                    public void onConfirm(String mobileNum) {
                        // The mobile and isEdit fields are set here, but the request uses the text
                        // in textMobile.
                        mobile=mobileNum;
                        isEdit=true;
                        textMobile.setText(mobile);
                        textMobile.setEnabled(false);
                    }
                });
            }
        });

        // Prefills the number only when a user is loaded and has a non-empty mobile. Otherwise the
        // field stays empty, and both the get-code and submit actions stop with a toast.
        if (GT_Config.sysUser != null) {
            if(!TextUtils.isEmpty(GT_Config.sysUser.getMobile())){
                textMobile.setText(GT_Config.sysUser.getMobile());
            }
        }

    }

    @Override
    public void showLoading() {
        // Only the code request (flag 1) shows a loading dialog; the check (flag 2) shows none,
        // though hideLoading still cancels the dialog.
        if (forgetPayPassImpl.getFlg() == 1) {
            DialogUtils.showLoadingDialog(context, "获取中...");
        }
    }

    /**
     *          获得验证码 code
     *          验证成功  check
     *          错误      err
     *
     * @param status      状态 根据上面的状态值作判断
     * @param msg         提示信息
     * @param result      最终结果，可能是用户对象
     */
    @Override
    public void hideLoading(String status, String msg, List<?> result) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(status)) {//代表错误
            // With exitTime at 0, the next runnable tick ends the countdown and restores a
            // clickable "获取验证码" label, so a failed request can be retried at once.
            exitTime = 0;
            toast(msg);
        } else if ("code".equals(status)) {//获得验证码
            DialogUtils.cencelLoadingDialog();
            toast(msg);
            exitTime = 60;
            handler.sendEmptyMessage(1);
        } else if ("check".equals(status)) {//验证成功
            toast(msg);
            finish();
           // ForgetPayPasswordActivity_2 reads these extra keys ("textCode", "textMobile", "user")
           // in its init, and it casts "user" to SysUser.
           Intent i=new Intent(context,ForgetPayPasswordActivity_2.class);
            i.putExtra("textCode",textCode.getText().toString());
            i.putExtra("textMobile",textMobile.getText().toString());
            i.putExtra("user",forgetPayPassImpl.getUser());
            startActivity(i);
        }
    }

    /**
     * 验证
     */
    private void btnSub() {
        if (TextUtils.isEmpty(textMobile.getText().toString())) {
            toast("请输入手机号!");
            return;
        }
        if (TextUtils.isEmpty(textCode.getText().toString())) {
            toast("请输入验证码!");
            return;
        }
        // Flag 2 makes the fetch check the typed code against the number rather than send a new
        // one.
        forgetPayPassImpl.setPhoneNumber(textMobile.getText().toString());
        forgetPayPassImpl.setCheckCode(textCode.getText().toString());
        forgetPayPassImpl.setFlg(2);
         iLibPresenter.fetch();
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick and queued redraws keeps them from touching this activity's
        // views after it is destroyed.
        hand.removeCallbacks(runnable);
        handler.removeMessages(1);
        super.onDestroy();
    }

    class  ThisClick implements  View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.btn_get_code){//获取验证码
                if (TextUtils.isEmpty(textMobile.getText().toString())) {
                    toast("请输入手机号码!");
                    return;
                }
                // The listener is detached so repeated taps cannot send more code requests while
                // one is in progress. The handler attaches a new ThisClick once exitTime reaches
                // 0.
                getCode.setOnClickListener(null);
                forgetPayPassImpl.setPhoneNumber(textMobile.getText().toString());
                forgetPayPassImpl.setFlg(1);
                iLibPresenter.fetch();
                exitTime = 60;
                handler.sendEmptyMessage(1);
                // Any tick already scheduled is removed first, so only one countdown chain runs at
                // a time. The first decrement comes one second later, so the label shows "60S" for
                // a full second.
                hand.removeCallbacks(runnable);
                hand.postDelayed(runnable, 1000);
            }
        }
    }

    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(android.os.Message msg) {
            super.dispatchMessage(msg);
            // Each message of type 1 redraws the label from exitTime. For example, 60 shows "60S",
            // and at 0 or below the label text and click listener come back.
            if (msg.what == 1) {//倒计时
                getCode.setText(exitTime + "S");
                if (exitTime <= 0) {
                    getCode.setText("获取验证码");
                    getCode.setOnClickListener(new ThisClick());
                }
            }
        }


    };

    Handler hand = new Handler();
    Runnable runnable = new Runnable() {
        public void run() {
            // Keeps rescheduling itself every 1000 ms while exitTime is 0 or more. Starting from
            // 60, it runs down to 0 and then to -1, where the chain stops.
            if (exitTime >= 0) {
                exitTime--;
                handler.sendEmptyMessage(1);
                hand.postDelayed(runnable, 1000);
            }
        }
    };


}
