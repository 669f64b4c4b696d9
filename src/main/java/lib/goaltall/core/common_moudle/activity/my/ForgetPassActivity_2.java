/*
 * Sets a new password once the phone check has passed. It reads idCard and textMobile from the
 * intent, and a radio choice picks either the login password or the second password. That choice
 * also switches the keyboard type, and the choice is hidden when USER_TYPE is given. Submitting
 * requires both entries to match and then checks them against the chosen rule. A login password
 * goes out as flg 3 with idCard and phone; a second password goes out as flg 5 in a JSON body. On
 * "subok" after a login-password reset, it clears stored login keys and broadcasts finish_login,
 * then closes.
 */
package lib.goaltall.core.common_moudle.activity.my;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONObject;
import com.support.core.db.SharePreferenceTools;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.common_moudle.model.my.ForgetPassImpl;
import lib.goaltall.core.conf.GT_Config;

/**
 * 重置密码
 */

public class ForgetPassActivity_2 extends GTBaseActivity implements ILibView {

    private RadioGroup rpChoose;
    Button btnSub;
    private RadioButton rbLoginPwd;
    EditText newPass;
    EditText newPass2;
    String textCode, textMobile, userName;
    private String idCard;
    private RadioButton rbSecondPwd;

    ForgetPassImpl forgetPassImpl;

    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        forgetPassImpl = new ForgetPassImpl();
        return new ILibPresenter<ILibView>(forgetPassImpl);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.common_activity_my_forget_pass_2);
    }


    @Override
    protected void init() {
        initHead("重置密码", 1, 0);
        textCode = getIntent().getStringExtra("textCode");
        textMobile = getIntent().getStringExtra("textMobile");
        userName = getIntent().getStringExtra("userName");
        idCard = getIntent().getStringExtra("idCard");

        rbLoginPwd = (RadioButton) findViewById(R.id.rb_login_pwd);
        rbSecondPwd = (RadioButton) findViewById(R.id.rb_second_pwd);

        rpChoose = (RadioGroup) findViewById(R.id.rp_choose);
        newPass = (EditText) findViewById(R.id.new_pass);
        newPass2 = (EditText) findViewById(R.id.new_pass_2);
        btnSub = (Button) findViewById(R.id.btn_sub);
        btnSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSub();
            }

        });

        rbLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the keyboard changes here; which rule and request apply is read from
                // rbLoginPwd when submitting.
                newPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                newPass2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        });
        rbSecondPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPass.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                newPass2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
        });
        //若有userType参值，则隐藏密码类型选项
        if (!TextUtils.isEmpty(getIntent().getStringExtra("USER_TYPE"))) {
            rpChoose.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoadingDialog(context, "处理中...");
    }

    @Override
    public void hideLoading(String errorCode, String msgDesc, List<?> data) {
        DialogUtils.cencelLoadingDialog();
        if ("err".equals(errorCode)) {
            toast(msgDesc);
        } else if ("subok".equals(errorCode)) {
            toast(msgDesc);
            //若重置密码时选择修改登录密码、则需要重新登录
            if (rbLoginPwd.isChecked()) {
                exitClear();
                Intent intent = new Intent();
                intent.setAction("BOARD_MAIN_ACTIVITY");
                intent.putExtra("arg", "finish_login");
                context.sendBroadcast(intent);
            }
            finish();
        }
    }

    /**
     * Removes the saved user, password, tokens and school number, and drops the cached sysUser.
     */
    public void exitClear() {
        SharePreferenceTools.delConfig("LOGIN_USER", context);
        SharePreferenceTools.delConfig("LOGIN_PASS", context);
        SharePreferenceTools.delConfig("SERVER_TOKEN", context);
        SharePreferenceTools.delConfig("SERVER_OTO_TOKEN", context);
        SharePreferenceTools.delConfig("SCHOOL_NUMBER", context);
        GT_Config.sysUser = null;
    }

    private void btnSub() {

        if (TextUtils.isEmpty(newPass.getText().toString())) {
            toast("请输入新密码!");
            return;
        }

        if (TextUtils.isEmpty(newPass2.getText().toString())) {
            toast("请再次新密码!");
            return;
        }

        // Once both fields are equal, the later pattern checks need only test newPass2.
        if (!newPass.getText().toString().equals(newPass2.getText().toString())) {
            toast("两次输入密码不一致,请重新输入!");
            return;
        }

        //登陆密码
        if (rbLoginPwd.isChecked()) {
            // The lookaheads require at least one digit and one letter. The class allows letters,
            // digits and non-word characters, and the length is 8 to 16. So "abc12345" passes and
            // "abcdefgh" fails for having no digit. "abc_1234" also fails, because underscore is a
            // word character and outside the class.
            String strPattern = "^(?:(?=.*[0-9].*)(?=.*[A-Za-z].*))[\\W0-9A-Za-z]{8,16}$";
            if (!newPass2.getText().toString().matches(strPattern)) {
                toast("密码必须包含字母，数字符号,请重新输入!");
                return;
            }

            forgetPassImpl.setIdCard(idCard);
            forgetPassImpl.setPhoneNumber(textMobile);
            forgetPassImpl.setNewpass(newPass.getText().toString());
            forgetPassImpl.setNewpass2(newPass2.getText().toString());
            forgetPassImpl.setFlg(3);
            iLibPresenter.fetch();
        }
        //二级密码
        else {
            // The second password must be exactly six digits, whatever keyboard was used.
            if (!newPass2.getText().toString().matches("^[0-9]{6}$")) {
                toast("密码必须为6位数字!");
                return;
            }

            // Unlike the login branch, this request carries only identityNo and the new
            // secondaryPassword, with no phone number.
            JSONObject object = new JSONObject();
            object.put("identityNo", idCard);
            object.put("secondaryPassword", newPass.getText().toString());
            forgetPassImpl.setSecondObj(object);
            forgetPassImpl.setFlg(5);
            iLibPresenter.fetch();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

}
