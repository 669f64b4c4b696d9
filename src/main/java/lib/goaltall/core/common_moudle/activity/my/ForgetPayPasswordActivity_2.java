/*
 * Runs the second step of resetting the pay password: it takes the verified code, phone number and
 * user from the Intent that ForgetPayPasswordActivity starts it with. The user types the new
 * password twice; once both entries are non-empty and equal, all five values go to a fresh
 * ForgetPayPassImpl with flag 3, and the presenter fetches. hideLoading closes the activity when
 * the status is "subok" and shows the message when it is "err".
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.my.ForgetPayPassImpl;
import lib.goaltall.core.db.bean.SysUser;

/***
 * 设置密码
 */
public class ForgetPayPasswordActivity_2 extends GTBaseActivity implements ILibView{

    TextView newPass, newPass2;
    Button btnSub;
    /**
     * These values come from the Intent extras, so they are null when the activity is opened
     * without them.
     */
    String textCode,textMobile;

    ForgetPayPassImpl forgetPassImpl;//用户更细数据
    SysUser user;
    private RadioButton rbLoginPwd;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        forgetPassImpl=new ForgetPayPassImpl();
        return new ILibPresenter<>(forgetPassImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_my_forget_pay_pass);
    }

    @Override
    protected void init() {
        initHead("修改密码", 1, 0);
        textCode=getIntent().getStringExtra("textCode");
        textMobile=getIntent().getStringExtra("textMobile");
        // The user arrives as a Serializable extra, which the previous step set from its model's
        // getUser().
        user=(SysUser)getIntent().getSerializableExtra("user");

        newPass = (TextView) findViewById(R.id.new_pass);
        newPass2 = (TextView) findViewById(R.id.new_pass_2);

        rbLoginPwd = (RadioButton) findViewById(R.id.rb_login_pwd);

        btnSub = (Button) findViewById(R.id.btn_sub);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSub();
            }
        });
        // The shared layout also holds a login-password radio button; this screen resets only the
        // pay password, so the button is hidden.
        rbLoginPwd.setVisibility(View.GONE);

    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "处理中...");
    }

    /**
     *
     *          错误      err
     *              提交成功 subok
     * @param status      状态 根据上面的状态值作判断
     * @param msg         提示信息
     * @param result      最终结果，可能是用户对象
     */
    @Override
    public void hideLoading(String status, String msg, List<?> result) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(status)) {//代表错误
            toast(msg);
        } else if ("subok".equals(status)) {//提交成功
            toast(msg);
            finish();
        }
    }

    /**
     * 验证
     */
    private void btnSub() {
        if (TextUtils.isEmpty(newPass.getText().toString())) {
            toast("请输入新密码!");
            return;
        }
        if (TextUtils.isEmpty(newPass2.getText().toString())) {
            toast("请再次新密码!");
            return;
        }
        // Both fields must be non-empty and must match exactly, for example "1234" and "1234 " are
        // rejected. The comparison is case-sensitive, and whitespace is not trimmed.
        if (!newPass.getText().toString().equals(newPass2.getText().toString())) {
            toast("两次输入密码不一致,请重新输入!");
            return;
        }
        // This model instance is new to this activity, so every value the submit needs is set
        // here, including the code and user carried over from step one.
        forgetPassImpl.setPhoneNumber(textMobile);
        forgetPassImpl.setCheckCode(textCode);
        forgetPassImpl.setUser(user);
        forgetPassImpl.setNewpass(newPass.getText().toString());
        forgetPassImpl.setNewpass2(newPass2.getText().toString());
        // Flag 3 picks the set-new-password request, where flag 1 asks for a code and flag 2
        // checks it.
        forgetPassImpl.setFlg(3);
        iLibPresenter.fetch();
    }


    @Override
    public Context getContext() {
        return this;
    }
}
